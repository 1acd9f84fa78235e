/*
 * Wraps the item_temp_space layout: a LinearLayout root with a CheckBox, an ImageView and three
 * TextViews as public final fields. bind finds the five children in a fixed order, breaks out of a
 * labelled block at the first absent one and throws a NullPointerException naming it; otherwise it
 * builds the binding with the root cast to LinearLayout.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemTempSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSpaceName;

  /**
   * Private and fed only by bind, after every argument has been checked for null.
   */
  private ItemTempSpaceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivSpace, @NonNull TextView tvCreated, @NonNull TextView tvNext,
      @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivSpace = ivSpace;
    this.tvCreated = tvCreated;
    this.tvNext = tvNext;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTempSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTempSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take the parent's layout parameters;
    // attachToParent true also needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_temp_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTempSpaceBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that, after a break, it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      // With two views absent, say tvCreated and tvSpaceName, the message names tvCreated because
      // it is looked up first.
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      return new ItemTempSpaceBinding((LinearLayout) rootView, cbSelect, ivSpace, tvCreated, tvNext,
          tvSpaceName);
    }
    // The message carries the full resource name, e.g. kr.co.talteren.android:id/tvNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
