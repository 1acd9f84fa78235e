/*
 * Binds R.layout.activity_intro, whose RelativeLayout root holds a single RecyclingImageView.
 * inflate produces the view tree, adds it to parent when asked, and passes it to bind. bind finds
 * the image by ID and throws if it is absent. The binding exposes that one image and the root.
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

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclingImageView ivBackground;

  /**
   * Private, so every instance comes from bind with the image already found.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclingImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the intro layout itself. Any attaching happens below,
    // through addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break out of this block means ivBackground was not found.
    missingId: {
      id = R.id.ivBackground;
      RecyclingImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root to be of that type.
      return new ActivityIntroBinding((RelativeLayout) rootView, ivBackground);
    }
    // Names the missing view in the exception by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
