/*
 * Wraps the item_stamp_notice layout so callers get its root LinearLayout and the tvStampNotice
 * text view as typed fields instead of repeated view lookups. Both inflate overloads end in bind,
 * which finds the child view and throws if it is absent, so an instance only exists with every
 * field filled.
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

public final class ItemStampNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStampNotice;

  private ItemStampNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStampNotice) {
    this.rootView = rootView;
    this.tvStampNotice = tvStampNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with the parent's
    // layout parameters without adding it; the add happens below only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_stamp_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvStampNotice;
      TextView tvStampNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvStampNotice == null) {
        break missingId;
      }

      return new ItemStampNoticeBinding((LinearLayout) rootView, tvStampNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
