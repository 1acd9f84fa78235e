/*
 * Gives typed references to the twelve views of the activity_phone_login layout, so callers need
 * no repeated id lookups. Both inflate overloads end in bind, which looks up each view by id under
 * the root and throws on the first one it cannot find. Only when all lookups succeed does bind
 * call the private constructor, so no public field of an existing instance is null. The binding
 * keeps no other state and only holds references for as long as the caller keeps the instance.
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

public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose top element is another type fails with ClassCastException after the lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled only from a bind lookup, so it points at the same view
   * for the binding's whole life.
   */
  @NonNull
  public final Button btnCheckAuth;

  @NonNull
  public final Button btnReSendAuth;

  @NonNull
  public final Button btnSendAuth;

  @NonNull
  public final EditText etAuthNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final LinearLayout layoutAuthNumber;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAlertAuthNumber;

  @NonNull
  public final TextView tvAlertPhoneNumber;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitleAuthNumber;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  /**
   * Private, so bind is the only way to build an instance; it stores each reference as given and
   * checks nothing itself.
   */
  private ActivityPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAuth,
      @NonNull Button btnReSendAuth, @NonNull Button btnSendAuth, @NonNull EditText etAuthNumber,
      @NonNull EditText etPhoneNumber, @NonNull LinearLayout layoutAuthNumber,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvAlertAuthNumber,
      @NonNull TextView tvAlertPhoneNumber, @NonNull TextView tvTimer,
      @NonNull TextView tvTitleAuthNumber, @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.btnCheckAuth = btnCheckAuth;
    this.btnReSendAuth = btnReSendAuth;
    this.btnSendAuth = btnSendAuth;
    this.etAuthNumber = etAuthNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutAuthNumber = layoutAuthNumber;
    this.myTopTitle = myTopTitle;
    this.tvAlertAuthNumber = tvAlertAuthNumber;
    this.tvAlertPhoneNumber = tvAlertPhoneNumber;
    this.tvTimer = tvTimer;
    this.tvTitleAuthNumber = tvTitleAuthNumber;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater.inflate returns the
    // parent instead of the new root, and bind needs the root; passing parent still lets the
    // inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written and stop at the first failure, so if btnCheckAuth and
    // tvTimer are both missing only btnCheckAuth is named.
    missingId: {
      id = R.id.btnCheckAuth;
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

      id = R.id.layoutAuthNumber;
      LinearLayout layoutAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthNumber == null) {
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

      return new ActivityPhoneLoginBinding((LinearLayout) rootView, btnCheckAuth, btnReSendAuth,
          btnSendAuth, etAuthNumber, etPhoneNumber, layoutAuthNumber, myTopTitle, tvAlertAuthNumber,
          tvAlertPhoneNumber, tvTimer, tvTitleAuthNumber, tvTitlePhoneNumber);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing tvTimer
    // gives a message ending in id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
