/*
 * Wraps the activity_select_cover_image layout in a typed holder. inflate produces the view tree
 * and bind resolves eleven child views by id, among them a PhotoView, a WebView and five views
 * bound only as plain View, before the private constructor stores them with the root. Any id that
 * cannot be found stops bind with a NullPointerException that names it, so a returned binding
 * always has every field set.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * 표지 이미지 선택
 */
public final class ActivitySelectCoverImageBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot. This holds only because bind casts the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * PhotoView comes from the chrisbanes PhotoView library, and the layout must declare that class
   * under this id for the lookup's assignment to succeed.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHelp;

  /**
   * vBottom, vLeft, vRight, vSelectImage and vTop are typed as plain View, so any view class under
   * these ids binds; callers get only View methods unless they cast.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vSelectImage;

  @NonNull
  public final View vTop;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, after all eleven lookups have returned non-null views.
   */
  private ActivitySelectCoverImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull MyTopTitle myTopTitle, @NonNull PhotoView photoView, @NonNull TextView tvGallery,
      @NonNull TextView tvHelp, @NonNull View vBottom, @NonNull View vLeft, @NonNull View vRight,
      @NonNull View vSelectImage, @NonNull View vTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.myTopTitle = myTopTitle;
    this.photoView = photoView;
    this.tvGallery = tvGallery;
    this.tvHelp = tvHelp;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vSelectImage = vSelectImage;
    this.vTop = vTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root, which bind must
    // receive; attaching is done on its own below.
    View root = inflater.inflate(R.layout.activity_select_cover_image, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCoverImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the first absent view. With
      // btnAdd and myTopTitle found but no photoView, the exception names photoView and the
      // remaining eight lookups are skipped.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vSelectImage;
      View vSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (vSelectImage == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySelectCoverImageBinding((LinearLayout) rootView, btnAdd, myTopTitle,
          photoView, tvGallery, tvHelp, vBottom, vLeft, vRight, vSelectImage, vTop, webView);
    }
    // Converts the leftover int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
