/*
 * Turns the activity_dlg_map layout, rooted at a LinearLayout, into an object holding an image
 * view, a RelativeLayout container and a MyTopTitle. inflate builds the tree and calls bind, which
 * resolves the three children by id in field order and throws naming the first absent one;
 * otherwise the private constructor stores them in final fields for direct reads.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityDlgMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGpsIV;

  @NonNull
  public final RelativeLayout layoutMapView;

  @NonNull
  public final MyTopTitle myTopTitle;

  private ActivityDlgMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGpsIV,
      @NonNull RelativeLayout layoutMapView, @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.btnGpsIV = btnGpsIV;
    this.layoutMapView = layoutMapView;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlgMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlgMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlg_map, parent, false);
    // Attaching needs a non-null parent, since addView is called on it before bind checks any
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlgMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If btnGpsIV is found but layoutMapView is not, the break leaves id equal to
    // R.id.layoutMapView and myTopTitle is never searched.
    missingId: {
      id = R.id.btnGpsIV;
      ImageView btnGpsIV = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsIV == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      RelativeLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass; otherwise this cast throws
      // ClassCastException after all three children were found.
      return new ActivityDlgMapBinding((LinearLayout) rootView, btnGpsIV, layoutMapView,
          myTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
