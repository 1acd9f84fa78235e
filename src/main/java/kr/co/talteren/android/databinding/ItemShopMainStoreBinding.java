/*
 * Binds one store tile from the item_shop_main_store layout, rooted in a SquareRelativeLayout.
 * bind checks six children in order: three image views for like, stamp and store picture, then
 * three text views for distance, like count and store name. It also takes the root itself as the
 * parent field. Either inflate overload inflates detached, optionally attaches to the given
 * parent, and then calls bind. The holder stores only final references, so a tile is updated by
 * writing to these views directly.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareRelativeLayout;

public final class ItemShopMainStoreBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ImageView ivStoreImage;

  /**
   * Refers to the root view, the same object that getRoot() returns.
   */
  @NonNull
  public final SquareRelativeLayout parent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStoreName;

  private ItemShopMainStoreBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivLike, @NonNull ImageView ivStamp, @NonNull ImageView ivStoreImage,
      @NonNull SquareRelativeLayout parent, @NonNull TextView tvDistance,
      @NonNull TextView tvLikeCount, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivStamp = ivStamp;
    this.ivStoreImage = ivStoreImage;
    this.parent = parent;
    this.tvDistance = tvDistance;
    this.tvLikeCount = tvLikeCount;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_main_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMainStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Example: with ivLike and ivStamp present and ivStoreImage absent, the third check breaks
    // with id = R.id.ivStoreImage and the exception names it. tvDistance and the later views are
    // never searched.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivStamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      ImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      // Taken by cast between the image and text lookups. It has no id check, so it can never be
      // the view named in the exception.
      SquareRelativeLayout parent = (SquareRelativeLayout) rootView;

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, once for the root and once for parent, so both
      // fields refer to one object.
      return new ItemShopMainStoreBinding((SquareRelativeLayout) rootView, ivLike, ivStamp,
          ivStoreImage, parent, tvDistance, tvLikeCount, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
