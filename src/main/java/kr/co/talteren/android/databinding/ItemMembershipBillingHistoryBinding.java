/*
 * Binds the item_membership_billing_history layout, a LinearLayout root with six text views. Both
 * inflate overloads inflate without attaching and end in bind. bind checks the six ids in
 * declaration order, from tvBillingNumber to tvState, and throws naming the first one that is
 * absent instead of returning a partial binding. A returned binding holds a found, non-null view
 * in each field, so callers can set text on any of them without null checks.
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

public final class ItemMembershipBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillingNumber;

  @NonNull
  public final TextView tvCardInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvState;

  private ItemMembershipBillingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBillingNumber, @NonNull TextView tvCardInfo, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvBillingNumber = tvBillingNumber;
    this.tvCardInfo = tvCardInfo;
    this.tvDate = tvDate;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvProductName = tvProductName;
    this.tvState = tvState;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because the view is added with
   * parent.addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ItemMembershipBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipBillingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break here carries the failing id out of the
    // block. For example, a layout lacking only tvPaymentPrice passes the first three checks and
    // reports tvPaymentPrice, leaving tvProductName and tvState unchecked.
    missingId: {
      id = R.id.tvBillingNumber;
      TextView tvBillingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingNumber == null) {
        break missingId;
      }

      id = R.id.tvCardInfo;
      TextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrice;
      TextView tvPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, and the cast requires the root view to be a
      // LinearLayout.
      return new ItemMembershipBillingHistoryBinding((LinearLayout) rootView, tvBillingNumber,
          tvCardInfo, tvDate, tvPaymentPrice, tvProductName, tvState);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
