/*
 * Binds the activity_make_cube layout, whose root is a RelativeLayout, to twenty-nine typed
 * fields. These cover a FrameLayout, six ivCube images, six layoutCube containers, five ivTrack
 * images, other image, text and layout views, a MyTopTitle, a SeekBar and a plain View. inflate
 * produces the root and passes it to bind, the only place instances are built. bind finds each id
 * in a fixed order and either returns an instance holding all of them or throws, naming the first
 * id it could not find.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMakeCubeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCubeView;

  /**
   * ivCube0 to ivCube5 count from 0, while ivTrack1 to ivTrack5 count from 1, so code looping over
   * both sets needs different bounds.
   */
  @NonNull
  public final ImageView ivCube0;

  @NonNull
  public final ImageView ivCube1;

  @NonNull
  public final ImageView ivCube2;

  @NonNull
  public final ImageView ivCube3;

  @NonNull
  public final ImageView ivCube4;

  @NonNull
  public final ImageView ivCube5;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final ImageView ivTrack1;

  @NonNull
  public final ImageView ivTrack2;

  @NonNull
  public final ImageView ivTrack3;

  @NonNull
  public final ImageView ivTrack4;

  @NonNull
  public final ImageView ivTrack5;

  /**
   * Six containers indexed 0 to 5 like the ivCube fields. They are separate fields rather than an
   * array, so code that walks them must name each one.
   */
  @NonNull
  public final RelativeLayout layoutCube0;

  @NonNull
  public final RelativeLayout layoutCube1;

  @NonNull
  public final RelativeLayout layoutCube2;

  @NonNull
  public final RelativeLayout layoutCube3;

  @NonNull
  public final RelativeLayout layoutCube4;

  @NonNull
  public final RelativeLayout layoutCube5;

  @NonNull
  public final RelativeLayout layoutPreview;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvStartInfo;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vBottom;

  /**
   * Parameters follow the field order and the lookup order in bind. With thirty arguments, mostly
   * of the same few types, swapping two ImageViews here would still compile but bind the wrong
   * view to a field.
   */
  private ActivityMakeCubeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCubeView, @NonNull ImageView ivCube0, @NonNull ImageView ivCube1,
      @NonNull ImageView ivCube2, @NonNull ImageView ivCube3, @NonNull ImageView ivCube4,
      @NonNull ImageView ivCube5, @NonNull ImageView ivFilter, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivInfo, @NonNull ImageView ivReset, @NonNull ImageView ivTrack1,
      @NonNull ImageView ivTrack2, @NonNull ImageView ivTrack3, @NonNull ImageView ivTrack4,
      @NonNull ImageView ivTrack5, @NonNull RelativeLayout layoutCube0,
      @NonNull RelativeLayout layoutCube1, @NonNull RelativeLayout layoutCube2,
      @NonNull RelativeLayout layoutCube3, @NonNull RelativeLayout layoutCube4,
      @NonNull RelativeLayout layoutCube5, @NonNull RelativeLayout layoutPreview,
      @NonNull LinearLayout layoutTop, @NonNull MyTopTitle myTopTitle,
      @NonNull SeekBar seekBar, @NonNull TextView tvPreview, @NonNull TextView tvStartInfo,
      @NonNull View vBottom) {
    this.rootView = rootView;
    this.flCubeView = flCubeView;
    this.ivCube0 = ivCube0;
    this.ivCube1 = ivCube1;
    this.ivCube2 = ivCube2;
    this.ivCube3 = ivCube3;
    this.ivCube4 = ivCube4;
    this.ivCube5 = ivCube5;
    this.ivFilter = ivFilter;
    this.ivFullScreen = ivFullScreen;
    this.ivInfo = ivInfo;
    this.ivReset = ivReset;
    this.ivTrack1 = ivTrack1;
    this.ivTrack2 = ivTrack2;
    this.ivTrack3 = ivTrack3;
    this.ivTrack4 = ivTrack4;
    this.ivTrack5 = ivTrack5;
    this.layoutCube0 = layoutCube0;
    this.layoutCube1 = layoutCube1;
    this.layoutCube2 = layoutCube2;
    this.layoutCube3 = layoutCube3;
    this.layoutCube4 = layoutCube4;
    this.layoutCube5 = layoutCube5;
    this.layoutPreview = layoutPreview;
    this.layoutTop = layoutTop;
    this.myTopTitle = myTopTitle;
    this.seekBar = seekBar;
    this.tvPreview = tvPreview;
    this.tvStartInfo = tvStartInfo;
    this.vBottom = vBottom;
  }

  /**
   * Returns the same RelativeLayout the instance was built with, on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeCubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeCubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root instead of parent, and bind can
    // cast it; attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_make_cube, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout root itself: the lookups search its descendants, and the final cast
   * requires a RelativeLayout.
   */
  @NonNull
  public static ActivityMakeCubeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twenty-nine lookups run in field order from flCubeView to vBottom, and each break leaves id
    // at the failing one. For example, if ivTrack4 were absent, the first fourteen lookups succeed
    // and the fifteenth breaks with id = R.id.ivTrack4. The remaining fourteen, from layoutCube0
    // onward, are never searched.
    missingId: {
      id = R.id.flCubeView;
      // A view with this id but another class is not treated as missing; the typed assignment
      // throws ClassCastException instead.
      FrameLayout flCubeView = ViewBindings.findChildViewById(rootView, id);
      if (flCubeView == null) {
        break missingId;
      }

      id = R.id.ivCube0;
      ImageView ivCube0 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube0 == null) {
        break missingId;
      }

      id = R.id.ivCube1;
      ImageView ivCube1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube1 == null) {
        break missingId;
      }

      id = R.id.ivCube2;
      ImageView ivCube2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube2 == null) {
        break missingId;
      }

      id = R.id.ivCube3;
      ImageView ivCube3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube3 == null) {
        break missingId;
      }

      id = R.id.ivCube4;
      ImageView ivCube4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube4 == null) {
        break missingId;
      }

      id = R.id.ivCube5;
      ImageView ivCube5 = ViewBindings.findChildViewById(rootView, id);
      if (ivCube5 == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ivTrack1;
      ImageView ivTrack1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack1 == null) {
        break missingId;
      }

      id = R.id.ivTrack2;
      ImageView ivTrack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack2 == null) {
        break missingId;
      }

      id = R.id.ivTrack3;
      ImageView ivTrack3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack3 == null) {
        break missingId;
      }

      id = R.id.ivTrack4;
      ImageView ivTrack4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack4 == null) {
        break missingId;
      }

      id = R.id.ivTrack5;
      ImageView ivTrack5 = ViewBindings.findChildViewById(rootView, id);
      if (ivTrack5 == null) {
        break missingId;
      }

      id = R.id.layoutCube0;
      RelativeLayout layoutCube0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube0 == null) {
        break missingId;
      }

      id = R.id.layoutCube1;
      RelativeLayout layoutCube1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube1 == null) {
        break missingId;
      }

      id = R.id.layoutCube2;
      RelativeLayout layoutCube2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube2 == null) {
        break missingId;
      }

      id = R.id.layoutCube3;
      RelativeLayout layoutCube3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube3 == null) {
        break missingId;
      }

      id = R.id.layoutCube4;
      RelativeLayout layoutCube4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube4 == null) {
        break missingId;
      }

      id = R.id.layoutCube5;
      RelativeLayout layoutCube5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCube5 == null) {
        break missingId;
      }

      id = R.id.layoutPreview;
      RelativeLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvStartInfo;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.vBottom;
      // Last lookup; passing its check means every required view was found.
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // The only normal exit from the block; every local is non-null here, matching the @NonNull
      // fields.
      return new ActivityMakeCubeBinding((RelativeLayout) rootView, flCubeView, ivCube0, ivCube1,
          ivCube2, ivCube3, ivCube4, ivCube5, ivFilter, ivFullScreen, ivInfo, ivReset, ivTrack1,
          ivTrack2, ivTrack3, ivTrack4, ivTrack5, layoutCube0, layoutCube1, layoutCube2, layoutCube3,
          layoutCube4, layoutCube5, layoutPreview, layoutTop, myTopTitle, seekBar, tvPreview,
          tvStartInfo, vBottom);
    }
    // Turns the failing integer id into its resource name, so the message points at the view to
    // restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while binding, before any caller can touch a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
