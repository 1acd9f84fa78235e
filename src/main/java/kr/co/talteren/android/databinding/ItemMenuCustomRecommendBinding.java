/*
 * Binds the item_menu_custom_recommend layout, a LinearLayout root with a circular item image and
 * an item name text view. bind finds ivItemImage and then tvItemName, and builds the binding only
 * when both exist. Otherwise it throws with the missing view's resource name. The inflate
 * overloads feed their inflated root into bind.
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

public final class ItemMenuCustomRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivItemImage;

  @NonNull
  public final TextView tvItemName;

  private ItemMenuCustomRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivItemImage, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvItemName = tvItemName;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCustomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCustomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The view is added to the parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_custom_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCustomRecommendBinding bind(@NonNull View rootView) {
    int id;
    // If ivItemImage is absent, the break leaves id at R.id.ivItemImage and tvItemName is never
    // searched for, so a call reports at most one missing view.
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

      return new ItemMenuCustomRecommendBinding((LinearLayout) rootView, ivItemImage, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
