/*
 * Binds one food tile from the item_shop_main_food layout, whose root is a SquareRelativeLayout.
 * bind searches under that root for the food image and the food-name and store-name text views,
 * and both inflate overloads end there. The root is exposed twice, through getRoot() and the
 * parent field, so both return the same view.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareRelativeLayout;

public final class ItemShopMainFoodBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivFoodImage;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final SquareRelativeLayout parent;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvStoreName;

  private ItemShopMainFoodBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivFoodImage, @NonNull SquareRelativeLayout parent,
      @NonNull TextView tvFoodName, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivFoodImage = ivFoodImage;
    this.parent = parent;
    this.tvFoodName = tvFoodName;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMainFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMainFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_main_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMainFoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivFoodImage;
      ImageView ivFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodImage == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, so this step never breaks out of the
      // block. A root of another type throws ClassCastException instead.
      SquareRelativeLayout parent = (SquareRelativeLayout) rootView;

      id = R.id.tvFoodName;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemShopMainFoodBinding((SquareRelativeLayout) rootView, ivFoodImage, parent,
          tvFoodName, tvStoreName);
    }
    // If tvStoreName is missing, for instance, the message ends in that id's resource name, and no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
