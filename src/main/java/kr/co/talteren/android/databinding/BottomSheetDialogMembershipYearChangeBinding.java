/*
 * Binds the bottom_sheet_dialog_membership_year_change layout, whose LinearLayout root contains an
 * apply button and a check box. Both inflate overloads inflate the layout and pass the result to
 * bind, and bind may also be called on any view already inflated from that layout. bind checks the
 * button, then the check box, and throws naming the first one missing, so a returned binding holds
 * both views.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogMembershipYearChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbApply;

  private BottomSheetDialogMembershipYearChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply, @NonNull CheckBox cbApply) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbApply = cbApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMembershipYearChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogMembershipYearChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag to the inflater is always false here; parent only informs the root's layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_membership_year_change, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMembershipYearChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnApply;
      // The generic lookup result is cast on assignment, so the view with this id must be a Button
      // or a subclass, or a ClassCastException is thrown.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cbApply;
      // Only reached if btnApply was found; this step overwrites id, so a failure here reports
      // cbApply.
      CheckBox cbApply = ViewBindings.findChildViewById(rootView, id);
      if (cbApply == null) {
        break missingId;
      }

      // All lookups succeeded; the root view itself must be a LinearLayout for this cast to pass.
      return new BottomSheetDialogMembershipYearChangeBinding((LinearLayout) rootView, btnApply,
          cbApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
