/*
 * Wraps the item_custom_gallery layout, whose root is the app's SquareRelativeLayout. The root
 * holds a photo ImageView, a select RelativeLayout and a count TextView. inflate passes the new
 * root to bind, which resolves the three children by id in order and fails on the first absent
 * one.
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
import kr.co.talteren.android.components.SquareRelativeLayout;

public final class ItemCustomGalleryBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final TextView tvSelectCount;

  private ItemCustomGalleryBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull RelativeLayout layoutSelect,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutSelect = layoutSelect;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent only shapes its layout params, and
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomGalleryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.imgPhoto;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      // The lookup searches the root's children, so this RelativeLayout is a child view, distinct
      // from the square root.
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout; a plain RelativeLayout root would fail this cast.
      return new ItemCustomGalleryBinding((SquareRelativeLayout) rootView, imgPhoto, layoutSelect,
          tvSelectCount);
    }
    // Reached with id set to the lookup that returned null, for example R.id.tvSelectCount when
    // only the count view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
