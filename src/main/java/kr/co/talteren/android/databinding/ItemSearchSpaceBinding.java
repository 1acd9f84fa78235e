/*
 * Binds one space row from the item_search_space layout, which has a LinearLayout root holding a
 * space image and a space-name text view. The two inflate overloads inflate the layout and pass it
 * to bind. bind finds both children, and the resulting object keeps those references for the
 * caller to fill in. No other state is held or shared between calls.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemSearchSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final TextView tvSpaceName;

  private ItemSearchSpaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpace,
      @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.ivSpace = ivSpace;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, so the row
    // gets default layout params once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSpaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the message names ivSpace, the
      // first one checked.
      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      return new ItemSearchSpaceBinding((LinearLayout) rootView, ivSpace, tvSpaceName);
    }
    // getResourceName turns the integer id into its resource name for the message, in the form
    // package:id/tvSpaceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
