/*
 * Binds the item_menu_custom_sub layout, a LinearLayout root with a circular item image and three
 * text views: tvItemName, tvItemPrice and tvSoldOut. bind checks ivItemImage, tvItemName,
 * tvItemPrice and tvSoldOut in that order and throws a NullPointerException naming the first one
 * that is absent. Both inflate overloads end in bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemMenuCustomSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvSoldOut;

  private ItemMenuCustomSubBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivItemImage, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvSoldOut = tvSoldOut;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustomSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustomSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters, and the view is added with addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_custom_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustomSubBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the break carries the failing id out of the block.
    // For example, with the image and name found but tvItemPrice absent, the message names
    // tvItemPrice and tvSoldOut is left unchecked.
    missingId: {
      id = R.id.ivItemImage;
      CircleImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // Reached only when all four lookups return views, and the root must be a LinearLayout for
      // the cast.
      return new ItemMenuCustomSubBinding((LinearLayout) rootView, ivItemImage, tvItemName,
          tvItemPrice, tvSoldOut);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
