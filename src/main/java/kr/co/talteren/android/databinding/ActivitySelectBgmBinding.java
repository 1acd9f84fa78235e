/*
 * Wraps the activity_select_bgm layout in a typed holder of eighteen child views plus the root.
 * inflate builds the tree and calls bind, which looks up each view by id in a fixed order and,
 * only if every lookup returns a view, passes them all to the private constructor. The first
 * missing id aborts the whole bind with a NullPointerException that names it, so a partly built
 * binding is never returned. The fields are final and public, so callers read the views directly
 * and cannot swap them.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * 선택 BGM
 */
public final class ActivitySelectBgmBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, from a lookup that bind has already null-checked, so
   * callers need no null checks of their own.
   */
  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchAction;

  /**
   * layoutTab1 to layoutTab3, recyclerViewTab1 to recyclerViewTab3 and rlTab1 to rlTab3 form three
   * numbered sets, and bind requires all nine; a layout that keeps only two sets fails to bind.
   */
  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout layoutTab3;

  @NonNull
  public final LinearLayout mainTabLL;

  /**
   * MyTopTitle is a class from this app's components package. The view with this id in the layout
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerViewTab1;

  @NonNull
  public final RecyclerView recyclerViewTab2;

  @NonNull
  public final RecyclerView recyclerViewTab3;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvSelectMusic;

  @NonNull
  public final TextView tvSortType;

  @NonNull
  public final TextView tvUnchecked;

  /**
   * Private, so bind is the only way to get an instance. The arguments arrive in the same order as
   * the lookups in bind.
   */
  private ActivitySelectBgmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchKeyword, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchAction, @NonNull LinearLayout layoutTab1,
      @NonNull LinearLayout layoutTab2, @NonNull LinearLayout layoutTab3,
      @NonNull LinearLayout mainTabLL, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerViewTab1, @NonNull RecyclerView recyclerViewTab2,
      @NonNull RecyclerView recyclerViewTab3, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull RelativeLayout rlTab3,
      @NonNull TextView tvSearchEmpty, @NonNull TextView tvSelectMusic,
      @NonNull TextView tvSortType, @NonNull TextView tvUnchecked) {
    this.rootView = rootView;
    this.etSearchKeyword = etSearchKeyword;
    this.ivDelete = ivDelete;
    this.ivSearchAction = ivSearchAction;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.mainTabLL = mainTabLL;
    this.myTopTitle = myTopTitle;
    this.recyclerViewTab1 = recyclerViewTab1;
    this.recyclerViewTab2 = recyclerViewTab2;
    this.recyclerViewTab3 = recyclerViewTab3;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvSelectMusic = tvSelectMusic;
    this.tvSortType = tvSortType;
    this.tvUnchecked = tvUnchecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs.
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_select_bgm, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBgmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run top to bottom, and id always holds the id being searched. If, say, tvSortType
      // is absent, the first fifteen lookups succeed, id is left at R.id.tvSortType, tvUnchecked
      // is never searched, and the exception names tvSortType.
      id = R.id.etSearchKeyword;
      EditText etSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKeyword == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSearchAction;
      ImageView ivSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAction == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.layoutTab3;
      LinearLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab3 == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewTab1;
      // findChildViewById is generic, so the type is taken from the variable; a view with this id
      // but of another class throws ClassCastException at this assignment rather than a
      // NullPointerException.
      RecyclerView recyclerViewTab1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab1 == null) {
        break missingId;
      }

      id = R.id.recyclerViewTab2;
      RecyclerView recyclerViewTab2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewTab3;
      RecyclerView recyclerViewTab3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTab3 == null) {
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

      id = R.id.rlTab3;
      RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab3 == null) {
        break missingId;
      }

      id = R.id.tvSearchEmpty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelectMusic;
      TextView tvSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMusic == null) {
        break missingId;
      }

      id = R.id.tvSortType;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      id = R.id.tvUnchecked;
      TextView tvUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (tvUnchecked == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a LinearLayout throws
      // ClassCastException even when every child is found.
      return new ActivitySelectBgmBinding((LinearLayout) rootView, etSearchKeyword, ivDelete,
          ivSearchAction, layoutTab1, layoutTab2, layoutTab3, mainTabLL, myTopTitle,
          recyclerViewTab1, recyclerViewTab2, recyclerViewTab3, rlTab1, rlTab2, rlTab3,
          tvSearchEmpty, tvSelectMusic, tvSortType, tvUnchecked);
    }
    // Runs only after a break. getResourceName gives the package:type/entry form of the id that
    // was last set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
