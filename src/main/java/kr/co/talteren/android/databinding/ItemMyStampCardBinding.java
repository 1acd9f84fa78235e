/*
 * Gives typed access to the item_my_stamp_card layout: a round store image, a LinearLayout
 * (layoutCouponCnt), five text views and the LinearLayout root. bind looks up the seven children
 * by ID in a fixed sequence, and the inflate overloads route every newly built tree through it. On
 * success it returns a holder whose fields never change. The first absent ID instead raises a
 * NullPointerException that names the resource, and the IDs after it are not checked.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemMyStampCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civStore;

  @NonNull
  public final LinearLayout layoutCouponCnt;

  @NonNull
  public final TextView tvCouponCnt;

  @NonNull
  public final TextView tvFoodDivisionName;

  @NonNull
  public final TextView tvMaxStampCnt;

  @NonNull
  public final TextView tvStampCnt;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemMyStampCardBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civStore,
      @NonNull LinearLayout layoutCouponCnt, @NonNull TextView tvCouponCnt,
      @NonNull TextView tvFoodDivisionName, @NonNull TextView tvMaxStampCnt,
      @NonNull TextView tvStampCnt, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.civStore = civStore;
    this.layoutCouponCnt = layoutCouponCnt;
    this.tvCouponCnt = tvCouponCnt;
    this.tvFoodDivisionName = tvFoodDivisionName;
    this.tvMaxStampCnt = tvMaxStampCnt;
    this.tvStampCnt = tvStampCnt;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: inflates without a parent, so the root gets no parent layout parameters and
   * stays detached.
   */
  @NonNull
  public static ItemMyStampCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStampCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching; a parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_my_stamp_card, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStampCardBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvMaxStampCnt is absent, civStore through tvFoodDivisionName are found. id is
    // then set to R.id.tvMaxStampCnt, the lookup returns null, and control jumps past the return
    // to the throw, which names that ID.
    missingId: {
      id = R.id.civStore;
      CircleImageView civStore = ViewBindings.findChildViewById(rootView, id);
      if (civStore == null) {
        break missingId;
      }

      id = R.id.layoutCouponCnt;
      LinearLayout layoutCouponCnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponCnt == null) {
        break missingId;
      }

      id = R.id.tvCouponCnt;
      TextView tvCouponCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCnt == null) {
        break missingId;
      }

      id = R.id.tvFoodDivisionName;
      TextView tvFoodDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDivisionName == null) {
        break missingId;
      }

      id = R.id.tvMaxStampCnt;
      TextView tvMaxStampCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStampCnt == null) {
        break missingId;
      }

      id = R.id.tvStampCnt;
      TextView tvStampCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCnt == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemMyStampCardBinding((LinearLayout) rootView, civStore, layoutCouponCnt,
          tvCouponCnt, tvFoodDivisionName, tvMaxStampCnt, tvStampCnt, tvStoreName);
    }
    // The message gives the full resource name rather than the bare integer, so the missing child
    // is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
