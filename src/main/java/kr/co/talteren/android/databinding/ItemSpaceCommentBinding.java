/*
 * Turns the item_space_comment layout into typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up ten child views by ID in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, so each public field is non-null; the
 * first missing view instead ends in an exception naming its ID.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemSpaceCommentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of any other class fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReport;

  private ItemSpaceCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
      @NonNull CircleImageView ivMember, @NonNull LinearLayout layoutReply,
      @NonNull TextView tvContent, @NonNull TextView tvCreated, @NonNull TextView tvDelete,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMemberName, @NonNull TextView tvReplay,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivMember = ivMember;
    this.layoutReply = layoutReply;
    this.tvContent = tvContent;
    this.tvCreated = tvCreated;
    this.tvDelete = tvDelete;
    this.tvLikeCount = tvLikeCount;
    this.tvMemberName = tvMemberName;
    this.tvReplay = tvReplay;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters; attaching is
    // done separately by addView, so the returned root is the item itself in both cases. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_space_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceCommentBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so after a break the variable names the first
    // view not found; if ivLike and ivMember exist but layoutReply does not, id is
    // R.id.layoutReply.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception below;
    // completing it returns the binding.
    missingId: {
      id = R.id.ivLike;
      // findChildViewById searches the root's descendants and returns null when none carries this
      // ID.
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivMember;
      CircleImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.layoutReply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvReplay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new ItemSpaceCommentBinding((LinearLayout) rootView, ivLike, ivMember, layoutReply,
          tvContent, tvCreated, tvDelete, tvLikeCount, tvMemberName, tvReplay, tvReport);
    }
    // getResourceName turns the int ID into package:type/entry form, e.g.
    // kr.co.talteren.android:id/tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception identifies
    // the exact view absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
