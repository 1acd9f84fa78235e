/*
 * Binds the activity_membership_my_product_detail layout to typed references. inflate builds the
 * tree from that resource and calls bind, which looks up nine required children by id in a fixed
 * order and passes them with the root to the private constructor. If any id is absent,
 * construction stops with an exception, so every public field of a returned binding is non-null
 * and stays fixed for its lifetime.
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

public final class ActivityMembershipMyProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFreeService;

  @NonNull
  public final LinearLayout layoutPriceInfo;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductService;

  @NonNull
  public final TextView tvSalePriceMonth;

  @NonNull
  public final TextView tvSalePriceYear;

  private ActivityMembershipMyProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFreeService, @NonNull LinearLayout layoutPriceInfo,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName,
      @NonNull TextView tvProductService, @NonNull TextView tvSalePriceMonth,
      @NonNull TextView tvSalePriceYear) {
    // Private, so it is reached only from bind after all nine lookups have succeeded.
    this.rootView = rootView;
    this.layoutFreeService = layoutFreeService;
    this.layoutPriceInfo = layoutPriceInfo;
    this.myTopTitle = myTopTitle;
    this.tvNormalPrice = tvNormalPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvProductService = tvProductService;
    this.tvSalePriceMonth = tvSalePriceMonth;
    this.tvSalePriceYear = tvSalePriceYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMembershipMyProductDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipMyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root while attachToRoot stays false; attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.activity_membership_my_product_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipMyProductDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the failing id;
    // reaching the return means all children were found.
    missingId: {
      id = R.id.layoutFreeService;
      // The result is null when no view under rootView has the id, and a view of a different type
      // raises ClassCastException at this assignment.
      LinearLayout layoutFreeService = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeService == null) {
        break missingId;
      }

      id = R.id.layoutPriceInfo;
      LinearLayout layoutPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceInfo == null) {
        break missingId;
      }

      // Example: if both layouts are found but myTopTitle is absent, id is R.id.myTopTitle at the
      // break, so the message names it regardless of any later ids that are also absent.
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvNormalPrice;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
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

      id = R.id.tvProductService;
      TextView tvProductService = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService == null) {
        break missingId;
      }

      id = R.id.tvSalePriceMonth;
      TextView tvSalePriceMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceMonth == null) {
        break missingId;
      }

      id = R.id.tvSalePriceYear;
      TextView tvSalePriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePriceYear == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new ActivityMembershipMyProductDetailBinding((LinearLayout) rootView, layoutFreeService,
          layoutPriceInfo, myTopTitle, tvNormalPrice, tvProductDesc, tvProductName,
          tvProductService, tvSalePriceMonth, tvSalePriceYear);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
