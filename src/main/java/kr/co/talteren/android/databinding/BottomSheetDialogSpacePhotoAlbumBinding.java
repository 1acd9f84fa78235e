/*
 * Wraps an inflated bottom sheet layout whose root is a RelativeLayout and exposes five photo
 * ImageViews, five photo containers, a sub-image row, a select image and three TextViews as final
 * fields. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing view to bind, and both routes end in bind. bind looks each view up by id, in field
 * order, and builds the instance only when every lookup succeeds. Once built, the object holds
 * fixed references and never queries the view tree again.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpacePhotoAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as layoutBottom, because bind casts the root
   * into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto0;

  @NonNull
  public final ImageView ivPhoto1;

  @NonNull
  public final ImageView ivPhoto2;

  @NonNull
  public final ImageView ivPhoto3;

  @NonNull
  public final ImageView ivPhoto4;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutPhoto0;

  @NonNull
  public final RelativeLayout layoutPhoto1;

  @NonNull
  public final RelativeLayout layoutPhoto2;

  @NonNull
  public final RelativeLayout layoutPhoto3;

  @NonNull
  public final RelativeLayout layoutPhoto4;

  @NonNull
  public final LinearLayout layoutSubImage;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLinkUrl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * looked-up argument for null.
   */
  private BottomSheetDialogSpacePhotoAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto0, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutPhoto0,
      @NonNull RelativeLayout layoutPhoto1, @NonNull RelativeLayout layoutPhoto2,
      @NonNull RelativeLayout layoutPhoto3, @NonNull RelativeLayout layoutPhoto4,
      @NonNull LinearLayout layoutSubImage, @NonNull ImageView selectPhoto,
      @NonNull TextView tvDesc, @NonNull TextView tvLinkUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto0 = ivPhoto0;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.layoutBottom = layoutBottom;
    this.layoutPhoto0 = layoutPhoto0;
    this.layoutPhoto1 = layoutPhoto1;
    this.layoutPhoto2 = layoutPhoto2;
    this.layoutPhoto3 = layoutPhoto3;
    this.layoutPhoto4 = layoutPhoto4;
    this.layoutSubImage = layoutSubImage;
    this.selectPhoto = selectPhoto;
    this.tvDesc = tvDesc;
    this.tvLinkUrl = tvLinkUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not resolved
   * against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static BottomSheetDialogSpacePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout parameters that fit that parent,
   * and attachToRoot is always false. Attaching is done here by addView instead, so when
   * attachToParent is true the parent must be non-null. The result comes from bind, so a missing
   * view id throws after the root may already have been added to parent.
   */
  @NonNull
  public static BottomSheetDialogSpacePhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_photo_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView in field order, and keeps the current lookup's id
   * in id so that a failure can report it. The labeled block is left by break at the first null
   * result. The constructor call at its end is reached only when all fifteen lookups found a view.
   * rootView must be a RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static BottomSheetDialogSpacePhotoAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto0;
      ImageView ivPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto0 == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      ImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      ImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivPhoto3;
      ImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivPhoto4;
      ImageView ivPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto4 == null) {
        break missingId;
      }

      // No lookup for layoutBottom: it is the root itself, so this step cannot fail and leaves id
      // unchanged.
      RelativeLayout layoutBottom = (RelativeLayout) rootView;

      id = R.id.layoutPhoto0;
      RelativeLayout layoutPhoto0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto0 == null) {
        break missingId;
      }

      id = R.id.layoutPhoto1;
      RelativeLayout layoutPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto1 == null) {
        break missingId;
      }

      id = R.id.layoutPhoto2;
      RelativeLayout layoutPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto2 == null) {
        break missingId;
      }

      id = R.id.layoutPhoto3;
      RelativeLayout layoutPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto3 == null) {
        break missingId;
      }

      id = R.id.layoutPhoto4;
      RelativeLayout layoutPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto4 == null) {
        break missingId;
      }

      id = R.id.layoutSubImage;
      LinearLayout layoutSubImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubImage == null) {
        break missingId;
      }

      id = R.id.selectPhoto;
      ImageView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLinkUrl;
      TextView tvLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUrl == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetDialogSpacePhotoAlbumBinding((RelativeLayout) rootView, ivPhoto0, ivPhoto1,
          ivPhoto2, ivPhoto3, ivPhoto4, layoutBottom, layoutPhoto0, layoutPhoto1, layoutPhoto2,
          layoutPhoto3, layoutPhoto4, layoutSubImage, selectPhoto, tvDesc, tvLinkUrl, tvTitle);
    }
    // id still holds the id whose lookup returned null. getResourceName turns it into a full name
    // in package:type/entry form, so a missing tvTitle yields a message ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
