/*
 * Gives the follower screen typed access to the top title and the RecyclerView in
 * R.layout.activity_follower. Each inflate method inflates the layout without letting the inflater
 * attach it, adds it to parent only on request, and passes the root to bind. bind finds both
 * children by ID and throws if either is absent. If both are found, bind hands them to the private
 * constructor.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityFollowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, after both views were found, so neither field is ever null.
   */
  private ActivityFollowerBinding(@NonNull LinearLayout rootView, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout instead of parent. parent, when given, only shapes
    // the layout parameters before the separate addView.
    View root = inflater.inflate(R.layout.activity_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's ID. myTopTitle is checked first,
    // so it is the one reported if both are missing.
    missingId: {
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

      // The cast requires the root of the layout to be a LinearLayout.
      return new ActivityFollowerBinding((LinearLayout) rootView, myTopTitle, recyclerView);
    }
    // Converts the leftover numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
