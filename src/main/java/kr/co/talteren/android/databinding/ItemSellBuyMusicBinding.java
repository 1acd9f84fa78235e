/*
 * Binds one music row from the item_sell_buy_music layout: a LinearLayout root with a bookmark
 * check box, a round cover image, and text views for duration, title and musician. Callers inflate
 * through either inflate overload or bind an existing root. bind resolves the five children in a
 * fixed order and either builds the holder or throws, naming the first child not found. The
 * holder's fields are final, so a row view is bound once and the same references are reused for as
 * long as the binding is kept.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemSellBuyMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like an image, this is a CheckBox, so it carries a checked state that the
   * caller reads or sets.
   */
  @NonNull
  public final CheckBox ivBookMark;

  @NonNull
  public final CircleImageView ivMusicImage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMusicTitle;

  @NonNull
  public final TextView tvMusician;

  private ItemSellBuyMusicBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ivBookMark,
      @NonNull CircleImageView ivMusicImage, @NonNull TextView tvDuration,
      @NonNull TextView tvMusicTitle, @NonNull TextView tvMusician) {
    this.rootView = rootView;
    this.ivBookMark = ivBookMark;
    this.ivMusicImage = ivMusicImage;
    this.tvDuration = tvDuration;
    this.tvMusicTitle = tvMusicTitle;
    this.tvMusician = tvMusician;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellBuyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSellBuyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sell_buy_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSellBuyMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Trace: if ivBookMark and ivMusicImage are found but tvDuration is not, id holds
    // R.id.tvDuration at the break and the two later lookups never run.
    missingId: {
      id = R.id.ivBookMark;
      CheckBox ivBookMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookMark == null) {
        break missingId;
      }

      id = R.id.ivMusicImage;
      CircleImageView ivMusicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicImage == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMusicTitle;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tvMusician;
      TextView tvMusician = ViewBindings.findChildViewById(rootView, id);
      if (tvMusician == null) {
        break missingId;
      }

      return new ItemSellBuyMusicBinding((LinearLayout) rootView, ivBookMark, ivMusicImage,
          tvDuration, tvMusicTitle, tvMusician);
    }
    // Reached only through a break, so id is the last value assigned before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
