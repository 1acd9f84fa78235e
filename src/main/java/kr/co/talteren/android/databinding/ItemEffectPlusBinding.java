/*
 * Wraps the item_effect_plus layout, a LinearLayout root with an icon ImageView and a name
 * TextView. inflate passes the root to bind, which finds both children by id, icon first, and
 * returns them with the root in final fields.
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

public final class ItemEffectPlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final TextView tvPlusName;

  private ItemEffectPlusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlusIcon,
      @NonNull TextView tvPlusName) {
    this.rootView = rootView;
    this.ivPlusIcon = ivPlusIcon;
    this.tvPlusName = tvPlusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the new root itself.
    // Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_effect_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectPlusBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // A break skips the return and falls through to the throw below; on success, bind returns from
    // inside the block.
    missingId: {
      id = R.id.ivPlusIcon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.tvPlusName;
      TextView tvPlusName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ItemEffectPlusBinding((LinearLayout) rootView, ivPlusIcon, tvPlusName);
    }
    // id is the icon's id if the icon was missing, otherwise the name's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
