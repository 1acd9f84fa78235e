/*
 * Binds the item_biz_space layout: a LinearLayout root with an ImageView ivSpace and a TextView
 * tvSpaceName. inflate creates the tree, optionally attaches it, and calls bind. bind requires
 * both children and otherwise throws a NullPointerException naming the first absent one.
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

public final class ItemBizSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final TextView tvSpaceName;

  private ItemBizSpaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpace,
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
  public static ItemBizSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBizSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout parameters. When
    // attachToParent is true, the root is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_biz_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBizSpaceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // ivSpace is checked before tvSpaceName, so if both are absent the message names ivSpace.
    missingId: {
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

      return new ItemBizSpaceBinding((LinearLayout) rootView, ivSpace, tvSpaceName);
    }
    // id here is whichever ID caused the break, resolved to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
