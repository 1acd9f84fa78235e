/*
 * Binds item_order_option, a LinearLayout root with a text view (optNameTV) and a nested
 * LinearLayout (optParentLL). bind finds the two children by ID, the name view first, and returns
 * a holder with final references. If either is absent, it throws a NullPointerException with that
 * ID's resource name. Both inflate overloads end in bind.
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

import kr.co.talteren.android.R;

public final class ItemOrderOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optNameTV;

  @NonNull
  public final LinearLayout optParentLL;

  private ItemOrderOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optNameTV,
      @NonNull LinearLayout optParentLL) {
    this.rootView = rootView;
    this.optNameTV = optNameTV;
    this.optParentLL = optParentLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; the parent, if any, only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_order_option, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderOptionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if optNameTV is found but optParentLL is absent, id holds R.id.optParentLL at the
    // break, and that name appears in the message.
    missingId: {
      id = R.id.optNameTV;
      TextView optNameTV = ViewBindings.findChildViewById(rootView, id);
      if (optNameTV == null) {
        break missingId;
      }

      id = R.id.optParentLL;
      LinearLayout optParentLL = ViewBindings.findChildViewById(rootView, id);
      if (optParentLL == null) {
        break missingId;
      }

      return new ItemOrderOptionBinding((LinearLayout) rootView, optNameTV, optParentLL);
    }
    // Runs only after a break from the block above; it resolves the failing ID to its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
