/*
 * Gives typed access to the nineteen child views of the activity_find_id layout: four Buttons, two
 * EditTexts, four LinearLayouts, eight TextViews and a title bar. inflate turns the layout into a
 * view tree and passes its root to bind, which looks up each child by id in the order the fields
 * are declared and calls the private constructor only after all nineteen are found. getRoot
 * returns that same root LinearLayout. If any child is absent, bind stops at the first one and
 * throws a NullPointerException naming its id, so a returned binding never holds a null field.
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

public final class ActivityFindIdBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckAuth;

  @NonNull
  public final Button btnLogin;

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

  /**
   * The lookup in bind uses R.id.layoutIuput, so renaming the id in the layout also means changing
   * that lookup, not just this field.
   */
  @NonNull
  public final LinearLayout layoutIuput;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout llResultOK;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAlertAuthNumber;

  @NonNull
  public final TextView tvAlertPhoneNumber;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvMemberId;

  @NonNull
  public final TextView tvResultFail;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitleAuthNumber;

  @NonNull
  public final TextView tvTitlePhoneNumber;

  /**
   * Takes the root plus nineteen views by position; eight are TextViews and four are
   * LinearLayouts, so swapping two same-typed arguments in the call from bind compiles but binds
   * the wrong views.
   */
  private ActivityFindIdBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAuth,
      @NonNull Button btnLogin, @NonNull Button btnReSendAuth, @NonNull Button btnSendAuth,
      @NonNull EditText etAuthNumber, @NonNull EditText etPhoneNumber,
      @NonNull LinearLayout layoutAuthNumber, @NonNull LinearLayout layoutIuput,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout llResultOK,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvAlertAuthNumber,
      @NonNull TextView tvAlertPhoneNumber, @NonNull TextView tvFindPassword,
      @NonNull TextView tvMemberId, @NonNull TextView tvResultFail, @NonNull TextView tvTimer,
      @NonNull TextView tvTitleAuthNumber, @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.btnCheckAuth = btnCheckAuth;
    this.btnLogin = btnLogin;
    this.btnReSendAuth = btnReSendAuth;
    this.btnSendAuth = btnSendAuth;
    this.etAuthNumber = etAuthNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.layoutAuthNumber = layoutAuthNumber;
    this.layoutIuput = layoutIuput;
    this.layoutResult = layoutResult;
    this.llResultOK = llResultOK;
    this.myTopTitle = myTopTitle;
    this.tvAlertAuthNumber = tvAlertAuthNumber;
    this.tvAlertPhoneNumber = tvAlertPhoneNumber;
    this.tvFindPassword = tvFindPassword;
    this.tvMemberId = tvMemberId;
    this.tvResultFail = tvResultFail;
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
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here because inflating straight into parent would
    // make inflate return parent instead of the layout's root; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run one at a time and stop at the first null; for example, if only tvTimer is
      // absent, the first sixteen lookups succeed, id holds R.id.tvTimer at the break,
      // tvTitleAuthNumber and tvTitlePhoneNumber are never searched, and the message names
      // tvTimer.
      id = R.id.btnCheckAuth;
      Button btnCheckAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAuth == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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
      // The generic lookup result is assigned to EditText, so a view with this id of another type
      // throws ClassCastException rather than taking the missing-id path.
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

      id = R.id.llResultOK;
      LinearLayout llResultOK = ViewBindings.findChildViewById(rootView, id);
      if (llResultOK == null) {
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

      id = R.id.tvFindPassword;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tvMemberId;
      TextView tvMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberId == null) {
        break missingId;
      }

      id = R.id.tvResultFail;
      TextView tvResultFail = ViewBindings.findChildViewById(rootView, id);
      if (tvResultFail == null) {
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

      // Reached only when all nineteen lookups found a view; the cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new ActivityFindIdBinding((LinearLayout) rootView, btnCheckAuth, btnLogin, btnReSendAuth,
          btnSendAuth, etAuthNumber, etPhoneNumber, layoutAuthNumber, layoutIuput, layoutResult,
          llResultOK, myTopTitle, tvAlertAuthNumber, tvAlertPhoneNumber, tvFindPassword, tvMemberId,
          tvResultFail, tvTimer, tvTitleAuthNumber, tvTitlePhoneNumber);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // layout entry instead of a bare number; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
