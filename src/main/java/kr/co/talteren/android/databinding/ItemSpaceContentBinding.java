/*
 * Binds the item_space_content layout, whose root is a SquareRelativeLayout holding two
 * ImageViews. inflate creates the tree and passes the root to bind, which finds ivPlay and then
 * ivSpaceContent by ID and builds the binding only if both exist; otherwise it throws with the
 * missing view's resource name.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareRelativeLayout;

public final class ItemSpaceContentBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSpaceContent;

  private ItemSpaceContentBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSpaceContent) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSpaceContent = ivSpaceContent;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters for that
    // container; a true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_space_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null and the block is left, it holds
    // the ID reported below.
    int id;
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSpaceContent;
      ImageView ivSpaceContent = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceContent == null) {
        break missingId;
      }

      return new ItemSpaceContentBinding((SquareRelativeLayout) rootView, ivPlay, ivSpaceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
