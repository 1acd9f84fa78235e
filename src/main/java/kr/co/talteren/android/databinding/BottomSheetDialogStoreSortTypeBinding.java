/*
 * Binds a layout with a LinearLayout root holding two TextViews, tvSortType1 and tvSortType2.
 * inflate creates the root, and bind fetches both views by id, throwing if either is missing.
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

public final class BottomSheetDialogStoreSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSortType1;

  @NonNull
  public final TextView tvSortType2;

  private BottomSheetDialogStoreSortTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSortType1, @NonNull TextView tvSortType2) {
    this.rootView = rootView;
    this.tvSortType1 = tvSortType1;
    this.tvSortType2 = tvSortType2;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogStoreSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call. Attaching, if requested, happens through
   * parent.addView, so parent must not be null then.
   */
  @NonNull
  public static BottomSheetDialogStoreSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_store_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvSortType1 is searched first; if it is missing, tvSortType2 is never looked up and the error
   * names tvSortType1. A root that is not a LinearLayout passes both lookups but fails on the
   * cast.
   */
  @NonNull
  public static BottomSheetDialogStoreSortTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSortType1;
      TextView tvSortType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType1 == null) {
        break missingId;
      }

      id = R.id.tvSortType2;
      TextView tvSortType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType2 == null) {
        break missingId;
      }

      return new BottomSheetDialogStoreSortTypeBinding((LinearLayout) rootView, tvSortType1,
          tvSortType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
