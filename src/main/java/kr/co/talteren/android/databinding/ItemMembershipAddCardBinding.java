/*
 * Binds the item_membership_add_card layout, whose RelativeLayout root holds one required image,
 * ivAddCard, and offers two inflate overloads that both route through bind.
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

public final class ItemMembershipAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddCard;

  private ItemMembershipAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddCard) {
    this.rootView = rootView;
    this.ivAddCard = ivAddCard;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attachment happens below through addView.
    // Passing true with a null parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_membership_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipAddCardBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: the id is used directly, both for
    // the lookup and for the error message that names it when it is absent.
    ImageView ivAddCard = ViewBindings.findChildViewById(rootView, R.id.ivAddCard);
    if (ivAddCard == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivAddCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws a ClassCastException.
    return new ItemMembershipAddCardBinding((RelativeLayout) rootView, ivAddCard);
  }
}
