/*
 * Wraps the item_sticker layout, whose root view is itself the only bound view: bind casts the
 * root to SquareImageView and uses that one object for both getRoot and ivStickerImage, with no
 * child lookup. Inflation goes through the same inflate-then-bind path as the other bindings.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareImageView;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final SquareImageView rootView;

  @NonNull
  public final SquareImageView ivStickerImage;

  private ItemStickerBinding(@NonNull SquareImageView rootView,
      @NonNull SquareImageView ivStickerImage) {
    this.rootView = rootView;
    this.ivStickerImage = ivStickerImage;
  }

  @Override
  @NonNull
  public SquareImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // The check runs despite the annotation, so a null root fails with a named
    // NullPointerException instead of the cast passing null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SquareImageView ivStickerImage = (SquareImageView) rootView;

    return new ItemStickerBinding((SquareImageView) rootView, ivStickerImage);
  }
}
