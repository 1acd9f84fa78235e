/*
 * Binds the item_stamp_new_line layout, a RelativeLayout root with a CircleImageView and two
 * TextViews. inflate builds the tree and passes its root to bind; bind resolves civStamp,
 * tvEndDate and tvNumber by ID in that order and constructs the binding only when all three exist,
 * otherwise throwing with the first missing ID.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemStampNewLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civStamp;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNumber;

  private ItemStampNewLineBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civStamp, @NonNull TextView tvEndDate, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.civStamp = civStamp;
    this.tvEndDate = tvEndDate;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampNewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampNewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout parameters without attaching it; addView
    // below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_stamp_new_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampNewLineBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return; id then still holds the lookup that found
    // nothing, for example R.id.civStamp if the first search fails.
    missingId: {
      id = R.id.civStamp;
      CircleImageView civStamp = ViewBindings.findChildViewById(rootView, id);
      if (civStamp == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown here.
      return new ItemStampNewLineBinding((RelativeLayout) rootView, civStamp, tvEndDate, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
