/*
 * Wraps the activity_spot_store_detail layout, whose root must be a RelativeLayout, in an object
 * of seventeen final public view fields. The inflate methods build the tree and pass its root to
 * bind; bind looks up sixteen children by id, reuses the root itself for the seventeenth field,
 * and only then calls the private constructor. A missing child stops bind with an exception naming
 * the first absent id, so a constructed instance has every field set.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

public final class ActivitySpotStoreDetailBinding implements ViewBinding {
  /**
   * Private counterpart of the public rootview field; both are set from the same object, and this
   * one backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryStickyView;

  @NonNull
  public final CircleImageView civStoreImage;

  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  @NonNull
  public final RecyclingImageView rivStoreBack;

  @NonNull
  public final RelativeLayout rlCartButton;

  @NonNull
  public final RelativeLayout rlTopArea;

  /**
   * Holds the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvStoreInfo;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Plain field assignment; argument order matches the declarations and bind is the only caller.
   */
  private ActivitySpotStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryStickyView, @NonNull CircleImageView civStoreImage,
      @NonNull HorizontalScrollView hScrollView, @NonNull ImageView ivInfo,
      @NonNull ImageView ivStamp, @NonNull LinearLayout layoutCategory,
      @NonNull MyTopTitle myTopTitle, @NonNull HeaderRecyclerView recyclerView,
      @NonNull RecyclingImageView rivStoreBack, @NonNull RelativeLayout rlCartButton,
      @NonNull RelativeLayout rlTopArea, @NonNull RelativeLayout rootview,
      @NonNull TextView tvCartCount, @NonNull TextView tvEmpty, @NonNull TextView tvFavoriteCount,
      @NonNull TextView tvStoreInfo, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.categoryStickyView = categoryStickyView;
    this.civStoreImage = civStoreImage;
    this.hScrollView = hScrollView;
    this.ivInfo = ivInfo;
    this.ivStamp = ivStamp;
    this.layoutCategory = layoutCategory;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.rivStoreBack = rivStoreBack;
    this.rlCartButton = rlCartButton;
    this.rlTopArea = rlTopArea;
    this.rootview = rootview;
    this.tvCartCount = tvCartCount;
    this.tvEmpty = tvEmpty;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvStoreInfo = tvStoreInfo;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation because attachToRoot is
   * false; addView then attaches the root if asked. attachToParent may be true only with a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivitySpotStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spot_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and the first null breaks out of the block with id set to
   * that view's id. Example: if the first twelve lookups succeed but tvEmpty is missing, id is
   * R.id.tvEmpty, tvFavoriteCount, tvStoreInfo and tvStoreName are never checked, and the thrown
   * message names tvEmpty.
   */
  @NonNull
  public static ActivitySpotStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categoryStickyView;
      LinearLayout categoryStickyView = ViewBindings.findChildViewById(rootView, id);
      if (categoryStickyView == null) {
        break missingId;
      }

      id = R.id.civStoreImage;
      CircleImageView civStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (civStoreImage == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      HorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivStamp;
      ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
      if (ivStamp == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigning to a HeaderRecyclerView variable casts the generic result, so a view with this
      // id of another class throws ClassCastException here instead of being treated as missing.
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rivStoreBack;
      RecyclingImageView rivStoreBack = ViewBindings.findChildViewById(rootView, id);
      if (rivStoreBack == null) {
        break missingId;
      }

      id = R.id.rlCartButton;
      RelativeLayout rlCartButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCartButton == null) {
        break missingId;
      }

      id = R.id.rlTopArea;
      RelativeLayout rlTopArea = ViewBindings.findChildViewById(rootView, id);
      if (rlTopArea == null) {
        break missingId;
      }

      // No lookup is done for rootview: findChildViewById only searches below the root, so the
      // root is cast and used directly. This cast runs after the first eleven lookups, so a root
      // that is not a RelativeLayout throws ClassCastException here, before tvCartCount is
      // checked.
      RelativeLayout rootview = (RelativeLayout) rootView;

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // rootView and rootview receive the same object, once through a fresh cast and once through
      // the local variable.
      return new ActivitySpotStoreDetailBinding((RelativeLayout) rootView, categoryStickyView,
          civStoreImage, hScrollView, ivInfo, ivStamp, layoutCategory, myTopTitle, recyclerView,
          rivStoreBack, rlCartButton, rlTopArea, rootview, tvCartCount, tvEmpty, tvFavoriteCount,
          tvStoreInfo, tvStoreName);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message;
    // both inflate methods surface this same exception since they end in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
