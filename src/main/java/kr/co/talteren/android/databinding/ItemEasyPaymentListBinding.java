/*
 * Wraps the item_easy_payment_list layout, a RelativeLayout root with two ImageViews and one
 * TextView. Both inflate overloads finish in bind, which looks up ivCard, ivSetting and
 * tvPinNumber in that order. It builds the binding only if all three are found; otherwise it
 * throws, naming the first missing id.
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

public final class ItemEasyPaymentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvPinNumber;

  private ItemEasyPaymentListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCard,
      @NonNull ImageView ivSetting, @NonNull TextView tvPinNumber) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivSetting = ivSetting;
    this.tvPinNumber = tvPinNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEasyPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller has to place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEasyPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_easy_payment_list, parent, false);
    if (attachToParent) {
      // Adding the view here rather than through the inflater keeps the returned root the item
      // itself, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEasyPaymentListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each lookup reassigns id before searching, so at a break id names exactly the view that
    // failed.
    missingId: {
      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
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

      return new ItemEasyPaymentListBinding((RelativeLayout) rootView, ivCard, ivSetting,
          tvPinNumber);
    }
    // Example: a layout without ivSetting breaks after the second lookup, and the message carries
    // that id's resource name; tvPinNumber is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
