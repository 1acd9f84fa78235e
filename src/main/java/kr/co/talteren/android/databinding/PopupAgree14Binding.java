/*
 * Binds the popup_agree_14 layout, a LinearLayout root with one required button, btnOk. inflate
 * builds the tree and calls bind. bind either finds btnOk and returns a binding, or throws an
 * exception naming the missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class PopupAgree14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Private so the only way to get an instance is through bind, after btnOk has been found.
   */
  private PopupAgree14Binding(@NonNull LinearLayout rootView, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAgree14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAgree14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only the root's layout params. attachToParent true adds the root by hand,
    // so it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_agree_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAgree14Binding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // With a single lookup, a break can only mean btnOk was not found under the root.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupAgree14Binding((LinearLayout) rootView, btnOk);
    }
    // Converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
