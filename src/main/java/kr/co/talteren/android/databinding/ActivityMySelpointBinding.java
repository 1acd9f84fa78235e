/*
 * Gives typed access to the views of the activity_my_selpoint layout. The inflate methods build
 * the view tree from the layout and pass its root to bind, which looks up each required child by
 * ID and stores them all in one holder of final references. A caller either inflates a new tree or
 * binds one that already exists, and in both cases the root must be a LinearLayout because bind
 * casts it. Once built, the holder never changes, so getRoot and the public fields return the same
 * view objects for its whole life.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ActivityMySelpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnExplanation;

  @NonNull
  public final ImageView ivAddPoint;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTab1;

  @NonNull
  public final RelativeLayout rlTab2;

  @NonNull
  public final RelativeLayout rlTab3;

  @NonNull
  public final TextView tab1TV;

  @NonNull
  public final TextView tab2TV;

  @NonNull
  public final TextView tab3TV;

  @NonNull
  public final TextView tvSelPoint;

  private ActivityMySelpointBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnExplanation, @NonNull ImageView ivAddPoint,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2,
      @NonNull RelativeLayout rlTab3, @NonNull TextView tab1TV, @NonNull TextView tab2TV,
      @NonNull TextView tab3TV, @NonNull TextView tvSelPoint) {
    this.rootView = rootView;
    this.btnExplanation = btnExplanation;
    this.ivAddPoint = ivAddPoint;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.rlTab1 = rlTab1;
    this.rlTab2 = rlTab2;
    this.rlTab3 = rlTab3;
    this.tab1TV = tab1TV;
    this.tab2TV = tab2TV;
    this.tab3TV = tab3TV;
    this.tvSelPoint = tvSelPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySelpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and a false flag, so the root gets no layout params from a container and
    // is not added anywhere; the caller has to place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySelpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent only
    // supplies layout params, and the add is done by hand below, so this call returns the layout's
    // own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_my_selpoint, parent, false);
    // A true flag needs a non-null parent, because parent is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySelpointBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id holding the first view that was not found. For example, if ivAddPoint is absent, id is
    // R.id.ivAddPoint and the later lookups never run.
    missingId: {
      id = R.id.btnExplanation;
      // findChildViewById searches the whole tree below rootView, not only its direct children. A
      // null result means no view in the tree has this ID.
      ImageButton btnExplanation = ViewBindings.findChildViewById(rootView, id);
      if (btnExplanation == null) {
        break missingId;
      }

      id = R.id.ivAddPoint;
      ImageView ivAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPoint == null) {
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

      id = R.id.rlTab3;
      RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTab3 == null) {
        break missingId;
      }

      id = R.id.tab1TV;
      TextView tab1TV = ViewBindings.findChildViewById(rootView, id);
      if (tab1TV == null) {
        break missingId;
      }

      id = R.id.tab2TV;
      TextView tab2TV = ViewBindings.findChildViewById(rootView, id);
      if (tab2TV == null) {
        break missingId;
      }

      id = R.id.tab3TV;
      TextView tab3TV = ViewBindings.findChildViewById(rootView, id);
      if (tab3TV == null) {
        break missingId;
      }

      id = R.id.tvSelPoint;
      TextView tvSelPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelPoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMySelpointBinding((LinearLayout) rootView, btnExplanation, ivAddPoint,
          myTopTitle, recyclerView, rlTab1, rlTab2, rlTab3, tab1TV, tab2TV, tab3TV, tvSelPoint);
    }
    // Turns the numeric ID that failed into its resource name so the error message can name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
