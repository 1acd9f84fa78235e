/*
 * Binds the tree inflated from R.layout.activity_easy_payment_list to its two required children, a
 * MyTopTitle and a HeaderRecyclerView, under a LinearLayout root. Calls go from inflate to bind to
 * the private constructor. bind throws NullPointerException naming the first ID it cannot find.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

public final class ActivityEasyPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  private ActivityEasyPaymentListBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitle myTopTitle, @NonNull HeaderRecyclerView recyclerView) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no layout params
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_easy_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaymentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // myTopTitle is checked before recyclerView, so when both are missing the message names
    // R.id.myTopTitle.
    missingId: {
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityEasyPaymentListBinding((LinearLayout) rootView, myTopTitle, recyclerView);
    }
    // id holds whichever lookup broke out, so the message gets that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
