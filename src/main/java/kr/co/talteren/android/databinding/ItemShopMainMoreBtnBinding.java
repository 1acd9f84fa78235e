/*
 * Binds the item_shop_main_more_btn layout, whose RelativeLayout root has no child views
 * referenced here, so the binding only wraps the root.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.talteren.android.R;

public final class ItemShopMainMoreBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemShopMainMoreBtnBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopMainMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopMainMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_main_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopMainMoreBtnBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this check turns a null into an immediate
    // NullPointerException named rootView, instead of a binding that holds null, which the cast
    // alone would allow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout fails this cast with ClassCastException.
    return new ItemShopMainMoreBtnBinding((RelativeLayout) rootView);
  }
}
