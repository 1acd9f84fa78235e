/*
 * Binds the my_top_title_main layout: a RelativeLayout root holding four image buttons and five
 * count text views, one of them tvCount2Mini. Both inflate overloads inflate the tree and pass its
 * root to bind. bind resolves all nine children by id before building the instance through the
 * private constructor. A missing child stops the process with an exception naming it, so every
 * field of a returned binding is non-null.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class MyTopTitleMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRight1;

  @NonNull
  public final ImageButton btnRight2;

  @NonNull
  public final ImageButton btnRight3;

  @NonNull
  public final ImageButton btnRight4;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount2Mini;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  /**
   * Private so instances come only from bind, with every view already checked.
   */
  private MyTopTitleMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnRight1,
      @NonNull ImageButton btnRight2, @NonNull ImageButton btnRight3,
      @NonNull ImageButton btnRight4, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull TextView tvCount2Mini, @NonNull TextView tvCount3, @NonNull TextView tvCount4) {
    this.rootView = rootView;
    this.btnRight1 = btnRight1;
    this.btnRight2 = btnRight2;
    this.btnRight3 = btnRight3;
    this.btnRight4 = btnRight4;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount2Mini = tvCount2Mini;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTopTitleMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and no parent is available to
    // build layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTopTitleMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. Attaching is done separately below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_top_title_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTopTitleMainBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // The nine lookups run in field order: four buttons, then tvCount1, tvCount2, tvCount2Mini,
    // tvCount3 and tvCount4. id is assigned before each lookup, so a break reports the first
    // absent view. For example, if tvCount2Mini and tvCount4 are both missing, tvCount2Mini is
    // reported and tvCount3 is never searched.
    missingId: {
      id = R.id.btnRight1;
      ImageButton btnRight1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight1 == null) {
        break missingId;
      }

      id = R.id.btnRight2;
      ImageButton btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.btnRight3;
      ImageButton btnRight3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight3 == null) {
        break missingId;
      }

      id = R.id.btnRight4;
      ImageButton btnRight4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight4 == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvCount2Mini;
      TextView tvCount2Mini = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2Mini == null) {
        break missingId;
      }

      id = R.id.tvCount3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tvCount4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new MyTopTitleMainBinding((RelativeLayout) rootView, btnRight1, btnRight2, btnRight3,
          btnRight4, tvCount1, tvCount2, tvCount2Mini, tvCount3, tvCount4);
    }
    // Resolves the held id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
