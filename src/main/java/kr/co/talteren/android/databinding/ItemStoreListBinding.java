/*
 * Wraps the item_store_list layout: a LinearLayout root holding three ImageViews, a
 * CircleImageView, a nested LinearLayout and four TextViews, each exposed as a public final field.
 * bind looks up the nine children one by one in a fixed order inside a labelled block; the first
 * missing one ends the block, and the id left in the local variable is turned into an exception
 * message. Because of that, an instance is only built when all nine views were found, so callers
 * can use every field without null checks.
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

public final class ItemStoreListBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv360;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final CircleImageView ivStoreImage;

  @NonNull
  public final LinearLayout layoutEtcInfo;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDivisioin;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ItemStoreListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv360,
      @NonNull ImageView ivStamp, @NonNull ImageView ivStar,
      @NonNull CircleImageView ivStoreImage, @NonNull LinearLayout layoutEtcInfo,
      @NonNull TextView tvDistance, @NonNull TextView tvDivisioin, @NonNull TextView tvLikeCount,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.iv360 = iv360;
    this.ivStamp = ivStamp;
    this.ivStar = ivStar;
    this.ivStoreImage = ivStoreImage;
    this.layoutEtcInfo = layoutEtcInfo;
    this.tvDistance = tvDistance;
    this.tvDivisioin = tvDivisioin;
    this.tvLikeCount = tvLikeCount;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the view is
    // added at most once, below.
    View root = inflater.inflate(R.layout.item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break; after a break it
    // holds the id of the view that was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are absent: if both ivStar
      // and tvDistance are gone, the message names ivStar because it is checked first.
      id = R.id.iv360;
      ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
      if (iv360 == null) {
        break missingId;
      }

      id = R.id.ivStamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      CircleImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.layoutEtcInfo;
      LinearLayout layoutEtcInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtcInfo == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDivisioin;
      TextView tvDivisioin = ViewBindings.findChildViewById(rootView, id);
      if (tvDivisioin == null) {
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

      return new ItemStoreListBinding((LinearLayout) rootView, iv360, ivStamp, ivStar, ivStoreImage,
          layoutEtcInfo, tvDistance, tvDivisioin, tvLikeCount, tvStoreName);
    }
    // The full resource name goes into the message, e.g. kr.co.talteren.android:id/tvStoreName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
