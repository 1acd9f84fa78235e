/*
 * Binds the item_space_like_member layout, a LinearLayout root with a Button, a CircleImageView
 * and two TextViews. inflate builds the tree and forwards its root to bind; bind resolves the four
 * children by ID in order and constructs the binding only when all are present, so callers can use
 * every field without null checks.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemSpaceLikeMemberBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be that class
   * or binding fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvNickName;

  private ItemSpaceLikeMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowing,
      @NonNull CircleImageView ivMember, @NonNull TextView tvAccountName,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnFollowing = btnFollowing;
    this.ivMember = ivMember;
    this.tvAccountName = tvAccountName;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceLikeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceLikeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is applied by hand below; a null parent
    // with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_space_like_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceLikeMemberBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's ID; for example,
    // if btnFollowing is absent, the later three are never searched and R.id.btnFollowing is
    // reported.
    missingId: {
      id = R.id.btnFollowing;
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.ivMember;
      CircleImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemSpaceLikeMemberBinding((LinearLayout) rootView, btnFollowing, ivMember,
          tvAccountName, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with its full resource name rather than returning a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
