/*
 * Binds the item_space_rendering layout: a LinearLayout root with a CheckBox, an ImageView and
 * three TextViews. inflate creates the view tree and hands it to bind, which resolves the five
 * children by ID in a fixed order and builds the binding only when none is missing; the first
 * absent child aborts with an exception naming its ID.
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

public final class ItemSpaceRenderingBinding implements ViewBinding {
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
  public final TextView tvProgress;

  private ItemSpaceRenderingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView ivSpace, @NonNull TextView tvCreated, @NonNull TextView tvNext,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivSpace = ivSpace;
    this.tvCreated = tvCreated;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceRenderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceRenderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens in the next step
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_space_rendering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceRenderingBinding bind(@NonNull View rootView) {
    // Written before every lookup, so a break leaves it at the failed ID; if cbSelect and ivSpace
    // are found but tvCreated is not, it ends as R.id.tvCreated.
    int id;
    missingId: {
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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ItemSpaceRenderingBinding((LinearLayout) rootView, cbSelect, ivSpace, tvCreated,
          tvNext, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
