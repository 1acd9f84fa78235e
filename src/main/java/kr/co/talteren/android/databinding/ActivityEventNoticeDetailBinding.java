/*
 * Gives typed access to the views of the activity_event_notice_detail layout, including a WebView
 * and an ImageView. inflate turns the layout into a view tree and passes its root to bind; bind
 * looks up four children by id, in the order the fields are declared, and builds the binding
 * through the private constructor only when all are present. A missing view aborts with a
 * NullPointerException that names its id, so callers get either a complete binding or none.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityEventNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBtnLL;

  @NonNull
  public final WebView eventDetailWV;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout nextBtnLL;

  /**
   * Only bind calls this, after every lookup returned non-null, which is what makes the NonNull
   * marks on the fields hold.
   */
  private ActivityEventNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backBtnLL, @NonNull WebView eventDetailWV, @NonNull ImageView ivClose,
      @NonNull LinearLayout nextBtnLL) {
    this.rootView = rootView;
    this.backBtnLL = backBtnLL;
    this.eventDetailWV = eventDetailWV;
    this.ivClose = ivClose;
    this.nextBtnLL = nextBtnLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_notice_detail, parent, false);
    // Attaching here instead of through inflate's own flag keeps the inflated layout root as the
    // value passed to bind, since inflating with attach true returns the parent; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.backBtnLL;
      LinearLayout backBtnLL = ViewBindings.findChildViewById(rootView, id);
      if (backBtnLL == null) {
        break missingId;
      }

      id = R.id.eventDetailWV;
      // The lookup is generic and its result is assigned to WebView, so a view with this id of
      // another type throws ClassCastException here.
      WebView eventDetailWV = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailWV == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nextBtnLL;
      LinearLayout nextBtnLL = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnLL == null) {
        break missingId;
      }

      return new ActivityEventNoticeDetailBinding((LinearLayout) rootView, backBtnLL, eventDetailWV,
          ivClose, nextBtnLL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
