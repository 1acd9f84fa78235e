/*
 * Binds the activity_membership_my_product_info_manage layout to typed view references. inflate
 * builds the tree from that layout resource, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up sixteen required children by id in a fixed order and passes them
 * with the root to the private constructor. The first id that cannot be found stops the process
 * with an exception naming that id. A returned binding therefore has every public field set, each
 * one final and non-null.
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

/**
 * All references are final and assigned once in the constructor, so a binding always refers to the
 * tree it was built from; a re-inflated layout needs a new instance.
 */
public final class ActivityMembershipMyProductInfoManageBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind casts the incoming view to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReSubscript;

  @NonNull
  public final LinearLayout layoutNextPaymentDay;

  @NonNull
  public final LinearLayout layoutPaymentPrice;

  @NonNull
  public final LinearLayout layoutReSubscript;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvEndDayDesc;

  @NonNull
  public final TextView tvMemberShipCancel;

  @NonNull
  public final TextView tvNextPaymentDay;

  @NonNull
  public final TextView tvPaymentPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvPromotionDiscount;

  @NonNull
  public final TextView tvSubscriptPeriod;

  @NonNull
  public final TextView tvVatTxt;

  private ActivityMembershipMyProductInfoManageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReSubscript, @NonNull LinearLayout layoutNextPaymentDay,
      @NonNull LinearLayout layoutPaymentPrice, @NonNull LinearLayout layoutReSubscript,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvEndDayDesc, @NonNull TextView tvMemberShipCancel,
      @NonNull TextView tvNextPaymentDay, @NonNull TextView tvPaymentPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvPromotionDiscount,
      @NonNull TextView tvSubscriptPeriod, @NonNull TextView tvVatTxt) {
    // The constructor only stores its arguments and, being private, is reachable only through bind
    // once every lookup has returned a view.
    this.rootView = rootView;
    this.btnReSubscript = btnReSubscript;
    this.layoutNextPaymentDay = layoutNextPaymentDay;
    this.layoutPaymentPrice = layoutPaymentPrice;
    this.layoutReSubscript = layoutReSubscript;
    this.myTopTitle = myTopTitle;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvEndDayDesc = tvEndDayDesc;
    this.tvMemberShipCancel = tvMemberShipCancel;
    this.tvNextPaymentDay = tvNextPaymentDay;
    this.tvPaymentPrice = tvPaymentPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvPromotionDiscount = tvPromotionDiscount;
    this.tvSubscriptPeriod = tvSubscriptPeriod;
    this.tvVatTxt = tvVatTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipMyProductInfoManageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipMyProductInfoManageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout parameters for the root while attachToRoot stays
    // false; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_membership_my_product_info_manage, parent, false);
    // With attachToParent true, a null parent fails here when addView is called on it; with false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing child still leaves the root attached to parent
    // when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipMyProductInfoManageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.btnReSubscript;
      // findChildViewById returns null when no view under rootView has this id; the result is
      // assigned to Button, so a view of another type here raises ClassCastException instead.
      Button btnReSubscript = ViewBindings.findChildViewById(rootView, id);
      if (btnReSubscript == null) {
        break missingId;
      }

      // Example: if btnReSubscript is found but nothing has layoutNextPaymentDay, id equals
      // R.id.layoutNextPaymentDay at the break, so the message names that id even if later ids are
      // also absent.
      id = R.id.layoutNextPaymentDay;
      LinearLayout layoutNextPaymentDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextPaymentDay == null) {
        break missingId;
      }

      id = R.id.layoutPaymentPrice;
      LinearLayout layoutPaymentPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPrice == null) {
        break missingId;
      }

      id = R.id.layoutReSubscript;
      LinearLayout layoutReSubscript = ViewBindings.findChildViewById(rootView, id);
      if (layoutReSubscript == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      // This lookup is typed to the project component MyTopTitle, so the view under this id must
      // be of that type.
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvEndDayDesc;
      TextView tvEndDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDayDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberShipCancel;
      TextView tvMemberShipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShipCancel == null) {
        break missingId;
      }

      id = R.id.tvNextPaymentDay;
      TextView tvNextPaymentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPaymentDay == null) {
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

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException even
      // after all children were found.
      return new ActivityMembershipMyProductInfoManageBinding((LinearLayout) rootView,
          btnReSubscript, layoutNextPaymentDay, layoutPaymentPrice, layoutReSubscript, myTopTitle,
          tvDiscountPrice, tvEndDayDesc, tvMemberShipCancel, tvNextPaymentDay, tvPaymentPrice,
          tvProductDesc, tvProductName, tvProductPrice, tvPromotionDiscount, tvSubscriptPeriod,
          tvVatTxt);
    }
    // getResourceName converts the numeric id into a package:type/entry name for the message; an
    // id unknown to these resources makes it throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller either gets a complete binding or an exception, never a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
