/*
 * Wraps the item_category_store layout, a RelativeLayout root with an icon ImageView and a name
 * TextView. inflate hands its root to bind, which looks up the icon first and the name second. It
 * returns a binding only when both exist, and keeps the views in final fields that are never
 * resolved again.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemCategoryStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCateIcon;

  @NonNull
  public final TextView tvCateName;

  private ItemCategoryStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCateIcon,
      @NonNull TextView tvCateName) {
    this.rootView = rootView;
    this.ivCateIcon = ivCateIcon;
    this.tvCateName = tvCateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container. The
    // explicit addView below is the only way the root gets attached.
    View root = inflater.inflate(R.layout.item_category_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryStoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The labeled block exits on the first missing view, so if both are absent the error names
    // ivCateIcon, not tvCateName.
    missingId: {
      id = R.id.ivCateIcon;
      ImageView ivCateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCateIcon == null) {
        break missingId;
      }

      id = R.id.tvCateName;
      TextView tvCateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCateName == null) {
        break missingId;
      }

      return new ItemCategoryStoreBinding((RelativeLayout) rootView, ivCateIcon, tvCateName);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
