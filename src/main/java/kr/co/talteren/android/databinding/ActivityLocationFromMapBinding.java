/*
 * Binds the activity_location_from_map layout: a LinearLayout root holding seven looked-up views,
 * including a nested LinearLayout, a RelativeLayout, an ImageView and a Button. Inflation and
 * binding follow one path, with inflate producing the tree and bind checking each id and building
 * the holder. The holder's references never change afterwards.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * A view binding class for the layout.
 */
public final class ActivityLocationFromMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so bind accepts only an ImageView under this id.
   */
  @NonNull
  public final ImageView btnGpsIV;

  @NonNull
  public final Button btnOk;

  /**
   * A separate LinearLayout inside the tree, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutMapView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMapDesc;

  private ActivityLocationFromMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnGpsIV, @NonNull Button btnOk, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutMapView, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvMapDesc) {
    this.rootView = rootView;
    this.btnGpsIV = btnGpsIV;
    this.btnOk = btnOk;
    this.layoutBottom = layoutBottom;
    this.layoutMapView = layoutMapView;
    this.myTopTitle = myTopTitle;
    this.tvAddress = tvAddress;
    this.tvMapDesc = tvMapDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, held in the field since construction.
    return rootView;
  }

  @NonNull
  public static ActivityLocationFromMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationFromMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_from_map, parent, false);
    // attachToParent with a null parent reaches addView and throws NullPointerException; the
    // inflater call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationFromMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first lookup also decides the message if the tree lacks it: with no btnGpsIV, id is
      // R.id.btnGpsIV and none of the other six ids are tried.
      id = R.id.btnGpsIV;
      ImageView btnGpsIV = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsIV == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      // As with every lookup here, a view found under this id but of another class throws
      // ClassCastException on assignment instead of reaching the null check.
      RelativeLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMapDesc;
      TextView tvMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDesc == null) {
        break missingId;
      }

      return new ActivityLocationFromMapBinding((LinearLayout) rootView, btnGpsIV, btnOk,
          layoutBottom, layoutMapView, myTopTitle, tvAddress, tvMapDesc);
    }
    // Only reached through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
