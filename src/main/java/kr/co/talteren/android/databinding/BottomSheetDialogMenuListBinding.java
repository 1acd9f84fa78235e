/*
 * Binds the bottom_sheet_dialog_menu_list layout, whose RelativeLayout root holds a horizontal
 * category strip, a list, a cart button with a count label and an empty-state label. Both inflate
 * overloads inflate the layout and hand the root to bind. bind fills each field by a child lookup,
 * except layoutBottom, which is taken from the root itself. The lookups run in a fixed order and
 * the first missing child raises an exception, so every field of a returned binding is non-null.
 * Because layoutBottom refers to the same object as getRoot, changes made through one are visible
 * through the other.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class BottomSheetDialogMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The HorizontalScrollView that, in the layout, contains the category strip below.
   */
  @NonNull
  public final HorizontalScrollView hScrollView;

  /**
   * Not a separate child: bind assigns it the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCartButton;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvEmpty;

  private BottomSheetDialogMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hScrollView, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutCategory, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCartButton, @NonNull TextView tvCartCount,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.hScrollView = hScrollView;
    this.layoutBottom = layoutBottom;
    this.layoutCategory = layoutCategory;
    this.recyclerView = recyclerView;
    this.rlCartButton = rlCartButton;
    this.tvCartCount = tvCartCount;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params but is not attached here; the branch below
    // handles attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_menu_list, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // hScrollView is checked first, so if it is missing, no later lookup runs and the error
      // names hScrollView.
      id = R.id.hScrollView;
      HorizontalScrollView hScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hScrollView == null) {
        break missingId;
      }

      // This step does no lookup and leaves id unchanged, so it can never be the cause of the
      // missing-view error; it only requires the root to be a RelativeLayout, or the cast throws.
      RelativeLayout layoutBottom = (RelativeLayout) rootView;

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlCartButton and layoutBottom share the RelativeLayout type, but only rlCartButton is
      // searched among the children.
      id = R.id.rlCartButton;
      RelativeLayout rlCartButton = ViewBindings.findChildViewById(rootView, id);
      if (rlCartButton == null) {
        break missingId;
      }

      // For example, if tvCartCount is missing, id holds R.id.tvCartCount, tvEmpty is never
      // searched, and the message names tvCartCount.
      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already
      // stored as layoutBottom.
      return new BottomSheetDialogMenuListBinding((RelativeLayout) rootView, hScrollView,
          layoutBottom, layoutCategory, recyclerView, rlCartButton, tvCartCount, tvEmpty);
    }
    // Resolves the last id assigned, that of the child that was not found, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
