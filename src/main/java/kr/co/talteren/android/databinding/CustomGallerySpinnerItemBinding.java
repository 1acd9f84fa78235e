/*
 * Binds a layout whose root is itself a single TextView, so bind makes no child lookups and has no
 * missing-id case.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.talteren.android.R;

public final class CustomGallerySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the one getRoot returns; both fields are set from the one view.
   */
  @NonNull
  public final TextView text1;

  private CustomGallerySpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGallerySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters; attaching is done by addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static CustomGallerySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_gallery_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with NullPointerException on a null view; otherwise it casts the view to TextView,
   * which throws ClassCastException for any other view type.
   */
  @NonNull
  public static CustomGallerySpinnerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new CustomGallerySpinnerItemBinding((TextView) rootView, text1);
  }
}
