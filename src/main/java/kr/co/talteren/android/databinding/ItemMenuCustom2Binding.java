/*
 * Binds the item_menu_custom2 layout, a LinearLayout root holding a reset ImageButton, an inner
 * LinearLayout and a text view. bind takes dataLL without a lookup, then finds ibReset,
 * layoutItems and tvMaterialName in order. It throws with the name of the first one that is
 * absent. Both inflate overloads end in bind.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemMenuCustom2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, so changes made through either reference act on
   * one view.
   */
  @NonNull
  public final LinearLayout dataLL;

  @NonNull
  public final ImageButton ibReset;

  @NonNull
  public final LinearLayout layoutItems;

  @NonNull
  public final TextView tvMaterialName;

  private ItemMenuCustom2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataLL,
      @NonNull ImageButton ibReset, @NonNull LinearLayout layoutItems,
      @NonNull TextView tvMaterialName) {
    this.rootView = rootView;
    this.dataLL = dataLL;
    this.ibReset = ibReset;
    this.layoutItems = layoutItems;
    this.tvMaterialName = tvMaterialName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below only when attachToParent is true, and that case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_custom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustom2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the dataLL layout
      LinearLayout dataLL = (LinearLayout) rootView;

      // Because dataLL needs no lookup, this is the first id the block can report. For example, a
      // root lacking ibReset breaks here with id set to R.id.ibReset.
      id = R.id.ibReset;
      ImageButton ibReset = ViewBindings.findChildViewById(rootView, id);
      if (ibReset == null) {
        break missingId;
      }

      id = R.id.layoutItems;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      return new ItemMenuCustom2Binding((LinearLayout) rootView, dataLL, ibReset, layoutItems,
          tvMaterialName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
