/*
 * Binds the popup_center_delete layout: a CardView root holding a cancel button, a delete button
 * and a message text view. inflate creates the tree and calls bind. bind looks up the three
 * children by id in the order cancel, delete, message. A missing child makes bind throw with that
 * child's resource name. Otherwise the private constructor receives all three and the root.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class PopupCenterDeleteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private so every instance comes from bind with its three views already found.
   */
  private PopupCenterDeleteBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCenterDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root, with no parent to build layout params for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCenterDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_center_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCenterDeleteBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. If
    // btnDelete and tvMessage are both absent, btnDelete is reported.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new PopupCenterDeleteBinding((CardView) rootView, btnCancel, btnDelete, tvMessage);
    }
    // Looks up the resource name of the held id, so the message reads by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
