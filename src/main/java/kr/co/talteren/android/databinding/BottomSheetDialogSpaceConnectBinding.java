/*
 * Binds the bottom_sheet_dialog_space_connect layout, whose LinearLayout root holds a preview text
 * view and a start text view. The inflate overloads inflate the layout and hand the root to bind,
 * which can also bind a view inflated elsewhere. bind looks up both children in order and returns
 * a binding only when both are present. Otherwise it throws an exception naming the first id it
 * could not find.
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

public final class BottomSheetDialogSpaceConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvStart;

  private BottomSheetDialogSpaceConnectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPreview, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvPreview = tvPreview;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get matching layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_space_connect, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogSpaceConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvPreview;
      // tvPreview is searched first, so it is the id reported when both children are missing.
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Builds the binding only after both lookups succeed; the cast requires a LinearLayout root.
      return new BottomSheetDialogSpaceConnectBinding((LinearLayout) rootView, tvPreview, tvStart);
    }
    // Looks up the readable resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
