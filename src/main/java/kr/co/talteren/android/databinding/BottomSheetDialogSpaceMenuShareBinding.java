/*
 * Gives typed access to the views of the bottom_sheet_dialog_space_menu_share layout: two
 * LinearLayout groups and five text views, held in final fields beside the LinearLayout root. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up the seven children
 * in field order and builds the binding only when all of them are found; otherwise it throws and
 * names the first missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpaceMenuShareBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(). Each public field refers to a child inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMy;

  @NonNull
  public final LinearLayout layoutShareLink;

  @NonNull
  public final TextView tvBlog;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvYoutube;

  private BottomSheetDialogSpaceMenuShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMy, @NonNull LinearLayout layoutShareLink,
      @NonNull TextView tvBlog, @NonNull TextView tvInstagram, @NonNull TextView tvLink,
      @NonNull TextView tvShare, @NonNull TextView tvYoutube) {
    this.rootView = rootView;
    this.layoutMy = layoutMy;
    this.layoutShareLink = layoutShareLink;
    this.tvBlog = tvBlog;
    this.tvInstagram = tvInstagram;
    this.tvLink = tvLink;
    this.tvShare = tvShare;
    this.tvYoutube = tvYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceMenuShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams; the caller attaches it, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceMenuShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_menu_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceMenuShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so the break carries the id of the view that failed. If
    // tvLink is missing, tvShare and tvYoutube are never looked up and the message names tvLink.
    missingId: {
      id = R.id.layoutMy;
      LinearLayout layoutMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMy == null) {
        break missingId;
      }

      id = R.id.layoutShareLink;
      LinearLayout layoutShareLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLink == null) {
        break missingId;
      }

      id = R.id.tvBlog;
      TextView tvBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvYoutube;
      TextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup succeeds. A root of another type
      // that still has all seven children throws a ClassCastException here.
      return new BottomSheetDialogSpaceMenuShareBinding((LinearLayout) rootView, layoutMy,
          layoutShareLink, tvBlog, tvInstagram, tvLink, tvShare, tvYoutube);
    }
    // Example: if tvBlog is absent, the text reads "Missing required view with ID:
    // kr.co.talteren.android:id/tvBlog".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
