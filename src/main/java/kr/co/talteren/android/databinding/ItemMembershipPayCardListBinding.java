/*
 * Binds the item_membership_pay_card_list layout, whose RelativeLayout root contains three image
 * views and one text view. Inflating through either inflate overload ends in bind, which resolves
 * ivCard, ivMainCard, ivSetting and tvPinNumber in that order. It returns a binding only when all
 * four exist. A missing view stops the lookups and raises a NullPointerException naming it.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemMembershipPayCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivMainCard;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvPinNumber;

  private ItemMembershipPayCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCard, @NonNull ImageView ivMainCard, @NonNull ImageView ivSetting,
      @NonNull TextView tvPinNumber) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivMainCard = ivMainCard;
    this.ivSetting = ivSetting;
    this.tvPinNumber = tvPinNumber;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipPayCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipPayCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout parameters while
    // leaving attachment to the caller's flag. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_membership_pay_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipPayCardListBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks fixes which id is reported. If both ivMainCard and tvPinNumber were
    // absent, id would be R.id.ivMainCard at the break, since the search stops at the first miss.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivMainCard;
      ImageView ivMainCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCard == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tvPinNumber;
      TextView tvPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemMembershipPayCardListBinding((RelativeLayout) rootView, ivCard, ivMainCard,
          ivSetting, tvPinNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
