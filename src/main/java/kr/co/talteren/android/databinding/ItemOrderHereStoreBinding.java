/*
 * Binds item_order_here_store and exposes a round store image, the store-name text view and
 * productItemLL alongside the LinearLayout root. bind looks up only two children by ID, ivStore
 * and then tvStoreName, and throws a NullPointerException naming whichever is missing.
 * productItemLL is filled without any lookup, so it never triggers that exception and always
 * refers to the same object that getRoot returns.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemOrderHereStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivStore;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout productItemLL;

  @NonNull
  public final TextView tvStoreName;

  private ItemOrderHereStoreBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivStore, @NonNull LinearLayout productItemLL,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.productItemLL = productItemLL;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHereStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHereStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_order_here_store, parent, false);
    // attachToParent true requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHereStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStore;
      CircleImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      // The root layout doubles as the product item container.
      LinearLayout productItemLL = (LinearLayout) rootView;

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The earlier cast for productItemLL already required a LinearLayout root, so this cast
      // cannot fail once reached.
      return new ItemOrderHereStoreBinding((LinearLayout) rootView, ivStore, productItemLL,
          tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
