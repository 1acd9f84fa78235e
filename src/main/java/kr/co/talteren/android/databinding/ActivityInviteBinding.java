/*
 * Binds R.layout.activity_invite, a LinearLayout holding the btnInviteKakao button and a top
 * title. inflate inflates the layout and optionally attaches it to parent, then calls bind. bind
 * looks up the two children by ID, throws on the first one missing, and otherwise builds the
 * binding. After construction, the object only holds the three views in final fields.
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

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInviteKakao;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Private, so only bind constructs it, with both views already checked for null.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull Button btnInviteKakao,
      @NonNull MyTopTitle myTopTitle) {
    this.rootView = rootView;
    this.btnInviteKakao = btnInviteKakao;
    this.myTopTitle = myTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than parent. Attaching happens separately,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // btnInviteKakao is looked up before myTopTitle, so it is reported if both are missing. A
    // break leaves the failed ID in id.
    missingId: {
      id = R.id.btnInviteKakao;
      Button btnInviteKakao = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteKakao == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityInviteBinding((LinearLayout) rootView, btnInviteKakao, myTopTitle);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
