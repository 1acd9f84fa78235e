/*
 * Wraps the item_store_menu_list layout, whose root is a SquareRelativeLayout holding one
 * LinearLayout, three ImageViews and three TextViews, all exposed as public final fields. bind
 * resolves the seven children in declaration order and stops at the first missing one, reporting
 * its resource name in a NullPointerException; otherwise it casts the root and builds the binding.
 * Both inflate overloads route through bind, so the same check runs whether the view came from
 * inflation or from an existing hierarchy.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareRelativeLayout;

public final class ItemStoreMenuListBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final LinearLayout basicSectionLL;

  @NonNull
  public final ImageView foodBackIV;

  @NonNull
  public final TextView foodNameTV;

  @NonNull
  public final ImageView ivNewMenu;

  @NonNull
  public final ImageView overlayIV;

  @NonNull
  public final TextView totalTV;

  @NonNull
  public final TextView tvCustomYn;

  private ItemStoreMenuListBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull LinearLayout basicSectionLL, @NonNull ImageView foodBackIV,
      @NonNull TextView foodNameTV, @NonNull ImageView ivNewMenu, @NonNull ImageView overlayIV,
      @NonNull TextView totalTV, @NonNull TextView tvCustomYn) {
    this.rootView = rootView;
    this.basicSectionLL = basicSectionLL;
    this.foodBackIV = foodBackIV;
    this.foodNameTV = foodNameTV;
    this.ivNewMenu = ivNewMenu;
    this.overlayIV = overlayIV;
    this.totalTV = totalTV;
    this.tvCustomYn = tvCustomYn;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root the parent's layout
    // parameters; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_store_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMenuListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break out of the labelled block it names the
    // missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the value is current at whichever check breaks.
      id = R.id.basicSectionLL;
      LinearLayout basicSectionLL = ViewBindings.findChildViewById(rootView, id);
      if (basicSectionLL == null) {
        break missingId;
      }

      id = R.id.foodBackIV;
      ImageView foodBackIV = ViewBindings.findChildViewById(rootView, id);
      if (foodBackIV == null) {
        break missingId;
      }

      id = R.id.foodNameTV;
      TextView foodNameTV = ViewBindings.findChildViewById(rootView, id);
      if (foodNameTV == null) {
        break missingId;
      }

      id = R.id.ivNewMenu;
      ImageView ivNewMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMenu == null) {
        break missingId;
      }

      id = R.id.overlayIV;
      ImageView overlayIV = ViewBindings.findChildViewById(rootView, id);
      if (overlayIV == null) {
        break missingId;
      }

      id = R.id.totalTV;
      TextView totalTV = ViewBindings.findChildViewById(rootView, id);
      if (totalTV == null) {
        break missingId;
      }

      id = R.id.tvCustomYn;
      TextView tvCustomYn = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomYn == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root that is not a
      // SquareRelativeLayout throws ClassCastException instead of the missing-view error.
      return new ItemStoreMenuListBinding((SquareRelativeLayout) rootView, basicSectionLL,
          foodBackIV, foodNameTV, ivNewMenu, overlayIV, totalTV, tvCustomYn);
    }
    // The message holds the full resource name, e.g. kr.co.talteren.android:id/totalTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
