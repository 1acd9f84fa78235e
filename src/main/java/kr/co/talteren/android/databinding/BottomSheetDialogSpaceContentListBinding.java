/*
 * Gives typed access to the views of the bottom_sheet_dialog_space_content_list layout: a
 * full-screen image button, a selection area, a RecyclerView, a photo view and a YouTube player
 * view. Both inflate methods hand the inflated root to bind. bind looks up every required child
 * and builds the immutable binding only when all of them are found.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpaceContentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFullScreen;

  /**
   * This is the root view itself, not a child: bind casts rootView instead of looking it up, so
   * this field and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutSelectView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView selectPhoto;

  @NonNull
  public final YouTubePlayerView selectYoutube;

  private BottomSheetDialogSpaceContentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullScreen, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutSelectView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView selectPhoto, @NonNull YouTubePlayerView selectYoutube) {
    this.rootView = rootView;
    this.ivFullScreen = ivFullScreen;
    this.layoutBottom = layoutBottom;
    this.layoutSelectView = layoutSelectView;
    this.recyclerView = recyclerView;
    this.selectPhoto = selectPhoto;
    this.selectYoutube = selectYoutube;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, and its own layout_ attributes get no LayoutParams
    // from any container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams that suit it, and it is
   * attached by hand afterwards. If attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceContentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found. For example, if ivFullScreen is found but layoutSelectView is not, the message names
    // layoutSelectView and the last three lookups never run.
    missingId: {
      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // The cast runs after only one lookup, so a root that is not a RelativeLayout fails here
      // with a ClassCastException rather than the missing-view exception.
      RelativeLayout layoutBottom = (RelativeLayout) rootView;

      id = R.id.layoutSelectView;
      RelativeLayout layoutSelectView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectPhoto;
      ImageView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.selectYoutube;
      YouTubePlayerView selectYoutube = ViewBindings.findChildViewById(rootView, id);
      if (selectYoutube == null) {
        break missingId;
      }

      return new BottomSheetDialogSpaceContentListBinding((RelativeLayout) rootView, ivFullScreen,
          layoutBottom, layoutSelectView, recyclerView, selectPhoto, selectYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
