/*
 * Binds one space post from the item_space2 layout: a RelativeLayout root holding six image views
 * and nine text views. Among the images, ivProfile alone is a CircleImageView. The text views
 * cover names, counts, creation time, description, hash tags and tvMoreView. bind resolves all
 * fifteen children one after another and either returns a holder with every reference non-null or
 * throws, naming the first child it could not find. Both inflate overloads lead to bind, and the
 * holder keeps no state beyond these final references.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemSpace2Binding implements ViewBinding {
  /**
   * Root of the post; every other field is a descendant found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEtcMenu;

  @NonNull
  public final ImageView ivLike;

  /**
   * The only field typed CircleImageView. The lookup result is cast to this declared type, so a
   * layout with a plain ImageView at this id fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMoreView;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSpaceDesc;

  @NonNull
  public final TextView tvSpaceHashTag;

  @NonNull
  public final TextView tvSpaceName;

  /**
   * Sixteen arguments in the same order as the fields, and bind passes them by position.
   * Reordering the parameters here means reordering that call too, and swapping two TextView
   * arguments would still compile.
   */
  private ItemSpace2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivComment,
      @NonNull ImageView ivEtcMenu, @NonNull ImageView ivLike,
      @NonNull CircleImageView ivProfile, @NonNull ImageView ivShare, @NonNull ImageView ivSpace,
      @NonNull TextView tvAccountName, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCreated, @NonNull TextView tvLikeCount, @NonNull TextView tvMoreView,
      @NonNull TextView tvNickName, @NonNull TextView tvSpaceDesc,
      @NonNull TextView tvSpaceHashTag, @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivEtcMenu = ivEtcMenu;
    this.ivLike = ivLike;
    this.ivProfile = ivProfile;
    this.ivShare = ivShare;
    this.ivSpace = ivSpace;
    this.tvAccountName = tvAccountName;
    this.tvCommentCount = tvCommentCount;
    this.tvCreated = tvCreated;
    this.tvLikeCount = tvLikeCount;
    this.tvMoreView = tvMoreView;
    this.tvNickName = tvNickName;
    this.tvSpaceDesc = tvSpaceDesc;
    this.tvSpaceHashTag = tvSpaceHashTag;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater apply the root's layout_ attributes for that parent type,
   * while false for attachToRoot keeps the returned view the post itself. A true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ItemSpace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpace2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each check assigns id before its lookup, so a break leaves id naming the view just searched
    // for. Trace: if tvCreated is the only view missing, the first eight lookups succeed, the
    // ninth breaks with id = R.id.tvCreated, and the six lookups after it never run.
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

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSpaceDesc;
      TextView tvSpaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceDesc == null) {
        break missingId;
      }

      id = R.id.tvSpaceHashTag;
      TextView tvSpaceHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceHashTag == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ItemSpace2Binding((RelativeLayout) rootView, ivComment, ivEtcMenu, ivLike,
          ivProfile, ivShare, ivSpace, tvAccountName, tvCommentCount, tvCreated, tvLikeCount,
          tvMoreView, tvNickName, tvSpaceDesc, tvSpaceHashTag, tvSpaceName);
    }
    // getResourceName turns the int id into a package:id/name string for the message. The thrown
    // NullPointerException ends construction, so callers never receive a partly bound post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
