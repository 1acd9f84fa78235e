/*
 * Binds R.layout.activity_frame_preview, whose root is a RelativeLayout holding a top title and a
 * WebView. Callers obtain it through inflate, which inflates and optionally attaches the layout
 * before calling bind. They can also call bind on an existing view. bind requires both children to
 * be present and otherwise throws. The returned object only keeps the three views.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityFramePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final WebView webView;

  /**
   * Reached only through bind, which passes non-null views.
   */
  private ActivityFramePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTopTitle myTopTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFramePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFramePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, not parent. parent only informs the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_frame_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFramePreviewBinding bind(@NonNull View rootView) {
    int id;
    // myTopTitle is looked up before webView. If a lookup fails, control breaks here and id keeps
    // the missing view's ID for the message.
    missingId: {
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the root type this binding exposes through getRoot. A
      // layout with another root type fails here.
      return new ActivityFramePreviewBinding((RelativeLayout) rootView, myTopTitle, webView);
    }
    // Reports the missing view by its resource name, so the fault can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
