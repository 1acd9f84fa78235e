/*
 * Binds the pager indicator item, whose LinearLayout root holds one child view kept as
 * vLeftMargin. inflate builds the row, may add it to a parent, and passes it to bind, which
 * requires that child and casts the root.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vLeftMargin;

  private ItemPagerIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View vLeftMargin) {
    this.rootView = rootView;
    this.vLeftMargin = vLeftMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; adding the view is left to the check below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vLeftMargin;
      View vLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (vLeftMargin == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ItemPagerIndicatorBinding((LinearLayout) rootView, vLeftMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
