/*
 * Binds the views of the activity_space_comment layout, whose root is a RelativeLayout, to typed
 * final fields on one object. Either inflate overload builds the tree and hands its root to bind.
 * bind looks up eleven child ids in field order and returns an instance only when all are found;
 * otherwise it throws, naming the first absent id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceCommentBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so a root of any other type ends in
   * ClassCastException once the eleven lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivCancelReply;

  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final RelativeLayout layoutReplyMode;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTargetMember;

  @NonNull
  public final TextView tvTargetReply;

  /**
   * Reachable only from bind, after each of the eleven view arguments has been checked for null.
   */
  private ActivitySpaceCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etComment, @NonNull ImageView ivCancelReply,
      @NonNull CircleImageView ivMember, @NonNull LinearLayout layoutInput,
      @NonNull RelativeLayout layoutReplyMode, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvAdd, @NonNull TextView tvTargetMember, @NonNull TextView tvTargetReply) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivCancelReply = ivCancelReply;
    this.ivMember = ivMember;
    this.layoutInput = layoutInput;
    this.layoutReplyMode = layoutReplyMode;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvAdd = tvAdd;
    this.tvTargetMember = tvTargetMember;
    this.tvTargetReply = tvTargetReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root itself, so the returned view is always the
    // layout root. parent, when given, only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_space_comment, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search, so a break leaves id naming the missing view. Example:
    // with etComment, ivCancelReply and ivMember found but layoutInput absent, id ends as
    // R.id.layoutInput, and the seven later ids are never searched.
    missingId: {
      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivCancelReply;
      ImageView ivCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelReply == null) {
        break missingId;
      }

      id = R.id.ivMember;
      // The result is cast to CircleImageView on assignment, so a view with this id but of another
      // type throws ClassCastException instead of taking the null path.
      CircleImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutReplyMode;
      RelativeLayout layoutReplyMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyMode == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTargetMember;
      TextView tvTargetMember = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetMember == null) {
        break missingId;
      }

      id = R.id.tvTargetReply;
      TextView tvTargetReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetReply == null) {
        break missingId;
      }

      // Runs only if no lookup broke out; nothing after the block executes on this path.
      return new ActivitySpaceCommentBinding((RelativeLayout) rootView, etComment, ivCancelReply,
          ivMember, layoutInput, layoutReplyMode, myTopTitle, recyclerView, swipeRefresh, tvAdd,
          tvTargetMember, tvTargetReply);
    }
    // Reached only through a break, with id holding the first missing view, so the message names
    // exactly one view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
