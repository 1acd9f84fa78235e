/*
 * Connects the views of the activity_phone_auth layout to 12 typed fields. inflate creates the
 * tree and passes its root to bind. bind looks up each required id in turn and builds the binding
 * through the private constructor only if all are present; otherwise it throws with the name of
 * the first missing view. It holds only final references, so one instance stays tied to one view
 * tree.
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

public final class ActivityPhoneAuthBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it must be a LinearLayout, because bind casts to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared types here are enforced at the assignments in bind. If the layout gives an id to
   * a different widget class, binding fails with ClassCastException instead of returning.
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
   * Reachable only from bind, which passes views already checked for null. btnCheckAuth,
   * btnReSendAuth and btnSendAuth are all Button, so a swapped argument would still compile and
   * bind the wrong button.
   */
  private ActivityPhoneAuthBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAuth,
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
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching. bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters for error reporting. With btnSendAuth and tvTimer both absent, the block
      // exits after the third lookup with id equal to R.id.btnSendAuth, and tvTimer is never
      // searched.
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

      // Runs only after all 12 lookups succeed; the cast fails with ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityPhoneAuthBinding((LinearLayout) rootView, btnCheckAuth, btnReSendAuth,
          btnSendAuth, etAuthNumber, etPhoneNumber, layoutAuthNumber, myTopTitle,
          tvAlertAuthNumber, tvAlertPhoneNumber, tvTimer, tvTitleAuthNumber, tvTitlePhoneNumber);
    }
    // The resource name, for example "kr.co.talteren.android:id/tvTimer", makes the exception name
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes, so every @NonNull field of an existing instance refers to
    // a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
