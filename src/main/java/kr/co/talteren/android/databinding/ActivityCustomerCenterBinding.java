/*
 * Turns the activity_customer_center layout into one object holding typed references to its root
 * and its required child views. inflate creates the view tree from the layout and passes its root
 * to bind. bind looks up each child by id in the same order the fields are declared, and throws at
 * the first one it cannot find; otherwise it hands every view to the private constructor. Since
 * the constructor is private, inflate and bind are the only ways to get an instance, and every
 * instance has all its fields set. The fields are final, so callers read views directly with no
 * repeated lookups.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * Holds one reference per required view, fixed when bind succeeds; it keeps no other state and
 * does not track whether the views are still shown.
 */
public final class ActivityCustomerCenterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is RelativeLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addFile1IV;

  @NonNull
  public final ImageView addFile2IV;

  @NonNull
  public final ImageView addFile3IV;

  @NonNull
  public final Button btnFaq2;

  @NonNull
  public final Button btnFaq3;

  @NonNull
  public final Button btnFaq5;

  @NonNull
  public final Button btnFaq8;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText contentET;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final LinearLayout faqSection;

  @NonNull
  public final ScrollView inquirySection;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchKeyword;

  @NonNull
  public final LinearLayout llAddFiles;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final EditText titleET;

  @NonNull
  public final TextView tvAgreeDesc1;

  @NonNull
  public final TextView tvShowTerm;

  @NonNull
  public final Spinner typeSN;

  /**
   * Only stores its arguments; it does no null checks of its own because bind calls it only after
   * every lookup has returned a view.
   */
  private ActivityCustomerCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFile1IV, @NonNull ImageView addFile2IV, @NonNull ImageView addFile3IV,
      @NonNull Button btnFaq2, @NonNull Button btnFaq3, @NonNull Button btnFaq5,
      @NonNull Button btnFaq8, @NonNull Button btnOk, @NonNull CheckBox cbAgree,
      @NonNull EditText contentET, @NonNull EditText emailET, @NonNull EditText etSearchKeyword,
      @NonNull LinearLayout faqSection, @NonNull ScrollView inquirySection,
      @NonNull ImageView ivDelete, @NonNull ImageView ivSearchKeyword,
      @NonNull LinearLayout llAddFiles, @NonNull MyTopTitle myTopTitle, @NonNull EditText nameET,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull EditText titleET, @NonNull TextView tvAgreeDesc1,
      @NonNull TextView tvShowTerm, @NonNull Spinner typeSN) {
    this.rootView = rootView;
    this.addFile1IV = addFile1IV;
    this.addFile2IV = addFile2IV;
    this.addFile3IV = addFile3IV;
    this.btnFaq2 = btnFaq2;
    this.btnFaq3 = btnFaq3;
    this.btnFaq5 = btnFaq5;
    this.btnFaq8 = btnFaq8;
    this.btnOk = btnOk;
    this.cbAgree = cbAgree;
    this.contentET = contentET;
    this.emailET = emailET;
    this.etSearchKeyword = etSearchKeyword;
    this.faqSection = faqSection;
    this.inquirySection = inquirySection;
    this.ivDelete = ivDelete;
    this.ivSearchKeyword = ivSearchKeyword;
    this.llAddFiles = llAddFiles;
    this.myTopTitle = myTopTitle;
    this.nameET = nameET;
    this.recyclerView = recyclerView;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.titleET = titleET;
    this.tvAgreeDesc1 = tvAgreeDesc1;
    this.tvShowTerm = tvShowTerm;
    this.typeSN = typeSN;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is attached
    // nowhere, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent, if any, supplies only layout params.
    View root = inflater.inflate(R.layout.activity_customer_center, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if a child view is missing the root is already attached to the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw
    // with id still set; for example, if addFile1IV to addFile3IV and btnFaq2 are found but
    // btnFaq3 is not, id is R.id.btnFaq3 at the break and the later views are never searched.
    missingId: {
      id = R.id.addFile1IV;
      // findChildViewById returns a generic type, so the value is cast to ImageView on assignment;
      // a view with this id but another class throws ClassCastException here instead of reaching
      // the break.
      ImageView addFile1IV = ViewBindings.findChildViewById(rootView, id);
      if (addFile1IV == null) {
        break missingId;
      }

      id = R.id.addFile2IV;
      ImageView addFile2IV = ViewBindings.findChildViewById(rootView, id);
      if (addFile2IV == null) {
        break missingId;
      }

      id = R.id.addFile3IV;
      ImageView addFile3IV = ViewBindings.findChildViewById(rootView, id);
      if (addFile3IV == null) {
        break missingId;
      }

      id = R.id.btnFaq2;
      Button btnFaq2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq2 == null) {
        break missingId;
      }

      id = R.id.btnFaq3;
      Button btnFaq3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq3 == null) {
        break missingId;
      }

      id = R.id.btnFaq5;
      Button btnFaq5 = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq5 == null) {
        break missingId;
      }

      id = R.id.btnFaq8;
      Button btnFaq8 = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq8 == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.contentET;
      EditText contentET = ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      id = R.id.emailET;
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.etSearchKeyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.faqSection;
      LinearLayout faqSection = ViewBindings.findChildViewById(rootView, id);
      if (faqSection == null) {
        break missingId;
      }

      id = R.id.inquirySection;
      ScrollView inquirySection = ViewBindings.findChildViewById(rootView, id);
      if (inquirySection == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearchKeyword;
      ImageView ivSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchKeyword == null) {
        break missingId;
      }

      id = R.id.llAddFiles;
      LinearLayout llAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (llAddFiles == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      // MyTopTitle goes through the same lookup and cast as the platform widgets, so the layout
      // must declare this id on a MyTopTitle or a subclass.
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.nameET;
      EditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTab1;
      RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab1 == null) {
        break missingId;
      }

      id = R.id.rlTab2;
      RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab2 == null) {
        break missingId;
      }

      id = R.id.titleET;
      EditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.tvAgreeDesc1;
      TextView tvAgreeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDesc1 == null) {
        break missingId;
      }

      id = R.id.tvShowTerm;
      TextView tvShowTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTerm == null) {
        break missingId;
      }

      id = R.id.typeSN;
      Spinner typeSN = ViewBindings.findChildViewById(rootView, id);
      if (typeSN == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout or a subclass; any
      // other root throws ClassCastException, and only after all twenty-six children were found.
      return new ActivityCustomerCenterBinding((RelativeLayout) rootView, addFile1IV, addFile2IV,
          addFile3IV, btnFaq2, btnFaq3, btnFaq5, btnFaq8, btnOk, cbAgree, contentET, emailET,
          etSearchKeyword, faqSection, inquirySection, ivDelete, ivSearchKeyword, llAddFiles,
          myTopTitle, nameET, recyclerView, rlTab1, rlTab2, titleET, tvAgreeDesc1, tvShowTerm,
          typeSN);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null return: a caller gets either a full binding or an exception,
    // never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
