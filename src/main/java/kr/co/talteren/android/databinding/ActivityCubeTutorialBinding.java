/*
 * Maps the activity_cube_tutorial layout, whose root is a FrameLayout, onto typed fields. These
 * are five RecyclingImageView children, four LinearLayout children, and the root itself exposed a
 * second time as layoutParent. The inflate methods build the view tree and pass it to bind. bind
 * resolves each child by id in declaration order, throwing a NullPointerException with the
 * resource name of the first absent id; otherwise it returns one holder whose fields never change.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

public final class ActivityCubeTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclingImageView ivtuto11;

  @NonNull
  public final RecyclingImageView ivtuto12;

  @NonNull
  public final RecyclingImageView ivtuto2;

  @NonNull
  public final RecyclingImageView ivtuto3;

  @NonNull
  public final RecyclingImageView ivtuto4;

  /**
   * The same object as rootView, public so callers can reach the root through a named field as
   * well as through getRoot.
   */
  @NonNull
  public final FrameLayout layoutParent;

  @NonNull
  public final LinearLayout layoutTuto1;

  @NonNull
  public final LinearLayout layoutTuto2;

  @NonNull
  public final LinearLayout layoutTuto3;

  @NonNull
  public final LinearLayout layoutTuto4;

  private ActivityCubeTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclingImageView ivtuto11, @NonNull RecyclingImageView ivtuto12,
      @NonNull RecyclingImageView ivtuto2, @NonNull RecyclingImageView ivtuto3,
      @NonNull RecyclingImageView ivtuto4, @NonNull FrameLayout layoutParent,
      @NonNull LinearLayout layoutTuto1, @NonNull LinearLayout layoutTuto2,
      @NonNull LinearLayout layoutTuto3, @NonNull LinearLayout layoutTuto4) {
    this.rootView = rootView;
    this.ivtuto11 = ivtuto11;
    this.ivtuto12 = ivtuto12;
    this.ivtuto2 = ivtuto2;
    this.ivtuto3 = ivtuto3;
    this.ivtuto4 = ivtuto4;
    this.layoutParent = layoutParent;
    this.layoutTuto1 = layoutTuto1;
    this.layoutTuto2 = layoutTuto2;
    this.layoutTuto3 = layoutTuto3;
    this.layoutTuto4 = layoutTuto4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCubeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCubeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent, if given, only supplies the root's LayoutParams, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cube_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCubeTutorialBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.ivtuto11;
      RecyclingImageView ivtuto11 = ViewBindings.findChildViewById(rootView, id);
      if (ivtuto11 == null) {
        break missingId;
      }

      id = R.id.ivtuto12;
      RecyclingImageView ivtuto12 = ViewBindings.findChildViewById(rootView, id);
      if (ivtuto12 == null) {
        break missingId;
      }

      id = R.id.ivtuto2;
      RecyclingImageView ivtuto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivtuto2 == null) {
        break missingId;
      }

      id = R.id.ivtuto3;
      RecyclingImageView ivtuto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivtuto3 == null) {
        break missingId;
      }

      id = R.id.ivtuto4;
      RecyclingImageView ivtuto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivtuto4 == null) {
        break missingId;
      }

      // layoutParent is not looked up: it is the root itself, so id is left unchanged and no null
      // check applies. A root that is not a FrameLayout fails this cast with ClassCastException
      // before the layoutTuto lookups run.
      FrameLayout layoutParent = (FrameLayout) rootView;

      id = R.id.layoutTuto1;
      LinearLayout layoutTuto1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuto1 == null) {
        break missingId;
      }

      id = R.id.layoutTuto2;
      LinearLayout layoutTuto2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuto2 == null) {
        break missingId;
      }

      id = R.id.layoutTuto3;
      LinearLayout layoutTuto3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuto3 == null) {
        break missingId;
      }

      id = R.id.layoutTuto4;
      LinearLayout layoutTuto4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTuto4 == null) {
        break missingId;
      }

      // rootView and layoutParent receive the same reference, so both fields point at one
      // FrameLayout.
      return new ActivityCubeTutorialBinding((FrameLayout) rootView, ivtuto11, ivtuto12, ivtuto2,
          ivtuto3, ivtuto4, layoutParent, layoutTuto1, layoutTuto2, layoutTuto3, layoutTuto4);
    }
    // id is the last one assigned before the break; if ivtuto3 is absent, the lookups stop there
    // and the message names ivtuto3 even when a layoutTuto view is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
