/*
 * Holds typed references to the root LinearLayout of activity_membership_product_list and
 * twenty-five views inside it: three buttons, two ImageViews, three nested LinearLayouts, a
 * MyTopTitle and sixteen TextViews. inflate builds the view tree and passes its root to bind. bind
 * resolves each id in a fixed order and, only when every view is present, hands them all to the
 * private constructor. If any id is missing, bind throws a NullPointerException naming it, so
 * callers never get a binding with a null field.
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
 * An instance keeps only final references set once at construction, so it shares no changing
 * state. The views it points to stay owned by the inflated tree.
 */
public final class ActivityMembershipProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and holds the child whose R.id has the same name as the
   * field.
   */
  @NonNull
  public final Button btnBasicMonth;

  @NonNull
  public final Button btnBasicYear;

  @NonNull
  public final Button btnInquire;

  @NonNull
  public final ImageView ivBasicMonthDiscountRate;

  @NonNull
  public final ImageView ivBasicYearDiscountRate;

  @NonNull
  public final LinearLayout layoutBasic;

  @NonNull
  public final LinearLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutEnterprise;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvBasicDesc;

  @NonNull
  public final TextView tvBasicMonthName;

  @NonNull
  public final TextView tvBasicMonthNomalPrice;

  @NonNull
  public final TextView tvBasicMonthSalePriceMonth;

  @NonNull
  public final TextView tvBasicMonthSalePriceYear;

  @NonNull
  public final TextView tvBasicService;

  @NonNull
  public final TextView tvBasicYearName;

  @NonNull
  public final TextView tvBasicYearNomalPrice;

  @NonNull
  public final TextView tvBasicYearSalePriceMonth;

  @NonNull
  public final TextView tvBasicYearSalePriceYear;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvEnterpriseDesc;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvEnterpriseService;

  /**
   * Private so that bind is the only path to an instance. It copies its arguments into fields
   * without checks, relying on bind having rejected every null.
   */
  private ActivityMembershipProductListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBasicMonth, @NonNull Button btnBasicYear, @NonNull Button btnInquire,
      @NonNull ImageView ivBasicMonthDiscountRate, @NonNull ImageView ivBasicYearDiscountRate,
      @NonNull LinearLayout layoutBasic, @NonNull LinearLayout layoutDetailInfo,
      @NonNull LinearLayout layoutEnterprise, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvBasic, @NonNull TextView tvBasicDesc, @NonNull TextView tvBasicMonthName,
      @NonNull TextView tvBasicMonthNomalPrice, @NonNull TextView tvBasicMonthSalePriceMonth,
      @NonNull TextView tvBasicMonthSalePriceYear, @NonNull TextView tvBasicService,
      @NonNull TextView tvBasicYearName, @NonNull TextView tvBasicYearNomalPrice,
      @NonNull TextView tvBasicYearSalePriceMonth, @NonNull TextView tvBasicYearSalePriceYear,
      @NonNull TextView tvDetailInfo, @NonNull TextView tvEnterprise,
      @NonNull TextView tvEnterpriseDesc, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvEnterpriseService) {
    this.rootView = rootView;
    this.btnBasicMonth = btnBasicMonth;
    this.btnBasicYear = btnBasicYear;
    this.btnInquire = btnInquire;
    this.ivBasicMonthDiscountRate = ivBasicMonthDiscountRate;
    this.ivBasicYearDiscountRate = ivBasicYearDiscountRate;
    this.layoutBasic = layoutBasic;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutEnterprise = layoutEnterprise;
    this.myTopTitle = myTopTitle;
    this.tvBasic = tvBasic;
    this.tvBasicDesc = tvBasicDesc;
    this.tvBasicMonthName = tvBasicMonthName;
    this.tvBasicMonthNomalPrice = tvBasicMonthNomalPrice;
    this.tvBasicMonthSalePriceMonth = tvBasicMonthSalePriceMonth;
    this.tvBasicMonthSalePriceYear = tvBasicMonthSalePriceYear;
    this.tvBasicService = tvBasicService;
    this.tvBasicYearName = tvBasicYearName;
    this.tvBasicYearNomalPrice = tvBasicYearNomalPrice;
    this.tvBasicYearSalePriceMonth = tvBasicYearSalePriceMonth;
    this.tvBasicYearSalePriceYear = tvBasicYearSalePriceYear;
    this.tvDetailInfo = tvDetailInfo;
    this.tvEnterprise = tvEnterprise;
    this.tvEnterpriseDesc = tvEnterpriseDesc;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvEnterpriseService = tvEnterpriseService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the concrete LinearLayout instead of the plain View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params for the root, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // bind needs as its argument. parent still supplies the root's layout params. Attaching is
    // done by hand below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_membership_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipProductListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets every failed check share one exit: break skips the return and jumps
    // to the error code with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported. For example, if
      // layoutBasic and tvEnterpriseName are both absent, the error names layoutBasic and
      // tvEnterpriseName is never looked up.
      id = R.id.btnBasicMonth;
      Button btnBasicMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicMonth == null) {
        break missingId;
      }

      id = R.id.btnBasicYear;
      Button btnBasicYear = ViewBindings.findChildViewById(rootView, id);
      if (btnBasicYear == null) {
        break missingId;
      }

      id = R.id.btnInquire;
      Button btnInquire = ViewBindings.findChildViewById(rootView, id);
      if (btnInquire == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to the assigned type. If the id exists
      // but belongs to another view class, the cast throws ClassCastException here rather than
      // reporting a missing view.
      id = R.id.ivBasicMonthDiscountRate;
      ImageView ivBasicMonthDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicMonthDiscountRate == null) {
        break missingId;
      }

      id = R.id.ivBasicYearDiscountRate;
      ImageView ivBasicYearDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicYearDiscountRate == null) {
        break missingId;
      }

      id = R.id.layoutBasic;
      LinearLayout layoutBasic = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasic == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      LinearLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutEnterprise;
      LinearLayout layoutEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterprise == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvBasicDesc;
      TextView tvBasicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDesc == null) {
        break missingId;
      }

      id = R.id.tvBasicMonthName;
      TextView tvBasicMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicMonthName == null) {
        break missingId;
      }

      id = R.id.tvBasicMonthNomalPrice;
      TextView tvBasicMonthNomalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicMonthNomalPrice == null) {
        break missingId;
      }

      id = R.id.tvBasicMonthSalePriceMonth;
      TextView tvBasicMonthSalePriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicMonthSalePriceMonth == null) {
        break missingId;
      }

      id = R.id.tvBasicMonthSalePriceYear;
      TextView tvBasicMonthSalePriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicMonthSalePriceYear == null) {
        break missingId;
      }

      id = R.id.tvBasicService;
      TextView tvBasicService = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicService == null) {
        break missingId;
      }

      id = R.id.tvBasicYearName;
      TextView tvBasicYearName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicYearName == null) {
        break missingId;
      }

      id = R.id.tvBasicYearNomalPrice;
      TextView tvBasicYearNomalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicYearNomalPrice == null) {
        break missingId;
      }

      id = R.id.tvBasicYearSalePriceMonth;
      TextView tvBasicYearSalePriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicYearSalePriceMonth == null) {
        break missingId;
      }

      id = R.id.tvBasicYearSalePriceYear;
      TextView tvBasicYearSalePriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicYearSalePriceYear == null) {
        break missingId;
      }

      id = R.id.tvDetailInfo;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tvEnterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseDesc;
      TextView tvEnterpriseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseDesc == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all twenty-five views were found.
      id = R.id.tvEnterpriseService;
      TextView tvEnterpriseService = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseService == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all lookups succeed, so a root of any other type
      // passes every check above and then throws ClassCastException.
      return new ActivityMembershipProductListBinding((LinearLayout) rootView, btnBasicMonth,
          btnBasicYear, btnInquire, ivBasicMonthDiscountRate, ivBasicYearDiscountRate, layoutBasic,
          layoutDetailInfo, layoutEnterprise, myTopTitle, tvBasic, tvBasicDesc, tvBasicMonthName,
          tvBasicMonthNomalPrice, tvBasicMonthSalePriceMonth, tvBasicMonthSalePriceYear,
          tvBasicService, tvBasicYearName, tvBasicYearNomalPrice, tvBasicYearSalePriceMonth,
          tvBasicYearSalePriceYear, tvDetailInfo, tvEnterprise, tvEnterpriseDesc, tvEnterpriseName,
          tvEnterpriseService);
    }
    // getResourceName gives the full package:type/entry form, for example
    // kr.co.talteren.android:id/tvEnterpriseService.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this line means a break left the block. id names the failed lookup, so the message
    // identifies exactly one view rather than listing every absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
