/*
 * Binds the bottom_sheet_dialog_like_member layout and exposes its list view and total-count text
 * view as typed fields. Either inflate overload inflates the layout and passes the root to bind,
 * and bind can also be called on a view inflated elsewhere. bind looks up each required child by
 * id in a fixed order and throws on the first one it cannot find, so any instance it returns holds
 * non-null references.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogLikeMemberBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns; bind casts the given view to
   * LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalLikeCount;

  private BottomSheetDialogLikeMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTotalLikeCount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTotalLikeCount = tvTotalLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLikeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLikeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left false and done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_like_member, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLikeMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTotalLikeCount;
      TextView tvTotalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLikeCount == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new BottomSheetDialogLikeMemberBinding((LinearLayout) rootView, recyclerView,
          tvTotalLikeCount);
    }
    // id still holds the value set before the failed lookup. For example, if tvTotalLikeCount is
    // absent the message names tvTotalLikeCount, not recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
