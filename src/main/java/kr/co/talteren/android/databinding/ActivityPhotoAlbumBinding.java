/*
 * Gives typed references to the twenty views of the activity_photo_album layout: text inputs, a
 * button, numbered photo ImageViews with their RelativeLayout holders, and several TextViews.
 * inflate builds the view tree and hands its root to bind. bind fetches each view by id in a fixed
 * order and stops with a NullPointerException naming the first id it cannot find. Only after all
 * twenty lookups succeed does it call the private constructor, so an existing instance has every
 * field set. Nothing is computed or cached beyond these references.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityPhotoAlbumBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; bind casts it to LinearLayout, so a different top element
   * type throws ClassCastException, and only after every id lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the constructor from bind's lookups, so code
   * holding the binding sees the same view objects for its whole life.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etLinkUrl;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivFilter;

  /**
   * The ImageViews run from ivPhoto0 to ivPhoto4, five in all, but the RelativeLayout fields run
   * only from layoutPhoto1 to layoutPhoto4; this binding has no layoutPhoto0, unlike
   * ActivityPhotoAlbumEditBinding.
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
  public final MyTopTitle myTopTitle;

  /**
   * The four TextViews are required like every other view here, so removing any of them from the
   * layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final TextView tvContentsCount;

  @NonNull
  public final TextView tvErrorContents;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * Private, so bind is the only path to an instance; the constructor stores each argument
   * unchanged and does no checking of its own.
   */
  private ActivityPhotoAlbumBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etDesc, @NonNull EditText etLinkUrl, @NonNull EditText etTitle,
      @NonNull ImageView ivFilter, @NonNull ImageView ivPhoto0, @NonNull ImageView ivPhoto1,
      @NonNull ImageView ivPhoto2, @NonNull ImageView ivPhoto3, @NonNull ImageView ivPhoto4,
      @NonNull RelativeLayout layoutPhoto1, @NonNull RelativeLayout layoutPhoto2,
      @NonNull RelativeLayout layoutPhoto3, @NonNull RelativeLayout layoutPhoto4,
      @NonNull LinearLayout layoutSubImage, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvContentsCount, @NonNull TextView tvErrorContents,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etDesc = etDesc;
    this.etLinkUrl = etLinkUrl;
    this.etTitle = etTitle;
    this.ivFilter = ivFilter;
    this.ivPhoto0 = ivPhoto0;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivPhoto4 = ivPhoto4;
    this.layoutPhoto1 = layoutPhoto1;
    this.layoutPhoto2 = layoutPhoto2;
    this.layoutPhoto3 = layoutPhoto3;
    this.layoutPhoto4 = layoutPhoto4;
    this.layoutSubImage = layoutSubImage;
    this.myTopTitle = myTopTitle;
    this.tvContentsCount = tvContentsCount;
    this.tvErrorContents = tvErrorContents;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object on every call: the view inflate produced, or the one a caller
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true, LayoutInflater.inflate would return the
    // parent instead of the new root, and bind needs the root. Passing parent still lets the
    // inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_photo_album, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup overwrites id before it runs, so on a break id still holds the view that was not
    // found.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etLinkUrl;
      EditText etLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etLinkUrl == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The ImageViews are checked from ivPhoto0 up before any RelativeLayout, so a layout lacking
      // both ivPhoto3 and layoutPhoto1 reports ivPhoto3.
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

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvContentsCount;
      TextView tvContentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentsCount == null) {
        break missingId;
      }

      id = R.id.tvErrorContents;
      TextView tvErrorContents = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContents == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityPhotoAlbumBinding((LinearLayout) rootView, btnAdd, etDesc, etLinkUrl,
          etTitle, ivFilter, ivPhoto0, ivPhoto1, ivPhoto2, ivPhoto3, ivPhoto4, layoutPhoto1,
          layoutPhoto2, layoutPhoto3, layoutPhoto4, layoutSubImage, myTopTitle, tvContentsCount,
          tvErrorContents, tvErrorTitle, tvTitleCount);
    }
    // getResourceName gives the id in package:type/entry form, so a missing etTitle produces a
    // message ending in id/etTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
