/*
 * Binds the tree inflated from R.layout.activity_easy_payment into six typed public fields: a
 * CheckBox, a FancyCoverFlow, a LinearLayout, a MyTopTitle and two TextViews. inflate hands the
 * new root to bind. bind checks each ID in order, throws on the first one absent, and only then
 * calls the private constructor. The root must be a LinearLayout for the final cast.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.coverflow.FancyCoverFlow;

public final class ActivityEasyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final FancyCoverFlow coverFlow;

  @NonNull
  public final LinearLayout dotLL;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView payBtnTV;

  @NonNull
  public final TextView totalPriceTV;

  private ActivityEasyPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull FancyCoverFlow coverFlow, @NonNull LinearLayout dotLL, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView payBtnTV, @NonNull TextView totalPriceTV) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.coverFlow = coverFlow;
    this.dotLL = dotLL;
    this.myTopTitle = myTopTitle;
    this.payBtnTV = payBtnTV;
    this.totalPriceTV = totalPriceTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent
    // while the add below stays under the caller's control. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_easy_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If coverFlow is absent, the block exits with id equal to R.id.coverFlow and the four later
    // lookups never run, so the message names only the first missing view in this order.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.coverFlow;
      // The assignment casts the result to FancyCoverFlow, so a view under this ID of an unrelated
      // class throws ClassCastException rather than breaking out.
      FancyCoverFlow coverFlow = ViewBindings.findChildViewById(rootView, id);
      if (coverFlow == null) {
        break missingId;
      }

      id = R.id.dotLL;
      LinearLayout dotLL = ViewBindings.findChildViewById(rootView, id);
      if (dotLL == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.payBtnTV;
      TextView payBtnTV = ViewBindings.findChildViewById(rootView, id);
      if (payBtnTV == null) {
        break missingId;
      }

      id = R.id.totalPriceTV;
      TextView totalPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTV == null) {
        break missingId;
      }

      return new ActivityEasyPaymentBinding((LinearLayout) rootView, cbAgree, coverFlow, dotLL,
          myTopTitle, payBtnTV, totalPriceTV);
    }
    // Runs only after a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
