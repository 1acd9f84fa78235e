/*
 * Gives typed access to five child views of a LinearLayout-rooted layout: a LinearLayout, a
 * MyTopTitle, a RecyclerView and two RelativeLayouts. Both inflate methods hand the new root to
 * bind, which resolves the five views in declaration order. bind throws on the first one missing,
 * so every field of a returned binding is non-null.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityMyFavoriteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainTabLL;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Bound without an adapter or layout manager; the code holding the binding supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private ActivityMyFavoriteListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainTabLL, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2) {
    this.rootView = rootView;
    this.mainTabLL = mainTabLL;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout parameters. Attaching is
    // left to the addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any attaching, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw, with id still holding the failed id.
    // For example, if rlTab2 is missing, the first four lookups succeed, id becomes R.id.rlTab2,
    // and the break skips the constructor.
    missingId: {
      id = R.id.mainTabLL;
      // findChildViewById searches beneath rootView rather than the root itself. Its result is
      // cast to the declared type, so a view with this id but another class throws
      // ClassCastException.
      LinearLayout mainTabLL = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLL == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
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

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException
      // here.
      return new ActivityMyFavoriteListBinding((LinearLayout) rootView, mainTabLL, myTopTitle,
          recyclerView, rlTab1, rlTab2);
    }
    // Converts the failed id into its package:id/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
