/*
 * Binds the activity_check_pwd layout to code: inflate builds the tree, and bind finds five
 * children by id (a Button, a CheckBox, an EditText, a MyTopTitle and a TextView) and stores them
 * with the root in final fields. Only bind creates the holder, after every lookup succeeds. The
 * first child it cannot find ends the call with a NullPointerException naming that id.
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

public final class ActivityCheckPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbPwdView;

  @NonNull
  public final EditText etPwdCheck;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAlertPwd;

  private ActivityCheckPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbPwdView, @NonNull EditText etPwdCheck, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvAlertPwd) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbPwdView = cbPwdView;
    this.etPwdCheck = etPwdCheck;
    this.myTopTitle = myTopTitle;
    this.tvAlertPwd = tvAlertPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind. attachToParent true needs
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_check_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbPwdView;
      CheckBox cbPwdView = ViewBindings.findChildViewById(rootView, id);
      if (cbPwdView == null) {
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

      id = R.id.tvAlertPwd;
      TextView tvAlertPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPwd == null) {
        break missingId;
      }

      return new ActivityCheckPwdBinding((LinearLayout) rootView, btnOk, cbPwdView, etPwdCheck,
          myTopTitle, tvAlertPwd);
    }
    // id holds the lookup that failed. With btnOk and cbPwdView present but etPwdCheck absent, the
    // third step breaks out and getResourceName supplies the full resource name of etPwdCheck for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
