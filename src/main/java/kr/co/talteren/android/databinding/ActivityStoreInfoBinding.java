/*
 * Gives typed access to the views of the activity_store_info layout. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which looks up fourteen child views by id and passes them, with the root cast
 * to LinearLayout, to the private constructor. The object holds only final references, so it
 * reflects the view tree as it was when bind ran and does not query it again.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * Instances come only from bind, because the constructor is private. Once construction succeeds,
 * every public field is final and non-null.
 */
public final class ActivityStoreInfoBinding implements ViewBinding {
  /**
   * Root of the layout, handed out through getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGpsIV;

  @NonNull
  public final RelativeLayout layoutMapView;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final LinearLayout phoneAreaLL;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBreakTime;

  @NonNull
  public final TextView tvCloseDate;

  @NonNull
  public final TextView tvHoliday;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlaceOrigin;

  @NonNull
  public final TextView tvStoreInfo;

  private ActivityStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGpsIV,
      @NonNull RelativeLayout layoutMapView, @NonNull RelativeLayout layoutTop,
      @NonNull MyTopTitle myTopTitle, @NonNull LinearLayout phoneAreaLL,
      @NonNull ScrollView scrollView, @NonNull TextView tvBreakTime, @NonNull TextView tvCloseDate,
      @NonNull TextView tvHoliday, @NonNull TextView tvNotice, @NonNull TextView tvOpenTime,
      @NonNull TextView tvPhone, @NonNull TextView tvPlaceOrigin, @NonNull TextView tvStoreInfo) {
    this.rootView = rootView;
    this.btnGpsIV = btnGpsIV;
    this.layoutMapView = layoutMapView;
    this.layoutTop = layoutTop;
    this.myTopTitle = myTopTitle;
    this.phoneAreaLL = phoneAreaLL;
    this.scrollView = scrollView;
    this.tvBreakTime = tvBreakTime;
    this.tvCloseDate = tvCloseDate;
    this.tvHoliday = tvHoliday;
    this.tvNotice = tvNotice;
    this.tvOpenTime = tvOpenTime;
    this.tvPhone = tvPhone;
    this.tvPlaceOrigin = tvPlaceOrigin;
    this.tvStoreInfo = tvStoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. The inflater can then use it to build
    // the root's layout params while still returning the inflated root itself. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_store_info, parent, false);
    // When attachToParent is true, parent must not be null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in a fixed order, stopping at the first absent one. For example, if
   * tvNotice is missing, id holds R.id.tvNotice when the block is left, and tvOpenTime through
   * tvStoreInfo are never searched for.
   */
  @NonNull
  public static ActivityStoreInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup shares the single error path after this block. Reaching the return
    // inside it is the only way out without an exception.
    missingId: {
      id = R.id.btnGpsIV;
      ImageView btnGpsIV = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsIV == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      RelativeLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.phoneAreaLL;
      LinearLayout phoneAreaLL = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaLL == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvBreakTime;
      TextView tvBreakTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakTime == null) {
        break missingId;
      }

      id = R.id.tvCloseDate;
      TextView tvCloseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDate == null) {
        break missingId;
      }

      id = R.id.tvHoliday;
      TextView tvHoliday = ViewBindings.findChildViewById(rootView, id);
      if (tvHoliday == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPlaceOrigin;
      TextView tvPlaceOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceOrigin == null) {
        break missingId;
      }

      id = R.id.tvStoreInfo;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout makes bind
      // throw ClassCastException.
      return new ActivityStoreInfoBinding((LinearLayout) rootView, btnGpsIV, layoutMapView,
          layoutTop, myTopTitle, phoneAreaLL, scrollView, tvBreakTime, tvCloseDate, tvHoliday,
          tvNotice, tvOpenTime, tvPhone, tvPlaceOrigin, tvStoreInfo);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
