/*
 * Holds direct references to the views of the dlg_select_custom_menu layout so dialog code can use
 * them without its own lookups. inflate creates the view tree and hands it to bind. bind looks up
 * each required child by id and builds the holder only when all of them are found; otherwise it
 * throws a NullPointerException naming the first missing id. The private constructor is called
 * only from bind, so bind is the one way to get an instance.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

/**
 * Binding for the custom menu dialog: a LinearLayout root with the material image, name, intro,
 * weight and calorie texts, the amount row (minus, number, plus), a close button and an apply button.
 */
public final class DlgSelectCustomMenuBinding implements ViewBinding {
  /**
   * The layout's root, cast from the View passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivAmountMinus;

  @NonNull
  public final ImageView ivAmountPlus;

  @NonNull
  public final ImageView ivMaterial;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final TextView tvAmountNumber;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeight;

  /**
   * Takes the views bind already found, in the same order as the fields; nothing here checks for
   * null, so the non-null contract rests on bind.
   */
  private DlgSelectCustomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply,
      @NonNull ImageButton btnClose,
      @NonNull ImageView ivAmountMinus,
      @NonNull ImageView ivAmountPlus,
      @NonNull ImageView ivMaterial,
      @NonNull LinearLayout llAmount,
      @NonNull TextView tvAmountNumber,
      @NonNull TextView tvCalorie,
      @NonNull TextView tvIntro,
      @NonNull TextView tvName,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.ivAmountMinus = ivAmountMinus;
    this.ivAmountPlus = ivAmountPlus;
    this.ivMaterial = ivMaterial;
    this.llAmount = llAmount;
    this.tvAmountNumber = tvAmountNumber;
    this.tvCalorie = tvCalorie;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSelectCustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSelectCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dlg_select_custom_menu, parent, false);
    if (attachToParent) {
      // The root is added after inflation, carrying the layout params that parent produced.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view still throws after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static DlgSelectCustomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order and the first missing one ends the search. Its id is
    // what the exception reports.
    missingId: {
      id = R.id.btnApply;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // the result is cast to the declared type at assignment, so a view of another class throws
      // ClassCastException.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivAmountMinus;
      ImageView ivAmountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountMinus == null) {
        break missingId;
      }

      id = R.id.ivAmountPlus;
      ImageView ivAmountPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountPlus == null) {
        break missingId;
      }

      id = R.id.ivMaterial;
      ImageView ivMaterial = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterial == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountNumber;
      TextView tvAmountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountNumber == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after every child was found.
      return new DlgSelectCustomMenuBinding((LinearLayout) rootView, btnApply, btnClose,
          ivAmountMinus, ivAmountPlus, ivMaterial, llAmount, tvAmountNumber, tvCalorie, tvIntro,
          tvName, tvWeight);
    }
    // Reached only through a break, so id still holds the id that failed; getResourceName turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
