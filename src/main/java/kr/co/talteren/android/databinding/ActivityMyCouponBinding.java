/*
 * Gives typed access to the nineteen child views of a LinearLayout-rooted layout so callers need
 * no id lookups of their own. Both inflate methods lead into bind, and a root inflated elsewhere
 * can also be handed straight to bind. bind looks up every required view in a fixed order and
 * stops at the first one missing. It calls the private constructor only after every lookup
 * succeeds, so each public field of a returned object is non-null. The root must be a
 * LinearLayout, because bind casts it to one before storing it.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMyCouponBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and stays tied to the views of that one
   * inflation for the life of the binding.
   */
  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutStamp;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RelativeLayout rlMainTabCoupon;

  @NonNull
  public final RelativeLayout rlMainTabStamp;

  /**
   * Neither RecyclerView gets an adapter or layout manager here, so whoever holds the binding must
   * set them up before items can show.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvStamp;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponSubDesc;

  @NonNull
  public final TextView tvCouponSubTab1;

  @NonNull
  public final TextView tvCouponSubTab2;

  @NonNull
  public final TextView tvCouponSubTab3;

  /**
   * Bound like every other view; nothing in this class changes their visibility or text.
   */
  @NonNull
  public final TextView tvEmptyCoupon;

  @NonNull
  public final TextView tvEmptyStamp;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final TextView tvStampSubDesc;

  @NonNull
  public final TextView tvStampSubTab1;

  @NonNull
  public final TextView tvStampSubTab2;

  @NonNull
  public final TextView tvStampSubTab3;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityMyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCoupon, @NonNull LinearLayout layoutStamp,
      @NonNull MyTopTitle myTopTitle, @NonNull RelativeLayout rlMainTabCoupon,
      @NonNull RelativeLayout rlMainTabStamp, @NonNull RecyclerView rvCoupon,
      @NonNull RecyclerView rvStamp, @NonNull TextView tvCoupon, @NonNull TextView tvCouponSubDesc,
      @NonNull TextView tvCouponSubTab1, @NonNull TextView tvCouponSubTab2,
      @NonNull TextView tvCouponSubTab3, @NonNull TextView tvEmptyCoupon,
      @NonNull TextView tvEmptyStamp, @NonNull TextView tvStamp, @NonNull TextView tvStampSubDesc,
      @NonNull TextView tvStampSubTab1, @NonNull TextView tvStampSubTab2,
      @NonNull TextView tvStampSubTab3) {
    this.rootView = rootView;
    this.layoutCoupon = layoutCoupon;
    this.layoutStamp = layoutStamp;
    this.myTopTitle = myTopTitle;
    this.rlMainTabCoupon = rlMainTabCoupon;
    this.rlMainTabStamp = rlMainTabStamp;
    this.rvCoupon = rvCoupon;
    this.rvStamp = rvStamp;
    this.tvCoupon = tvCoupon;
    this.tvCouponSubDesc = tvCouponSubDesc;
    this.tvCouponSubTab1 = tvCouponSubTab1;
    this.tvCouponSubTab2 = tvCouponSubTab2;
    this.tvCouponSubTab3 = tvCouponSubTab3;
    this.tvEmptyCoupon = tvEmptyCoupon;
    this.tvEmptyStamp = tvEmptyStamp;
    this.tvStamp = tvStamp;
    this.tvStampSubDesc = tvStampSubDesc;
    this.tvStampSubTab1 = tvStampSubTab1;
    this.tvStampSubTab2 = tvStampSubTab2;
    this.tvStampSubTab3 = tvStampSubTab3;
  }

  /**
   * Typed as LinearLayout rather than View, which saves callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root is built without layout parameters that a
   * parent would supply.
   */
  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build fitting layout parameters.
    // Attaching is refused here and done by hand below, so the same root comes back whichever
    // value attachToParent has.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, not only on ones made by inflate.
   */
  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, and id still holds the id that
    // failed. For example, if tvCouponSubTab2 is absent, the lookups from layoutCoupon through
    // tvCouponSubTab1 succeed, id becomes R.id.tvCouponSubTab2, and the break skips the remaining
    // eight lookups and the constructor.
    missingId: {
      id = R.id.layoutCoupon;
      // findChildViewById searches below rootView, so the root's own id is not matched. Its
      // generic result is cast to the declared type, so a view with the right id but a different
      // class throws ClassCastException.
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layoutStamp;
      LinearLayout layoutStamp = ViewBindings.findChildViewById(rootView, id);
      if (layoutStamp == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rlMainTabCoupon;
      RelativeLayout rlMainTabCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTabCoupon == null) {
        break missingId;
      }

      id = R.id.rlMainTabStamp;
      RelativeLayout rlMainTabStamp = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTabStamp == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rvStamp;
      RecyclerView rvStamp = ViewBindings.findChildViewById(rootView, id);
      if (rvStamp == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponSubDesc;
      TextView tvCouponSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubDesc == null) {
        break missingId;
      }

      id = R.id.tvCouponSubTab1;
      TextView tvCouponSubTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubTab1 == null) {
        break missingId;
      }

      id = R.id.tvCouponSubTab2;
      TextView tvCouponSubTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubTab2 == null) {
        break missingId;
      }

      id = R.id.tvCouponSubTab3;
      TextView tvCouponSubTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubTab3 == null) {
        break missingId;
      }

      id = R.id.tvEmptyCoupon;
      TextView tvEmptyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCoupon == null) {
        break missingId;
      }

      id = R.id.tvEmptyStamp;
      TextView tvEmptyStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStamp == null) {
        break missingId;
      }

      id = R.id.tvStamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.tvStampSubDesc;
      TextView tvStampSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStampSubDesc == null) {
        break missingId;
      }

      id = R.id.tvStampSubTab1;
      TextView tvStampSubTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStampSubTab1 == null) {
        break missingId;
      }

      id = R.id.tvStampSubTab2;
      TextView tvStampSubTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStampSubTab2 == null) {
        break missingId;
      }

      id = R.id.tvStampSubTab3;
      TextView tvStampSubTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStampSubTab3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMyCouponBinding((LinearLayout) rootView, layoutCoupon, layoutStamp,
          myTopTitle, rlMainTabCoupon, rlMainTabStamp, rvCoupon, rvStamp, tvCoupon, tvCouponSubDesc,
          tvCouponSubTab1, tvCouponSubTab2, tvCouponSubTab3, tvEmptyCoupon, tvEmptyStamp, tvStamp,
          tvStampSubDesc, tvStampSubTab1, tvStampSubTab2, tvStampSubTab3);
    }
    // getResourceName turns the number back into a name of the form package:id/entry, so a missing
    // tvStamp is reported by its name rather than by its integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
