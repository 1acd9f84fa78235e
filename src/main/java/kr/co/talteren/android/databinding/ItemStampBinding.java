/*
 * Binds the item_stamp layout, a RelativeLayout root with one CircleImageView and two TextViews.
 * inflate builds the view tree and passes the root to bind, which finds civStamp, tvEndDate and
 * tvNumber by ID in that order and builds the binding only when all three exist, throwing with the
 * first missing ID otherwise.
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

public final class ItemStampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civStamp;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNumber;

  private ItemStampBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civStamp,
      @NonNull TextView tvEndDate, @NonNull TextView tvNumber) {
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
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached; a true
    // attachToParent adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID here, so when tvEndDate is missing the exception reports
    // R.id.tvEndDate and tvNumber is never searched.
    int id;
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

      return new ItemStampBinding((RelativeLayout) rootView, civStamp, tvEndDate, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the name here means a partial binding with null fields is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
