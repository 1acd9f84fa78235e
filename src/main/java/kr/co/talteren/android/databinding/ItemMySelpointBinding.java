/*
 * Binds the item_my_selpoint layout and exposes a round image, five text views, a plain View
 * (vDivisionLine) and the LinearLayout root. Either inflate overload builds the tree and passes it
 * to bind. bind finds the seven children by ID in declaration order and constructs the holder only
 * after every one is present. A missing child ends the search at once and throws a
 * NullPointerException carrying that child's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemMySelpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivFood;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed only as View, so the lookup accepts any view class at this ID and needs no narrower
   * cast.
   */
  @NonNull
  public final View vDivisionLine;

  private ItemMySelpointBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivFood,
      @NonNull TextView tvDateTime, @NonNull TextView tvFoodName, @NonNull TextView tvPoint,
      @NonNull TextView tvReason, @NonNull TextView tvStoreName, @NonNull View vDivisionLine) {
    this.rootView = rootView;
    this.ivFood = ivFood;
    this.tvDateTime = tvDateTime;
    this.tvFoodName = tvFoodName;
    this.tvPoint = tvPoint;
    this.tvReason = tvReason;
    this.tvStoreName = tvStoreName;
    this.vDivisionLine = vDivisionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySelpointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated with no parent layout parameters and left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySelpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_selpoint, parent, false);
    // The inflater is told not to attach, so when attachToParent is true the view is added here
    // instead; a null parent in that case throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySelpointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFood;
      // findChildViewById searches beneath the root. The result's type comes from the assignment
      // target, so if a view of another class has this ID, the code fails with a
      // ClassCastException rather than returning null.
      CircleImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFoodName;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.vDivisionLine;
      View vDivisionLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivisionLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ItemMySelpointBinding((LinearLayout) rootView, ivFood, tvDateTime, tvFoodName,
          tvPoint, tvReason, tvStoreName, vDivisionLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
