/*
 * Wraps the list-item layout item_my_order_store and gives callers typed references to its nine
 * child views and to the LinearLayout root. Each inflate overload builds the view tree and passes
 * it to bind. bind looks up every child by ID in a fixed order and builds the holder only when all
 * of them are found. The first absent child stops the lookups and raises a NullPointerException
 * naming that ID's resource. All references are final and set once in the private constructor, so
 * a binding always reflects the tree it was built from.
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

public final class ItemMyOrderStoreBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives; a root of any other type fails
   * there with a ClassCastException.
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

  private ItemMyOrderStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv360,
      @NonNull ImageView ivStamp, @NonNull ImageView ivStar, @NonNull CircleImageView ivStoreImage,
      @NonNull LinearLayout layoutEtcInfo, @NonNull TextView tvDistance,
      @NonNull TextView tvDivisioin, @NonNull TextView tvLikeCount,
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
  public static ItemMyOrderStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemMyOrderStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout parameters for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_my_order_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderStoreBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still set to the ID it was
    // searching for, so the code after the block reports exactly that child.
    missingId: {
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

      return new ItemMyOrderStoreBinding((LinearLayout) rootView, iv360, ivStamp, ivStar,
          ivStoreImage, layoutEtcInfo, tvDistance, tvDivisioin, tvLikeCount, tvStoreName);
    }
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
