/*
 * Holds typed references to the nine views of the activity_join_step1 layout under its
 * LinearLayout root: a button, a checkbox, three edit fields, a MyTopTitle and three text views.
 * Callers get an instance from one of the inflate overloads, or from bind on a tree that is
 * already inflated; inflate always ends in bind. bind looks up each view by id in a fixed order
 * and builds the holder only when all nine are found, so every public field of an instance is
 * non-null and never changes.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * A view binding class for the layout.
 */
public final class ActivityJoinStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPwdView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdCheck;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAlertId;

  @NonNull
  public final TextView tvAlertPwd;

  @NonNull
  public final TextView tvTitleId;

  /**
   * Private, so bind is the only path to an instance and each argument has already passed its null
   * check.
   */
  private ActivityJoinStep1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbPwdView, @NonNull EditText etId, @NonNull EditText etPwd,
      @NonNull EditText etPwdCheck, @NonNull MyTopTitle myTopTitle, @NonNull TextView tvAlertId,
      @NonNull TextView tvAlertPwd, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbPwdView = cbPwdView;
    this.etId = etId;
    this.etPwd = etPwd;
    this.etPwdCheck = etPwdCheck;
    this.myTopTitle = myTopTitle;
    this.tvAlertId = tvAlertId;
    this.tvAlertPwd = tvAlertPwd;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_join_step1, parent, false);
    // parent must be non-null here; attaching only after inflation keeps the returned view as the
    // layout's own root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, and each sets id before searching, so a
      // break carries the id that failed. For example, if btnNext and cbPwdView are found but etId
      // is not, id stays R.id.etId, the remaining six are never searched, and the message names
      // etId's resource.
      id = R.id.btnNext;
      // findChildViewById returns null when no descendant has the id; a view with the id but a
      // different class makes this assignment throw ClassCastException instead.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cbPwdView;
      CheckBox cbPwdView = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdView == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdCheck;
      EditText etPwdCheck = ViewBindings.findChildViewById(rootView, id);
      if (etPwdCheck == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertId;
      TextView tvAlertId = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertId == null) {
        break missingId;
      }

      id = R.id.tvAlertPwd;
      TextView tvAlertPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPwd == null) {
        break missingId;
      }

      id = R.id.tvTitleId;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      return new ActivityJoinStep1Binding((LinearLayout) rootView, btnNext, cbPwdView, etId, etPwd,
          etPwdCheck, myTopTitle, tvAlertId, tvAlertPwd, tvTitleId);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the view without the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
