/*
 * Binds one selectable video row from the item_select_youtube layout: a LinearLayout root, a
 * thumbnail image view and a title text view. The steps follow a fixed order: the layout is
 * inflated detached, optionally added to the parent, and then bind looks up the two children. bind
 * fails with the name of the first child it cannot find. The returned object only holds final
 * references and keeps no other state.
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

public final class ItemSelectYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYoutubeThum;

  @NonNull
  public final TextView tvYoutubeTitle;

  private ItemSelectYoutubeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYoutubeThum,
      @NonNull TextView tvYoutubeTitle) {
    this.rootView = rootView;
    this.ivYoutubeThum = ivYoutubeThum;
    this.tvYoutubeTitle = tvYoutubeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_select_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectYoutubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivYoutubeThum;
      ImageView ivYoutubeThum = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutubeThum == null) {
        break missingId;
      }

      id = R.id.tvYoutubeTitle;
      TextView tvYoutubeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type would raise
      // ClassCastException here, after every lookup had passed.
      return new ItemSelectYoutubeBinding((LinearLayout) rootView, ivYoutubeThum, tvYoutubeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
