/*
 * Wraps the item_change_coupon layout, a CardView root with a circular image, a select ImageView
 * and four TextViews. inflate builds the tree and passes the root to bind, which resolves each
 * child by id in a fixed order and stops at the first one missing. The root is stored twice, as
 * rootView behind getRoot() and as the public parent field, so callers can reach the card without
 * calling getRoot().
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemChangeCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civCouponImage;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Holds the root CardView itself, not a child; bind fills it from a cast rather than a lookup.
   */
  @NonNull
  public final CardView parent;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponUseStoreName;

  @NonNull
  public final TextView tvDateTime;

  private ItemChangeCouponBinding(@NonNull CardView rootView,
      @NonNull CircleImageView civCouponImage, @NonNull ImageView ivSelect,
      @NonNull CardView parent, @NonNull TextView tvCouponInfo, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponUseStoreName, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.civCouponImage = civCouponImage;
    this.ivSelect = ivSelect;
    this.parent = parent;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponName = tvCouponName;
    this.tvCouponUseStoreName = tvCouponUseStoreName;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the container argument, unrelated to the parent field. It only supplies
    // layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.item_change_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCouponBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order civCouponImage, ivSelect, tvCouponInfo, tvCouponName,
    // tvCouponUseStoreName, tvDateTime, and the first null one is the one reported.
    missingId: {
      id = R.id.civCouponImage;
      CircleImageView civCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (civCouponImage == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup and no id change for parent: it is the root cast to CardView, so it cannot be
      // missing. A non-CardView root throws ClassCastException here.
      CardView parent = (CardView) rootView;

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

      id = R.id.tvCouponUseStoreName;
      TextView tvCouponUseStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseStoreName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and parent are the same
      // object.
      return new ItemChangeCouponBinding((CardView) rootView, civCouponImage, ivSelect, parent,
          tvCouponInfo, tvCouponName, tvCouponUseStoreName, tvDateTime);
    }
    // Example: if tvCouponName is absent, id is R.id.tvCouponName when the break happens, and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
