/*
 * Binds the activity_temp_space layout, holding a Button, myTopTitle and a RecyclerView beneath a
 * LinearLayout root. Callers either inflate through one of the inflate overloads, which both end
 * in bind, or call bind on an existing root. bind checks the three children in declaration order
 * and returns a binding only when all are present.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityTempSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, because bind rejects a layout without R.id.btnDelete before construction.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityTempSpaceBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTempSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container; the result is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTempSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot is false, so the root returned here is the
    // inflated view and not the parent.
    View root = inflater.inflate(R.layout.activity_temp_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTempSpaceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run btnDelete, then myTopTitle, then recyclerView. If btnDelete and recyclerView are
    // both absent, the error names btnDelete, because the search stops at the first gap.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityTempSpaceBinding((LinearLayout) rootView, btnDelete, myTopTitle,
          recyclerView);
    }
    // The resource name of the last assigned id gives a readable message for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
