/*
 * Wraps the item_embed_category layout, a LinearLayout root with one required TextView. inflate
 * builds the tree and passes its root to bind, which looks the TextView up by id and throws if it
 * is absent.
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

public final class ItemEmbedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmbedCategory;

  private ItemEmbedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmbedCategory) {
    this.rootView = rootView;
    this.tvEmbedCategory = tvEmbedCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_embed_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbedCategoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // The block holds the success path; leaving it by break means tvEmbedCategory was not found.
    missingId: {
      id = R.id.tvEmbedCategory;
      TextView tvEmbedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedCategory == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException on this cast.
      return new ItemEmbedCategoryBinding((LinearLayout) rootView, tvEmbedCategory);
    }
    // The int id is mapped back to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
