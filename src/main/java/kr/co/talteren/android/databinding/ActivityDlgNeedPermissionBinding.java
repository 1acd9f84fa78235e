/*
 * Turns the activity_dlg_need_permission layout, rooted at a CardView, into an object holding its
 * one button; inflate creates the tree and calls bind, which either finds btnOk and builds the
 * instance or throws naming the missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityDlgNeedPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  private ActivityDlgNeedPermissionBinding(@NonNull CardView rootView, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlgNeedPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlgNeedPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlg_need_permission, parent, false);
    // parent must be non-null when attachToParent is true, since addView runs on it before the
    // button is checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlgNeedPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other type throws
      // ClassCastException here.
      return new ActivityDlgNeedPermissionBinding((CardView) rootView, btnOk);
    }
    // With a single lookup, id can only be R.id.btnOk when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
