/*
 * Binds the best-search item: a W2H3ImageView and a name TextView under a RelativeLayout root.
 * bind is the shared end of both inflate overloads. It looks up ivSpace, then tvSpaceName, and
 * throws on the first one missing.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.W2H3ImageView;

public final class ItemSearchBestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final W2H3ImageView ivSpace;

  @NonNull
  public final TextView tvSpaceName;

  private ItemSearchBestBinding(@NonNull RelativeLayout rootView, @NonNull W2H3ImageView ivSpace,
      @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.ivSpace = ivSpace;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent gives only layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_search_best, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSpace;
      // The generic lookup result is cast to W2H3ImageView, so a view with this id of another type
      // throws ClassCastException.
      W2H3ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSearchBestBinding((RelativeLayout) rootView, ivSpace, tvSpaceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
