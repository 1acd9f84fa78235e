/*
 * Gives typed references to the thirteen views of the activity_photo_album_edit layout: a button,
 * six ImageViews, five RelativeLayouts and a MyTopTitle. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up every view by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The private constructor runs only after
 * every lookup succeeds, so no field of an existing instance is null.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityPhotoAlbumEditBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout, so a top element of another type throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  /**
   * The ImageViews ivPhoto0 to ivPhoto4 and the RelativeLayouts layoutPhoto0 to layoutPhoto4 use
   * the same numbers 0 to 4, five of each.
   */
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

  /**
   * A sixth ImageView apart from the numbered ones; bind looks it up between ivPhoto4 and
   * layoutPhoto0.
   */
  @NonNull
  public final ImageView ivSelectImage;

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
  public final MyTopTitle myTopTitle;

  /**
   * Private, so instances come only from bind; the constructor copies the references into final
   * fields without checking them.
   */
  private ActivityPhotoAlbumEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView ivPhoto0, @NonNull ImageView ivPhoto1, @NonNull ImageView ivPhoto2,
      @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4, @NonNull ImageView ivSelectImage,
      @NonNull RelativeLayout layoutPhoto0, @NonNull RelativeLayout layoutPhoto1,
      @NonNull RelativeLayout layoutPhoto2, @NonNull RelativeLayout layoutPhoto3,
      @NonNull RelativeLayout layoutPhoto4, @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivPhoto0 = ivPhoto0;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.ivSelectImage = ivSelectImage;
    this.layoutPhoto0 = layoutPhoto0;
    this.layoutPhoto1 = layoutPhoto1;
    this.layoutPhoto2 = layoutPhoto2;
    this.layoutPhoto3 = layoutPhoto3;
    this.layoutPhoto4 = layoutPhoto4;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater.inflate returns the
    // parent instead of the new root that bind needs; parent is still given so the root gets
    // layout params matching it.
    View root = inflater.inflate(R.layout.activity_photo_album_edit, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first null, so if ivPhoto2 and layoutPhoto2 are
    // both missing the error names only ivPhoto2.
    missingId: {
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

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

      id = R.id.ivSelectImage;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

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

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their view.
      return new ActivityPhotoAlbumEditBinding((LinearLayout) rootView, btnEdit, ivPhoto0, ivPhoto1,
          ivPhoto2, ivPhoto3, ivPhoto4, ivSelectImage, layoutPhoto0, layoutPhoto1, layoutPhoto2,
          layoutPhoto3, layoutPhoto4, myTopTitle);
    }
    // getResourceName returns the id as package:type/entry, so a missing btnEdit yields a message
    // ending in id/btnEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
