/*
 * Wraps the bottom_sheet_dialog_membership_card_setting layout, a LinearLayout root holding two
 * text views for deleting a card and making it the default. The inflate overloads inflate the
 * layout and delegate to bind, which finds both children by id before building the binding. If
 * either child is absent, bind throws instead of returning, so callers can use both fields without
 * null checks.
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

import kr.co.talteren.android.R;

public final class BottomSheetDialogMembershipCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeleteCard;

  @NonNull
  public final TextView tvSetDefaultCard;

  private BottomSheetDialogMembershipCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeleteCard, @NonNull TextView tvSetDefaultCard) {
    this.rootView = rootView;
    this.tvDeleteCard = tvDeleteCard;
    this.tvSetDefaultCard = tvSetDefaultCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogMembershipCardSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogMembershipCardSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred and handled below, so the inflater only uses parent to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_membership_card_setting, parent, false);
    // A null parent is allowed only when this flag is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogMembershipCardSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // tvDeleteCard is looked up first, so when both children are missing the error reports
      // tvDeleteCard.
      id = R.id.tvDeleteCard;
      TextView tvDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCard == null) {
        break missingId;
      }

      id = R.id.tvSetDefaultCard;
      TextView tvSetDefaultCard = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDefaultCard == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind needs a LinearLayout root and throws
      // ClassCastException for any other type.
      return new BottomSheetDialogMembershipCardSettingBinding((LinearLayout) rootView,
          tvDeleteCard, tvSetDefaultCard);
    }
    // The exception deliberately carries the resource name of the one id whose lookup failed,
    // which pinpoints the layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
