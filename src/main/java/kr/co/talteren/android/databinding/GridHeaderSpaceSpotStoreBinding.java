/*
 * Holds typed references into the grid_header_space_spot_store layout: a LinearLayout root with
 * two required children, both typed as plain View. Both inflate paths build the tree and delegate
 * to bind. bind looks up spaceCategoryStickyView and then spaceSlideView, and it constructs the
 * binding only when both are present.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class GridHeaderSpaceSpotStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bind accepts any view class under this ID and exposes only the View API.
   */
  @NonNull
  public final View spaceCategoryStickyView;

  @NonNull
  public final View spaceSlideView;

  private GridHeaderSpaceSpotStoreBinding(@NonNull LinearLayout rootView,
      @NonNull View spaceCategoryStickyView, @NonNull View spaceSlideView) {
    this.rootView = rootView;
    this.spaceCategoryStickyView = spaceCategoryStickyView;
    this.spaceSlideView = spaceSlideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderSpaceSpotStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the inflated root gets no layout parameters from a
    // container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderSpaceSpotStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_header_space_spot_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderSpaceSpotStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.spaceCategoryStickyView;
      View spaceCategoryStickyView = ViewBindings.findChildViewById(rootView, id);
      if (spaceCategoryStickyView == null) {
        break missingId;
      }

      id = R.id.spaceSlideView;
      View spaceSlideView = ViewBindings.findChildViewById(rootView, id);
      if (spaceSlideView == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new GridHeaderSpaceSpotStoreBinding((LinearLayout) rootView, spaceCategoryStickyView,
          spaceSlideView);
    }
    // id still holds whichever of the two IDs caused the break, and getResourceName turns it into
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
