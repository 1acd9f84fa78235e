/*
 * Binds the views of the activity_my_order_list layout in the same way as the detail binding, but
 * with five required children. inflate builds the tree and calls bind, and bind looks up each
 * child id under the LinearLayout root. If all are present, the private constructor stores them;
 * otherwise bind throws with the name of the first id it could not find.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private ActivityMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the new root itself. It is added to parent
    // below, and only when asked, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. For example, if myTopTitle is present but recyclerView is
    // missing, id holds R.id.recyclerView when the block exits, and rlTab1, rlTab2 and
    // swipeRefresh are never looked up.
    missingId: {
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

      id = R.id.rlTab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rlTab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed. A root of another
      // type fails here with a ClassCastException.
      return new ActivityMyOrderListBinding((LinearLayout) rootView, myTopTitle, recyclerView,
          rlTab1, rlTab2, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failed id is turned into its resource name for the message, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
