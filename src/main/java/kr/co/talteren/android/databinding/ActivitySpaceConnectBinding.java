/*
 * Binds the views of the activity_space_connect layout, rooted in a RelativeLayout, to nineteen
 * typed final fields on one object. The inflate overloads build the tree from that layout and pass
 * its root to bind, which can also wrap a tree built elsewhere. bind searches the ids one by one
 * in field order and returns an instance only when every one is found. Otherwise it throws an
 * exception naming the first absent id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivitySpaceConnectBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout only after all nineteen lookups succeed, so a root
   * of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText etSearchKeyword;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchKeyword;

  @NonNull
  public final LinearLayout layoutPopularPost;

  @NonNull
  public final LinearLayout layoutSearchResult;

  /**
   * A RelativeLayout here, while the layoutTab1 field in ActivitySelectYoutubeBinding is a
   * LinearLayout. R.id values are shared across layouts, so the field type follows this layout
   * alone.
   */
  @NonNull
  public final RelativeLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final LinearLayout mainTabLL;

  @NonNull
  public final MyTopTitle myTopTitle;

  /**
   * Each of the four RecyclerView fields is required; a layout missing any of them cannot be bound
   * at all.
   */
  @NonNull
  public final RecyclerView recyclerViewBest;

  @NonNull
  public final RecyclerView recyclerViewMySpace;

  @NonNull
  public final RecyclerView recyclerViewSearchMember;

  @NonNull
  public final RecyclerView recyclerViewSearchSpace;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUser;

  /**
   * Private; bind calls it only after all nineteen references have passed their null checks, so
   * every field stays non-null for the object's lifetime.
   */
  private ActivitySpaceConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFilter, @NonNull EditText etSearchKeyword, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearchKeyword, @NonNull LinearLayout layoutPopularPost,
      @NonNull LinearLayout layoutSearchResult, @NonNull RelativeLayout layoutTab1,
      @NonNull LinearLayout layoutTab2, @NonNull LinearLayout mainTabLL,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerViewBest,
      @NonNull RecyclerView recyclerViewMySpace, @NonNull RecyclerView recyclerViewSearchMember,
      @NonNull RecyclerView recyclerViewSearchSpace, @NonNull RelativeLayout rlTab1,
      @NonNull RelativeLayout rlTab2, @NonNull TextView tvEmpty, @NonNull TextView tvTag,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.etSearchKeyword = etSearchKeyword;
    this.ivDelete = ivDelete;
    this.ivSearchKeyword = ivSearchKeyword;
    this.layoutPopularPost = layoutPopularPost;
    this.layoutSearchResult = layoutSearchResult;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.mainTabLL = mainTabLL;
    this.myTopTitle = myTopTitle;
    this.recyclerViewBest = recyclerViewBest;
    this.recyclerViewMySpace = recyclerViewMySpace;
    this.recyclerViewSearchMember = recyclerViewSearchMember;
    this.recyclerViewSearchSpace = recyclerViewSearchSpace;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.tvEmpty = tvEmpty;
    this.tvTag = tvTag;
    this.tvUser = tvUser;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout to match its cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent leaves the root without LayoutParams from a container, so its layout_
   * attributes apply only once it is added to one.
   */
  @NonNull
  public static ActivitySpaceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout root and not parent. parent, if
    // present, still shapes the root's LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.activity_space_connect, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are assigned before each search, so a break exits with id set to the view not found.
    // Example: if the first eight views are present but mainTabLL is absent, id ends as
    // R.id.mainTabLL, and the ten ids after it are never searched.
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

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

      id = R.id.ivSearchKeyword;
      ImageView ivSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchKeyword == null) {
        break missingId;
      }

      id = R.id.layoutPopularPost;
      LinearLayout layoutPopularPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopularPost == null) {
        break missingId;
      }

      id = R.id.layoutSearchResult;
      LinearLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResult == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      // The lookup result is cast to RelativeLayout on assignment, so a layoutTab1 of another view
      // type throws ClassCastException instead of reaching the missing-id path.
      RelativeLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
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

      id = R.id.recyclerViewBest;
      RecyclerView recyclerViewBest = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBest == null) {
        break missingId;
      }

      id = R.id.recyclerViewMySpace;
      RecyclerView recyclerViewMySpace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMySpace == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchMember;
      RecyclerView recyclerViewSearchMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchMember == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchSpace;
      RecyclerView recyclerViewSearchSpace = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchSpace == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvUser;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Reached only when no break fired; returning here skips the exception below.
      return new ActivitySpaceConnectBinding((RelativeLayout) rootView, btnFilter, etSearchKeyword,
          ivDelete, ivSearchKeyword, layoutPopularPost, layoutSearchResult, layoutTab1, layoutTab2,
          mainTabLL, myTopTitle, recyclerViewBest, recyclerViewMySpace, recyclerViewSearchMember,
          recyclerViewSearchSpace, rlTab1, rlTab2, tvEmpty, tvTag, tvUser);
    }
    // The message carries the resource name of the first absent id, such as
    // "kr.co.talteren.android:id/btnFilter". No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only one resource name, so it reports just the first absent view even
    // when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
