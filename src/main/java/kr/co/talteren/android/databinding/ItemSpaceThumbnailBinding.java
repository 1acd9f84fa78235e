/*
 * Binds the item_space_thumbnail layout, rooted in a CardView, to typed fields for its four
 * images, a RelativeLayout and two TextViews. inflate builds the view tree and passes its root to
 * bind; bind finds each child by ID in declaration order and calls the private constructor only if
 * all seven are present, otherwise it throws with the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.W2H3ImageView;

public final class ItemSpaceThumbnailBinding implements ViewBinding {
  /**
   * Declared as CardView because bind casts the root to that class; a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPin;

  /**
   * Typed W2H3ImageView, so the view under R.id.ivSpace must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final W2H3ImageView ivSpace;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final RelativeLayout layoutTemp;

  @NonNull
  public final TextView tvSpaceName;

  @NonNull
  public final TextView tvTempCount;

  private ItemSpaceThumbnailBinding(@NonNull CardView rootView, @NonNull ImageView ivNew,
      @NonNull ImageView ivPin, @NonNull W2H3ImageView ivSpace, @NonNull ImageView ivUp,
      @NonNull RelativeLayout layoutTemp, @NonNull TextView tvSpaceName,
      @NonNull TextView tvTempCount) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.ivPin = ivPin;
    this.ivSpace = ivSpace;
    this.ivUp = ivUp;
    this.layoutTemp = layoutTemp;
    this.tvSpaceName = tvSpaceName;
    this.tvTempCount = tvTempCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root's layout attributes be resolved
    // for that container; addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceThumbnailBinding bind(@NonNull View rootView) {
    // Updated ahead of each lookup so that after a break it still names the view not found; a
    // missing layoutTemp, for example, leaves R.id.layoutTemp here.
    int id;
    // Any break jumps past the return to the exception; reaching the return means all seven
    // lookups returned views.
    missingId: {
      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      W2H3ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ivUp;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.layoutTemp;
      RelativeLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      id = R.id.tvTempCount;
      TextView tvTempCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCount == null) {
        break missingId;
      }

      return new ItemSpaceThumbnailBinding((CardView) rootView, ivNew, ivPin, ivSpace, ivUp,
          layoutTemp, tvSpaceName, tvTempCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned with a null field; the missing ID is reported instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
