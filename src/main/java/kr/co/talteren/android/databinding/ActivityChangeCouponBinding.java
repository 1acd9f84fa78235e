/*
 * Binds the activity_change_coupon layout to code: inflate builds the tree, and bind finds a
 * Button, a LinearLayout, a MyTopTitle and a RecyclerView by id and keeps them with the root in
 * final fields. Only bind constructs the holder, so each field is non-null whenever a holder
 * exists. A child absent from the tree makes bind throw a NullPointerException naming its id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityChangeCouponBinding implements ViewBinding {
  /**
   * This is getRoot's return value. bind casts the incoming view to LinearLayout, so the layout's
   * root element has to be one, or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCoupon;

  @NonNull
  public final LinearLayout llEmptyCoupon;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityChangeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddCoupon, @NonNull LinearLayout llEmptyCoupon,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddCoupon = btnAddCoupon;
    this.llEmptyCoupon = llEmptyCoupon;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root so bind can search under it.
    // A non-null parent still shapes the root's LayoutParams even when the root is not attached.
    View root = inflater.inflate(R.layout.activity_change_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnAddCoupon;
      Button btnAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCoupon == null) {
        break missingId;
      }

      id = R.id.llEmptyCoupon;
      LinearLayout llEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyCoupon == null) {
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

      // Runs only after all four lookups found a view. rootView and llEmptyCoupon are both
      // LinearLayout, so swapping them in this argument list would still compile and would bind
      // the wrong view.
      return new ActivityChangeCouponBinding((LinearLayout) rootView, btnAddCoupon, llEmptyCoupon,
          myTopTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
