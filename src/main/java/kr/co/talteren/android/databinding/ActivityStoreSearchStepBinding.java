/*
 * Binds the activity_store_search_step layout, whose only required child is myTopTitle beneath a
 * LinearLayout root. Both inflate overloads funnel into bind. bind either returns a binding
 * holding both references or throws a NullPointerException naming the missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityStoreSearchStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  private ActivityStoreSearchStepBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchStepBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_store_search_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchStepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // A single lookup suffices because myTopTitle is the only required child. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityStoreSearchStepBinding((LinearLayout) rootView, myTopTitle);
    }
    // Reached only when myTopTitle was not found, so id always equals R.id.myTopTitle at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
