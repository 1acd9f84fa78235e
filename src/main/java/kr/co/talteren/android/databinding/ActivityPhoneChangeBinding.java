/*
 * Connects the views of the activity_phone_change layout to 11 typed fields. It uses the same ids
 * as the phone-auth binding, except that it has no btnReSendAuth. inflate creates the tree, and
 * bind finds every required child in a fixed order; only a complete set reaches the private
 * constructor. The first id not found ends binding with an exception naming it. The references are
 * final, so an instance stays tied to the tree it was bound from.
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

public final class ActivityPhoneChangeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind fills it by casting the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Types are checked at each assignment in bind, so a layout that gives one of these ids to
   * another widget class makes binding fail with ClassCastException.
   */
  @NonNull
  public final Button btnCheckAuth;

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
   * Called only from bind, with non-null views. btnCheckAuth and btnSendAuth are both Button, as
   * are several neighbouring TextViews, so a swapped argument would compile and bind the wrong
   * views.
   */
  private ActivityPhoneChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckAuth,
      @NonNull Button btnSendAuth, @NonNull EditText etAuthNumber, @NonNull EditText etPhoneNumber,
      @NonNull LinearLayout layoutAuthNumber, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvAlertAuthNumber, @NonNull TextView tvAlertPhoneNumber,
      @NonNull TextView tvTimer, @NonNull TextView tvTitleAuthNumber,
      @NonNull TextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.btnCheckAuth = btnCheckAuth;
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
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses parent only for
    // layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_phone_change, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id is reported. If etAuthNumber and tvTimer are both absent,
      // id is R.id.etAuthNumber when the block is left, because lookups stop at the first null.
      id = R.id.btnCheckAuth;
      Button btnCheckAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAuth == null) {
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

      // Reached only once all 11 lookups are non-null; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityPhoneChangeBinding((LinearLayout) rootView, btnCheckAuth, btnSendAuth,
          etAuthNumber, etPhoneNumber, layoutAuthNumber, myTopTitle, tvAlertAuthNumber,
          tvAlertPhoneNumber, tvTimer, tvTitleAuthNumber, tvTitlePhoneNumber);
    }
    // The id is converted to its full resource name, for example
    // "kr.co.talteren.android:id/etAuthNumber", so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partial binding, which keeps every @NonNull field of an
    // existing instance non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
