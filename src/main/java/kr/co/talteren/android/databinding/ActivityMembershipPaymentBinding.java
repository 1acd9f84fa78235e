/*
 * Holds typed references to the root LinearLayout of activity_membership_payment and nineteen
 * views inside it: buttons, an EditText, nested LinearLayouts, a MyTopTitle, a HeaderRecyclerView
 * and TextViews. Callers get an instance only through inflate or bind. inflate builds the tree and
 * defers to bind, which resolves each id in a fixed order and passes every result to the private
 * constructor. The constructor runs only after every lookup succeeds, so no field is ever null,
 * and a layout lacking any view throws instead of yielding a partial binding.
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
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

/**
 * All fields are final and set once by the constructor, so a binding never changes which views it
 * points to, though the views themselves stay mutable.
 */
public final class ActivityMembershipPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view that bind found under rootView using the R.id of the same
   * name.
   */
  @NonNull
  public final Button btnPayment;

  @NonNull
  public final Button btnPromotionCodeApply;

  @NonNull
  public final EditText etPromotionCode;

  @NonNull
  public final LinearLayout layoutDiscountPrice;

  @NonNull
  public final LinearLayout layoutPaymentPrecautions;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvNextPaymentDay;

  @NonNull
  public final TextView tvPaymentPrecautions;

  @NonNull
  public final TextView tvPaymentPrecautionsDesc;

  @NonNull
  public final TextView tvPaymentPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvPromotionCodeError;

  @NonNull
  public final TextView tvPromotionDiscount;

  @NonNull
  public final TextView tvSubscriptPeriod;

  @NonNull
  public final TextView tvVatTxt;

  /**
   * Private so that bind is the only way to create an instance; it stores its arguments without
   * checks and relies on bind having rejected any null.
   */
  private ActivityMembershipPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayment, @NonNull Button btnPromotionCodeApply,
      @NonNull EditText etPromotionCode, @NonNull LinearLayout layoutDiscountPrice,
      @NonNull LinearLayout layoutPaymentPrecautions, @NonNull MyTopTitle myTopTitle,
      @NonNull HeaderRecyclerView recyclerView, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvNextPaymentDay, @NonNull TextView tvPaymentPrecautions,
      @NonNull TextView tvPaymentPrecautionsDesc, @NonNull TextView tvPaymentPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvPromotionCodeError,
      @NonNull TextView tvPromotionDiscount, @NonNull TextView tvSubscriptPeriod,
      @NonNull TextView tvVatTxt) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.btnPromotionCodeApply = btnPromotionCodeApply;
    this.etPromotionCode = etPromotionCode;
    this.layoutDiscountPrice = layoutDiscountPrice;
    this.layoutPaymentPrecautions = layoutPaymentPrecautions;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvNextPaymentDay = tvNextPaymentDay;
    this.tvPaymentPrecautions = tvPaymentPrecautions;
    this.tvPaymentPrecautionsDesc = tvPaymentPrecautionsDesc;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvPromotionCodeError = tvPromotionCodeError;
    this.tvPromotionDiscount = tvPromotionDiscount;
    this.tvSubscriptPeriod = tvSubscriptPeriod;
    this.tvVatTxt = tvVatTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root and returns the layout root rather
    // than parent, which is what bind must receive. Attaching happens below instead, so
    // attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_membership_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipPaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives every check one shared exit: a break skips the return and falls
    // through to building the error from whatever id was assigned last.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names only the
      // first. For example, if both etPromotionCode and tvVatTxt are missing, the message cites
      // etPromotionCode.
      id = R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btnPromotionCodeApply;
      Button btnPromotionCodeApply = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotionCodeApply == null) {
        break missingId;
      }

      id = R.id.etPromotionCode;
      EditText etPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromotionCode == null) {
        break missingId;
      }

      id = R.id.layoutDiscountPrice;
      LinearLayout layoutDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountPrice == null) {
        break missingId;
      }

      id = R.id.layoutPaymentPrecautions;
      LinearLayout layoutPaymentPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPrecautions == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvNextPaymentDay;
      TextView tvNextPaymentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentDay == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrecautions;
      TextView tvPaymentPrecautions = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrecautions == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrecautionsDesc;
      TextView tvPaymentPrecautionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrecautionsDesc == null) {
        break missingId;
      }

      id = R.id.tvPaymentPrice;
      TextView tvPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPrice == null) {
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

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotionCodeError;
      TextView tvPromotionCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCodeError == null) {
        break missingId;
      }

      id = R.id.tvPromotionDiscount;
      TextView tvPromotionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionDiscount == null) {
        break missingId;
      }

      id = R.id.tvSubscriptPeriod;
      TextView tvSubscriptPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptPeriod == null) {
        break missingId;
      }

      id = R.id.tvVatTxt;
      TextView tvVatTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTxt == null) {
        break missingId;
      }

      // The cast comes last, after all nineteen lookups, so a root of another type passes every
      // check above and only then throws ClassCastException.
      return new ActivityMembershipPaymentBinding((LinearLayout) rootView, btnPayment,
          btnPromotionCodeApply, etPromotionCode, layoutDiscountPrice, layoutPaymentPrecautions,
          myTopTitle, recyclerView, tvDiscountPrice, tvNextPaymentDay, tvPaymentPrecautions,
          tvPaymentPrecautionsDesc, tvPaymentPrice, tvProductDesc, tvProductName, tvProductPrice,
          tvPromotionCodeError, tvPromotionDiscount, tvSubscriptPeriod, tvVatTxt);
    }
    // getResourceName gives the full package:type/entry form, for example
    // kr.co.talteren.android:id/tvVatTxt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks one of these ids fail at bind time, before any
    // caller can reach a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
