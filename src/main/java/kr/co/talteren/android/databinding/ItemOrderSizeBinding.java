/*
 * Binds the size-choice row layout, keeping its price and size text views and its radio image
 * under a LinearLayout root in final fields. The two inflate overloads differ only in whether a
 * parent is passed. Both hand the view to bind, which checks the three children in order and
 * throws on the first one absent.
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

public final class ItemOrderSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final ImageView radioIV;

  @NonNull
  public final TextView sizeTV;

  private ItemOrderSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTV,
      @NonNull ImageView radioIV, @NonNull TextView sizeTV) {
    this.rootView = rootView;
    this.priceTV = priceTV;
    this.radioIV = radioIV;
    this.sizeTV = sizeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params;
    // addView then runs only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSizeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the view that was not found.
    missingId: {
      id = R.id.priceTV;
      TextView priceTV = ViewBindings.findChildViewById(rootView, id);
      if (priceTV == null) {
        break missingId;
      }

      id = R.id.radioIV;
      ImageView radioIV = ViewBindings.findChildViewById(rootView, id);
      if (radioIV == null) {
        break missingId;
      }

      id = R.id.sizeTV;
      TextView sizeTV = ViewBindings.findChildViewById(rootView, id);
      if (sizeTV == null) {
        break missingId;
      }

      return new ItemOrderSizeBinding((LinearLayout) rootView, priceTV, radioIV, sizeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
