/*
 * Gives typed access to the views of the bottom_sheet_dialog_space_menu_etc layout: two
 * LinearLayout groups and five text views, each in a final field beside the LinearLayout root.
 * Either inflate method passes the inflated root to bind. bind checks the seven children in field
 * order and returns a binding only when every one of them is present. The binding sets no
 * listeners or visibility; it only hands out the views.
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

public final class BottomSheetDialogSpaceMenuEtcBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot(), which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMy;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFixMyProfileTop;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSpaceDecoEdit;

  @NonNull
  public final TextView tvSpaceInfoChange;

  private BottomSheetDialogSpaceMenuEtcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMy, @NonNull LinearLayout layoutOther, @NonNull TextView tvDelete,
      @NonNull TextView tvFixMyProfileTop, @NonNull TextView tvReport,
      @NonNull TextView tvSpaceDecoEdit, @NonNull TextView tvSpaceInfoChange) {
    this.rootView = rootView;
    this.layoutMy = layoutMy;
    this.layoutOther = layoutOther;
    this.tvDelete = tvDelete;
    this.tvFixMyProfileTop = tvFixMyProfileTop;
    this.tvReport = tvReport;
    this.tvSpaceDecoEdit = tvSpaceDecoEdit;
    this.tvSpaceInfoChange = tvSpaceInfoChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceMenuEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for LayoutParams, and attachment happens separately
   * through addView. Calling with attachToParent true and a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceMenuEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_menu_etc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceMenuEtcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order layoutMy, layoutOther, tvDelete, tvFixMyProfileTop, tvReport,
    // tvSpaceDecoEdit, tvSpaceInfoChange. If layoutOther and tvReport are both missing, the break
    // at layoutOther leaves id on it, so only layoutOther is reported.
    missingId: {
      id = R.id.layoutMy;
      LinearLayout layoutMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMy == null) {
        break missingId;
      }

      id = R.id.layoutOther;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvFixMyProfileTop;
      TextView tvFixMyProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFixMyProfileTop == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvSpaceDecoEdit;
      TextView tvSpaceDecoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceDecoEdit == null) {
        break missingId;
      }

      id = R.id.tvSpaceInfoChange;
      TextView tvSpaceInfoChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceInfoChange == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that has every child but
      // is not a LinearLayout fails here with a ClassCastException.
      return new BottomSheetDialogSpaceMenuEtcBinding((LinearLayout) rootView, layoutMy, layoutOther,
          tvDelete, tvFixMyProfileTop, tvReport, tvSpaceDecoEdit, tvSpaceInfoChange);
    }
    // The resource name comes out in full form, such as kr.co.talteren.android:id/tvReport. A
    // layout mismatch surfaces as a NullPointerException with this text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
