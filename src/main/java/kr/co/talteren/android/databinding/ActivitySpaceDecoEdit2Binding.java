package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceDecoEdit2Binding implements ViewBinding {
  /**
   * getRoot returns this as RelativeLayout, the root type this layout is bound with.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final LinearLayout layoutBottomHelp;

  @NonNull
  public final LinearLayout layoutMusicInfo;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView rvPlus;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final WebView webView;

  /**
   * Stores references only; the views stay part of the tree under rootView, so the binding is
   * usable as long as that tree is.
   */
  private ActivitySpaceDecoEdit2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMusicIcon, @NonNull LinearLayout layoutBottomHelp,
      @NonNull LinearLayout layoutMusicInfo, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView rvPlus, @NonNull TextView tvAlbumName, @NonNull TextView tvHelp,
      @NonNull TextView tvStartInfo, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMusicIcon = ivMusicIcon;
    this.layoutBottomHelp = layoutBottomHelp;
    this.layoutMusicInfo = layoutMusicInfo;
    this.myTopTitle = myTopTitle;
    this.rvPlus = rvPlus;
    this.tvAlbumName = tvAlbumName;
    this.tvHelp = tvHelp;
    this.tvStartInfo = tvStartInfo;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceDecoEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree is detached; the caller must add getRoot to a container for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceDecoEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while false keeps the
    // returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_space_deco_edit2, parent, false);
    if (attachToParent) {
      // Runs only when asked; a null parent combined with attachToParent true ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceDecoEdit2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block records the id, looks it up and breaks on null, so after a break id is the first
    // missing one in field order. For example, with ivClose, ivMusicIcon and layoutBottomHelp
    // present but layoutMusicInfo absent, the message reports layoutMusicInfo.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMusicIcon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottomHelp;
      LinearLayout layoutBottomHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomHelp == null) {
        break missingId;
      }

      id = R.id.layoutMusicInfo;
      LinearLayout layoutMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicInfo == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rvPlus;
      RecyclerView rvPlus = ViewBindings.findChildViewById(rootView, id);
      if (rvPlus == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvStartInfo;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when none of the ten lookups broke out; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivitySpaceDecoEdit2Binding((RelativeLayout) rootView, ivClose, ivMusicIcon,
          layoutBottomHelp, layoutMusicInfo, myTopTitle, rvPlus, tvAlbumName, tvHelp, tvStartInfo,
          webView);
    }
    // The error is a NullPointerException carrying the entry name, so a layout that lost or
    // renamed a child fails at bind time rather than on first use of the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
