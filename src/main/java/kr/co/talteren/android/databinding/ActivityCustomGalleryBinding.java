/*
 * Gives typed access to fifteen child views of the activity_custom_gallery layout under a
 * LinearLayout root: containers, two RecyclerViews, a Spinner, two TextViews and a MyTopTitle.
 * Inflating goes through inflate, which hands the new tree to bind; bind can also be called on a
 * tree inflated elsewhere. bind resolves each id in a fixed order. It either returns a holder with
 * every field non-null or throws a NullPointerException naming the first id it could not find.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityCustomGalleryBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the type bind casts the given view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutGallery;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final RelativeLayout layoutTab1Parent;

  @NonNull
  public final FrameLayout layoutTab1Sub;

  @NonNull
  public final LinearLayout layoutTab2Parent;

  @NonNull
  public final HorizontalScrollView layoutTab2Sub;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Two RecyclerViews are bound, each by its own id; because they share a type, swapping their ids
   * in the layout would still compile and would silently bind each field to the other list.
   */
  @NonNull
  public final RecyclerView recyclerViewGallery;

  @NonNull
  public final RecyclerView recyclerViewTemplate;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final Spinner spinnerFolder;

  @NonNull
  public final TextView tvPermissionSetting;

  @NonNull
  public final TextView tvSelectComplete;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no argument is ever null.
   */
  private ActivityCustomGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutGallery,
      @NonNull LinearLayout layoutPermission, @NonNull RelativeLayout layoutTab1Parent,
      @NonNull FrameLayout layoutTab1Sub, @NonNull LinearLayout layoutTab2Parent,
      @NonNull HorizontalScrollView layoutTab2Sub, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerViewGallery, @NonNull RecyclerView recyclerViewTemplate,
      @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2,
      @NonNull Spinner spinnerFolder, @NonNull TextView tvPermissionSetting,
      @NonNull TextView tvSelectComplete) {
    this.rootView = rootView;
    this.layoutCategory = layoutCategory;
    this.layoutGallery = layoutGallery;
    this.layoutPermission = layoutPermission;
    this.layoutTab1Parent = layoutTab1Parent;
    this.layoutTab1Sub = layoutTab1Sub;
    this.layoutTab2Parent = layoutTab2Parent;
    this.layoutTab2Sub = layoutTab2Sub;
    this.myTopTitle = myTopTitle;
    this.recyclerViewGallery = recyclerViewGallery;
    this.recyclerViewTemplate = recyclerViewTemplate;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.spinnerFolder = spinnerFolder;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvSelectComplete = tvSelectComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; a non-null parent only shapes the root's LayoutParams, and
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_custom_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomGalleryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Any null lookup breaks out of this block to the error path below; falling through to the
    // return means all fifteen lookups found their view.
    missingId: {
      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      LinearLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutPermission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.layoutTab1Parent;
      RelativeLayout layoutTab1Parent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1Parent == null) {
        break missingId;
      }

      id = R.id.layoutTab1Sub;
      FrameLayout layoutTab1Sub = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1Sub == null) {
        break missingId;
      }

      id = R.id.layoutTab2Parent;
      LinearLayout layoutTab2Parent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2Parent == null) {
        break missingId;
      }

      id = R.id.layoutTab2Sub;
      HorizontalScrollView layoutTab2Sub = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2Sub == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewGallery;
      RecyclerView recyclerViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGallery == null) {
        break missingId;
      }

      id = R.id.recyclerViewTemplate;
      RecyclerView recyclerViewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTemplate == null) {
        break missingId;
      }

      id = R.id.rlTab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rlTab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.spinnerFolder;
      Spinner spinnerFolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFolder == null) {
        break missingId;
      }

      id = R.id.tvPermissionSetting;
      TextView tvPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tvSelectComplete;
      TextView tvSelectComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectComplete == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded, so a root of another
      // type with all children present fails with ClassCastException, not with the missing-view
      // error.
      return new ActivityCustomGalleryBinding((LinearLayout) rootView, layoutCategory, layoutGallery,
          layoutPermission, layoutTab1Parent, layoutTab1Sub, layoutTab2Parent, layoutTab2Sub,
          myTopTitle, recyclerViewGallery, recyclerViewTemplate, rlTab1, rlTab2, spinnerFolder,
          tvPermissionSetting, tvSelectComplete);
    }
    // id is whatever was assigned just before the break, so lookup order decides which view is
    // named. With both spinnerFolder and tvSelectComplete missing, the message names
    // spinnerFolder, turned into its full resource name by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
