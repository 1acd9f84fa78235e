/*
 * Gives typed access to the views of the activity_order_delivery_galaxia layout. The inflate
 * methods build the view tree and hand its root to bind. bind finds twenty-five child views by ID,
 * among them a WebView, check boxes, an EditText and many text views, and passes them with the
 * root to the private constructor. The constructor stores each one in a final field. The binding
 * only locates views: it sets no text, listeners or WebView settings, and callers work with the
 * public fields after creation.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityOrderDeliveryGalaxiaBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a LinearLayout through the cast in bind and returned as-is
   * by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView bodySV;

  @NonNull
  public final Button btnSale1;

  @NonNull
  public final Button btnUsePoint;

  @NonNull
  public final CheckBox cbEatIn;

  @NonNull
  public final CheckBox cbPacking;

  @NonNull
  public final CheckBox cbPayAgree;

  @NonNull
  public final TextView discountPriceTV;

  @NonNull
  public final LinearLayout llPickupDetailOptions;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView orderPriceTV;

  @NonNull
  public final WebView paymentWV;

  @NonNull
  public final TextView phoneNumberTV;

  @NonNull
  public final LinearLayout pickupInfoLL;

  @NonNull
  public final TextView pointDiscountTV;

  @NonNull
  public final EditText requestET;

  @NonNull
  public final TextView tvChoicePayment;

  @NonNull
  public final TextView tvDiscountPriceTitle;

  @NonNull
  public final TextView tvEtcDiscount;

  @NonNull
  public final TextView tvMySelPoint;

  @NonNull
  public final TextView tvOrderPriceTitle;

  @NonNull
  public final TextView tvPayTotalPrice;

  @NonNull
  public final TextView tvPickupSelectDesc;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvViewContent;

  @NonNull
  public final TextView userNameTV;

  /**
   * The constructor is private, so every instance comes from bind. Each reference is stored
   * exactly as given, and none can be null because bind exits before the constructor on any failed
   * lookup.
   */
  private ActivityOrderDeliveryGalaxiaBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView bodySV, @NonNull Button btnSale1, @NonNull Button btnUsePoint,
      @NonNull CheckBox cbEatIn, @NonNull CheckBox cbPacking, @NonNull CheckBox cbPayAgree,
      @NonNull TextView discountPriceTV, @NonNull LinearLayout llPickupDetailOptions,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView orderPriceTV, @NonNull WebView paymentWV,
      @NonNull TextView phoneNumberTV, @NonNull LinearLayout pickupInfoLL,
      @NonNull TextView pointDiscountTV, @NonNull EditText requestET,
      @NonNull TextView tvChoicePayment, @NonNull TextView tvDiscountPriceTitle,
      @NonNull TextView tvEtcDiscount, @NonNull TextView tvMySelPoint,
      @NonNull TextView tvOrderPriceTitle, @NonNull TextView tvPayTotalPrice,
      @NonNull TextView tvPickupSelectDesc, @NonNull TextView tvStoreName,
      @NonNull TextView tvViewContent, @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.bodySV = bodySV;
    this.btnSale1 = btnSale1;
    this.btnUsePoint = btnUsePoint;
    this.cbEatIn = cbEatIn;
    this.cbPacking = cbPacking;
    this.cbPayAgree = cbPayAgree;
    this.discountPriceTV = discountPriceTV;
    this.llPickupDetailOptions = llPickupDetailOptions;
    this.myTopTitle = myTopTitle;
    this.orderPriceTV = orderPriceTV;
    this.paymentWV = paymentWV;
    this.phoneNumberTV = phoneNumberTV;
    this.pickupInfoLL = pickupInfoLL;
    this.pointDiscountTV = pointDiscountTV;
    this.requestET = requestET;
    this.tvChoicePayment = tvChoicePayment;
    this.tvDiscountPriceTitle = tvDiscountPriceTitle;
    this.tvEtcDiscount = tvEtcDiscount;
    this.tvMySelPoint = tvMySelPoint;
    this.tvOrderPriceTitle = tvOrderPriceTitle;
    this.tvPayTotalPrice = tvPayTotalPrice;
    this.tvPickupSelectDesc = tvPickupSelectDesc;
    this.tvStoreName = tvStoreName;
    this.tvViewContent = tvViewContent;
    this.userNameTV = userNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and gets no container-derived layout params.
   */
  @NonNull
  public static ActivityOrderDeliveryGalaxiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDeliveryGalaxiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root. The
    // false flag stops the inflater from attaching it, so attaching is done below and only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_order_delivery_galaxia, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    // Attaching happens before bind, so if bind then throws, the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDeliveryGalaxiaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Views are checked in this fixed order, and the first failure ends the search. For example,
      // if both cbPacking and userNameTV are missing, the break happens at cbPacking, the sixth
      // lookup, and userNameTV is never searched for.
      id = R.id.bodySV;
      // findChildViewById returns a generic type, which is cast to ScrollView on assignment. A
      // view with this ID but a different class therefore throws ClassCastException rather than
      // being reported as missing.
      ScrollView bodySV = ViewBindings.findChildViewById(rootView, id);
      if (bodySV == null) {
        break missingId;
      }

      id = R.id.btnSale1;
      Button btnSale1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSale1 == null) {
        break missingId;
      }

      id = R.id.btnUsePoint;
      Button btnUsePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnUsePoint == null) {
        break missingId;
      }

      id = R.id.cbEatIn;
      CheckBox cbEatIn = ViewBindings.findChildViewById(rootView, id);
      if (cbEatIn == null) {
        break missingId;
      }

      id = R.id.cbPacking;
      CheckBox cbPacking = ViewBindings.findChildViewById(rootView, id);
      if (cbPacking == null) {
        break missingId;
      }

      id = R.id.cbPayAgree;
      CheckBox cbPayAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbPayAgree == null) {
        break missingId;
      }

      id = R.id.discountPriceTV;
      TextView discountPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceTV == null) {
        break missingId;
      }

      id = R.id.llPickupDetailOptions;
      LinearLayout llPickupDetailOptions = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetailOptions == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.orderPriceTV;
      TextView orderPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceTV == null) {
        break missingId;
      }

      // Like every other entry, the WebView is only located here; nothing in bind configures it or
      // loads content into it.
      id = R.id.paymentWV;
      WebView paymentWV = ViewBindings.findChildViewById(rootView, id);
      if (paymentWV == null) {
        break missingId;
      }

      id = R.id.phoneNumberTV;
      TextView phoneNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTV == null) {
        break missingId;
      }

      id = R.id.pickupInfoLL;
      LinearLayout pickupInfoLL = ViewBindings.findChildViewById(rootView, id);
      if (pickupInfoLL == null) {
        break missingId;
      }

      id = R.id.pointDiscountTV;
      TextView pointDiscountTV = ViewBindings.findChildViewById(rootView, id);
      if (pointDiscountTV == null) {
        break missingId;
      }

      id = R.id.requestET;
      EditText requestET = ViewBindings.findChildViewById(rootView, id);
      if (requestET == null) {
        break missingId;
      }

      id = R.id.tvChoicePayment;
      TextView tvChoicePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvChoicePayment == null) {
        break missingId;
      }

      id = R.id.tvDiscountPriceTitle;
      TextView tvDiscountPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvEtcDiscount;
      TextView tvEtcDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtcDiscount == null) {
        break missingId;
      }

      id = R.id.tvMySelPoint;
      TextView tvMySelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMySelPoint == null) {
        break missingId;
      }

      id = R.id.tvOrderPriceTitle;
      TextView tvOrderPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTotalPrice;
      TextView tvPayTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvPickupSelectDesc;
      TextView tvPickupSelectDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupSelectDesc == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvViewContent;
      TextView tvViewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewContent == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned a view. rootView is cast to
      // LinearLayout only at this point, so a root of another class still gets through every
      // lookup and then throws ClassCastException.
      return new ActivityOrderDeliveryGalaxiaBinding((LinearLayout) rootView, bodySV, btnSale1,
          btnUsePoint, cbEatIn, cbPacking, cbPayAgree, discountPriceTV, llPickupDetailOptions,
          myTopTitle, orderPriceTV, paymentWV, phoneNumberTV, pickupInfoLL, pointDiscountTV,
          requestET, tvChoicePayment, tvDiscountPriceTitle, tvEtcDiscount, tvMySelPoint,
          tvOrderPriceTitle, tvPayTotalPrice, tvPickupSelectDesc, tvStoreName, tvViewContent,
          userNameTV);
    }
    // id keeps the ID of the failed lookup, because each step assigns it before searching.
    // getResourceName converts it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a single missing view turns the whole bind into this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
