/*
 * Holds typed references to two icons and three text views of the bottom_sheet_dialog_make_space_2
 * layout, whose root is a FrameLayout. Both inflate overloads inflate that layout and hand the
 * root to bind, which can also be used directly on a view inflated elsewhere. Lookups run in
 * declaration order, and the first child not found stops the search with an exception naming its
 * id. As a result, a constructed binding never holds a null field.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogMakeSpace2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvCube;

  @NonNull
  public final TextView tvRenderingList;

  @NonNull
  public final TextView tvRound;

  private BottomSheetDialogMakeSpace2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivInfo, @NonNull TextView tvCube,
      @NonNull TextView tvRenderingList, @NonNull TextView tvRound) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.tvCube = tvCube;
    this.tvRenderingList = tvRenderingList;
    this.tvRound = tvRound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMakeSpace2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogMakeSpace2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params sized for that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_make_space_2, parent, false);
    // Attaching is a separate step, so a null parent combined with attachToParent true fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMakeSpace2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each of the five lookups overwrites id before it searches. After a break, id identifies
    // exactly the missing view, and the views after it are never searched.
    missingId: {
      id = R.id.ivClose;
      // The generic result is cast to the local's type on assignment, so a view with this id must
      // be an ImageView or a subclass of it.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvCube;
      TextView tvCube = ViewBindings.findChildViewById(rootView, id);
      if (tvCube == null) {
        break missingId;
      }

      id = R.id.tvRenderingList;
      TextView tvRenderingList = ViewBindings.findChildViewById(rootView, id);
      if (tvRenderingList == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root of the bound view
      // to be a FrameLayout.
      return new BottomSheetDialogMakeSpace2Binding((FrameLayout) rootView, ivClose, ivInfo, tvCube,
          tvRenderingList, tvRound);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable id such as the one for tvRound when tvRound is missing, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
