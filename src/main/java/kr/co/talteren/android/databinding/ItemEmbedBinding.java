/*
 * Wraps the item_embed layout, a LinearLayout root with a circular image and two TextViews.
 * inflate hands the new root to bind, which resolves ivEmbedImage, tvEmbedDesc and tvEmbedName in
 * that order and throws on the first that is absent. A returned binding therefore has every field
 * non-null, with all three views found under the same root.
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

public final class ItemEmbedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivEmbedImage;

  @NonNull
  public final TextView tvEmbedDesc;

  @NonNull
  public final TextView tvEmbedName;

  private ItemEmbedBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivEmbedImage, @NonNull TextView tvEmbedDesc,
      @NonNull TextView tvEmbedName) {
    this.rootView = rootView;
    this.ivEmbedImage = ivEmbedImage;
    this.tvEmbedDesc = tvEmbedDesc;
    this.tvEmbedName = tvEmbedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. With attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmbedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivEmbedImage;
      // The lookup's type comes from the assignment, so a view with this id that is not a
      // CircleImageView would fail with ClassCastException.
      CircleImageView ivEmbedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmbedImage == null) {
        break missingId;
      }

      id = R.id.tvEmbedDesc;
      TextView tvEmbedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedDesc == null) {
        break missingId;
      }

      id = R.id.tvEmbedName;
      TextView tvEmbedName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here.
      return new ItemEmbedBinding((LinearLayout) rootView, ivEmbedImage, tvEmbedDesc, tvEmbedName);
    }
    // Only the first missing id is reported, because later views are not checked once one lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
