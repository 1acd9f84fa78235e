/*
 * Holds typed references to the views of one option row: a checkbox image, name and price text
 * views, a plain view, and the root LinearLayout, which doubles as optionLL. Both inflate
 * overloads end in bind. bind finds each required child once, in a fixed order, so callers read
 * the public fields instead of searching the tree. A missing child stops construction with an
 * exception naming its resource.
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

public final class ItemOrderOptionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final LinearLayout optionLL;

  @NonNull
  public final TextView priceTV;

  @NonNull
  public final View tempV;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemOrderOptionChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkboxIV, @NonNull TextView nameTV, @NonNull LinearLayout optionLL,
      @NonNull TextView priceTV, @NonNull View tempV) {
    this.rootView = rootView;
    this.checkboxIV = checkboxIV;
    this.nameTV = nameTV;
    this.optionLL = optionLL;
    this.priceTV = priceTV;
    this.tempV = tempV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOptionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOptionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added below
    // only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_option_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderOptionChildBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out reports the first missing child in lookup
    // order.
    missingId: {
      id = R.id.checkboxIV;
      ImageView checkboxIV = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      // No lookup here: optionLL is the root itself, so id is not changed.
      LinearLayout optionLL = (LinearLayout) rootView;

      id = R.id.priceTV;
      TextView priceTV = ViewBindings.findChildViewById(rootView, id);
      if (priceTV == null) {
        break missingId;
      }

      id = R.id.tempV;
      View tempV = ViewBindings.findChildViewById(rootView, id);
      if (tempV == null) {
        break missingId;
      }

      return new ItemOrderOptionChildBinding((LinearLayout) rootView, checkboxIV, nameTV, optionLL,
          priceTV, tempV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
