/*
 * Gives typed access to the views of the activity_my_setting layout, a screen with buttons, check
 * boxes, text inputs, radio buttons and labels. The inflate methods build the view tree and pass
 * its root to bind. bind finds 28 required children by ID in a fixed order and passes them,
 * together with the root, to the private constructor. A binding therefore exists only when every
 * view was found, and its fields never change afterward. A missing view stops the process with an
 * exception that names it, so callers never receive a partly filled holder.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * The constructor is private and reached only from bind, so every instance has all 29 references
 * set, with none null.
 */
public final class ActivityMySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccountCheck;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final Button btnChangePwd;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnSearchAddr;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etOtherAddress;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdCheck;

  /**
   * layoutEmail and layoutPwd are LinearLayouts nested inside the tree, separate from rootView.
   * They are found by ID like any other child.
   */
  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPwd;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * The three radio buttons and rgSelectGender are each looked up by their own ID. Nothing here
   * checks that the buttons sit inside that group or ties their state to it.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final RadioGroup rgSelectGender;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlertAccountName;

  @NonNull
  public final TextView tvAlertPwd;

  @NonNull
  public final TextView tvDropout;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitleAccountName;

  @NonNull
  public final TextView tvTitleId;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  /**
   * The parameters follow the same order in which bind finds the views. Many share a type, for
   * example five Buttons and five EditTexts, so swapping two of the same type in bind's
   * constructor call would still compile but bind the wrong view to a field. The order in both
   * places must stay aligned.
   */
  private ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccountCheck, @NonNull Button btnChangePhone, @NonNull Button btnChangePwd,
      @NonNull Button btnEdit, @NonNull Button btnSearchAddr, @NonNull CheckBox cbEmail,
      @NonNull CheckBox cbSms, @NonNull EditText etAccountName, @NonNull EditText etNickName,
      @NonNull EditText etOtherAddress, @NonNull EditText etPwd, @NonNull EditText etPwdCheck,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPwd,
      @NonNull MyTopTitle myTopTitle, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbNone, @NonNull RadioGroup rgSelectGender, @NonNull TextView tvAddress,
      @NonNull TextView tvAlertAccountName, @NonNull TextView tvAlertPwd,
      @NonNull TextView tvDropout, @NonNull TextView tvId, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTitleAccountName, @NonNull TextView tvTitleId,
      @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.btnAccountCheck = btnAccountCheck;
    this.btnChangePhone = btnChangePhone;
    this.btnChangePwd = btnChangePwd;
    this.btnEdit = btnEdit;
    this.btnSearchAddr = btnSearchAddr;
    this.cbEmail = cbEmail;
    this.cbSms = cbSms;
    this.etAccountName = etAccountName;
    this.etNickName = etNickName;
    this.etOtherAddress = etOtherAddress;
    this.etPwd = etPwd;
    this.etPwdCheck = etPwdCheck;
    this.layoutEmail = layoutEmail;
    this.layoutPwd = layoutPwd;
    this.myTopTitle = myTopTitle;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbNone = rbNone;
    this.rgSelectGender = rgSelectGender;
    this.tvAddress = tvAddress;
    this.tvAlertAccountName = tvAlertAccountName;
    this.tvAlertPwd = tvAlertPwd;
    this.tvDropout = tvDropout;
    this.tvId = tvId;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitleAccountName = tvTitleAccountName;
    this.tvTitleId = tvTitleId;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left unattached,
    // ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the add is done by hand below. That way the returned view
    // is the layout's root, which bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the first missing view.
    // For example, if etPwd is absent while all earlier views exist, id holds R.id.etPwd and the
    // thirteen lookups after it are skipped.
    missingId: {
      id = R.id.btnAccountCheck;
      // findChildViewById searches every level below rootView. A null result means the tree has no
      // view with that ID.
      Button btnAccountCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCheck == null) {
        break missingId;
      }

      id = R.id.btnChangePhone;
      Button btnChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btnChangePwd;
      Button btnChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePwd == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnSearchAddr;
      Button btnSearchAddr = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAddr == null) {
        break missingId;
      }

      id = R.id.cbEmail;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cbSms;
      CheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.etAccountName;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etOtherAddress;
      EditText etOtherAddress = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAddress == null) {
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

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPwd;
      LinearLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbNone;
      RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rgSelectGender;
      RadioGroup rgSelectGender = ViewBindings.findChildViewById(rootView, id);
      if (rgSelectGender == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAlertAccountName;
      TextView tvAlertAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertAccountName == null) {
        break missingId;
      }

      id = R.id.tvAlertPwd;
      TextView tvAlertPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPwd == null) {
        break missingId;
      }

      id = R.id.tvDropout;
      TextView tvDropout = ViewBindings.findChildViewById(rootView, id);
      if (tvDropout == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleAccountName;
      TextView tvTitleAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountName == null) {
        break missingId;
      }

      id = R.id.tvTitleId;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.tvTitlePhoneNumber;
      TextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoneNumber == null) {
        break missingId;
      }

      // Runs only after all 28 lookups succeed. The cast to LinearLayout throws ClassCastException
      // if the inflated root has some other type.
      return new ActivityMySettingBinding((LinearLayout) rootView, btnAccountCheck, btnChangePhone,
          btnChangePwd, btnEdit, btnSearchAddr, cbEmail, cbSms, etAccountName, etNickName,
          etOtherAddress, etPwd, etPwdCheck, layoutEmail, layoutPwd, myTopTitle, rbFemale, rbMale,
          rbNone, rgSelectGender, tvAddress, tvAlertAccountName, tvAlertPwd, tvDropout, tvId,
          tvPhoneNumber, tvTitleAccountName, tvTitleId, tvTitlePhoneNumber);
    }
    // The name has the form package:type/entry, for example kr.co.talteren.android:id/btnEdit. This
    // makes the exception point at the missing view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the non-null return of bind and of both
    // inflate methods true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
