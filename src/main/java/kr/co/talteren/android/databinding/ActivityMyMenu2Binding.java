/*
 * Gives typed access to the twenty-two child views of a LinearLayout-rooted layout: six Buttons,
 * three LinearLayouts and thirteen TextViews. Callers get an instance by inflating through either
 * inflate method, or by passing an already inflated root to bind. bind looks up the views in
 * declaration order and throws on the first one missing. Only then does it build the object, so
 * every public field is non-null. No listeners, text or visibility are set here; all behaviour
 * belongs to whoever holds the binding.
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

public final class ActivityMyMenu2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same View object bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six Buttons are only looked up here; click handling has to be attached by the code that
   * uses the binding.
   */
  @NonNull
  public final Button btnCustomerCenter;

  @NonNull
  public final Button btnEtcOpton;

  @NonNull
  public final Button btnEventNoti;

  @NonNull
  public final Button btnMyInfo;

  @NonNull
  public final Button btnShopService;

  @NonNull
  public final Button btnSpaceService;

  /**
   * The three LinearLayouts are resolved after the Buttons and before any TextView, which fixes
   * which missing view is reported first.
   */
  @NonNull
  public final LinearLayout layoutEtcOption;

  @NonNull
  public final LinearLayout layoutMyActive;

  @NonNull
  public final LinearLayout layoutShopService;

  /**
   * The thirteen TextViews are bound in alphabetical declaration order, which is also the order
   * bind checks them.
   */
  @NonNull
  public final TextView tvCouponStamp;

  @NonNull
  public final TextView tvEasyPay;

  @NonNull
  public final TextView tvKakaoRecommend;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMemberShipEasyPay;

  @NonNull
  public final TextView tvMyCart;

  @NonNull
  public final TextView tvMyFaverite;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvPartnershipAd;

  @NonNull
  public final TextView tvSelPoint;

  @NonNull
  public final TextView tvSpaceRendering;

  @NonNull
  public final TextView tvTerms;

  /**
   * Checked last, so a missing tvVersion is detected only after all twenty-one other lookups have
   * succeeded.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only source of instances, and bind has already ruled out null for
   * every argument.
   */
  private ActivityMyMenu2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomerCenter, @NonNull Button btnEtcOpton, @NonNull Button btnEventNoti,
      @NonNull Button btnMyInfo, @NonNull Button btnShopService, @NonNull Button btnSpaceService,
      @NonNull LinearLayout layoutEtcOption, @NonNull LinearLayout layoutMyActive,
      @NonNull LinearLayout layoutShopService, @NonNull TextView tvCouponStamp,
      @NonNull TextView tvEasyPay, @NonNull TextView tvKakaoRecommend, @NonNull TextView tvLogout,
      @NonNull TextView tvMemberShipEasyPay, @NonNull TextView tvMyCart,
      @NonNull TextView tvMyFaverite, @NonNull TextView tvMyOrder,
      @NonNull TextView tvPartnershipAd, @NonNull TextView tvSelPoint,
      @NonNull TextView tvSpaceRendering, @NonNull TextView tvTerms, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCustomerCenter = btnCustomerCenter;
    this.btnEtcOpton = btnEtcOpton;
    this.btnEventNoti = btnEventNoti;
    this.btnMyInfo = btnMyInfo;
    this.btnShopService = btnShopService;
    this.btnSpaceService = btnSpaceService;
    this.layoutEtcOption = layoutEtcOption;
    this.layoutMyActive = layoutMyActive;
    this.layoutShopService = layoutShopService;
    this.tvCouponStamp = tvCouponStamp;
    this.tvEasyPay = tvEasyPay;
    this.tvKakaoRecommend = tvKakaoRecommend;
    this.tvLogout = tvLogout;
    this.tvMemberShipEasyPay = tvMemberShipEasyPay;
    this.tvMyCart = tvMyCart;
    this.tvMyFaverite = tvMyFaverite;
    this.tvMyOrder = tvMyOrder;
    this.tvPartnershipAd = tvPartnershipAd;
    this.tvSelPoint = tvSelPoint;
    this.tvSpaceRendering = tvSpaceRendering;
    this.tvTerms = tvTerms;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root typed as LinearLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityMyMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it.
    // Attaching is refused here and done by hand below, so the same root is returned for either
    // flag value.
    View root = inflater.inflate(R.layout.activity_my_menu2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any inflated copy of this layout, not just ones created by inflate.
   */
  @NonNull
  public static ActivityMyMenu2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block straight to the error path, leaving id set to
    // the id that failed. For example, if tvLogout is absent, the nine views before the TextViews
    // and three TextViews resolve, id becomes R.id.tvLogout, and the break skips the last nine
    // lookups and the constructor.
    missingId: {
      id = R.id.btnCustomerCenter;
      // findChildViewById searches beneath rootView, not the root itself. Its result is cast to
      // the declared type, so a view with this id but a different class throws ClassCastException.
      Button btnCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerCenter == null) {
        break missingId;
      }

      id = R.id.btnEtcOpton;
      Button btnEtcOpton = ViewBindings.findChildViewById(rootView, id);
      if (btnEtcOpton == null) {
        break missingId;
      }

      id = R.id.btnEventNoti;
      Button btnEventNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnEventNoti == null) {
        break missingId;
      }

      id = R.id.btnMyInfo;
      Button btnMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMyInfo == null) {
        break missingId;
      }

      id = R.id.btnShopService;
      Button btnShopService = ViewBindings.findChildViewById(rootView, id);
      if (btnShopService == null) {
        break missingId;
      }

      id = R.id.btnSpaceService;
      Button btnSpaceService = ViewBindings.findChildViewById(rootView, id);
      if (btnSpaceService == null) {
        break missingId;
      }

      id = R.id.layoutEtcOption;
      LinearLayout layoutEtcOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtcOption == null) {
        break missingId;
      }

      id = R.id.layoutMyActive;
      LinearLayout layoutMyActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyActive == null) {
        break missingId;
      }

      id = R.id.layoutShopService;
      LinearLayout layoutShopService = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopService == null) {
        break missingId;
      }

      id = R.id.tvCouponStamp;
      TextView tvCouponStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStamp == null) {
        break missingId;
      }

      id = R.id.tvEasyPay;
      TextView tvEasyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyPay == null) {
        break missingId;
      }

      id = R.id.tvKakaoRecommend;
      TextView tvKakaoRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvKakaoRecommend == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMemberShipEasyPay;
      TextView tvMemberShipEasyPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberShipEasyPay == null) {
        break missingId;
      }

      id = R.id.tvMyCart;
      TextView tvMyCart = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCart == null) {
        break missingId;
      }

      id = R.id.tvMyFaverite;
      TextView tvMyFaverite = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFaverite == null) {
        break missingId;
      }

      id = R.id.tvMyOrder;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tvPartnershipAd;
      TextView tvPartnershipAd = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnershipAd == null) {
        break missingId;
      }

      id = R.id.tvSelPoint;
      TextView tvSelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelPoint == null) {
        break missingId;
      }

      id = R.id.tvSpaceRendering;
      TextView tvSpaceRendering = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceRendering == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityMyMenu2Binding((LinearLayout) rootView, btnCustomerCenter, btnEtcOpton,
          btnEventNoti, btnMyInfo, btnShopService, btnSpaceService, layoutEtcOption,
          layoutMyActive, layoutShopService, tvCouponStamp, tvEasyPay, tvKakaoRecommend, tvLogout,
          tvMemberShipEasyPay, tvMyCart, tvMyFaverite, tvMyOrder, tvPartnershipAd, tvSelPoint,
          tvSpaceRendering, tvTerms, tvVersion);
    }
    // getResourceName turns the failed number into a name of the form package:id/entry, so the
    // message names the missing view, for example one ending in id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers catching a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
