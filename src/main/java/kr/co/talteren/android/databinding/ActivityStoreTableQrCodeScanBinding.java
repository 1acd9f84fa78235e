/*
 * Binds the activity_store_table_qr_code_scan layout: a DecoratedBarcodeView from the ZXing
 * embedded scanner library, myTopTitle, and the LinearLayout root. The root is exposed twice,
 * through getRoot and through the public parent field. Both inflate overloads delegate to bind,
 * which looks up the two children by id and throws a NullPointerException naming the first one
 * that is absent.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityStoreTableQrCodeScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScannerView;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Refers to the very same object as rootView; bind fills it with the root itself rather than a
   * separate child.
   */
  @NonNull
  public final LinearLayout parent;

  private ActivityStoreTableQrCodeScanBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScannerView, @NonNull MyTopTitle myTopTitle,
      @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.barcodeScannerView = barcodeScannerView;
    this.myTopTitle = myTopTitle;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreTableQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreTableQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then optionally added to parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_store_table_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreTableQrCodeScanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The scanner view is checked first, so if both children are missing, the error names
      // barcodeScannerView.
      id = R.id.barcodeScannerView;
      DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerView == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched for by id, so this step cannot fail with a missing
      // id. It throws ClassCastException when the root is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      return new ActivityStoreTableQrCodeScanBinding((LinearLayout) rootView, barcodeScannerView,
          myTopTitle, parent);
    }
    // id holds whichever of the two child ids was last assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
