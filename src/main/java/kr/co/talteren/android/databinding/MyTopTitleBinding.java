/*
 * Binds the top title layout: a LinearLayout root and fourteen child views, namely three image
 * buttons, a text view called btnTextButton, a keyword EditText, three image views, four nested
 * layouts, a title text view and a plain view. inflate builds the view tree and hands it to bind.
 * bind looks up every child by id in field order, stops at the first one missing, and otherwise
 * creates the instance through the private constructor. All fields are final and set once, so a
 * binding stays tied to the tree it was built from. Inflating again gives a new tree and a new
 * binding.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class MyTopTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final ImageButton btnRight;

  @NonNull
  public final ImageButton btnRight2;

  /**
   * Typed as TextView rather than Button, so only TextView members are available through this
   * field.
   */
  @NonNull
  public final TextView btnTextButton;

  @NonNull
  public final EditText etKeywordTopTitle;

  @NonNull
  public final ImageView ivDeleteTopTitle;

  @NonNull
  public final ImageView ivLogoSelvers;

  @NonNull
  public final ImageView ivSearchTopTitle;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final LinearLayout layoutSearchTopTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View members can be used through this field without a cast.
   */
  @NonNull
  public final View vUnderLine;

  /**
   * Private so instances come only from bind, which passes views it has already found non-null.
   */
  private MyTopTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLeft,
      @NonNull ImageButton btnRight, @NonNull ImageButton btnRight2,
      @NonNull TextView btnTextButton, @NonNull EditText etKeywordTopTitle,
      @NonNull ImageView ivDeleteTopTitle, @NonNull ImageView ivLogoSelvers,
      @NonNull ImageView ivSearchTopTitle, @NonNull RelativeLayout layoutBg,
      @NonNull LinearLayout layoutLeft, @NonNull LinearLayout layoutRight,
      @NonNull LinearLayout layoutSearchTopTitle, @NonNull TextView tvTitle,
      @NonNull View vUnderLine) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnRight2 = btnRight2;
    this.btnTextButton = btnTextButton;
    this.etKeywordTopTitle = etKeywordTopTitle;
    this.ivDeleteTopTitle = ivDeleteTopTitle;
    this.ivLogoSelvers = ivLogoSelvers;
    this.ivSearchTopTitle = ivSearchTopTitle;
    this.layoutBg = layoutBg;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutSearchTopTitle = layoutSearchTopTitle;
    this.tvTitle = tvTitle;
    this.vUnderLine = vUnderLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the title bar detached, with no parent to build layout
    // params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTopTitleBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Fourteen lookups run in field order, and id is set before each so that a break leaves it
    // holding the id that came back null. Example: if the layout lacks both ivLogoSelvers and
    // tvTitle, the block breaks at ivLogoSelvers, the later lookups never run, and the message
    // names ivLogoSelvers.
    missingId: {
      id = R.id.btnLeft;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnRight2;
      ImageButton btnRight2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRight2 == null) {
        break missingId;
      }

      id = R.id.btnTextButton;
      // The result is typed TextView, so any TextView subclass under this id, a Button included,
      // is accepted.
      TextView btnTextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTextButton == null) {
        break missingId;
      }

      id = R.id.etKeywordTopTitle;
      EditText etKeywordTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (etKeywordTopTitle == null) {
        break missingId;
      }

      id = R.id.ivDeleteTopTitle;
      ImageView ivDeleteTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTopTitle == null) {
        break missingId;
      }

      id = R.id.ivLogoSelvers;
      ImageView ivLogoSelvers = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSelvers == null) {
        break missingId;
      }

      id = R.id.ivSearchTopTitle;
      ImageView ivSearchTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTopTitle == null) {
        break missingId;
      }

      id = R.id.layoutBg;
      RelativeLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layoutSearchTopTitle;
      LinearLayout layoutSearchTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vUnderLine;
      // The result is typed View, so any view class under this id satisfies the lookup.
      View vUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MyTopTitleBinding((LinearLayout) rootView, btnLeft, btnRight, btnRight2,
          btnTextButton, etKeywordTopTitle, ivDeleteTopTitle, ivLogoSelvers, ivSearchTopTitle,
          layoutBg, layoutLeft, layoutRight, layoutSearchTopTitle, tvTitle, vUnderLine);
    }
    // Converts the held numeric id into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
