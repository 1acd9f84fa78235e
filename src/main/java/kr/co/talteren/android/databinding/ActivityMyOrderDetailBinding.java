/*
 * Binds the views of the activity_my_order_detail layout to typed public fields. inflate builds
 * the view tree from the layout resource and hands its root to bind, or a caller can pass bind a
 * tree that is already inflated. bind looks up every required child id under that root in a fixed
 * order and passes the views to the private constructor, which stores them. If any id has no
 * matching view, no binding object is made and bind throws. The root must be a LinearLayout, and
 * the returned object only holds references to views that the caller's tree owns.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMyOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is reached through getRoot, so the public fields
   * below are the only handles to the children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and set once by the constructor from a lookup that
   * bind has already checked for null. Code using the binding can read it without a null check.
   */
  @NonNull
  public final TextView addressTV;

  @NonNull
  public final TextView approvalNumberTV;

  @NonNull
  public final TextView bookTimeTV;

  @NonNull
  public final LinearLayout btnOrderCancel;

  @NonNull
  public final TextView contactNumberTV;

  @NonNull
  public final TextView creditCardNumberTV;

  @NonNull
  public final TextView dateTimeTV;

  @NonNull
  public final LinearLayout deliveryLL;

  @NonNull
  public final TextView foodNameTV;

  @NonNull
  public final TextView guide1TV;

  @NonNull
  public final TextView guide2TV;

  @NonNull
  public final TextView info1TV;

  @NonNull
  public final TextView info2TV;

  @NonNull
  public final LinearLayout info3LL;

  @NonNull
  public final TextView info3TV;

  @NonNull
  public final LinearLayout layoutCreditCard;

  @NonNull
  public final LinearLayout layoutMakeTime;

  @NonNull
  public final LinearLayout llTableNumberArea;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final ImageView orderCallIV;

  @NonNull
  public final LinearLayout orderListLL;

  @NonNull
  public final ImageView orderMapIV;

  @NonNull
  public final TextView orderStep1TV;

  @NonNull
  public final TextView orderStep2TV;

  @NonNull
  public final TextView orderStep3TV;

  @NonNull
  public final TextView orderTypeInfoTV;

  @NonNull
  public final LinearLayout pickupLL;

  @NonNull
  public final TextView pickupOptionTV;

  @NonNull
  public final TextView pickupTimeTV;

  @NonNull
  public final TextView pointPriceTV;

  @NonNull
  public final TextView pointTV;

  @NonNull
  public final TextView requestTV;

  @NonNull
  public final TextView reservPersonsTV;

  @NonNull
  public final LinearLayout resvLL;

  @NonNull
  public final TextView salePriceTV;

  @NonNull
  public final TextView saleTV;

  @NonNull
  public final TextView serialNumberTV;

  @NonNull
  public final LinearLayout stepSection;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tableNumberTV;

  @NonNull
  public final TextView tvMakeTime;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvTotalPayment;

  /**
   * Private, so bind is the only way to build an instance and every argument has passed its null
   * check. Arguments are matched by position, and many share the type TextView, so swapping two of
   * them still compiles and binds the wrong views with no error.
   */
  private ActivityMyOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTV,
      @NonNull TextView approvalNumberTV, @NonNull TextView bookTimeTV,
      @NonNull LinearLayout btnOrderCancel, @NonNull TextView contactNumberTV,
      @NonNull TextView creditCardNumberTV, @NonNull TextView dateTimeTV,
      @NonNull LinearLayout deliveryLL, @NonNull TextView foodNameTV, @NonNull TextView guide1TV,
      @NonNull TextView guide2TV, @NonNull TextView info1TV, @NonNull TextView info2TV,
      @NonNull LinearLayout info3LL, @NonNull TextView info3TV,
      @NonNull LinearLayout layoutCreditCard, @NonNull LinearLayout layoutMakeTime,
      @NonNull LinearLayout llTableNumberArea, @NonNull MyTopTitle myTopTitle,
      @NonNull ImageView orderCallIV, @NonNull LinearLayout orderListLL,
      @NonNull ImageView orderMapIV, @NonNull TextView orderStep1TV, @NonNull TextView orderStep2TV,
      @NonNull TextView orderStep3TV, @NonNull TextView orderTypeInfoTV,
      @NonNull LinearLayout pickupLL, @NonNull TextView pickupOptionTV,
      @NonNull TextView pickupTimeTV, @NonNull TextView pointPriceTV, @NonNull TextView pointTV,
      @NonNull TextView requestTV, @NonNull TextView reservPersonsTV,
      @NonNull LinearLayout resvLL, @NonNull TextView salePriceTV, @NonNull TextView saleTV,
      @NonNull TextView serialNumberTV, @NonNull LinearLayout stepSection,
      @NonNull TextView storeNameTV, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tableNumberTV, @NonNull TextView tvMakeTime, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvTotalPayment) {
    this.rootView = rootView;
    this.addressTV = addressTV;
    this.approvalNumberTV = approvalNumberTV;
    this.bookTimeTV = bookTimeTV;
    this.btnOrderCancel = btnOrderCancel;
    this.contactNumberTV = contactNumberTV;
    this.creditCardNumberTV = creditCardNumberTV;
    this.dateTimeTV = dateTimeTV;
    this.deliveryLL = deliveryLL;
    this.foodNameTV = foodNameTV;
    this.guide1TV = guide1TV;
    this.guide2TV = guide2TV;
    this.info1TV = info1TV;
    this.info2TV = info2TV;
    this.info3LL = info3LL;
    this.info3TV = info3TV;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutMakeTime = layoutMakeTime;
    this.llTableNumberArea = llTableNumberArea;
    this.myTopTitle = myTopTitle;
    this.orderCallIV = orderCallIV;
    this.orderListLL = orderListLL;
    this.orderMapIV = orderMapIV;
    this.orderStep1TV = orderStep1TV;
    this.orderStep2TV = orderStep2TV;
    this.orderStep3TV = orderStep3TV;
    this.orderTypeInfoTV = orderTypeInfoTV;
    this.pickupLL = pickupLL;
    this.pickupOptionTV = pickupOptionTV;
    this.pickupTimeTV = pickupTimeTV;
    this.pointPriceTV = pointPriceTV;
    this.pointTV = pointTV;
    this.requestTV = requestTV;
    this.reservPersonsTV = reservPersonsTV;
    this.resvLL = resvLL;
    this.salePriceTV = salePriceTV;
    this.saleTV = saleTV;
    this.serialNumberTV = serialNumberTV;
    this.stepSection = stepSection;
    this.storeNameTV = storeNameTV;
    this.swipeRefresh = swipeRefresh;
    this.tableNumberTV = tableNumberTV;
    this.tvMakeTime = tvMakeTime;
    this.tvOrderPrice = tvOrderPrice;
    this.tvTotalPayment = tvTotalPayment;
  }

  /**
   * Returns the exact view passed to bind, narrowed from View to LinearLayout. That narrowing
   * holds only because bind casts the root before calling the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes are not resolved against any container and
   * the new tree is returned unattached. It is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach, because
    // LayoutInflater returns the parent rather than the new root when it attaches. The parent is
    // still passed so the root's layout parameters are built for that container type.
    View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The root is added only after inflation, and before bind runs, so a
    // missing child view throws with the new root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same checks as views passed straight to bind, so inflate
    // throws in the same cases bind does.
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. At the throw below it
    // still holds the id of the lookup that failed.
    int id;
    // Labeled block used as a single exit for all the failures. Each lookup that returns null
    // breaks to the code after the block, and the only normal way out is the return at its end.
    missingId: {
      id = R.id.addressTV;
      // Lookups run top to bottom and stop at the first miss. For example, if addressTV is found
      // but approvalNumberTV is not, id equals R.id.approvalNumberTV at the break, and no view
      // after it is ever looked up. So the error names only the first missing view in this order,
      // even when several are missing.
      TextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.approvalNumberTV;
      TextView approvalNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (approvalNumberTV == null) {
        break missingId;
      }

      id = R.id.bookTimeTV;
      TextView bookTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (bookTimeTV == null) {
        break missingId;
      }

      id = R.id.btnOrderCancel;
      LinearLayout btnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCancel == null) {
        break missingId;
      }

      id = R.id.contactNumberTV;
      TextView contactNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTV == null) {
        break missingId;
      }

      id = R.id.creditCardNumberTV;
      TextView creditCardNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberTV == null) {
        break missingId;
      }

      id = R.id.dateTimeTV;
      TextView dateTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTV == null) {
        break missingId;
      }

      id = R.id.deliveryLL;
      LinearLayout deliveryLL = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLL == null) {
        break missingId;
      }

      id = R.id.foodNameTV;
      TextView foodNameTV = ViewBindings.findChildViewById(rootView, id);
      if (foodNameTV == null) {
        break missingId;
      }

      id = R.id.guide1TV;
      TextView guide1TV = ViewBindings.findChildViewById(rootView, id);
      if (guide1TV == null) {
        break missingId;
      }

      id = R.id.guide2TV;
      TextView guide2TV = ViewBindings.findChildViewById(rootView, id);
      if (guide2TV == null) {
        break missingId;
      }

      id = R.id.info1TV;
      TextView info1TV = ViewBindings.findChildViewById(rootView, id);
      if (info1TV == null) {
        break missingId;
      }

      id = R.id.info2TV;
      TextView info2TV = ViewBindings.findChildViewById(rootView, id);
      if (info2TV == null) {
        break missingId;
      }

      id = R.id.info3LL;
      LinearLayout info3LL = ViewBindings.findChildViewById(rootView, id);
      if (info3LL == null) {
        break missingId;
      }

      id = R.id.info3TV;
      TextView info3TV = ViewBindings.findChildViewById(rootView, id);
      if (info3TV == null) {
        break missingId;
      }

      id = R.id.layoutCreditCard;
      LinearLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layoutMakeTime;
      LinearLayout layoutMakeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakeTime == null) {
        break missingId;
      }

      id = R.id.llTableNumberArea;
      LinearLayout llTableNumberArea = ViewBindings.findChildViewById(rootView, id);
      if (llTableNumberArea == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      // The view type is taken from the declared variable type. If the view with this id is some
      // other class, the assignment throws a ClassCastException instead of taking the null path.
      // This applies to every lookup here, including the custom MyTopTitle.
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.orderCallIV;
      ImageView orderCallIV = ViewBindings.findChildViewById(rootView, id);
      if (orderCallIV == null) {
        break missingId;
      }

      id = R.id.orderListLL;
      LinearLayout orderListLL = ViewBindings.findChildViewById(rootView, id);
      if (orderListLL == null) {
        break missingId;
      }

      id = R.id.orderMapIV;
      ImageView orderMapIV = ViewBindings.findChildViewById(rootView, id);
      if (orderMapIV == null) {
        break missingId;
      }

      id = R.id.orderStep1TV;
      TextView orderStep1TV = ViewBindings.findChildViewById(rootView, id);
      if (orderStep1TV == null) {
        break missingId;
      }

      id = R.id.orderStep2TV;
      TextView orderStep2TV = ViewBindings.findChildViewById(rootView, id);
      if (orderStep2TV == null) {
        break missingId;
      }

      id = R.id.orderStep3TV;
      TextView orderStep3TV = ViewBindings.findChildViewById(rootView, id);
      if (orderStep3TV == null) {
        break missingId;
      }

      id = R.id.orderTypeInfoTV;
      TextView orderTypeInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeInfoTV == null) {
        break missingId;
      }

      id = R.id.pickupLL;
      LinearLayout pickupLL = ViewBindings.findChildViewById(rootView, id);
      if (pickupLL == null) {
        break missingId;
      }

      id = R.id.pickupOptionTV;
      TextView pickupOptionTV = ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionTV == null) {
        break missingId;
      }

      id = R.id.pickupTimeTV;
      TextView pickupTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeTV == null) {
        break missingId;
      }

      id = R.id.pointPriceTV;
      TextView pointPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (pointPriceTV == null) {
        break missingId;
      }

      id = R.id.pointTV;
      TextView pointTV = ViewBindings.findChildViewById(rootView, id);
      if (pointTV == null) {
        break missingId;
      }

      id = R.id.requestTV;
      TextView requestTV = ViewBindings.findChildViewById(rootView, id);
      if (requestTV == null) {
        break missingId;
      }

      id = R.id.reservPersonsTV;
      TextView reservPersonsTV = ViewBindings.findChildViewById(rootView, id);
      if (reservPersonsTV == null) {
        break missingId;
      }

      id = R.id.resvLL;
      LinearLayout resvLL = ViewBindings.findChildViewById(rootView, id);
      if (resvLL == null) {
        break missingId;
      }

      id = R.id.salePriceTV;
      TextView salePriceTV = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTV == null) {
        break missingId;
      }

      id = R.id.saleTV;
      TextView saleTV = ViewBindings.findChildViewById(rootView, id);
      if (saleTV == null) {
        break missingId;
      }

      id = R.id.serialNumberTV;
      TextView serialNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTV == null) {
        break missingId;
      }

      id = R.id.stepSection;
      LinearLayout stepSection = ViewBindings.findChildViewById(rootView, id);
      if (stepSection == null) {
        break missingId;
      }

      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // swipeRefresh is found as a descendant of the LinearLayout root, not as the root. Its own
      // children are reached through the separate lookups around it.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tableNumberTV;
      TextView tableNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberTV == null) {
        break missingId;
      }

      id = R.id.tvMakeTime;
      TextView tvMakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalPayment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed. A tree whose root is
      // some other type still gets through all the id checks and then fails here with a
      // ClassCastException. The argument list must follow the constructor's parameter order
      // exactly.
      return new ActivityMyOrderDetailBinding((LinearLayout) rootView, addressTV,
          approvalNumberTV, bookTimeTV, btnOrderCancel, contactNumberTV, creditCardNumberTV,
          dateTimeTV, deliveryLL, foodNameTV, guide1TV, guide2TV, info1TV, info2TV, info3LL,
          info3TV, layoutCreditCard, layoutMakeTime, llTableNumberArea, myTopTitle, orderCallIV,
          orderListLL, orderMapIV, orderStep1TV, orderStep2TV, orderStep3TV, orderTypeInfoTV,
          pickupLL, pickupOptionTV, pickupTimeTV, pointPriceTV, pointTV, requestTV, reservPersonsTV,
          resvLL, salePriceTV, saleTV, serialNumberTV, stepSection, storeNameTV, swipeRefresh,
          tableNumberTV, tvMakeTime, tvOrderPrice, tvTotalPayment);
    }
    // Reached only through a break. It turns the numeric id back into its full resource name for
    // the message, e.g. "kr.co.talteren.android:id/addressTV".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name added is the only failure signal. No partly
    // filled binding is ever returned, and inflate passes this exception on to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
