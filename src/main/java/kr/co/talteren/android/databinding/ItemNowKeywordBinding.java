/*
 * Binds item_now_keyword, whose RelativeLayout root holds a single text view, tvHashTag. inflate
 * builds the tree and passes it to bind, which either returns the holder or throws a
 * NullPointerException naming the missing ID.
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

import kr.co.talteren.android.R;

public final class ItemNowKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHashTag;

  private ItemNowKeywordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHashTag) {
    this.rootView = rootView;
    this.tvHashTag = tvHashTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNowKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNowKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent only supplies layout parameters here, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_now_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNowKeywordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is passed directly, and id is written only on the failure path, just before the
      // break. That is enough, because the code after the block reads id only after a break.
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, R.id.tvHashTag);
      if (tvHashTag == null) {
        id = R.id.tvHashTag;
        break missingId;
      }
      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemNowKeywordBinding((RelativeLayout) rootView, tvHashTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
