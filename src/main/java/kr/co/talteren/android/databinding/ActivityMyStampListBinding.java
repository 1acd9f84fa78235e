/*
 * Gives typed access to the views of the activity_my_stamp_list layout. Either inflate method
 * builds the view tree and passes its root to bind. bind finds fifteen child views by ID and hands
 * them, with the root, to the private constructor. The constructor stores each one in a final
 * field. The binding holds no other state, so after creation callers read the fields directly and
 * call getRoot to get the root for display.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityMyStampListBinding implements ViewBinding {
  /**
   * The same object that bind received, held as a LinearLayout through the cast in bind and
   * returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHaveCoupon;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final FlowLayout flStamp;

  @NonNull
  public final FrameLayout flUseHistory;

  @NonNull
  public final RecyclingImageView ivStampBg;

  @NonNull
  public final LinearLayout llHaveCoupon;

  @NonNull
  public final LinearLayout llStampList;

  @NonNull
  public final LinearLayout llStampNotice;

  @NonNull
  public final ListView lvUseHistory;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView rvStampCoupon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEmptyStampCoupon;

  @NonNull
  public final TextView tvEmptyUseHistory;

  @NonNull
  public final TextView tvStampHistory;

  private ActivityMyStampListBinding(@NonNull LinearLayout rootView, @NonNull Button btnHaveCoupon,
      @NonNull ImageView btnReset, @NonNull FlowLayout flStamp, @NonNull FrameLayout flUseHistory,
      @NonNull RecyclingImageView ivStampBg, @NonNull LinearLayout llHaveCoupon,
      @NonNull LinearLayout llStampList, @NonNull LinearLayout llStampNotice,
      @NonNull ListView lvUseHistory, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView rvStampCoupon, @NonNull ScrollView scrollView,
      @NonNull TextView tvEmptyStampCoupon, @NonNull TextView tvEmptyUseHistory,
      @NonNull TextView tvStampHistory) {
    this.rootView = rootView;
    this.btnHaveCoupon = btnHaveCoupon;
    this.btnReset = btnReset;
    this.flStamp = flStamp;
    this.flUseHistory = flUseHistory;
    this.ivStampBg = ivStampBg;
    this.llHaveCoupon = llHaveCoupon;
    this.llStampList = llStampList;
    this.llStampNotice = llStampNotice;
    this.lvUseHistory = lvUseHistory;
    this.myTopTitle = myTopTitle;
    this.rvStampCoupon = rvStampCoupon;
    this.scrollView = scrollView;
    this.tvEmptyStampCoupon = tvEmptyStampCoupon;
    this.tvEmptyUseHistory = tvEmptyUseHistory;
    this.tvStampHistory = tvStampHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityMyStampListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStampListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate from attaching it, so attaching happens below and only when asked.
    View root = inflater.inflate(R.layout.activity_my_stamp_list, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException. The
    // root is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStampListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the earliest one is
      // reported. For example, with only llStampList and tvStampHistory absent, id holds
      // R.id.llStampList when the block is left.
      id = R.id.btnHaveCoupon;
      // The generic result is cast to the declared local type. A view with this ID but a different
      // class therefore throws ClassCastException instead of breaking out.
      Button btnHaveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnHaveCoupon == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.flStamp;
      FlowLayout flStamp = ViewBindings.findChildViewById(rootView, id);
      if (flStamp == null) {
        break missingId;
      }

      id = R.id.flUseHistory;
      FrameLayout flUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (flUseHistory == null) {
        break missingId;
      }

      id = R.id.ivStampBg;
      RecyclingImageView ivStampBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStampBg == null) {
        break missingId;
      }

      id = R.id.llHaveCoupon;
      LinearLayout llHaveCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llHaveCoupon == null) {
        break missingId;
      }

      id = R.id.llStampList;
      LinearLayout llStampList = ViewBindings.findChildViewById(rootView, id);
      if (llStampList == null) {
        break missingId;
      }

      id = R.id.llStampNotice;
      LinearLayout llStampNotice = ViewBindings.findChildViewById(rootView, id);
      if (llStampNotice == null) {
        break missingId;
      }

      id = R.id.lvUseHistory;
      ListView lvUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvUseHistory == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rvStampCoupon;
      RecyclerView rvStampCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvStampCoupon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvEmptyStampCoupon;
      TextView tvEmptyStampCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStampCoupon == null) {
        break missingId;
      }

      id = R.id.tvEmptyUseHistory;
      TextView tvEmptyUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyUseHistory == null) {
        break missingId;
      }

      id = R.id.tvStampHistory;
      TextView tvStampHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStampHistory == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView is cast to LinearLayout only
      // here, so a root of another class passes every lookup and then throws ClassCastException.
      return new ActivityMyStampListBinding((LinearLayout) rootView, btnHaveCoupon, btnReset,
          flStamp, flUseHistory, ivStampBg, llHaveCoupon, llStampList, llStampNotice, lvUseHistory,
          myTopTitle, rvStampCoupon, scrollView, tvEmptyStampCoupon, tvEmptyUseHistory,
          tvStampHistory);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
