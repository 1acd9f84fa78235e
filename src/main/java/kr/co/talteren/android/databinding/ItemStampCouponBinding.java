/*
 * Binds the item_stamp_coupon layout: a LinearLayout root with an ImageView and three TextViews.
 * inflate creates the view tree and hands it to bind, which looks up ivQRCode, tvEndDate, tvExpiry
 * and tvStampCouponName in that order and builds the binding only if every one is found; the first
 * missing view ends in an exception carrying its resource name.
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

import kr.co.talteren.android.R;

public final class ItemStampCouponBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvStampCouponName;

  private ItemStampCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQRCode,
      @NonNull TextView tvEndDate, @NonNull TextView tvExpiry,
      @NonNull TextView tvStampCouponName) {
    this.rootView = rootView;
    this.ivQRCode = ivQRCode;
    this.tvEndDate = tvEndDate;
    this.tvExpiry = tvExpiry;
    this.tvStampCouponName = tvStampCouponName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done below on request, where a
    // null parent would throw.
    View root = inflater.inflate(R.layout.item_stamp_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampCouponBinding bind(@NonNull View rootView) {
    // Assigned just before each search so it names the failing lookup on break; with tvExpiry
    // absent it ends as R.id.tvExpiry.
    int id;
    missingId: {
      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvStampCouponName;
      TextView tvStampCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCouponName == null) {
        break missingId;
      }

      return new ItemStampCouponBinding((LinearLayout) rootView, ivQRCode, tvEndDate, tvExpiry,
          tvStampCouponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by name instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
