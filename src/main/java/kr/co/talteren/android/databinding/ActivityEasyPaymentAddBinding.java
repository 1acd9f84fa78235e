/*
 * Wraps the view tree inflated from R.layout.activity_easy_payment_add in an object whose final
 * public fields hold fifteen typed child views, so callers can use them without doing their own
 * lookups. Both inflate overloads lead to bind. bind resolves each child ID in a fixed order,
 * stops at the first one missing and throws, and otherwise builds the instance through the private
 * constructor. The root must be a LinearLayout because bind casts it, and each field is set once.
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

/**
 * Instances exist only through bind because the constructor is private, so a non-null object means
 * every required view was found.
 */
public final class ActivityEasyPaymentAddBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept after its cast to LinearLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTV;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CheckBox cbAgree;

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
   * Stores each argument as given, with no checks; bind calls it only after every lookup has
   * returned non-null.
   */
  private ActivityEasyPaymentAddBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTV,
      @NonNull Button btnAdd, @NonNull CheckBox cbAgree, @NonNull EditText etExpireM,
      @NonNull EditText etExpireY, @NonNull EditText etPinNum1, @NonNull EditText etPinNum2,
      @NonNull EditText etPinNum3, @NonNull EditText etPinNum4, @NonNull EditText etPinPwd,
      @NonNull EditText etSocialNum, @NonNull MyTopTitle myTopTitle,
      @NonNull RadioButton rbCardType1, @NonNull RadioButton rbCardType2, @NonNull TextView tvSocial) {
    this.rootView = rootView;
    this.agreeTV = agreeTV;
    this.btnAdd = btnAdd;
    this.cbAgree = cbAgree;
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEasyPaymentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaymentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_easy_payment_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaymentAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still names the missing view.
    // Lookups run in field order and the first absent one wins: with agreeTV present but btnAdd
    // absent, the block exits at btnAdd and the later IDs are never checked.
    missingId: {
      id = R.id.agreeTV;
      // The generic result is cast to the local's type at assignment, so a view with this ID but
      // another class throws ClassCastException here rather than counting as missing.
      TextView agreeTV = ViewBindings.findChildViewById(rootView, id);
      if (agreeTV == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // fifteen children were found.
      return new ActivityEasyPaymentAddBinding((LinearLayout) rootView, agreeTV, btnAdd, cbAgree,
          etExpireM, etExpireY, etPinNum1, etPinNum2, etPinNum3, etPinNum4, etPinPwd, etSocialNum,
          myTopTitle, rbCardType1, rbCardType2, tvSocial);
    }
    // Reached only through a break; turns the numeric ID into its package:type/entry resource name
    // for the message, such as the name of R.id.btnAdd in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
