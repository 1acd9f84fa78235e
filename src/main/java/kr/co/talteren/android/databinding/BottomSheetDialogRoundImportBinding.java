/*
 * Wraps the bottom_sheet_dialog_round_import layout, a LinearLayout root offering two text views,
 * one for taking from the gallery and one for taking from a template. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds the gallery view, then the template
 * view, and throws naming the first one absent. A binding that is returned therefore always holds
 * both references.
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

public final class BottomSheetDialogRoundImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTakeGallery;

  @NonNull
  public final TextView tvTakeTemplate;

  private BottomSheetDialogRoundImportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTakeGallery, @NonNull TextView tvTakeTemplate) {
    this.rootView = rootView;
    this.tvTakeGallery = tvTakeGallery;
    this.tvTakeTemplate = tvTakeTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRoundImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRoundImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies the root's layout params, and the
    // branch below attaches if asked.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_round_import, parent, false);
    // Precondition: parent is non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRoundImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvTakeGallery;
      // Each found view is cast to TextView on assignment, so a view with this id of another class
      // throws ClassCastException.
      TextView tvTakeGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeGallery == null) {
        break missingId;
      }

      id = R.id.tvTakeTemplate;
      // Runs only after tvTakeGallery was found; reassigning id here makes a failure report
      // tvTakeTemplate.
      TextView tvTakeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTemplate == null) {
        break missingId;
      }

      // The root view passed to bind must itself be a LinearLayout.
      return new BottomSheetDialogRoundImportBinding((LinearLayout) rootView, tvTakeGallery,
          tvTakeTemplate);
    }
    // The resource name of the failed id goes into the message so the absent child can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
