/*
 * Binds R.layout.activity_following so that the following screen can reach its top title and
 * RecyclerView through final fields. inflate builds the view tree and, when asked, adds it to
 * parent. bind then looks up the two children in a fixed order. bind throws NullPointerException
 * naming the first missing ID, and otherwise returns a binding holding both views and the root.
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

public final class ActivityFollowingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way in. The arguments arrive already checked for null.
   */
  private ActivityFollowingBinding(@NonNull LinearLayout rootView, @NonNull MyTopTitle myTopTitle,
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
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout itself. Attaching is done below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the return. Control then falls through to the error
    // path with id naming the view that was not found.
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

      // Both views exist at this point. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityFollowingBinding((LinearLayout) rootView, myTopTitle, recyclerView);
    }
    // The exception text uses the resource name, not the number, for example an entry such as
    // id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
