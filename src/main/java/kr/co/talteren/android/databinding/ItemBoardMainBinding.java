/*
 * Wraps the item_board_main layout, whose RelativeLayout root holds one required ImageView. Both
 * inflate overloads end in bind, which looks that image up by id and throws if it is absent. A
 * returned binding therefore always has a non-null ivBoardMainImage.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemBoardMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBoardMainImage;

  private ItemBoardMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBoardMainImage) {
    this.rootView = rootView;
    this.ivBoardMainImage = ivBoardMainImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoardMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_board_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoardMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivBoardMainImage;
      ImageView ivBoardMainImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardMainImage == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type throws ClassCastException here.
      return new ItemBoardMainBinding((RelativeLayout) rootView, ivBoardMainImage);
    }
    // getResourceName turns the int id back into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
