/*
 * Gives the feed tab's layout typed access: inflate builds the view tree from
 * R.layout.fragment_feed and passes it to bind. bind finds the main title, the swipe refresh
 * layout and the ViewPager2 by id and returns a binding that holds all three along with the root.
 * A layout missing any of them fails right away in bind, with the missing id named, not later when
 * the view is first used.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitleMain;

/**
 * Binding for the feed tab: a LinearLayout root with the main top title and a swipe refresh layout
 * around a vertical ViewPager2 of spaces.
 */
public final class FragmentFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitleMain myTopTitleMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentFeedBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitleMain myTopTitleMain,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.myTopTitleMain = myTopTitleMain;
    this.swipeRefresh = swipeRefresh;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so the parent's layout params
    // still size the root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id on the first view not
    // found. For example, a layout without swipeRefresh reports swipeRefresh even though
    // myTopTitleMain was found.
    missingId: {
      id = R.id.myTopTitleMain;
      MyTopTitleMain myTopTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitleMain == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentFeedBinding((LinearLayout) rootView, myTopTitleMain, swipeRefresh,
          viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
