/*
 * Gives typed access to the three LinearLayout rows of the bottom_sheet_dialog_space_open_range
 * layout, plus the LinearLayout root. The inflate methods inflate the layout and pass its root to
 * bind. bind looks up the rows in the order A, F, N and builds the binding only when all three
 * exist.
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

public final class BottomSheetDialogSpaceOpenRangeBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot(); the three row fields are children within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpenRangeA;

  @NonNull
  public final LinearLayout layoutOpenRangeF;

  @NonNull
  public final LinearLayout layoutOpenRangeN;

  private BottomSheetDialogSpaceOpenRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOpenRangeA, @NonNull LinearLayout layoutOpenRangeF,
      @NonNull LinearLayout layoutOpenRangeN) {
    this.rootView = rootView;
    this.layoutOpenRangeA = layoutOpenRangeA;
    this.layoutOpenRangeF = layoutOpenRangeF;
    this.layoutOpenRangeN = layoutOpenRangeN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceOpenRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and receives no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static BottomSheetDialogSpaceOpenRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_open_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceOpenRangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the first row that was not found. If layoutOpenRangeA is present but
    // layoutOpenRangeF is not, the message names layoutOpenRangeF and layoutOpenRangeN is never
    // looked up.
    missingId: {
      id = R.id.layoutOpenRangeA;
      LinearLayout layoutOpenRangeA = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRangeA == null) {
        break missingId;
      }

      id = R.id.layoutOpenRangeF;
      LinearLayout layoutOpenRangeF = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRangeF == null) {
        break missingId;
      }

      id = R.id.layoutOpenRangeN;
      LinearLayout layoutOpenRangeN = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenRangeN == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed, so a non-LinearLayout root that has
      // all three rows fails here with a ClassCastException.
      return new BottomSheetDialogSpaceOpenRangeBinding((LinearLayout) rootView, layoutOpenRangeA,
          layoutOpenRangeF, layoutOpenRangeN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
