/*
 * Binds the bottom_sheet_dialog_input_link layout: a Button and two EditTexts beneath a
 * LinearLayout root. Callers inflate through one of the overloads or bind an existing view, and
 * every path ends in bind. bind checks btnAdd, etInputLinkName and etInputLinkUrl in that order
 * and creates the binding only when all three exist.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogInputLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Holds the EditText found under R.id.etInputLinkName; etInputLinkUrl is a separate EditText
   * found under its own id.
   */
  @NonNull
  public final EditText etInputLinkName;

  @NonNull
  public final EditText etInputLinkUrl;

  private BottomSheetDialogInputLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull EditText etInputLinkName,
      @NonNull EditText etInputLinkUrl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etInputLinkName = etInputLinkName;
    this.etInputLinkUrl = etInputLinkUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogInputLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to anything; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogInputLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attachment is decided separately
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_input_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogInputLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The search stops at the first gap. If only etInputLinkUrl is absent, btnAdd and
    // etInputLinkName are found, and id ends as R.id.etInputLinkUrl.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etInputLinkName;
      EditText etInputLinkName = ViewBindings.findChildViewById(rootView, id);
      if (etInputLinkName == null) {
        break missingId;
      }

      id = R.id.etInputLinkUrl;
      EditText etInputLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (etInputLinkUrl == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws ClassCastException for any other view
      // type.
      return new BottomSheetDialogInputLinkBinding((LinearLayout) rootView, btnAdd,
          etInputLinkName, etInputLinkUrl);
    }
    // Converts the id left from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
