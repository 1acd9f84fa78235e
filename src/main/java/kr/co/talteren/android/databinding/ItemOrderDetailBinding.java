/*
 * Binds item_order_detail: a LinearLayout root containing three nested LinearLayouts and six text
 * views. Callers create it through an inflate overload, which builds the tree and hands it to
 * bind, or call bind directly on a tree they already have. bind checks the nine IDs one after
 * another, the layouts first and then the text views, and builds the holder only after the last
 * one succeeds. Any missing ID aborts at once with a NullPointerException carrying its resource
 * name.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind's assignment casts the found view to LinearLayout, so a different class at this ID throws
   * a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAddOption;

  @NonNull
  public final LinearLayout layoutCustomizing;

  @NonNull
  public final LinearLayout layoutPriceOption;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOptName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOptName;

  /**
   * Private; the arguments arrive already checked by bind, so every field is non-null once an
   * instance exists.
   */
  private ItemOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAddOption, @NonNull LinearLayout layoutCustomizing,
      @NonNull LinearLayout layoutPriceOption, @NonNull TextView tvFoodName,
      @NonNull TextView tvMaterialName, @NonNull TextView tvNumber, @NonNull TextView tvOptName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceOptName) {
    this.rootView = rootView;
    this.layoutAddOption = layoutAddOption;
    this.layoutCustomizing = layoutCustomizing;
    this.layoutPriceOption = layoutPriceOption;
    this.tvFoodName = tvFoodName;
    this.tvMaterialName = tvMaterialName;
    this.tvNumber = tvNumber;
    this.tvOptName = tvOptName;
    this.tvPrice = tvPrice;
    this.tvPriceOptName = tvPriceOptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if any, only informs the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    // Dereferences parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvOptName is missing, the six earlier lookups succeed and id becomes
    // R.id.tvOptName. That lookup returns null, and the break skips tvPrice and tvPriceOptName, so
    // the throw names tvOptName.
    missingId: {
      id = R.id.layoutAddOption;
      LinearLayout layoutAddOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOption == null) {
        break missingId;
      }

      id = R.id.layoutCustomizing;
      LinearLayout layoutCustomizing = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomizing == null) {
        break missingId;
      }

      id = R.id.layoutPriceOption;
      LinearLayout layoutPriceOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceOption == null) {
        break missingId;
      }

      id = R.id.tvFoodName;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvMaterialName;
      TextView tvMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOptName;
      TextView tvOptName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOptName;
      TextView tvPriceOptName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOptName == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast requires a LinearLayout root.
      return new ItemOrderDetailBinding((LinearLayout) rootView, layoutAddOption, layoutCustomizing,
          layoutPriceOption, tvFoodName, tvMaterialName, tvNumber, tvOptName, tvPrice,
          tvPriceOptName);
    }
    // getResourceName converts the integer ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
