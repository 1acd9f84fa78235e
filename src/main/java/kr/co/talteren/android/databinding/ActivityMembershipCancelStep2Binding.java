/*
 * Gives typed access to four views of the activity_membership_cancel_step2 layout: two buttons, a
 * MyTopTitle and a HeaderRecyclerView. inflate builds the tree and passes it to bind; bind finds
 * each id below the root and returns a binding only when all four exist, otherwise it throws with
 * the first missing id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

public final class ActivityMembershipCancelStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnKeepUsing;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  private ActivityMembershipCancelStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnKeepUsing, @NonNull MyTopTitle myTopTitle,
      @NonNull HeaderRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnKeepUsing = btnKeepUsing;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipCancelStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipCancelStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so parent serves only for layout
    // params; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_membership_cancel_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipCancelStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btnCancel, btnKeepUsing, myTopTitle, recyclerView; the first null breaks out with
    // id still set to that view's id, e.g. R.id.btnKeepUsing if only that button is missing.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnKeepUsing;
      Button btnKeepUsing = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepUsing == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only once all four lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityMembershipCancelStep2Binding((LinearLayout) rootView, btnCancel,
          btnKeepUsing, myTopTitle, recyclerView);
    }
    // Reports e.g. "kr.co.talteren.android:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
