/*
 * Holds typed references to eight views of the activity_location_search layout under a
 * LinearLayout root: an EditText, two ImageViews, a MyTopTitle, a RecyclerView and three text
 * views. Callers use inflate to build and bind in one step, or bind alone on an existing tree.
 * bind walks the ids in alphabetical field order and leaves the labeled block at the first absent
 * view, so the thrown NullPointerException names it. Otherwise it hands all eight to the private
 * constructor.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

/**
 * A view binding class for the layout.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKeywordLocationSearch;

  @NonNull
  public final ImageView ivDeleteLocationSearch;

  @NonNull
  public final ImageView ivSearchLocationSearch;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectFromMap;

  private ActivityLocationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etKeywordLocationSearch, @NonNull ImageView ivDeleteLocationSearch,
      @NonNull ImageView ivSearchLocationSearch, @NonNull MyTopTitle myTopTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAddress, @NonNull TextView tvEmpty,
      @NonNull TextView tvSelectFromMap) {
    this.rootView = rootView;
    this.etKeywordLocationSearch = etKeywordLocationSearch;
    this.ivDeleteLocationSearch = ivDeleteLocationSearch;
    this.ivSearchLocationSearch = ivSearchLocationSearch;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvEmpty = tvEmpty;
    this.tvSelectFromMap = tvSelectFromMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the call returns the layout root itself, which bind then
    // casts. Attaching, if requested, is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its search, so after a break id is the first absent view. For
      // example, a tree that has etKeywordLocationSearch but not ivDeleteLocationSearch exits on
      // the second step with id set to R.id.ivDeleteLocationSearch.
      id = R.id.etKeywordLocationSearch;
      EditText etKeywordLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (etKeywordLocationSearch == null) {
        break missingId;
      }

      id = R.id.ivDeleteLocationSearch;
      ImageView ivDeleteLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLocationSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchLocationSearch;
      ImageView ivSearchLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocationSearch == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // ViewBindings.findChildViewById looks among the children of rootView, not at rootView
      // itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvSelectFromMap;
      TextView tvSelectFromMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromMap == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; a root that is not a LinearLayout
      // fails the cast here.
      return new ActivityLocationSearchBinding((LinearLayout) rootView, etKeywordLocationSearch,
          ivDeleteLocationSearch, ivSearchLocationSearch, myTopTitle, recyclerView, tvAddress,
          tvEmpty, tvSelectFromMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds only the first missing id; later views are not checked, so any other
    // absent ones go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
