/*
 * Wraps the item_event_notice layout, a LinearLayout root with two TextViews, dateTV and
 * eventTitleTV. inflate passes the root to bind, which finds dateTV first and eventTitleTV second
 * and returns a binding only when both are present.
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

public final class ItemEventNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView eventTitleTV;

  private ItemEventNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTV,
      @NonNull TextView eventTitleTV) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.eventTitleTV = eventTitleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root. The optional addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventNoticeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // If dateTV is missing, eventTitleTV is never looked up and the error names dateTV.
    missingId: {
      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.eventTitleTV;
      TextView eventTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ItemEventNoticeBinding((LinearLayout) rootView, dateTV, eventTitleTV);
    }
    // Example: a root holding dateTV but not eventTitleTV reaches here with id equal to
    // R.id.eventTitleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
