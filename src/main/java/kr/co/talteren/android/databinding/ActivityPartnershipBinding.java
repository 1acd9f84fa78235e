/*
 * Connects the views of the activity_partnership layout to typed, public final fields, so callers
 * can reach them without their own findViewById calls. Callers get an instance only from inflate
 * or bind. inflate builds the view tree and passes its root to bind. bind looks up each of the 21
 * required child ids in a fixed order and calls the private constructor only when every one is
 * found. A missing id stops binding with an exception, so a returned binding never holds a null
 * view.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * Final and built only through its static factories; implementing ViewBinding lets generic code
 * ask any binding for its root through getRoot.
 */
public final class ActivityPartnershipBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the given root to LinearLayout to fill
   * it, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type of each field below is enforced when bind assigns the lookup result, so a
   * layout that gives this id to a different widget class makes binding fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout adSection;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbAgree2;

  @NonNull
  public final EditText companyNameET;

  @NonNull
  public final EditText companyPersonNameET;

  @NonNull
  public final EditText companyPersonNumberET;

  @NonNull
  public final EditText contentET;

  @NonNull
  public final EditText contentET2;

  @NonNull
  public final TextView inquiryBtnTV2;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final LinearLayout partnerSection;

  @NonNull
  public final EditText phoneNumberET;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final TextView tvAgreeDesc1;

  @NonNull
  public final TextView tvAgreeDesc2;

  @NonNull
  public final TextView tvPartnershipAd;

  @NonNull
  public final TextView tvShowTerm;

  @NonNull
  public final TextView tvShowTerm2;

  @NonNull
  public final TextView tvTitleId;

  /**
   * Private so that only bind can supply the views, after checking none is null. Many neighbouring
   * parameters share a type, such as the EditText and TextView runs, so a swapped argument in bind
   * would still compile but bind the wrong view.
   */
  private ActivityPartnershipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adSection, @NonNull CheckBox cbAgree, @NonNull CheckBox cbAgree2,
      @NonNull EditText companyNameET, @NonNull EditText companyPersonNameET,
      @NonNull EditText companyPersonNumberET, @NonNull EditText contentET,
      @NonNull EditText contentET2, @NonNull TextView inquiryBtnTV2, @NonNull MyTopTitle myTopTitle,
      @NonNull EditText nameET, @NonNull LinearLayout partnerSection,
      @NonNull EditText phoneNumberET, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull TextView tvAgreeDesc1, @NonNull TextView tvAgreeDesc2,
      @NonNull TextView tvPartnershipAd, @NonNull TextView tvShowTerm,
      @NonNull TextView tvShowTerm2, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.cbAgree = cbAgree;
    this.cbAgree2 = cbAgree2;
    this.companyNameET = companyNameET;
    this.companyPersonNameET = companyPersonNameET;
    this.companyPersonNumberET = companyPersonNumberET;
    this.contentET = contentET;
    this.contentET2 = contentET2;
    this.inquiryBtnTV2 = inquiryBtnTV2;
    this.myTopTitle = myTopTitle;
    this.nameET = nameET;
    this.partnerSection = partnerSection;
    this.phoneNumberET = phoneNumberET;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.tvAgreeDesc1 = tvAgreeDesc1;
    this.tvAgreeDesc2 = tvAgreeDesc2;
    this.tvPartnershipAd = tvPartnershipAd;
    this.tvShowTerm = tvShowTerm;
    this.tvShowTerm2 = tvShowTerm2;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received as rootView, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPartnershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: parent only supplies layout params for the root,
    // and the returned view is the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_partnership, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPartnershipBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If cbAgree and nameET are both absent, the
      // block is left at the cbAgree check with id equal to R.id.cbAgree, and nameET is never
      // searched.
      id = R.id.adSection;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cbAgree2;
      CheckBox cbAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree2 == null) {
        break missingId;
      }

      id = R.id.companyNameET;
      EditText companyNameET = ViewBindings.findChildViewById(rootView, id);
      if (companyNameET == null) {
        break missingId;
      }

      id = R.id.companyPersonNameET;
      EditText companyPersonNameET = ViewBindings.findChildViewById(rootView, id);
      if (companyPersonNameET == null) {
        break missingId;
      }

      id = R.id.companyPersonNumberET;
      EditText companyPersonNumberET = ViewBindings.findChildViewById(rootView, id);
      if (companyPersonNumberET == null) {
        break missingId;
      }

      id = R.id.contentET;
      EditText contentET = ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      id = R.id.contentET2;
      EditText contentET2 = ViewBindings.findChildViewById(rootView, id);
      if (contentET2 == null) {
        break missingId;
      }

      id = R.id.inquiryBtnTV2;
      TextView inquiryBtnTV2 = ViewBindings.findChildViewById(rootView, id);
      if (inquiryBtnTV2 == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.nameET;
      EditText nameET = ViewBindings.findChildViewById(rootView, id);
      if (nameET == null) {
        break missingId;
      }

      id = R.id.partnerSection;
      LinearLayout partnerSection = ViewBindings.findChildViewById(rootView, id);
      if (partnerSection == null) {
        break missingId;
      }

      id = R.id.phoneNumberET;
      EditText phoneNumberET = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberET == null) {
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

      id = R.id.tvAgreeDesc1;
      TextView tvAgreeDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDesc1 == null) {
        break missingId;
      }

      id = R.id.tvAgreeDesc2;
      TextView tvAgreeDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeDesc2 == null) {
        break missingId;
      }

      id = R.id.tvPartnershipAd;
      TextView tvPartnershipAd = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnershipAd == null) {
        break missingId;
      }

      id = R.id.tvShowTerm;
      TextView tvShowTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTerm == null) {
        break missingId;
      }

      id = R.id.tvShowTerm2;
      TextView tvShowTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTerm2 == null) {
        break missingId;
      }

      id = R.id.tvTitleId;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // Reached only when all 21 lookups return non-null. The cast still throws ClassCastException
      // if the root is another view type, even when every child was found.
      return new ActivityPartnershipBinding((LinearLayout) rootView, adSection, cbAgree, cbAgree2,
          companyNameET, companyPersonNameET, companyPersonNumberET, contentET, contentET2,
          inquiryBtnTV2, myTopTitle, nameET, partnerSection, phoneNumberET, rlTab1, rlTab2,
          tvAgreeDesc1, tvAgreeDesc2, tvPartnershipAd, tvShowTerm, tvShowTerm2, tvTitleId);
    }
    // Turns the numeric id into a readable name such as "kr.co.talteren.android:id/cbAgree", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning a partly filled binding, so the @NonNull mark on every field
    // holds for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
