/*
 * Binds R.layout.activity_full_screen_photo_view, a RelativeLayout holding a close image and a
 * PhotoView. inflate creates the view tree, optionally adds it to parent, and passes it to bind.
 * bind finds both children by ID. It throws NullPointerException naming the first one that is
 * absent, and otherwise stores both with the root in final fields.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.talteren.android.R;

public final class ActivityFullScreenPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private ActivityFullScreenPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself. Attaching to parent
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_full_screen_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // ivClose is checked before photoView. A null from either lookup jumps past the return to the
    // error path, with id still holding that view's ID.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Both children were found. The root must be a RelativeLayout, or the cast throws.
      return new ActivityFullScreenPhotoViewBinding((RelativeLayout) rootView, ivClose, photoView);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
