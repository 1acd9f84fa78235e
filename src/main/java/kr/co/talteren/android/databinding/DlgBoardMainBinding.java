/*
 * Binds a layout with a LinearLayout root that holds a Button, a CheckBox, an ImageButton and an
 * AutoScrollViewPager from the app's components package. inflate builds the view tree. bind
 * collects those four views by id, in declared order, and the private constructor stores them.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.viewpager.AutoScrollViewPager;

public final class DlgBoardMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDetailView;

  @NonNull
  public final CheckBox cbDoNotLook;

  @NonNull
  public final ImageButton ibClose;

  /**
   * Typed as AutoScrollViewPager, so the view at slideBannerTop's id must be that class or a
   * subclass; any other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoScrollViewPager slideBannerTop;

  private DlgBoardMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDetailView,
      @NonNull CheckBox cbDoNotLook, @NonNull ImageButton ibClose,
      @NonNull AutoScrollViewPager slideBannerTop) {
    this.rootView = rootView;
    this.btnDetailView = btnDetailView;
    this.cbDoNotLook = cbDoNotLook;
    this.ibClose = ibClose;
    this.slideBannerTop = slideBannerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBoardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters, but the inflater never attaches the root; addView does
   * that, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DlgBoardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_board_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. For example, if cbDoNotLook is absent, ibClose and
   * slideBannerTop are not searched and the message names cbDoNotLook.
   */
  @NonNull
  public static DlgBoardMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDetailView;
      Button btnDetailView = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailView == null) {
        break missingId;
      }

      id = R.id.cbDoNotLook;
      CheckBox cbDoNotLook = ViewBindings.findChildViewById(rootView, id);
      if (cbDoNotLook == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.slideBannerTop;
      AutoScrollViewPager slideBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (slideBannerTop == null) {
        break missingId;
      }

      return new DlgBoardMainBinding((LinearLayout) rootView, btnDetailView, cbDoNotLook, ibClose,
          slideBannerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
