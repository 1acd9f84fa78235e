/*
 * Binds the grid_header_group_list_all_view layout to typed view references. inflate builds the
 * view tree and hands its root to bind, which finds four required children by ID and passes them,
 * with the root, to the private constructor. Once built, the object only holds these final
 * references, so callers read the views directly instead of looking them up again. A missing child
 * stops binding with a NullPointerException, so no binding is ever returned with a child left
 * unset.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class GridHeaderGroupListAllViewBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout. bind casts the view it receives to this type, so a root of any
   * other class throws ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupMain;

  @NonNull
  public final LinearLayout layoutLive;

  @NonNull
  public final TextView tvBroadCastTitle;

  @NonNull
  public final TextView tvPstoreInfo;

  private GridHeaderGroupListAllViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupMain, @NonNull LinearLayout layoutLive,
      @NonNull TextView tvBroadCastTitle, @NonNull TextView tvPstoreInfo) {
    this.rootView = rootView;
    this.ivGroupMain = ivGroupMain;
    this.layoutLive = layoutLive;
    this.tvBroadCastTitle = tvBroadCastTitle;
    this.tvPstoreInfo = tvPstoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderGroupListAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderGroupListAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent only supplies layout
    // parameters. Attaching happens just below, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.grid_header_group_list_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderGroupListAllViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivGroupMain;
      ImageView ivGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupMain == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      LinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.tvBroadCastTitle;
      TextView tvBroadCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadCastTitle == null) {
        break missingId;
      }

      id = R.id.tvPstoreInfo;
      TextView tvPstoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPstoreInfo == null) {
        break missingId;
      }

      return new GridHeaderGroupListAllViewBinding((LinearLayout) rootView, ivGroupMain, layoutLive,
          tvBroadCastTitle, tvPstoreInfo);
    }
    // This line is reached only through a break, so id holds the ID that failed. For example, a
    // missing tvPstoreInfo gives a message ending in id/tvPstoreInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
