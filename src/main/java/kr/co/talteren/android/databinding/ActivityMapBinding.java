/*
 * Gives typed access to the views of the activity_map layout. Both inflate methods end in bind,
 * and bind can also be called on a view tree the caller already has. bind looks up ten views below
 * the root by id and builds the object only when all of them are found; the first one absent stops
 * the lookup and throws. All fields are final, so one binding stays tied to the one view tree it
 * was built from.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnGpsIV;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final RelativeLayout layoutMapView;

  @NonNull
  public final LinearLayout llBottomStoreInfo;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvMapDesc;

  @NonNull
  public final TextView tvStoreAddr;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreDivisioin;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGpsIV,
      @NonNull ImageView ivStoreImage, @NonNull RelativeLayout layoutMapView,
      @NonNull LinearLayout llBottomStoreInfo, @NonNull MyTopTitle myTopTitle,
      @NonNull TextView tvMapDesc, @NonNull TextView tvStoreAddr, @NonNull TextView tvStoreDistance,
      @NonNull TextView tvStoreDivisioin, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnGpsIV = btnGpsIV;
    this.ivStoreImage = ivStoreImage;
    this.layoutMapView = layoutMapView;
    this.llBottomStoreInfo = llBottomStoreInfo;
    this.myTopTitle = myTopTitle;
    this.tvMapDesc = tvMapDesc;
    this.tvStoreAddr = tvStoreAddr;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreDivisioin = tvStoreDivisioin;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached; the
    // caller has to place getRoot() into a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: the parent only supplies layout params here,
    // and attaching is done by addView afterwards. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this block past the return, to the error code below. Because
    // id is reassigned just before each lookup, it holds the first missing id when the break runs:
    // if btnGpsIV through tvMapDesc are found but tvStoreAddr is not, id is R.id.tvStoreAddr.
    missingId: {
      id = R.id.btnGpsIV;
      // findChildViewById looks among the root's children and their descendants, not at the root
      // itself; null means no view with this id below the root.
      ImageView btnGpsIV = ViewBindings.findChildViewById(rootView, id);
      if (btnGpsIV == null) {
        break missingId;
      }

      id = R.id.ivStoreImage;
      ImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      RelativeLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.llBottomStoreInfo;
      LinearLayout llBottomStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomStoreInfo == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvMapDesc;
      TextView tvMapDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDesc == null) {
        break missingId;
      }

      id = R.id.tvStoreAddr;
      TextView tvStoreAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddr == null) {
        break missingId;
      }

      id = R.id.tvStoreDistance;
      TextView tvStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreDivisioin;
      TextView tvStoreDivisioin = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDivisioin == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root's type is not checked earlier, so a
      // root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityMapBinding((LinearLayout) rootView, btnGpsIV, ivStoreImage, layoutMapView,
          llBottomStoreInfo, myTopTitle, tvMapDesc, tvStoreAddr, tvStoreDistance, tvStoreDivisioin,
          tvStoreName);
    }
    // Gives a name such as "kr.co.talteren.android:id/tvStoreName" for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is returned: the caller gets either every field non-null or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
