/*
 * Wraps the bottom_sheet_dialog_photo_album_click layout, a LinearLayout root with a change text
 * view and a delete text view. The inflate overloads inflate the layout and pass its root to bind,
 * which finds both children by id and returns a binding only if both exist. Otherwise bind throws
 * an exception naming the first missing id, so callers never see a partially filled binding.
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

public final class BottomSheetDialogPhotoAlbumClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvDelete;

  private BottomSheetDialogPhotoAlbumClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChange, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.tvChange = tvChange;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPhotoAlbumClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPhotoAlbumClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params; actual attachment is
    // the explicit step below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_photo_album_click, parent, false);
    // The caller must supply a non-null parent whenever it asks for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPhotoAlbumClickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvChange;
      // tvChange is searched before tvDelete, which sets which id is reported when both are
      // missing.
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // This cast ties the binding to a LinearLayout root; a root of another type throws
      // ClassCastException here.
      return new BottomSheetDialogPhotoAlbumClickBinding((LinearLayout) rootView, tvChange,
          tvDelete);
    }
    // id is the one last assigned before the failing lookup, here either tvChange or tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
