/*
 * Gives the profile tab's layout typed access: inflate builds the tree from
 * R.layout.fragment_profile and hands it to bind, which looks up the main title, the header
 * recycler view, the swipe refresh layout and the empty-state text by id. bind returns a binding
 * holding those four views and the root, or throws a NullPointerException naming the first id it
 * cannot find, so a layout change that drops one of them fails as soon as the screen binds.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitleMain;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

/**
 * Binding for the profile tab: a LinearLayout root with the main top title and a swipe refresh
 * layout around a header recycler view. tvEmpty sits in a RelativeLayout (its layout params are
 * read as RelativeLayout.LayoutParams).
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTopTitleMain myTopTitleMain;

  @NonNull
  public final HeaderRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull MyTopTitleMain myTopTitleMain,
      @NonNull HeaderRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.myTopTitleMain = myTopTitleMain;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so the parent still supplies layout
    // params; with attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one sets id first, so the error below names the
    // earliest missing view. If both recyclerView and tvEmpty were absent, only recyclerView would
    // be reported.
    missingId: {
      id = R.id.myTopTitleMain;
      MyTopTitleMain myTopTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitleMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // tvEmpty is searched below the root, not only among its direct children, which is why it
      // can sit inside the nested RelativeLayout.
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Needs a LinearLayout as the layout root; any other root type throws a ClassCastException
      // at this cast.
      return new FragmentProfileBinding((LinearLayout) rootView, myTopTitleMain, recyclerView,
          swipeRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
