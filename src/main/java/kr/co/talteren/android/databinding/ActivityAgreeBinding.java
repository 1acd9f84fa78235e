/*
 * Binds the activity_agree layout to code: inflate turns the layout into a view tree whose root
 * goes to bind, and bind finds six children by id (a MyTopTitle and five TextViews) and keeps them
 * with the root in final fields. Instances come only from bind, so a holder always has every view.
 * A child absent from the tree makes bind throw instead of returning.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvAgree1;

  @NonNull
  public final TextView tvAgree2;

  @NonNull
  public final TextView tvAgree3;

  @NonNull
  public final TextView tvAgree4;

  @NonNull
  public final TextView tvAgree5;

  private ActivityAgreeBinding(@NonNull LinearLayout rootView, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvAgree1, @NonNull TextView tvAgree2, @NonNull TextView tvAgree3,
      @NonNull TextView tvAgree4, @NonNull TextView tvAgree5) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.tvAgree1 = tvAgree1;
    this.tvAgree2 = tvAgree2;
    this.tvAgree3 = tvAgree3;
    this.tvAgree4 = tvAgree4;
    this.tvAgree5 = tvAgree5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is neither attached nor given parent LayoutParams, and
    // its layout_ attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. The optional addView below then attaches the root without losing that return value.
    View root = inflater.inflate(R.layout.activity_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvAgree1;
      TextView tvAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree1 == null) {
        break missingId;
      }

      id = R.id.tvAgree2;
      TextView tvAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree2 == null) {
        break missingId;
      }

      id = R.id.tvAgree3;
      TextView tvAgree3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree3 == null) {
        break missingId;
      }

      id = R.id.tvAgree4;
      TextView tvAgree4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree4 == null) {
        break missingId;
      }

      id = R.id.tvAgree5;
      TextView tvAgree5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree5 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The order of the checks above decides which id
      // is reported when several are missing, since the first failure leaves the block.
      return new ActivityAgreeBinding((LinearLayout) rootView, myTopTitle, tvAgree1, tvAgree2,
          tvAgree3, tvAgree4, tvAgree5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
