/*
 * Binds R.layout.activity_full_screen_youtube_view, a RelativeLayout holding a close image and a
 * YouTubePlayerView. Creation runs through inflate, which inflates the layout, adds it to parent
 * only when asked, and calls bind. bind looks up both children and refuses to build a binding if
 * either is missing. The binding then gives final, non-null access to both views and the root.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kr.co.talteren.android.R;

public final class ActivityFullScreenYoutubeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * Only bind calls this, and only after both lookups returned non-null views.
   */
  private ActivityFullScreenYoutubeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenYoutubeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenYoutubeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the inflated layout rather than parent.
    // Attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_full_screen_youtube_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenYoutubeViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivClose, then youTubePlayerView. The first null breaks out here,
    // leaving its ID in id for the error message.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root to have that type. Otherwise
      // ClassCastException is thrown here.
      return new ActivityFullScreenYoutubeViewBinding((RelativeLayout) rootView, ivClose,
          youTubePlayerView);
    }
    // Turns the leftover ID into a resource name so the exception tells which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
