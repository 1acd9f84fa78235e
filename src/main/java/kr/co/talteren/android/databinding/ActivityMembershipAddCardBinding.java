/*
 * Gives typed access to the fourteen views of the activity_membership_add_card layout, among them
 * a button, a check box, two radio buttons and eight text entry fields. inflate creates the view
 * tree and hands it to bind; bind can also be used alone on an existing tree. bind either returns
 * a binding in which every field refers to a found view or throws, naming the first view it could
 * not find. The binding only holds references: it reads no input and sets no state on the views.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMembershipAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbDefaultCard;

  @NonNull
  public final EditText etExpireM;

  @NonNull
  public final EditText etExpireY;

  @NonNull
  public final EditText etPinNum1;

  @NonNull
  public final EditText etPinNum2;

  @NonNull
  public final EditText etPinNum3;

  @NonNull
  public final EditText etPinNum4;

  @NonNull
  public final EditText etPinPwd;

  @NonNull
  public final EditText etSocialNum;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RadioButton rbCardType1;

  @NonNull
  public final RadioButton rbCardType2;

  @NonNull
  public final TextView tvSocial;

  /**
   * Called only from bind, after every one of its fourteen lookups has returned a non-null view.
   */
  private ActivityMembershipAddCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull CheckBox cbDefaultCard, @NonNull EditText etExpireM, @NonNull EditText etExpireY,
      @NonNull EditText etPinNum1, @NonNull EditText etPinNum2, @NonNull EditText etPinNum3,
      @NonNull EditText etPinNum4, @NonNull EditText etPinPwd, @NonNull EditText etSocialNum,
      @NonNull MyTopTitle myTopTitle, @NonNull RadioButton rbCardType1,
      @NonNull RadioButton rbCardType2, @NonNull TextView tvSocial) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cbDefaultCard = cbDefaultCard;
    this.etExpireM = etExpireM;
    this.etExpireY = etExpireY;
    this.etPinNum1 = etPinNum1;
    this.etPinNum2 = etPinNum2;
    this.etPinNum3 = etPinNum3;
    this.etPinNum4 = etPinNum4;
    this.etPinPwd = etPinPwd;
    this.etSocialNum = etSocialNum;
    this.myTopTitle = myTopTitle;
    this.rbCardType1 = rbCardType1;
    this.rbCardType2 = rbCardType2;
    this.tvSocial = tvSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true; parent is used for
    // layout params only, and addView does the attaching afterwards. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_membership_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, btnAdd first and tvSocial last, and the first null leaves this
    // block with id still set to that view's id. Example: with etPinNum2 and tvSocial both absent,
    // the break happens at etPinNum2 and tvSocial is never looked up, so the message names only
    // etPinNum2.
    missingId: {
      id = R.id.btnAdd;
      // Each lookup searches below the root only; a view with this id elsewhere in the window is
      // not found here.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cbDefaultCard;
      CheckBox cbDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultCard == null) {
        break missingId;
      }

      id = R.id.etExpireM;
      EditText etExpireM = ViewBindings.findChildViewById(rootView, id);
      if (etExpireM == null) {
        break missingId;
      }

      id = R.id.etExpireY;
      EditText etExpireY = ViewBindings.findChildViewById(rootView, id);
      if (etExpireY == null) {
        break missingId;
      }

      id = R.id.etPinNum1;
      EditText etPinNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etPinNum1 == null) {
        break missingId;
      }

      id = R.id.etPinNum2;
      EditText etPinNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etPinNum2 == null) {
        break missingId;
      }

      id = R.id.etPinNum3;
      EditText etPinNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etPinNum3 == null) {
        break missingId;
      }

      id = R.id.etPinNum4;
      EditText etPinNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etPinNum4 == null) {
        break missingId;
      }

      id = R.id.etPinPwd;
      EditText etPinPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPinPwd == null) {
        break missingId;
      }

      id = R.id.etSocialNum;
      EditText etSocialNum = ViewBindings.findChildViewById(rootView, id);
      if (etSocialNum == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rbCardType1;
      RadioButton rbCardType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbCardType1 == null) {
        break missingId;
      }

      id = R.id.rbCardType2;
      RadioButton rbCardType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbCardType2 == null) {
        break missingId;
      }

      id = R.id.tvSocial;
      TextView tvSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvSocial == null) {
        break missingId;
      }

      // Reached only when none of the fourteen checks broke out; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityMembershipAddCardBinding((LinearLayout) rootView, btnAdd, cbDefaultCard,
          etExpireM, etExpireY, etPinNum1, etPinNum2, etPinNum3, etPinNum4, etPinPwd, etSocialNum,
          myTopTitle, rbCardType1, rbCardType2, tvSocial);
    }
    // The message carries the full resource name, e.g. "kr.co.talteren.android:id/btnAdd".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout without the
    // expected id, so a handler for this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
