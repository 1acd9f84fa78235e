/*
 * Binds the activity_membership_my_product layout to typed view references. Both inflate overloads
 * build the view tree from that layout resource and hand its root to bind. bind looks up each
 * required child by id in a fixed order and passes them, with the root, to the private
 * constructor. A returned binding therefore holds a non-null reference to every listed view, and
 * getRoot gives back the root. A layout that lacks any of these ids, or whose root is not a
 * LinearLayout, fails inside bind with an exception, so no binding is returned.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life; a freshly inflated tree needs a new binding.
 */
public final class ActivityMembershipMyProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, already cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoSubscript;

  @NonNull
  public final Button btnViewOtherPlan;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCardLogo;

  @NonNull
  public final LinearLayout layoutEasyPay;

  @NonNull
  public final LinearLayout layoutProductCharge;

  @NonNull
  public final LinearLayout layoutProductChargeDetail;

  @NonNull
  public final LinearLayout layoutProductFree;

  @NonNull
  public final LinearLayout layoutProductFreeDetail;

  @NonNull
  public final LinearLayout layoutSaasPayment;

  /**
   * MyTopTitle is a project component type; the lookup in bind is typed to it, so the view under
   * this id must be one.
   */
  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvBillingDate;

  @NonNull
  public final TextView tvBillingDetail;

  @NonNull
  public final TextView tvBillingItem;

  @NonNull
  public final TextView tvCardManagement;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvEmptyEasyPay;

  @NonNull
  public final TextView tvEmptySaasPayment;

  @NonNull
  public final TextView tvNextDayLabel;

  @NonNull
  public final TextView tvNextPaymentDay;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSubscriptInfoManagement;

  @NonNull
  public final TextView tvSubscriptPeriod;

  private ActivityMembershipMyProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoSubscript, @NonNull Button btnViewOtherPlan, @NonNull ImageView ivBadge,
      @NonNull ImageView ivCardLogo, @NonNull LinearLayout layoutEasyPay,
      @NonNull LinearLayout layoutProductCharge, @NonNull LinearLayout layoutProductChargeDetail,
      @NonNull LinearLayout layoutProductFree, @NonNull LinearLayout layoutProductFreeDetail,
      @NonNull LinearLayout layoutSaasPayment, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvBillingDate, @NonNull TextView tvBillingDetail,
      @NonNull TextView tvBillingItem, @NonNull TextView tvCardManagement,
      @NonNull TextView tvCardName, @NonNull TextView tvCardNumber,
      @NonNull TextView tvEmptyEasyPay, @NonNull TextView tvEmptySaasPayment,
      @NonNull TextView tvNextDayLabel, @NonNull TextView tvNextPaymentDay,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvSubscriptInfoManagement, @NonNull TextView tvSubscriptPeriod) {
    // The constructor only stores its arguments; being private, it is reached solely through bind
    // after all lookups have succeeded.
    this.rootView = rootView;
    this.btnGoSubscript = btnGoSubscript;
    this.btnViewOtherPlan = btnViewOtherPlan;
    this.ivBadge = ivBadge;
    this.ivCardLogo = ivCardLogo;
    this.layoutEasyPay = layoutEasyPay;
    this.layoutProductCharge = layoutProductCharge;
    this.layoutProductChargeDetail = layoutProductChargeDetail;
    this.layoutProductFree = layoutProductFree;
    this.layoutProductFreeDetail = layoutProductFreeDetail;
    this.layoutSaasPayment = layoutSaasPayment;
    this.myTopTitle = myTopTitle;
    this.tvBillingDate = tvBillingDate;
    this.tvBillingDetail = tvBillingDetail;
    this.tvBillingItem = tvBillingItem;
    this.tvCardManagement = tvCardManagement;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvEmptyEasyPay = tvEmptyEasyPay;
    this.tvEmptySaasPayment = tvEmptySaasPayment;
    this.tvNextDayLabel = tvNextDayLabel;
    this.tvNextPaymentDay = tvNextPaymentDay;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvSubscriptInfoManagement = tvSubscriptInfoManagement;
    this.tvSubscriptPeriod = tvSubscriptPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, not a copy, typed as LinearLayout because bind
    // already cast it.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipMyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipMyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_membership_my_product, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipMyProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below while id still
    // holds the id that failed; reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.btnGoSubscript;
      // findChildViewById searches below rootView and returns null when no view carries the id;
      // the result is assigned to Button, so a view of another type under this id raises
      // ClassCastException here rather than taking the null path.
      Button btnGoSubscript = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSubscript == null) {
        break missingId;
      }

      id = R.id.btnViewOtherPlan;
      Button btnViewOtherPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOtherPlan == null) {
        break missingId;
      }

      // Example: if both buttons are found but nothing has the id ivBadge, id equals R.id.ivBadge
      // when the break runs, so the message names ivBadge even if later ids are absent too.
      id = R.id.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ivCardLogo;
      ImageView ivCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCardLogo == null) {
        break missingId;
      }

      id = R.id.layoutEasyPay;
      LinearLayout layoutEasyPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutEasyPay == null) {
        break missingId;
      }

      id = R.id.layoutProductCharge;
      LinearLayout layoutProductCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductCharge == null) {
        break missingId;
      }

      id = R.id.layoutProductChargeDetail;
      LinearLayout layoutProductChargeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductChargeDetail == null) {
        break missingId;
      }

      id = R.id.layoutProductFree;
      LinearLayout layoutProductFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductFree == null) {
        break missingId;
      }

      id = R.id.layoutProductFreeDetail;
      LinearLayout layoutProductFreeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductFreeDetail == null) {
        break missingId;
      }

      id = R.id.layoutSaasPayment;
      LinearLayout layoutSaasPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaasPayment == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      // The result must be a MyTopTitle; a plain view under this id fails with ClassCastException,
      // not the missing-view message.
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvBillingDate;
      TextView tvBillingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDate == null) {
        break missingId;
      }

      id = R.id.tvBillingDetail;
      TextView tvBillingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingDetail == null) {
        break missingId;
      }

      id = R.id.tvBillingItem;
      TextView tvBillingItem = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingItem == null) {
        break missingId;
      }

      id = R.id.tvCardManagement;
      TextView tvCardManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvCardManagement == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvEmptyEasyPay;
      TextView tvEmptyEasyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEasyPay == null) {
        break missingId;
      }

      id = R.id.tvEmptySaasPayment;
      TextView tvEmptySaasPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySaasPayment == null) {
        break missingId;
      }

      id = R.id.tvNextDayLabel;
      TextView tvNextDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDayLabel == null) {
        break missingId;
      }

      id = R.id.tvNextPaymentDay;
      TextView tvNextPaymentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentDay == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptInfoManagement;
      TextView tvSubscriptInfoManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptInfoManagement == null) {
        break missingId;
      }

      id = R.id.tvSubscriptPeriod;
      TextView tvSubscriptPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptPeriod == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type raises
      // ClassCastException even though every child was found.
      return new ActivityMembershipMyProductBinding((LinearLayout) rootView, btnGoSubscript,
          btnViewOtherPlan, ivBadge, ivCardLogo, layoutEasyPay, layoutProductCharge,
          layoutProductChargeDetail, layoutProductFree, layoutProductFreeDetail, layoutSaasPayment,
          myTopTitle, tvBillingDate, tvBillingDetail, tvBillingItem, tvCardManagement, tvCardName,
          tvCardNumber, tvEmptyEasyPay, tvEmptySaasPayment, tvNextDayLabel, tvNextPaymentDay,
          tvProductDesc, tvProductName, tvSubscriptInfoManagement, tvSubscriptPeriod);
    }
    // getResourceName turns the numeric id into a readable resource name of the form
    // package:type/entry; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
