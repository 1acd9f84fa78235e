/*
 * Gives typed access to four views of the activity_membership_cancel_step3 layout: the btnNotNow
 * and btnOK buttons, a MyTopTitle and a text view. Inflation goes through bind, which checks all
 * four ids below the root and either returns a fully set binding or throws, naming the first id it
 * did not find.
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

public final class ActivityMembershipCancelStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvTypeDesc;

  private ActivityMembershipCancelStep3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotNow, @NonNull Button btnOK, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvTypeDesc) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOK = btnOK;
    this.myTopTitle = myTopTitle;
    this.tvTypeDesc = tvTypeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCancelStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must put getRoot() into a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCancelStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and addView
    // attaches afterwards. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_membership_cancel_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCancelStep3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first missing view: if btnOK
    // is absent, id is R.id.btnOK, and myTopTitle and tvTypeDesc are never looked up.
    missingId: {
      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root of a type other than LinearLayout
      // throws ClassCastException at this cast.
      return new ActivityMembershipCancelStep3Binding((LinearLayout) rootView, btnNotNow, btnOK,
          myTopTitle, tvTypeDesc);
    }
    // Gives e.g. "kr.co.talteren.android:id/btnOK" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
