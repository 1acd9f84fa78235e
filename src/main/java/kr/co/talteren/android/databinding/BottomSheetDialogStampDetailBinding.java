/*
 * Holds references to the views of a bottom sheet layout with a RelativeLayout root: two
 * ImageViews and five TextViews. bind finds each by id below the given root and constructs the
 * binding only when all seven are present. The inflate overloads only produce that root and hand
 * it to bind.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogStampDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvMenuList;

  /**
   * Private; bind is its only caller, after confirming that none of the seven views is null.
   */
  private BottomSheetDialogStampDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivQRCode, @NonNull TextView tvCouponInfo,
      @NonNull TextView tvCouponName, @NonNull TextView tvEndDate, @NonNull TextView tvExpiry,
      @NonNull TextView tvMenuList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQRCode = ivQRCode;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponName = tvCouponName;
    this.tvEndDate = tvEndDate;
    this.tvExpiry = tvExpiry;
    this.tvMenuList = tvMenuList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogStampDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent for layout parameters but never attaches the root; addView does
   * that here instead, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static BottomSheetDialogStampDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_stamp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so if the search returns null, the break leaves id naming
   * the missing view. Lookups run from ivClose first to tvMenuList last, so with both ivQRCode and
   * tvExpiry absent the message names ivQRCode. A root that is not a RelativeLayout passes the
   * lookups but fails on the final cast.
   */
  @NonNull
  public static BottomSheetDialogStampDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvCouponInfo;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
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

      id = R.id.tvMenuList;
      TextView tvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuList == null) {
        break missingId;
      }

      return new BottomSheetDialogStampDetailBinding((RelativeLayout) rootView, ivClose, ivQRCode,
          tvCouponInfo, tvCouponName, tvEndDate, tvExpiry, tvMenuList);
    }
    // Reached only by a break; it throws a NullPointerException that carries the resource name of
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
