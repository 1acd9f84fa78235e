/*
 * Collects the thirteen views of the activity_join_step2 layout under a LinearLayout root: two
 * buttons, two edit fields, three radio buttons, a MyTopTitle and five text views. inflate turns
 * the layout into a view tree and always finishes in bind, which can also be called on a tree
 * inflated elsewhere. bind searches for every id in turn and passes the views to the private
 * constructor only when all thirteen exist. Each field of a built instance therefore refers to a
 * present view and stays fixed.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * A view binding class for the layout.
 */
public final class ActivityJoinStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccountCheck;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * The three radio buttons are held as separate fields; bind requires all three to exist, but
   * nothing here links them to each other.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbNone;

  @NonNull
  public final TextView tvAlertAccountName;

  @NonNull
  public final TextView tvAlertBirth;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvTitleAccountName;

  @NonNull
  public final TextView tvTitleBirth;

  /**
   * Takes the views in the same order bind finds them; only bind calls it.
   */
  private ActivityJoinStep2Binding(@NonNull LinearLayout rootView, @NonNull Button btnAccountCheck,
      @NonNull Button btnComplete, @NonNull EditText etAccountName, @NonNull EditText etNickName,
      @NonNull MyTopTitle myTopTitle, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull RadioButton rbNone, @NonNull TextView tvAlertAccountName,
      @NonNull TextView tvAlertBirth, @NonNull TextView tvBirth,
      @NonNull TextView tvTitleAccountName, @NonNull TextView tvTitleBirth) {
    this.rootView = rootView;
    this.btnAccountCheck = btnAccountCheck;
    this.btnComplete = btnComplete;
    this.etAccountName = etAccountName;
    this.etNickName = etNickName;
    this.myTopTitle = myTopTitle;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbNone = rbNone;
    this.tvAlertAccountName = tvAlertAccountName;
    this.tvAlertBirth = tvAlertBirth;
    this.tvBirth = tvBirth;
    this.tvTitleAccountName = tvTitleAccountName;
    this.tvTitleBirth = tvTitleBirth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout's root
    // rather than parent, which is what bind needs. The addView below then does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If, say, the first ten lookups succeed and tvBirth is absent, id is left at R.id.tvBirth.
      // The two later ids are never searched, and the ten views already found are dropped with the
      // block.
      id = R.id.btnAccountCheck;
      Button btnAccountCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCheck == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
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

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      // A matching view that is not a RadioButton makes this assignment throw ClassCastException,
      // so only a missing view leads to the break.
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

      id = R.id.tvAlertAccountName;
      TextView tvAlertAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertAccountName == null) {
        break missingId;
      }

      id = R.id.tvAlertBirth;
      TextView tvAlertBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertBirth == null) {
        break missingId;
      }

      id = R.id.tvBirth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tvTitleAccountName;
      TextView tvTitleAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountName == null) {
        break missingId;
      }

      id = R.id.tvTitleBirth;
      TextView tvTitleBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBirth == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; a different root class throws
      // ClassCastException here, after all thirteen lookups have passed.
      return new ActivityJoinStep2Binding((LinearLayout) rootView, btnAccountCheck, btnComplete,
          etAccountName, etNickName, myTopTitle, rbFemale, rbMale, rbNone, tvAlertAccountName,
          tvAlertBirth, tvBirth, tvTitleAccountName, tvTitleBirth);
    }
    // getResourceName resolves the int id back to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
