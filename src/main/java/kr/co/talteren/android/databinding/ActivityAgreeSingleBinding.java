/*
 * Binds the activity_agree_single layout to code: inflate builds the view tree, and bind looks up
 * a MyTopTitle and a WebView by id, keeping both with the root in final fields. Only bind
 * constructs the holder, so one exists only when both children were found. Otherwise bind throws a
 * NullPointerException naming the absent id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityAgreeSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final WebView termsWV;

  private ActivityAgreeSingleBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitle myTopTitle, @NonNull WebView termsWV) {
    this.rootView = rootView;
    this.myTopTitle = myTopTitle;
    this.termsWV = termsWV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false. Attaching is then
    // done by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agree_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeSingleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.termsWV;
      WebView termsWV = ViewBindings.findChildViewById(rootView, id);
      if (termsWV == null) {
        break missingId;
      }

      return new ActivityAgreeSingleBinding((LinearLayout) rootView, myTopTitle, termsWV);
    }
    // id is whichever of the two lookups failed. If myTopTitle is absent, the block exits at once
    // and termsWV is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
