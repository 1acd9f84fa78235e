/*
 * Holds the views of the fragment_main layout for the main tab's code. inflate builds the tree,
 * adds it to a parent when asked, and passes it to bind. bind looks up twelve child views by id
 * and hands them to the private constructor, or throws NullPointerException naming the first id it
 * cannot find. All fields are final and set once, so a binding stays tied to the tree it was made
 * from.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitleMain;
import kr.co.talteren.android.components.viewpager.AutoScrollViewPager;

/**
 * Binding for the main tab: a LinearLayout root with the main top title, the top banner pager and
 * its dot indicator row, the new/popular/store/hashtag space lists, the hashtag row and the middle
 * and bottom banner pagers.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final LinearLayout layoutHashTag;

  @NonNull
  public final MyTopTitleMain myTopTitleMain;

  @NonNull
  public final RecyclerView rvHashTagSpaceList;

  @NonNull
  public final RecyclerView rvNewList;

  @NonNull
  public final RecyclerView rvPopularList;

  @NonNull
  public final RecyclerView rvStoreList;

  /**
   * Declared as a plain ViewPager while the other two banners are AutoScrollViewPager, so through
   * this binding only the middle and top banners offer the auto-scroll methods.
   */
  @NonNull
  public final ViewPager slideBannerBottom;

  @NonNull
  public final AutoScrollViewPager slideBannerMiddle;

  @NonNull
  public final AutoScrollViewPager slideBannerTop;

  @NonNull
  public final TextView tvHotSpaceAllView;

  @NonNull
  public final TextView tvNewSpaceAllView;

  /**
   * Called only from bind, with arguments in the same order as the fields.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicator,
      @NonNull LinearLayout layoutHashTag,
      @NonNull MyTopTitleMain myTopTitleMain,
      @NonNull RecyclerView rvHashTagSpaceList,
      @NonNull RecyclerView rvNewList,
      @NonNull RecyclerView rvPopularList,
      @NonNull RecyclerView rvStoreList,
      @NonNull ViewPager slideBannerBottom,
      @NonNull AutoScrollViewPager slideBannerMiddle,
      @NonNull AutoScrollViewPager slideBannerTop,
      @NonNull TextView tvHotSpaceAllView,
      @NonNull TextView tvNewSpaceAllView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutHashTag = layoutHashTag;
    this.myTopTitleMain = myTopTitleMain;
    this.rvHashTagSpaceList = rvHashTagSpaceList;
    this.rvNewList = rvNewList;
    this.rvPopularList = rvPopularList;
    this.rvStoreList = rvStoreList;
    this.slideBannerBottom = slideBannerBottom;
    this.slideBannerMiddle = slideBannerMiddle;
    this.slideBannerTop = slideBannerTop;
    this.tvHotSpaceAllView = tvHotSpaceAllView;
    this.tvNewSpaceAllView = tvNewSpaceAllView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // With attachToParent true, the root is added as the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's root is the inflated view, whether attached or not.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order and the first missing one ends the search. Its id is
    // what the exception reports.
    missingId: {
      id = R.id.indicator;
      // A child whose id matches but whose class differs fails the implicit cast with
      // ClassCastException instead of reaching the break.
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layoutHashTag;
      LinearLayout layoutHashTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutHashTag == null) {
        break missingId;
      }

      id = R.id.myTopTitleMain;
      MyTopTitleMain myTopTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitleMain == null) {
        break missingId;
      }

      id = R.id.rvHashTagSpaceList;
      RecyclerView rvHashTagSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (rvHashTagSpaceList == null) {
        break missingId;
      }

      id = R.id.rvNewList;
      RecyclerView rvNewList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewList == null) {
        break missingId;
      }

      id = R.id.rvPopularList;
      RecyclerView rvPopularList = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularList == null) {
        break missingId;
      }

      id = R.id.rvStoreList;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.slideBannerBottom;
      // Accepts a ViewPager or an AutoScrollViewPager, since the latter extends ViewPager; the two
      // banners after it need the subclass.
      ViewPager slideBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (slideBannerBottom == null) {
        break missingId;
      }

      id = R.id.slideBannerMiddle;
      AutoScrollViewPager slideBannerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (slideBannerMiddle == null) {
        break missingId;
      }

      id = R.id.slideBannerTop;
      AutoScrollViewPager slideBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (slideBannerTop == null) {
        break missingId;
      }

      id = R.id.tvHotSpaceAllView;
      TextView tvHotSpaceAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSpaceAllView == null) {
        break missingId;
      }

      id = R.id.tvNewSpaceAllView;
      TextView tvNewSpaceAllView = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSpaceAllView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or the cast throws.
      return new FragmentMainBinding((LinearLayout) rootView, indicator, layoutHashTag,
          myTopTitleMain, rvHashTagSpaceList, rvNewList, rvPopularList, rvStoreList,
          slideBannerBottom, slideBannerMiddle, slideBannerTop, tvHotSpaceAllView,
          tvNewSpaceAllView);
    }
    // Only a break leads here, so id is the one that failed; a layout lacking rvStoreList stops at
    // that lookup, and its name is the one reported even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this get the missing view's resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
