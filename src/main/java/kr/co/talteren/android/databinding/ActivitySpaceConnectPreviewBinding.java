/*
 * Binds the activity_space_connect_preview layout: a LinearLayout root and ten child views, among
 * them a WebView, a CircleImageView, a MyTopTitle bar and several TextViews. Both inflate
 * overloads create the view tree and then hand it to bind, which can also take a tree inflated
 * elsewhere. bind resolves every child by id before calling the private constructor, so an
 * instance exists only when the whole set was found.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceConnectPreviewBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final and non-null, since the constructor runs only from bind after all
   * lookups succeed.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CircleImageView civMember;

  @NonNull
  public final ImageView ivMusicIcon;

  @NonNull
  public final LinearLayout layoutMusicInfo;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvMoreView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final WebView webView;

  private ActivitySpaceConnectPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull CircleImageView civMember, @NonNull ImageView ivMusicIcon,
      @NonNull LinearLayout layoutMusicInfo, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvAccountName, @NonNull TextView tvAlbumName, @NonNull TextView tvMoreView,
      @NonNull TextView tvNickName, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.civMember = civMember;
    this.ivMusicIcon = ivMusicIcon;
    this.layoutMusicInfo = layoutMusicInfo;
    this.myTopTitle = myTopTitle;
    this.tvAccountName = tvAccountName;
    this.tvAlbumName = tvAlbumName;
    this.tvMoreView = tvMoreView;
    this.tvNickName = tvNickName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceConnectPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceConnectPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done below so that root stays the inflated layout rather than the parent that inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_space_connect_preview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceConnectPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the last attempted id in it. If btnAdd and
    // civMember resolve but ivMusicIcon does not, the exception names ivMusicIcon, and later views
    // are never checked.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.civMember;
      CircleImageView civMember = ViewBindings.findChildViewById(rootView, id);
      if (civMember == null) {
        break missingId;
      }

      id = R.id.ivMusicIcon;
      ImageView ivMusicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicIcon == null) {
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

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvMoreView;
      TextView tvMoreView = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivitySpaceConnectPreviewBinding((LinearLayout) rootView, btnAdd, civMember,
          ivMusicIcon, layoutMusicInfo, myTopTitle, tvAccountName, tvAlbumName, tvMoreView,
          tvNickName, webView);
    }
    // getResourceName converts the failing numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
