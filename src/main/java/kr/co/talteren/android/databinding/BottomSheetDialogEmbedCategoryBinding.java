/*
 * Binds the bottom_sheet_dialog_embed_category layout, whose one required child is the
 * LinearLayout layoutList beneath a LinearLayout root. Both inflate overloads route through bind,
 * which looks up that single child and throws a NullPointerException naming it if it is absent.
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

public final class BottomSheetDialogEmbedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container distinct from the root; bind finds it by R.id.layoutList among the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout layoutList;

  private BottomSheetDialogEmbedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutList) {
    this.rootView = rootView;
    this.layoutList = layoutList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogEmbedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogEmbedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root itself is returned, and parent only shapes its
    // layout params. addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_embed_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogEmbedCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutList;
      LinearLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetDialogEmbedCategoryBinding((LinearLayout) rootView, layoutList);
    }
    // Reached only when layoutList is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
