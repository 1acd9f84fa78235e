/*
 * Wraps the item_store_search layout: a LinearLayout root with an ImageView, a CircleImageView and
 * four TextViews exposed as public final fields. bind fetches the six children in a fixed order,
 * leaves a labelled block at the first one not found and throws with that view's resource name; if
 * none is missing it builds the binding with the root cast to LinearLayout. The inflate overloads
 * differ only in whether a parent is supplied, and both finish in bind.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoStore;

  @NonNull
  public final CircleImageView ivStoreImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFoodDivision;

  @NonNull
  public final TextView tvStoreName;

  private ItemStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoStore,
      @NonNull CircleImageView ivStoreImage, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvFoodDivision,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivGoStore = ivGoStore;
    this.ivStoreImage = ivStoreImage;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvFoodDivision = tvFoodDivision;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by hand afterwards, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreSearchBinding bind(@NonNull View rootView) {
    // Survives the labelled block, so after any break it still holds the id that failed to
    // resolve.
    int id;
    missingId: {
      id = R.id.ivGoStore;
      ImageView ivGoStore = ViewBindings.findChildViewById(rootView, id);
      if (ivGoStore == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      CircleImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFoodDivision;
      TextView tvFoodDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDivision == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ItemStoreSearchBinding((LinearLayout) rootView, ivGoStore, ivStoreImage, tvAddress,
          tvDistance, tvFoodDivision, tvStoreName);
    }
    // Reports the first absent view in lookup order, by full name, e.g.
    // kr.co.talteren.android:id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
