/*
 * Binds item_my_stamp_history, a LinearLayout root with three text views (tvCount, tvDateTime,
 * tvStampHistoryName). The inflate overloads create the tree and call bind. bind finds the three
 * views in that order and returns a holder with final references, or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ItemMyStampHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStampHistoryName;

  private ItemMyStampHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvDateTime, @NonNull TextView tvStampHistoryName) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDateTime = tvDateTime;
    this.tvStampHistoryName = tvStampHistoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, with no fresh lookup.
    return rootView;
  }

  @NonNull
  public static ItemMyStampHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStampHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attachment, if requested, happens by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_my_stamp_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStampHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view for
    // the message built after the block.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvStampHistoryName;
      TextView tvStampHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvStampHistoryName == null) {
        break missingId;
      }

      return new ItemMyStampHistoryBinding((LinearLayout) rootView, tvCount, tvDateTime,
          tvStampHistoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
