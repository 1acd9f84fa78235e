/*
 * Binds the activity_main_space_all_view_list layout, a LinearLayout root holding a MyTopTitle and
 * a RecyclerView, to typed fields. inflate creates the root and passes it to bind. bind looks up
 * both views by id, title first, and throws naming the first absent id.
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

public final class ActivityMainSpaceAllViewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMainSpaceAllViewListBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView) {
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
  public static ActivityMainSpaceAllViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSpaceAllViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the layout root itself reaches bind. If attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_main_space_all_view_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSpaceAllViewListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      // Reached only when both lookups succeed; the root must be a LinearLayout, or the cast
      // throws.
      return new ActivityMainSpaceAllViewListBinding((LinearLayout) rootView, myTopTitle,
          recyclerView);
    }
    // If both views are absent, only R.id.myTopTitle is named, since the search stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
