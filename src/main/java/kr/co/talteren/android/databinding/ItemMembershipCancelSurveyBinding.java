/*
 * Binds the item_membership_cancel_survey layout, a LinearLayout root with one CheckBox and one
 * EditText. bind finds cbReason first and then etReason, and throws naming whichever is absent
 * first. Both inflate overloads inflate the layout and hand its root to bind.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemMembershipCancelSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbReason;

  @NonNull
  public final EditText etReason;

  private ItemMembershipCancelSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbReason, @NonNull EditText etReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.etReason = etReason;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipCancelSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipCancelSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true the view is added
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_membership_cancel_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipCancelSurveyBinding bind(@NonNull View rootView) {
    int id;
    // If cbReason is missing, id still holds R.id.cbReason at the break and etReason is never
    // looked up. Only when cbReason exists does id move on to etReason.
    missingId: {
      id = R.id.cbReason;
      CheckBox cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.etReason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      return new ItemMembershipCancelSurveyBinding((LinearLayout) rootView, cbReason, etReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
