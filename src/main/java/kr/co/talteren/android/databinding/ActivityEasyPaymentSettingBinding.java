/*
 * Gives typed access to the views of the activity_easy_payment_setting layout. Either inflate
 * overload builds the view tree and passes its root to bind, which finds each required child by id
 * in a fixed order and only then calls the private constructor; getRoot hands back that same root.
 * If any child is absent, bind throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityEasyPaymentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreeLL;

  @NonNull
  public final LinearLayout manageCardLL;

  @NonNull
  public final LinearLayout managePwdLL;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Arguments are matched by position, and three of them are LinearLayouts, so swapping two of
   * those in the call from bind still compiles but binds the wrong views.
   */
  private ActivityEasyPaymentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreeLL, @NonNull LinearLayout manageCardLL,
      @NonNull LinearLayout managePwdLL, @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.agreeLL = agreeLL;
    this.manageCardLL = manageCardLL;
    this.managePwdLL = managePwdLL;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPaymentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaymentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout params; the addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_payment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaymentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.agreeLL;
      // For example, if managePwdLL is absent, id still holds R.id.managePwdLL at the break,
      // myTopTitle is never searched, and the message names managePwdLL.
      LinearLayout agreeLL = ViewBindings.findChildViewById(rootView, id);
      if (agreeLL == null) {
        break missingId;
      }

      id = R.id.manageCardLL;
      LinearLayout manageCardLL = ViewBindings.findChildViewById(rootView, id);
      if (manageCardLL == null) {
        break missingId;
      }

      id = R.id.managePwdLL;
      LinearLayout managePwdLL = ViewBindings.findChildViewById(rootView, id);
      if (managePwdLL == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      return new ActivityEasyPaymentSettingBinding((LinearLayout) rootView, agreeLL, manageCardLL,
          managePwdLL, myTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
