/*
 * Binds the push_popup_order_state layout to a holder of its views. Either inflate overload builds
 * the view tree from the layout and hands the root to bind, which looks up one button and six text
 * views by id and keeps them, with the LinearLayout root, in final fields. The first view it
 * cannot find stops the binding with an exception that names that view. Code that fills the popup
 * writes to the public fields and adds getRoot to a window or container.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class PushPopupOrderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvHowToPickup;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private PushPopupOrderStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvHowToPickup, @NonNull TextView tvMessage, @NonNull TextView tvNickName,
      @NonNull TextView tvPhone, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvHowToPickup = tvHowToPickup;
    this.tvMessage = tvMessage;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPopupOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopupOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes layout params, and
    // attaching happens through addView so that bind still receives the inflated root and not the
    // parent. attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.push_popup_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopupOrderStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Views are checked in the order btnOk, tvHowToPickup, tvMessage, tvNickName, tvPhone,
    // tvState, tvTitle; if, say, tvNickName and tvTitle are both missing, only tvNickName is
    // reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvHowToPickup;
      TextView tvHowToPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPickup == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new PushPopupOrderStateBinding((LinearLayout) rootView, btnOk, tvHowToPickup,
          tvMessage, tvNickName, tvPhone, tvState, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName resolves it
    // to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
