/*
 * Gives typed access to the views of the bottom_sheet_dialog_space_more_view layout: a
 * CircleImageView for a profile image and six text views, held in final fields beside the
 * LinearLayout root. Both inflate methods funnel into bind. bind checks the seven children in
 * field order and returns a filled binding only when all are present; otherwise it throws with the
 * first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class BottomSheetDialogSpaceMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as CircleImageView, so the view at R.id.ivProfile must be that class or a
   * subclass. Otherwise the assignment from findChildViewById's generic result throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSpaceDesc;

  @NonNull
  public final TextView tvSpaceHashTag;

  @NonNull
  public final TextView tvSpaceName;

  private BottomSheetDialogSpaceMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvAccountName,
      @NonNull TextView tvCreated, @NonNull TextView tvNickName, @NonNull TextView tvSpaceDesc,
      @NonNull TextView tvSpaceHashTag, @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvAccountName = tvAccountName;
    this.tvCreated = tvCreated;
    this.tvNickName = tvNickName;
    this.tvSpaceDesc = tvSpaceDesc;
    this.tvSpaceHashTag = tvSpaceHashTag;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to build LayoutParams, and attaching happens
   * afterwards through addView. A true attachToParent with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceMoreViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is ivProfile, tvAccountName, tvCreated, tvNickName, tvSpaceDesc, tvSpaceHashTag,
    // tvSpaceName. If ivProfile is found but tvCreated is not, id is left at R.id.tvCreated and
    // the remaining four lookups are skipped.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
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

      // The cast waits until all lookups succeed, so a non-LinearLayout root that has every child
      // fails here with a ClassCastException.
      return new BottomSheetDialogSpaceMoreViewBinding((LinearLayout) rootView, ivProfile,
          tvAccountName, tvCreated, tvNickName, tvSpaceDesc, tvSpaceHashTag, tvSpaceName);
    }
    // The id reported is the one set by the last lookup attempted, which is always the first view
    // in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
