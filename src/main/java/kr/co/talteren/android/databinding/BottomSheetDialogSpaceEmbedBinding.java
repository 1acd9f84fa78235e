/*
 * Gives typed access to the views of the bottom_sheet_dialog_space_embed layout: two text views
 * and a WebView, plus the RelativeLayout root, which is also exposed as layoutBottom. Both inflate
 * methods end in bind, which checks the three children in order and throws on the first one that
 * is absent.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpaceEmbedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field without any lookup.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewBrowser;

  @NonNull
  public final WebView webView;

  private BottomSheetDialogSpaceEmbedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottom, @NonNull TextView tvTitle,
      @NonNull TextView tvViewBrowser, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutBottom = layoutBottom;
    this.tvTitle = tvTitle;
    this.tvViewBrowser = tvViewBrowser;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceEmbedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvTitle and tvViewBrowser are found but webView is not, id still holds R.id.webView when
    // the block is left, so the exception names webView.
    missingId: {
      // This cast runs before any child lookup, so a root that is not a RelativeLayout fails with
      // a ClassCastException before any child is checked.
      RelativeLayout layoutBottom = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewBrowser;
      TextView tvViewBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBrowser == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new BottomSheetDialogSpaceEmbedBinding((RelativeLayout) rootView, layoutBottom, tvTitle,
          tvViewBrowser, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
