/*
 * Binds the item_spot_store_image layout, a RelativeLayout root containing one RecyclingImageView.
 * inflate builds the tree and hands the root to bind, which looks up rivStoreImage by ID and
 * either wraps both views in a binding or throws with that ID's resource name.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

public final class ItemSpotStoreImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView rivStoreImage;

  private ItemSpotStoreImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView rivStoreImage) {
    this.rootView = rootView;
    this.rivStoreImage = rivStoreImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotStoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotStoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attachment is done by addView
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_spot_store_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotStoreImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rivStoreImage;
      RecyclingImageView rivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (rivStoreImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ItemSpotStoreImageBinding((RelativeLayout) rootView, rivStoreImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
