/*
 * Wraps the activity_space_view layout in an object whose final fields hold eighteen required
 * child views, so callers reach them without their own id lookups. Both inflate methods build the
 * tree from that layout, optionally add it to a parent, and pass the root to bind; bind can also
 * be called on a tree inflated elsewhere. bind finds every child by id and only then calls the
 * private constructor, so an instance exists only when all eighteen were found; otherwise it
 * throws, naming the first id that failed.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view handed to bind, so a root that is not a
   * RelativeLayout fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEtcMenu;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTts;

  @NonNull
  public final LinearLayout layoutLeftInfoMenu;

  @NonNull
  public final LinearLayout layoutMusicInfo;

  @NonNull
  public final LinearLayout layoutSideMenu;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final ScrollView svScript;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreView;

  @NonNull
  public final TextView tvScript;

  @NonNull
  public final WebView webView;

  /**
   * Stores its arguments without checks; bind, its only caller, has already rejected nulls and
   * passes the views in field-declaration order.
   */
  private ActivitySpaceViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivEtcMenu, @NonNull ImageView ivLike, @NonNull ImageView ivMusicIcon,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivShare, @NonNull ImageView ivTts,
      @NonNull LinearLayout layoutLeftInfoMenu, @NonNull LinearLayout layoutMusicInfo,
      @NonNull LinearLayout layoutSideMenu, @NonNull MyTopTitle myTopTitle,
      @NonNull ScrollView svScript, @NonNull TextView tvAlbumName, @NonNull TextView tvCommentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMoreView, @NonNull TextView tvScript,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivEtcMenu = ivEtcMenu;
    this.ivLike = ivLike;
    this.ivMusicIcon = ivMusicIcon;
    this.ivProfile = ivProfile;
    this.ivShare = ivShare;
    this.ivTts = ivTts;
    this.layoutLeftInfoMenu = layoutLeftInfoMenu;
    this.layoutMusicInfo = layoutMusicInfo;
    this.layoutSideMenu = layoutSideMenu;
    this.myTopTitle = myTopTitle;
    this.svScript = svScript;
    this.tvAlbumName = tvAlbumName;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreView = tvMoreView;
    this.tvScript = tvScript;
    this.webView = webView;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent leaves the root detached and without layout parameters from a container;
   * the caller must place it.
   */
  @NonNull
  public static ActivitySpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself afterward; a given parent still lets
   * the inflater build the root's layout parameters. parent must be non-null whenever
   * attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already in
    // parent.
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView and returns null when no descendant has the id; each
   * null triggers break missingId, which skips the constructor with id still holding the failing
   * lookup. Checks run in field order, so only the first missing view is reported. Example: if
   * ivComment and ivEtcMenu are found but ivLike is not, id is R.id.ivLike at the break and the
   * fifteen later ids are never looked up.
   */
  @NonNull
  public static ActivitySpaceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivEtcMenu;
      ImageView ivEtcMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivEtcMenu == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMusicIcon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The generic lookup result is cast to the declared type here, so a view with this id that
      // is not a CircleImageView throws ClassCastException rather than reaching the null check.
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTts;
      ImageView ivTts = ViewBindings.findChildViewById(rootView, id);
      if (ivTts == null) {
        break missingId;
      }

      id = R.id.layout_left_info_menu;
      LinearLayout layoutLeftInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftInfoMenu == null) {
        break missingId;
      }

      id = R.id.layoutMusicInfo;
      LinearLayout layoutMusicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMusicInfo == null) {
        break missingId;
      }

      id = R.id.layoutSideMenu;
      LinearLayout layoutSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutSideMenu == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.svScript;
      ScrollView svScript = ViewBindings.findChildViewById(rootView, id);
      if (svScript == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMoreView;
      TextView tvMoreView = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreView == null) {
        break missingId;
      }

      id = R.id.tvScript;
      TextView tvScript = ViewBindings.findChildViewById(rootView, id);
      if (tvScript == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups succeeded; the root cast is checked only
      // now.
      return new ActivitySpaceViewBinding((RelativeLayout) rootView, ivComment, ivEtcMenu, ivLike,
          ivMusicIcon, ivProfile, ivShare, ivTts, layoutLeftInfoMenu, layoutMusicInfo,
          layoutSideMenu, myTopTitle, svScript, tvAlbumName, tvCommentCount, tvLikeCount,
          tvMoreView, tvScript, webView);
    }
    // Resolves the id to its full resource name, for the example above one ending in id/ivLike, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
