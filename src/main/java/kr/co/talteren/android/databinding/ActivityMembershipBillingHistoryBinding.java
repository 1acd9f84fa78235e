/*
 * Gives typed access to the nine views of the activity_membership_billing_history layout: five
 * text views named as buttons, two day text views, a HeaderRecyclerView and a MyTopTitle. The
 * inflate methods create the tree and pass it to bind, which may also be called directly on an
 * existing tree. bind succeeds only if all nine ids are found below the root and otherwise throws,
 * naming the first one missing.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

public final class ActivityMembershipBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAll;

  @NonNull
  public final TextView btnPayComplete;

  @NonNull
  public final TextView btnPayFail;

  @NonNull
  public final TextView btnProcessing;

  @NonNull
  public final TextView btnRefundComplete;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvStartDay;

  private ActivityMembershipBillingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAll, @NonNull TextView btnPayComplete, @NonNull TextView btnPayFail,
      @NonNull TextView btnProcessing, @NonNull TextView btnRefundComplete,
      @NonNull MyTopTitle myTopTitle, @NonNull HeaderRecyclerView recyclerView,
      @NonNull TextView tvEndDay, @NonNull TextView tvStartDay) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnPayComplete = btnPayComplete;
    this.btnPayFail = btnPayFail;
    this.btnProcessing = btnProcessing;
    this.btnRefundComplete = btnRefundComplete;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.tvEndDay = tvEndDay;
    this.tvStartDay = tvStartDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater: parent only provides layout params, and addView runs
    // afterwards when asked. attachToParent true with a null parent fails with
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_membership_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBillingHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. Example: if
    // the layout lacks recyclerView, the first six lookups pass, id becomes R.id.recyclerView, the
    // check breaks, and tvEndDay and tvStartDay are never looked up.
    missingId: {
      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnPayComplete;
      TextView btnPayComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPayComplete == null) {
        break missingId;
      }

      id = R.id.btnPayFail;
      TextView btnPayFail = ViewBindings.findChildViewById(rootView, id);
      if (btnPayFail == null) {
        break missingId;
      }

      id = R.id.btnProcessing;
      TextView btnProcessing = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessing == null) {
        break missingId;
      }

      id = R.id.btnRefundComplete;
      TextView btnRefundComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundComplete == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The found view is taken as a HeaderRecyclerView with no earlier type check; a view of
      // another class under this id fails here with ClassCastException.
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEndDay;
      TextView tvEndDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tvStartDay;
      TextView tvStartDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDay == null) {
        break missingId;
      }

      // Runs only when all nine views are present; the root is cast to LinearLayout here, which
      // throws ClassCastException for any other root type.
      return new ActivityMembershipBillingHistoryBinding((LinearLayout) rootView, btnAll,
          btnPayComplete, btnPayFail, btnProcessing, btnRefundComplete, myTopTitle, recyclerView,
          tvEndDay, tvStartDay);
    }
    // Turns the numeric id into a readable name, e.g. "kr.co.talteren.android:id/tvStartDay".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a binding with every field set or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
