/*
 * Binds the item_main_space_list_v2 layout to typed references: two images, a LinearLayout of
 * counters and five text views, all under a LinearLayout root. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or pass an existing root
 * straight to bind. bind looks up each child by id in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, naming the first id it could not find. The fields
 * are final, so an instance keeps pointing at the same views for its whole life.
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

import kr.co.talteren.android.R;

public final class ItemMainSpaceListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvHashTag;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvSpaceName;

  private ItemMainSpaceListV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivLike,
      @NonNull ImageView ivSpace, @NonNull LinearLayout layoutCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvHashTag, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReadCount, @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivSpace = ivSpace;
    this.layoutCount = layoutCount;
    this.tvCommentCount = tvCommentCount;
    this.tvHashTag = tvHashTag;
    this.tvLikeCount = tvLikeCount;
    this.tvReadCount = tvReadCount;
    this.tvSpaceName = tvSpaceName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSpaceListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSpaceListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks to, so the parent only supplies
    // layout parameters. The view is added by hand below, which means a true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_space_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSpaceListV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id holding the first missing view. For example, if ivLike, ivSpace and layoutCount
    // exist but tvCommentCount does not, the message names tvCommentCount and the later ids are
    // never checked.
    missingId: {
      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvHashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvReadCount;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of another type fails here
      // with a ClassCastException, even after every child was found.
      return new ItemMainSpaceListV2Binding((LinearLayout) rootView, ivLike, ivSpace, layoutCount,
          tvCommentCount, tvHashTag, tvLikeCount, tvReadCount, tvSpaceName);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, and
    // the caller gets an exception instead of a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
