/*
 * Gives an activity direct, typed references to the views of R.layout.activity_find_pwd, so it
 * needs no lookups of its own. Either inflate method inflates the layout and passes its root to
 * bind. A caller that already has the view tree can call bind directly. bind looks up all eighteen
 * child views by ID and throws at the first one that is absent. Otherwise it hands them, with the
 * root, to the private constructor, which only copies them into final fields.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityFindPwdBinding implements ViewBinding {
  /**
   * The top-level view given to bind, narrowed to LinearLayout. getRoot returns this value.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckAuth;

  @NonNull
  public final Button btnReSendAuth;

  @NonNull
  public final Button btnSendAuth;

  @NonNull
  public final Button btnUpdatePwd;

  @NonNull
  public final EditText etAuthNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdCheck;

  @NonNull
  public final LinearLayout layoutAuthNumber;

  @NonNull
  public final LinearLayout layoutIuput;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAlertAuthNumber;

  @NonNull
  public final TextView tvAlertPhoneNumber;

  @NonNull
  public final TextView tvAlertPwd;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitleAuthNumber;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. Each argument is stored unchanged in the field of the same name.
   */
  private ActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAuth,
      @NonNull Button btnReSendAuth, @NonNull Button btnSendAuth, @NonNull Button btnUpdatePwd,
      @NonNull EditText etAuthNumber, @NonNull EditText etPhoneNumber, @NonNull EditText etPwd,
      @NonNull EditText etPwdCheck, @NonNull LinearLayout layoutAuthNumber,
      @NonNull LinearLayout layoutIuput, @NonNull LinearLayout layoutResult,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvAlertAuthNumber,
      @NonNull TextView tvAlertPhoneNumber, @NonNull TextView tvAlertPwd, @NonNull TextView tvTimer,
      @NonNull TextView tvTitleAuthNumber, @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.btnCheckAuth = btnCheckAuth;
    this.btnReSendAuth = btnReSendAuth;
    this.btnSendAuth = btnSendAuth;
    this.btnUpdatePwd = btnUpdatePwd;
    this.etAuthNumber = etAuthNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.etPwdCheck = etPwdCheck;
    this.layoutAuthNumber = layoutAuthNumber;
    this.layoutIuput = layoutIuput;
    this.layoutResult = layoutResult;
    this.myTopTitle = myTopTitle;
    this.tvAlertAuthNumber = tvAlertAuthNumber;
    this.tvAlertPhoneNumber = tvAlertPhoneNumber;
    this.tvAlertPwd = tvAlertPwd;
    this.tvTimer = tvTimer;
    this.tvTitleAuthNumber = tvTitleAuthNumber;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
  }

  /**
   * Satisfies ViewBinding by returning the same root that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The view gets no parent and is not attached, so the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the attach step calls parent.addView.
   */
  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout, which is what bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    // Every null result breaks out of this labeled block, skipping the constructor. The order of
    // lookups therefore decides which view is reported. For example, if both etPwd and tvTimer are
    // absent, the message names etPwd, because etPwd is looked up first.
    missingId: {
      id = R.id.btnCheckAuth;
      // findChildViewById returns null when no view below rootView has this ID. A view of another
      // type under this ID fails with ClassCastException at this assignment.
      Button btnCheckAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAuth == null) {
        break missingId;
      }

      id = R.id.btnReSendAuth;
      Button btnReSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnReSendAuth == null) {
        break missingId;
      }

      id = R.id.btnSendAuth;
      Button btnSendAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAuth == null) {
        break missingId;
      }

      id = R.id.btnUpdatePwd;
      Button btnUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePwd == null) {
        break missingId;
      }

      id = R.id.etAuthNumber;
      EditText etAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAuthNumber == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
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

      id = R.id.layoutAuthNumber;
      LinearLayout layoutAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthNumber == null) {
        break missingId;
      }

      id = R.id.layoutIuput;
      LinearLayout layoutIuput = ViewBindings.findChildViewById(rootView, id);
      if (layoutIuput == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvAlertAuthNumber;
      TextView tvAlertAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertAuthNumber == null) {
        break missingId;
      }

      id = R.id.tvAlertPhoneNumber;
      TextView tvAlertPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAlertPwd;
      TextView tvAlertPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertPwd == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitleAuthNumber;
      TextView tvTitleAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAuthNumber == null) {
        break missingId;
      }

      id = R.id.tvTitlePhoneNumber;
      TextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoneNumber == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityFindPwdBinding((LinearLayout) rootView, btnCheckAuth, btnReSendAuth,
          btnSendAuth, btnUpdatePwd, etAuthNumber, etPhoneNumber, etPwd, etPwdCheck,
          layoutAuthNumber, layoutIuput, layoutResult, myTopTitle, tvAlertAuthNumber,
          tvAlertPhoneNumber, tvAlertPwd, tvTimer, tvTitleAuthNumber, tvTitlePhoneNumber);
    }
    // getResourceName turns the numeric ID left in id into a name of the form package:type/entry,
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, so no field of a
    // built binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
