/*
 * Gives typed access to six views of the activity_membership_cancel_step1 layout: two buttons,
 * three text views and a MyTopTitle. Both inflate methods end in bind, which looks the six ids up
 * below the root and returns a binding only if all are found, otherwise throwing with the first
 * missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMembershipCancelStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeepUsing;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvProductService;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private; bind calls it only once every lookup has returned a view, so no field is ever null.
   */
  private ActivityMembershipCancelStep1Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnKeepUsing, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvProductService, @NonNull TextView tvTypeDesc,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeepUsing = btnKeepUsing;
    this.myTopTitle = myTopTitle;
    this.tvProductService = tvProductService;
    this.tvTypeDesc = tvTypeDesc;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCancelStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCancelStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches: parent only gives layout params, and addView attaches
    // afterwards when asked. Passing true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_membership_cancel_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCancelStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id is the first id not found, since it is set right before each lookup: with
    // myTopTitle absent, btnCancel and btnKeepUsing pass, id becomes R.id.myTopTitle, and the
    // three text views are never checked.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKeepUsing;
      Button btnKeepUsing = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepUsing == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvProductService;
      TextView tvProductService = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only if all six checks pass; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityMembershipCancelStep1Binding((LinearLayout) rootView, btnCancel,
          btnKeepUsing, myTopTitle, tvProductService, tvTypeDesc, tvTypeName);
    }
    // Yields a name like "kr.co.talteren.android:id/btnCancel" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
