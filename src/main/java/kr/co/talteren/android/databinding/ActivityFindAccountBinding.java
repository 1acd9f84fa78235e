/*
 * Gives typed access to the views of the activity_find_account layout: two Buttons and a title
 * bar. inflate produces the view tree and passes its root to bind, which looks each child up by id
 * and builds the binding only once all three are found; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityFindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFindId;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Typed as Button despite its tv prefix; the view with this id must be a Button, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvFindPassword;

  private ActivityFindAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnFindId,
      @NonNull MyTopTitle myTopTitle, @NonNull Button tvFindPassword) {
    this.rootView = rootView;
    this.btnFindId = btnFindId;
    this.myTopTitle = myTopTitle;
    this.tvFindPassword = tvFindPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnFindId;
      Button btnFindId = ViewBindings.findChildViewById(rootView, id);
      if (btnFindId == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvFindPassword;
      Button tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException if the layout's root is another type.
      return new ActivityFindAccountBinding((LinearLayout) rootView, btnFindId, myTopTitle,
          tvFindPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
