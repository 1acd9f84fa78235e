/*
 * Turns the activity_dlg_point_charge layout, rooted at a LinearLayout, into an object holding two
 * buttons and a text view. inflate builds the tree and passes it to bind, which looks up
 * btnCancel, btnCharge and infoTV in that order and throws on the first not found. Otherwise it
 * stores all three with the root through the private constructor.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityDlgPointChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final TextView infoTV;

  private ActivityDlgPointChargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCharge, @NonNull TextView infoTV) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCharge = btnCharge;
    this.infoTV = infoTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlgPointChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlgPointChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlg_point_charge, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView, and the
    // root is added before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlgPointChargeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If btnCancel and btnCharge exist but infoTV does not, the break leaves id equal to
    // R.id.infoTV and the message names that view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCharge;
      Button btnCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.infoTV;
      TextView infoTV = ViewBindings.findChildViewById(rootView, id);
      if (infoTV == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new ActivityDlgPointChargeBinding((LinearLayout) rootView, btnCancel, btnCharge,
          infoTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
