/*
 * Binds a layout with a LinearLayout root and one Button, btnReport. bind finds the button by id
 * and throws an exception naming that id when it is absent.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class DialogOtherSubMenuReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  private DialogOtherSubMenuReportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReport) {
    this.rootView = rootView;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherSubMenuReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true; in
   * that case parent must be non-null.
   */
  @NonNull
  public static DialogOtherSubMenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_sub_menu_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup there are two outcomes: the button is found and the binding is built, or the
   * break leads to the exception naming btnReport's resource. A root that is not a LinearLayout
   * fails on the cast.
   */
  @NonNull
  public static DialogOtherSubMenuReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      return new DialogOtherSubMenuReportBinding((LinearLayout) rootView, btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
