/*
 * Binds the point product row: a check image and two product text views under a LinearLayout root.
 * Either inflate overload inflates the row and forwards it to bind. bind resolves the three
 * children in the order checkIV, product1TV, product2TV and builds the binding only when all
 * exist; otherwise it throws, naming the first id that wasn't found.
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

public final class ItemPointProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIV;

  @NonNull
  public final TextView product1TV;

  @NonNull
  public final TextView product2TV;

  private ItemPointProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkIV,
      @NonNull TextView product1TV, @NonNull TextView product2TV) {
    this.rootView = rootView;
    this.checkIV = checkIV;
    this.product1TV = product1TV;
    this.product2TV = product2TV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointProductBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: any null lookup breaks out to the throw below with id
    // still naming that view.
    missingId: {
      id = R.id.checkIV;
      ImageView checkIV = ViewBindings.findChildViewById(rootView, id);
      if (checkIV == null) {
        break missingId;
      }

      id = R.id.product1TV;
      TextView product1TV = ViewBindings.findChildViewById(rootView, id);
      if (product1TV == null) {
        break missingId;
      }

      id = R.id.product2TV;
      TextView product2TV = ViewBindings.findChildViewById(rootView, id);
      if (product2TV == null) {
        break missingId;
      }

      return new ItemPointProductBinding((LinearLayout) rootView, checkIV, product1TV, product2TV);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
