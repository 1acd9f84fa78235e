/*
 * Wraps the item_store_stamp_coupon layout: a LinearLayout root holding a CircleImageView, an
 * ImageView and four TextViews, each available as a public final field. bind resolves the six
 * children in order inside a labelled block, where each failed lookup breaks out with id set to
 * the missing view; that id becomes the NullPointerException message. Only when all six are
 * present does it cast the root and call the private constructor, so a returned binding never has
 * a null field.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemStoreStampCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind casts to CircleImageView on assignment, so a view of another type
   * under this id throws ClassCastException there.
   */
  @NonNull
  public final CircleImageView civStoreImage;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvCouponState;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFoodDivisionName;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreStampCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civStoreImage, @NonNull ImageView ivQRCode,
      @NonNull TextView tvCouponState, @NonNull TextView tvEndDate,
      @NonNull TextView tvFoodDivisionName, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.civStoreImage = civStoreImage;
    this.ivQRCode = ivQRCode;
    this.tvCouponState = tvCouponState;
    this.tvEndDate = tvEndDate;
    this.tvFoodDivisionName = tvFoodDivisionName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreStampCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreStampCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToRoot false keeps the inflater from
    // adding the view, so the manual addView below is the single attach.
    View root = inflater.inflate(R.layout.item_store_stamp_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreStampCouponBinding bind(@NonNull View rootView) {
    // Written before each lookup and read only after a break, so it always names the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.civStoreImage;
      CircleImageView civStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (civStoreImage == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvCouponState;
      TextView tvCouponState = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponState == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvFoodDivisionName;
      TextView tvFoodDivisionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDivisionName == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ItemStoreStampCouponBinding((LinearLayout) rootView, civStoreImage, ivQRCode,
          tvCouponState, tvEndDate, tvFoodDivisionName, tvStoreName);
    }
    // Names the first absent view in lookup order, e.g. kr.co.talteren.android:id/tvEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
