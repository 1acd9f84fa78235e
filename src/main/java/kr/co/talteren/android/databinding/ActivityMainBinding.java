/*
 * Binds the activity_main layout to typed fields: a RelativeLayout root, a DrawerLayout, five tab
 * ImageViews and an included section wrapped in its own binding. inflate produces the root and
 * passes it to bind. bind finds each id in order, throws naming the first absent one, and
 * otherwise builds the instance with every field set.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView navigationTab1;

  @NonNull
  public final ImageView navigationTab2;

  @NonNull
  public final ImageView navigationTab3;

  @NonNull
  public final ImageView navigationTab4;

  @NonNull
  public final ImageView navigationTab5;

  /**
   * Holds a nested binding rather than a view; it is built from the view found under
   * R.id.setting_drawer, and the views it holds are reached through this field.
   */
  @NonNull
  public final ActivityMyMenu2Binding settingDrawer;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView navigationTab1, @NonNull ImageView navigationTab2,
      @NonNull ImageView navigationTab3, @NonNull ImageView navigationTab4,
      @NonNull ImageView navigationTab5, @NonNull ActivityMyMenu2Binding settingDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationTab1 = navigationTab1;
    this.navigationTab2 = navigationTab2;
    this.navigationTab3 = navigationTab3;
    this.navigationTab4 = navigationTab4;
    this.navigationTab5 = navigationTab5;
    this.settingDrawer = settingDrawer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so inflate returns the layout root that bind casts. Any
    // attachment follows as a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run drawer_layout, navigation_tab1 to navigation_tab5, then setting_drawer, stopping
    // at the first null. For instance, a missing navigation_tab3 leaves id at
    // R.id.navigation_tab3, and tab4, tab5 and setting_drawer go unchecked.
    missingId: {
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.navigation_tab1;
      ImageView navigationTab1 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab1 == null) {
        break missingId;
      }

      id = R.id.navigation_tab2;
      ImageView navigationTab2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab2 == null) {
        break missingId;
      }

      id = R.id.navigation_tab3;
      ImageView navigationTab3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab3 == null) {
        break missingId;
      }

      id = R.id.navigation_tab4;
      ImageView navigationTab4 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab4 == null) {
        break missingId;
      }

      id = R.id.navigation_tab5;
      ImageView navigationTab5 = ViewBindings.findChildViewById(rootView, id);
      if (navigationTab5 == null) {
        break missingId;
      }

      id = R.id.setting_drawer;
      // Looked up as a plain View, because its concrete type matters only to the nested binding.
      View settingDrawer = ViewBindings.findChildViewById(rootView, id);
      if (settingDrawer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ActivityMyMenu2Binding binding_settingDrawer = ActivityMyMenu2Binding.bind(settingDrawer);

      // The RelativeLayout cast throws ClassCastException if the root is some other type, which is
      // why getRoot can return RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, drawerLayout, navigationTab1,
          navigationTab2, navigationTab3, navigationTab4, navigationTab5, binding_settingDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
