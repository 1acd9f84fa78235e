/*
 * Binds the views of the activity_cube_image_edit layout to typed fields, so callers reach them
 * without their own findViewById calls. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated root to bind directly.
 * bind looks up fifteen child views by id in a fixed order. It throws a NullPointerException
 * naming the first one absent; otherwise it builds a holder whose final fields are all non-null.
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

public final class ActivityCubeImageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ImageView ivCube0;

  @NonNull
  public final ImageView ivCube1;

  @NonNull
  public final ImageView ivCube2;

  @NonNull
  public final ImageView ivCube3;

  @NonNull
  public final ImageView ivCube4;

  @NonNull
  public final ImageView ivCube5;

  @NonNull
  public final ImageView ivSelectImage;

  @NonNull
  public final RelativeLayout layoutCube0;

  @NonNull
  public final RelativeLayout layoutCube1;

  @NonNull
  public final RelativeLayout layoutCube2;

  @NonNull
  public final RelativeLayout layoutCube3;

  @NonNull
  public final RelativeLayout layoutCube4;

  @NonNull
  public final RelativeLayout layoutCube5;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ActivityCubeImageEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull ImageView ivCube0, @NonNull ImageView ivCube1, @NonNull ImageView ivCube2,
      @NonNull ImageView ivCube3, @NonNull ImageView ivCube4, @NonNull ImageView ivCube5,
      @NonNull ImageView ivSelectImage, @NonNull RelativeLayout layoutCube0,
      @NonNull RelativeLayout layoutCube1, @NonNull RelativeLayout layoutCube2,
      @NonNull RelativeLayout layoutCube3, @NonNull RelativeLayout layoutCube4,
      @NonNull RelativeLayout layoutCube5, @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivCube0 = ivCube0;
    this.ivCube1 = ivCube1;
    this.ivCube2 = ivCube2;
    this.ivCube3 = ivCube3;
    this.ivCube4 = ivCube4;
    this.ivCube5 = ivCube5;
    this.ivSelectImage = ivSelectImage;
    this.layoutCube0 = layoutCube0;
    this.layoutCube1 = layoutCube1;
    this.layoutCube2 = layoutCube2;
    this.layoutCube3 = layoutCube3;
    this.layoutCube4 = layoutCube4;
    this.layoutCube5 = layoutCube5;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCubeImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCubeImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams for the root;
    // attaching is done separately below, which keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_cube_image_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCubeImageEditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Any failed lookup jumps out of this block to the single error path after it; reaching the
    // return inside means all fifteen views were found.
    missingId: {
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivCube0;
      ImageView ivCube0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube0 == null) {
        break missingId;
      }

      id = R.id.ivCube1;
      ImageView ivCube1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube1 == null) {
        break missingId;
      }

      id = R.id.ivCube2;
      ImageView ivCube2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube2 == null) {
        break missingId;
      }

      id = R.id.ivCube3;
      ImageView ivCube3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube3 == null) {
        break missingId;
      }

      id = R.id.ivCube4;
      ImageView ivCube4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube4 == null) {
        break missingId;
      }

      id = R.id.ivCube5;
      ImageView ivCube5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube5 == null) {
        break missingId;
      }

      id = R.id.ivSelectImage;
      ImageView ivSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImage == null) {
        break missingId;
      }

      id = R.id.layoutCube0;
      RelativeLayout layoutCube0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube0 == null) {
        break missingId;
      }

      id = R.id.layoutCube1;
      RelativeLayout layoutCube1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube1 == null) {
        break missingId;
      }

      id = R.id.layoutCube2;
      RelativeLayout layoutCube2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube2 == null) {
        break missingId;
      }

      id = R.id.layoutCube3;
      RelativeLayout layoutCube3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube3 == null) {
        break missingId;
      }

      id = R.id.layoutCube4;
      RelativeLayout layoutCube4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube4 == null) {
        break missingId;
      }

      id = R.id.layoutCube5;
      RelativeLayout layoutCube5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube5 == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after every child lookup has succeeded.
      return new ActivityCubeImageEditBinding((LinearLayout) rootView, btnEdit, ivCube0, ivCube1,
          ivCube2, ivCube3, ivCube4, ivCube5, ivSelectImage, layoutCube0, layoutCube1, layoutCube2,
          layoutCube3, layoutCube4, layoutCube5, myTopTitle);
    }
    // Reached only through a break, with id holding the first id in lookup order whose view was
    // absent, so only one view is reported: if ivCube3 and layoutCube1 are both missing, the
    // message names ivCube3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
