/*
 * Binds the activity_start_cube layout, whose root is a LinearLayout, to four required child
 * views: two CardView fields, an ImageView and a MyTopTitle. The inflate methods produce the tree
 * and bind resolves each child before the private constructor runs, so an instance never holds a
 * null field; a missing child makes bind throw instead.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityStartCubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnCubeImageSelect;

  @NonNull
  public final CardView btnCubeTemplate;

  @NonNull
  public final ImageView ivIntroCube;

  @NonNull
  public final MyTopTitle myTopTitle;

  private ActivityStartCubeBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnCubeImageSelect, @NonNull CardView btnCubeTemplate,
      @NonNull ImageView ivIntroCube, @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.btnCubeImageSelect = btnCubeImageSelect;
    this.btnCubeTemplate = btnCubeTemplate;
    this.ivIntroCube = ivIntroCube;
    this.myTopTitle = myTopTitle;
  }

  /**
   * Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartCubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters; addView runs only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityStartCubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_cube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child not found below rootView. Example: with btnCubeImageSelect and
   * btnCubeTemplate present but ivIntroCube missing, id is R.id.ivIntroCube when the block is
   * left, myTopTitle is not looked up, and the exception names ivIntroCube.
   */
  @NonNull
  public static ActivityStartCubeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCubeImageSelect;
      CardView btnCubeImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnCubeImageSelect == null) {
        break missingId;
      }

      id = R.id.btnCubeTemplate;
      CardView btnCubeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnCubeTemplate == null) {
        break missingId;
      }

      id = R.id.ivIntroCube;
      ImageView ivIntroCube = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroCube == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed.
      return new ActivityStartCubeBinding((LinearLayout) rootView, btnCubeImageSelect,
          btnCubeTemplate, ivIntroCube, myTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
