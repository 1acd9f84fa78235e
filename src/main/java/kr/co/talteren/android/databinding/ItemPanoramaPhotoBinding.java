/*
 * Binds the panorama photo item, whose whole layout is a single W2H1ImageView. No child lookup
 * happens: bind casts the given view and stores that same object as both the root and imgPhoto.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.W2H1ImageView;

public final class ItemPanoramaPhotoBinding implements ViewBinding {
  @NonNull
  private final W2H1ImageView rootView;

  @NonNull
  public final W2H1ImageView imgPhoto;

  private ItemPanoramaPhotoBinding(@NonNull W2H1ImageView rootView,
      @NonNull W2H1ImageView imgPhoto) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
  }

  @Override
  @NonNull
  public W2H1ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanoramaPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanoramaPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_panorama_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanoramaPhotoBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no lookup nothing else would reject a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of another type fails this cast with a ClassCastException; imgPhoto and getRoot()
    // return the same view.
    W2H1ImageView imgPhoto = (W2H1ImageView) rootView;

    return new ItemPanoramaPhotoBinding((W2H1ImageView) rootView, imgPhoto);
  }
}
