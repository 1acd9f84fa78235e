/*
 * Gives typed references to the three views of the activity_point_product layout, a TextView, a
 * MyTopTitle and a RecyclerView, beneath a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which throws naming the first missing id and otherwise calls the private
 * constructor. The binding sets no adapter or other state on these views.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityPointProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any view with this id that is a TextView or a subclass, such as Button,
   * binds here.
   */
  @NonNull
  public final TextView btnPointChargeTV;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only path to an instance, and each field holds a reference bind has
   * checked.
   */
  private ActivityPointProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPointChargeTV, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPointChargeTV = btnPointChargeTV;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater.inflate returns the
    // parent instead of the root bind needs.
    View root = inflater.inflate(R.layout.activity_point_product, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The three lookups run in order and stop at the first null.
    missingId: {
      id = R.id.btnPointChargeTV;
      TextView btnPointChargeTV = ViewBindings.findChildViewById(rootView, id);
      if (btnPointChargeTV == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityPointProductBinding((LinearLayout) rootView, btnPointChargeTV, myTopTitle,
          recyclerView);
    }
    // getResourceName returns the id as package:type/entry, so a missing recyclerView gives a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
