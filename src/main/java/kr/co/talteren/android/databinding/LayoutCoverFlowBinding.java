/*
 * Inflates or wraps the cover-flow layout and exposes its FrameLayout root plus four child views
 * as final fields. Both inflate overloads end in bind, and bind is the only place an instance is
 * built. bind finds every child by id first and throws before construction if any is absent, so a
 * binding never holds a null view. Callers keep the binding and reach views through its fields
 * instead of repeating lookups.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class LayoutCoverFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final TextView tvPinNumber;

  /**
   * Private so instances come only from bind, after each argument has been found non-null.
   */
  private LayoutCoverFlowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAddCard,
      @NonNull ImageView ivCard, @NonNull RelativeLayout layoutCard,
      @NonNull TextView tvPinNumber) {
    this.rootView = rootView;
    this.ivAddCard = ivAddCard;
    this.ivCard = ivCard;
    this.layoutCard = layoutCard;
    this.tvPinNumber = tvPinNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and no parent is available to build
    // layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cover_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverFlowBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that came back
    // null. Lookups run in field order: if both ivCard and tvPinNumber are absent, the block
    // breaks at ivCard and ivCard is the one reported.
    missingId: {
      id = R.id.ivAddCard;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.layoutCard;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tvPinNumber;
      TextView tvPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new LayoutCoverFlowBinding((FrameLayout) rootView, ivAddCard, ivCard, layoutCard,
          tvPinNumber);
    }
    // Turns the numeric id held from the block into its resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
