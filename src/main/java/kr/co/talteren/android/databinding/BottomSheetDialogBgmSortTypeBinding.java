/*
 * Binds the bottom_sheet_dialog_bgm_sort_type layout: two TextViews, tvSortType1 and tvSortType2,
 * under a LinearLayout root. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds both views by id and builds the binding, or throws a NullPointerException
 * naming the first id that is missing.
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

public final class BottomSheetDialogBgmSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by bind, and non-null for the binding's lifetime.
   */
  @NonNull
  public final TextView tvSortType1;

  @NonNull
  public final TextView tvSortType2;

  private BottomSheetDialogBgmSortTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSortType1, @NonNull TextView tvSortType2) {
    this.rootView = rootView;
    this.tvSortType1 = tvSortType1;
    this.tvSortType2 = tvSortType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBgmSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogBgmSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only so the root gets matching layout params;
    // attachToParent decides whether addView follows.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_bgm_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBgmSortTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // tvSortType1 is searched before tvSortType2, so when both are missing the message names
    // tvSortType1.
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

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new BottomSheetDialogBgmSortTypeBinding((LinearLayout) rootView, tvSortType1,
          tvSortType2);
    }
    // id holds the value assigned just before the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
