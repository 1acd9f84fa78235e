/*
 * Binds the header_view_shop layout, whose LinearLayout root holds 17 required children: two
 * HorizontalScrollViews, a CheckBox, six RadioButtons, four LinearLayouts, a RelativeLayout, an
 * ImageView and two TextViews. inflate builds the tree and forwards the root to bind. bind checks
 * each child in declaration order and constructs the binding only when every lookup returned a
 * view. After that, the instance is a fixed set of final references and performs no further
 * lookups.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class HeaderViewShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bannerScrollView and hScrollView share the HorizontalScrollView type but have separate IDs,
   * and each is checked on its own.
   */
  @NonNull
  public final HorizontalScrollView bannerScrollView;

  @NonNull
  public final CheckBox cb360Store;

  @NonNull
  public final HorizontalScrollView hScrollView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutShopMain;

  /**
   * The only RelativeLayout among the children; the lookup in bind expects that class under this
   * ID.
   */
  @NonNull
  public final RelativeLayout layoutSortOption;

  /**
   * rbBanner1 through rbBanner6 are six separate required fields. A layout that lacks any of these
   * IDs fails in bind at the first absent one: if rbBanner5 is missing, rbBanner5 is reported even
   * when rbBanner6 is also absent.
   */
  @NonNull
  public final RadioButton rbBanner1;

  @NonNull
  public final RadioButton rbBanner2;

  @NonNull
  public final RadioButton rbBanner3;

  @NonNull
  public final RadioButton rbBanner4;

  @NonNull
  public final RadioButton rbBanner5;

  @NonNull
  public final RadioButton rbBanner6;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSortType;

  /**
   * Private, so bind is the only way to create an instance; the argument order mirrors the lookup
   * order in bind.
   */
  private HeaderViewShopBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView bannerScrollView, @NonNull CheckBox cb360Store,
      @NonNull HorizontalScrollView hScrollView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout layoutBanner, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutShopMain,
      @NonNull RelativeLayout layoutSortOption, @NonNull RadioButton rbBanner1,
      @NonNull RadioButton rbBanner2, @NonNull RadioButton rbBanner3,
      @NonNull RadioButton rbBanner4, @NonNull RadioButton rbBanner5,
      @NonNull RadioButton rbBanner6, @NonNull TextView tvEmpty, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.bannerScrollView = bannerScrollView;
    this.cb360Store = cb360Store;
    this.hScrollView = hScrollView;
    this.ivEmpty = ivEmpty;
    this.layoutBanner = layoutBanner;
    this.layoutCategory = layoutCategory;
    this.layoutEmpty = layoutEmpty;
    this.layoutShopMain = layoutShopMain;
    this.layoutSortOption = layoutSortOption;
    this.rbBanner1 = rbBanner1;
    this.rbBanner2 = rbBanner2;
    this.rbBanner3 = rbBanner3;
    this.rbBanner4 = rbBanner4;
    this.rbBanner5 = rbBanner5;
    this.rbBanner6 = rbBanner6;
    this.tvEmpty = tvEmpty;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment out of the inflater; parent, if given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.header_view_shop, parent, false);
    // Requires a non-null parent when true; with a null parent, the addView call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewShopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every lookup, so when a break exits the block it names the child
    // that was not found. On the success path the variable is never read.
    missingId: {
      id = R.id.bannerScrollView;
      HorizontalScrollView bannerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bannerScrollView == null) {
        break missingId;
      }

      id = R.id.cb360Store;
      CheckBox cb360Store = ViewBindings.findChildViewById(rootView, id);
      if (cb360Store == null) {
        break missingId;
      }

      id = R.id.hScrollView;
      HorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      LinearLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layoutShopMain;
      LinearLayout layoutShopMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopMain == null) {
        break missingId;
      }

      id = R.id.layoutSortOption;
      // The RelativeLayout type comes from the assignment target, so a different view class under
      // layoutSortOption fails here with ClassCastException.
      RelativeLayout layoutSortOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutSortOption == null) {
        break missingId;
      }

      id = R.id.rbBanner1;
      RadioButton rbBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner1 == null) {
        break missingId;
      }

      id = R.id.rbBanner2;
      RadioButton rbBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner2 == null) {
        break missingId;
      }

      id = R.id.rbBanner3;
      RadioButton rbBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner3 == null) {
        break missingId;
      }

      id = R.id.rbBanner4;
      RadioButton rbBanner4 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner4 == null) {
        break missingId;
      }

      id = R.id.rbBanner5;
      RadioButton rbBanner5 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner5 == null) {
        break missingId;
      }

      id = R.id.rbBanner6;
      RadioButton rbBanner6 = ViewBindings.findChildViewById(rootView, id);
      if (rbBanner6 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // Every lookup passed; the LinearLayout cast ties this binding to that root class.
      return new HeaderViewShopBinding((LinearLayout) rootView, bannerScrollView, cb360Store,
          hScrollView, ivEmpty, layoutBanner, layoutCategory, layoutEmpty, layoutShopMain,
          layoutSortOption, rbBanner1, rbBanner2, rbBanner3, rbBanner4, rbBanner5, rbBanner6,
          tvEmpty, tvSortType);
    }
    // Reachable only through a break. For example, a layout lacking tvSortType yields the fixed
    // prefix followed by a full resource name ending in id/tvSortType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
