/*
 * Binds one member row by inflating the item_search_member layout, whose root must be a
 * LinearLayout. It exposes the round member image and the account-name and nickname text views as
 * final fields. Both inflate overloads end in bind, which can also be called alone on a view
 * inflated elsewhere. Callers use getRoot() to place the row and fill in content through the
 * fields, and all three child references are fixed when the binding is built.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemSearchMemberBinding implements ViewBinding {
  /**
   * Root of the inflated row, returned unchanged by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivMember;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemSearchMemberBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivMember,
      @NonNull TextView tvAccountName, @NonNull TextView tvNickName) {
    this.rootView = rootView;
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
  public static ItemSearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that parent's type, while
   * attachToRoot false keeps the view detached so that attaching happens only through addView. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemSearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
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

      return new ItemSearchMemberBinding((LinearLayout) rootView, ivMember, tvAccountName,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
