/*
 * Binds the activity_agree_multi layout to code: inflate produces the view tree, and bind collects
 * twelve children by id into final fields beside the root. These are a LinearLayout, a MyTopTitle,
 * three LinearLayout, TextView and View trios, and a WebView. The holder is immutable and only
 * bind constructs it, so a caller who gets one can use every field. The first child bind cannot
 * find ends the call with a NullPointerException naming that id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityAgreeMultiBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type comes from the cast in bind, which needs the layout's root to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTabLL;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final LinearLayout tab1LL;

  @NonNull
  public final TextView tab1TV;

  /**
   * Typed as plain View, so any view carrying the tab1V id satisfies the lookup; the same holds
   * for tab2V and tab3V.
   */
  @NonNull
  public final View tab1V;

  @NonNull
  public final LinearLayout tab2LL;

  @NonNull
  public final TextView tab2TV;

  @NonNull
  public final View tab2V;

  @NonNull
  public final LinearLayout tab3LL;

  @NonNull
  public final TextView tab3TV;

  @NonNull
  public final View tab3V;

  @NonNull
  public final WebView termsWV;

  /**
   * Private, so it is reached only from bind, after all twelve lookups have succeeded.
   */
  private ActivityAgreeMultiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTabLL, @NonNull MyTopTitle myTopTitle,
      @NonNull LinearLayout tab1LL, @NonNull TextView tab1TV, @NonNull View tab1V,
      @NonNull LinearLayout tab2LL, @NonNull TextView tab2TV, @NonNull View tab2V,
      @NonNull LinearLayout tab3LL, @NonNull TextView tab3TV, @NonNull View tab3V,
      @NonNull WebView termsWV) {
    this.rootView = rootView;
    this.mainTabLL = mainTabLL;
    this.myTopTitle = myTopTitle;
    this.tab1LL = tab1LL;
    this.tab1TV = tab1TV;
    this.tab1V = tab1V;
    this.tab2LL = tab2LL;
    this.tab2TV = tab2TV;
    this.tab2V = tab2V;
    this.tab3LL = tab3LL;
    this.tab3TV = tab3TV;
    this.tab3V = tab3V;
    this.termsWV = termsWV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, and a
    // non-null parent only lends LayoutParams. The parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_agree_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeMultiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.mainTabLL;
      LinearLayout mainTabLL = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLL == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tab1LL;
      LinearLayout tab1LL = ViewBindings.findChildViewById(rootView, id);
      if (tab1LL == null) {
        break missingId;
      }

      id = R.id.tab1TV;
      TextView tab1TV = ViewBindings.findChildViewById(rootView, id);
      if (tab1TV == null) {
        break missingId;
      }

      id = R.id.tab1V;
      // The null check only tells whether a view with this id exists under the root; it says
      // nothing about which kind of view it is.
      View tab1V = ViewBindings.findChildViewById(rootView, id);
      if (tab1V == null) {
        break missingId;
      }

      id = R.id.tab2LL;
      LinearLayout tab2LL = ViewBindings.findChildViewById(rootView, id);
      if (tab2LL == null) {
        break missingId;
      }

      id = R.id.tab2TV;
      TextView tab2TV = ViewBindings.findChildViewById(rootView, id);
      if (tab2TV == null) {
        break missingId;
      }

      id = R.id.tab2V;
      View tab2V = ViewBindings.findChildViewById(rootView, id);
      if (tab2V == null) {
        break missingId;
      }

      id = R.id.tab3LL;
      LinearLayout tab3LL = ViewBindings.findChildViewById(rootView, id);
      if (tab3LL == null) {
        break missingId;
      }

      id = R.id.tab3TV;
      TextView tab3TV = ViewBindings.findChildViewById(rootView, id);
      if (tab3TV == null) {
        break missingId;
      }

      id = R.id.tab3V;
      View tab3V = ViewBindings.findChildViewById(rootView, id);
      if (tab3V == null) {
        break missingId;
      }

      id = R.id.termsWV;
      WebView termsWV = ViewBindings.findChildViewById(rootView, id);
      if (termsWV == null) {
        break missingId;
      }

      return new ActivityAgreeMultiBinding((LinearLayout) rootView, mainTabLL, myTopTitle, tab1LL,
          tab1TV, tab1V, tab2LL, tab2TV, tab2V, tab3LL, tab3TV, tab3V, termsWV);
    }
    // Reached only by a break, with id left at the lookup that failed. With mainTabLL present but
    // myTopTitle absent, the second step breaks and the message names the resource of
    // R.id.myTopTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
