/*
 * Binds the popular hashtag item: the tag TextView and a spacing view inside a LinearLayout root.
 * The inflate overloads produce the view and pass it to bind, which looks up tvHashTag first and
 * vLeftMargin second, failing on the first one missing.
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

public final class ItemPopularHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHashTag;

  @NonNull
  public final View vLeftMargin;

  private ItemPopularHashtagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHashTag,
      @NonNull View vLeftMargin) {
    this.rootView = rootView;
    this.tvHashTag = tvHashTag;
    this.vLeftMargin = vLeftMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case; the flag is honoured by the addView call below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_popular_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularHashtagBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id that was being searched when the lookup came back null.
    missingId: {
      id = R.id.tvHashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.vLeftMargin;
      View vLeftMargin = ViewBindings.findChildViewById(rootView, id);
      if (vLeftMargin == null) {
        break missingId;
      }

      // The cast is unchecked until here, so a non-LinearLayout root throws ClassCastException
      // only after both children have been found.
      return new ItemPopularHashtagBinding((LinearLayout) rootView, tvHashTag, vLeftMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
