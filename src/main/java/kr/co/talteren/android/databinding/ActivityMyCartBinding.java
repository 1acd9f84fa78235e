/*
 * Wraps the activity_my_cart layout, keeping a typed reference to the root LinearLayout and to
 * four children: an order button, the MyTopTitle header, a RecyclerView and a total-price text.
 * Both inflate overloads end in bind, which looks up each child by ID and throws if any is
 * missing, so no instance ever holds a null view.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMyCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalOrderPrice;

  private ActivityMyCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnOrder,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTotalOrderPrice) {
    this.rootView = rootView;
    this.btnOrder = btnOrder;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.tvTotalOrderPrice = tvTotalOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional addView below does the attaching, so
    // bind gets the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCartBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block and reaches the throw, and id still names the lookup that failed.
    missingId: {
      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderPrice;
      TextView tvTotalOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderPrice == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The cast requires the bound root to be a
      // LinearLayout.
      return new ActivityMyCartBinding((LinearLayout) rootView, btnOrder, myTopTitle, recyclerView,
          tvTotalOrderPrice);
    }
    // For a missing recyclerView, for example, the message ends with
    // kr.co.talteren.android:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
