/*
 * Binds the bottom_sheet_dialog_space_connect_filter layout, a LinearLayout root with four text
 * views for follower, following, reset and apply choices. Both inflate overloads inflate the
 * layout and delegate to bind, which also works on a view inflated elsewhere. bind searches the
 * four children in declaration order, reassigning id before each search. On the first miss it
 * throws with that id's resource name, so a returned binding has all four fields filled.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpaceConnectFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFilterSet;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvInit;

  private BottomSheetDialogSpaceConnectFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFilterSet, @NonNull TextView tvFollower, @NonNull TextView tvFollowing,
      @NonNull TextView tvInit) {
    this.rootView = rootView;
    this.tvFilterSet = tvFilterSet;
    this.tvFollower = tvFollower;
    this.tvFollowing = tvFollowing;
    this.tvInit = tvInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for its layout params but is not attached; the branch below
    // decides attachment.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_connect_filter, parent, false);
    // When this is true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Four sequential lookups; a miss at any step skips all the later ones.
    missingId: {
      id = R.id.tvFilterSet;
      TextView tvFilterSet = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSet == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      // For example, if tvFollower is found but tvFollowing is missing, id equals R.id.tvFollowing
      // at the break, tvInit is never searched, and the message names tvFollowing.
      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvInit;
      TextView tvInit = ViewBindings.findChildViewById(rootView, id);
      if (tvInit == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException even after
      // all four children are found.
      return new BottomSheetDialogSpaceConnectFilterBinding((LinearLayout) rootView, tvFilterSet,
          tvFollower, tvFollowing, tvInit);
    }
    // getResourceName maps the int id back to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
