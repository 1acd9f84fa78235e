/*
 * Wraps the view tree of the activity_menu_detail layout and gives typed, non-null references to
 * 31 named descendant views plus the root LinearLayout. Both inflate overloads build the view tree
 * and then go through bind, and bind also works on a view tree that already exists. bind looks up
 * each child by its resource ID in a fixed order and passes all of them to the private
 * constructor. If any lookup comes back null, bind throws at once, so an instance exists only when
 * every required view was found and the root is a LinearLayout.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

/**
 * Holds no state beyond the view references taken during bind, and every field is final, so an
 * instance always reflects the single view tree it was bound to.
 */
public final class ActivityMenuDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so binding a tree whose
   * top view is any other type fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from the view that bind found under the R.id
   * of the same name, so none is null once the object exists.
   */
  @NonNull
  public final ImageView amountMinusIV;

  @NonNull
  public final TextView amountNumberTV;

  @NonNull
  public final ImageView amountPlusIV;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnPut;

  @NonNull
  public final GridView gridView;

  /**
   * The ingredientLV, optionLV and sizeLV fields share the ExpandableHeightListView type from the
   * imported third-party library, and callers reach them directly as ordinary views.
   */
  @NonNull
  public final ExpandableHeightListView ingredientLV;

  @NonNull
  public final ImageView ivCustomArrow;

  @NonNull
  public final CircleImageView ivMenu;

  @NonNull
  public final CircleImageView ivRecommendFoodImage;

  @NonNull
  public final LinearLayout layoutCustom;

  @NonNull
  public final LinearLayout layoutMaterialTotalPrice;

  @NonNull
  public final LinearLayout layoutRecommendFood;

  @NonNull
  public final LinearLayout layoutRecommendFoodMaterial;

  @NonNull
  public final LinearLayout layoutRecommendFoodName;

  @NonNull
  public final LinearLayout layoutRecommendFoodOption;

  /**
   * Typed as the library's SlidingUpPanelLayout, so callers can use the panel's own API without
   * casting.
   */
  @NonNull
  public final SlidingUpPanelLayout layoutSliding;

  @NonNull
  public final LinearLayout llRecommendFoodMaterial;

  /**
   * Typed as the app's own MyTopTitle component. bind fails if the view carrying this ID is not
   * found under the root.
   */
  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final ExpandableHeightListView optionLV;

  /**
   * Typed as the app's RecyclingImageView from its bitmap utilities, not as a plain ImageView.
   */
  @NonNull
  public final RecyclingImageView rivMenuBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExpandableHeightListView sizeLV;

  @NonNull
  public final TextView totalPriceTV;

  @NonNull
  public final TextView tvFavoriteCount;

  @NonNull
  public final TextView tvFoodInfo;

  @NonNull
  public final TextView tvMaterialTotalPrice;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvRecommendFoodName;

  @NonNull
  public final TextView tvRecommendFoodOption;

  @NonNull
  public final TextView tvTitleRecommendFood;

  /**
   * Private, so bind is the only way to build an instance. The parameter order must match the
   * argument list in bind's return statement exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private ActivityMenuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView amountMinusIV, @NonNull TextView amountNumberTV,
      @NonNull ImageView amountPlusIV, @NonNull Button btnOrder, @NonNull Button btnPut,
      @NonNull GridView gridView, @NonNull ExpandableHeightListView ingredientLV,
      @NonNull ImageView ivCustomArrow, @NonNull CircleImageView ivMenu,
      @NonNull CircleImageView ivRecommendFoodImage, @NonNull LinearLayout layoutCustom,
      @NonNull LinearLayout layoutMaterialTotalPrice, @NonNull LinearLayout layoutRecommendFood,
      @NonNull LinearLayout layoutRecommendFoodMaterial,
      @NonNull LinearLayout layoutRecommendFoodName,
      @NonNull LinearLayout layoutRecommendFoodOption,
      @NonNull SlidingUpPanelLayout layoutSliding, @NonNull LinearLayout llRecommendFoodMaterial,
      @NonNull MyTopTitle myTopTitle, @NonNull ExpandableHeightListView optionLV,
      @NonNull RecyclingImageView rivMenuBack, @NonNull ScrollView scrollView,
      @NonNull ExpandableHeightListView sizeLV, @NonNull TextView totalPriceTV,
      @NonNull TextView tvFavoriteCount, @NonNull TextView tvFoodInfo,
      @NonNull TextView tvMaterialTotalPrice, @NonNull TextView tvMenuName,
      @NonNull TextView tvRecommendFoodName, @NonNull TextView tvRecommendFoodOption,
      @NonNull TextView tvTitleRecommendFood) {
    // Plain field assignments with no checks. The non-null guarantee comes from bind having tested
    // each view before calling here.
    this.rootView = rootView;
    this.amountMinusIV = amountMinusIV;
    this.amountNumberTV = amountNumberTV;
    this.amountPlusIV = amountPlusIV;
    this.btnOrder = btnOrder;
    this.btnPut = btnPut;
    this.gridView = gridView;
    this.ingredientLV = ingredientLV;
    this.ivCustomArrow = ivCustomArrow;
    this.ivMenu = ivMenu;
    this.ivRecommendFoodImage = ivRecommendFoodImage;
    this.layoutCustom = layoutCustom;
    this.layoutMaterialTotalPrice = layoutMaterialTotalPrice;
    this.layoutRecommendFood = layoutRecommendFood;
    this.layoutRecommendFoodMaterial = layoutRecommendFoodMaterial;
    this.layoutRecommendFoodName = layoutRecommendFoodName;
    this.layoutRecommendFoodOption = layoutRecommendFoodOption;
    this.layoutSliding = layoutSliding;
    this.llRecommendFoodMaterial = llRecommendFoodMaterial;
    this.myTopTitle = myTopTitle;
    this.optionLV = optionLV;
    this.rivMenuBack = rivMenuBack;
    this.scrollView = scrollView;
    this.sizeLV = sizeLV;
    this.totalPriceTV = totalPriceTV;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvFoodInfo = tvFoodInfo;
    this.tvMaterialTotalPrice = tvMaterialTotalPrice;
    this.tvMenuName = tvMenuName;
    this.tvRecommendFoodName = tvRecommendFoodName;
    this.tvRecommendFoodOption = tvRecommendFoodOption;
    this.tvTitleRecommendFood = tvTitleRecommendFood;
  }

  /**
   * Satisfies ViewBinding, which lets code that works with any binding take the root and pass it
   * to setContentView or to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater therefore does not apply the root element's layout_
   * attributes, and the view is left unattached.
   */
  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false and passes parent only so that layout params
    // are made for it. Attaching is done just below instead, so bind always receives the inflated
    // root itself. If attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing a required ID fails here with the same exception as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Takes a view that was already inflated from this layout and checks each required child in turn
   * before building the binding. The first missing one stops the search, and later IDs are not
   * checked.
   */
  @NonNull
  public static ActivityMenuDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the code below the block knows which
    // view was missing.
    int id;
    // Labelled block. Any break jumps past the return at the end of the block straight to the
    // throw, which avoids a separate null check and throw for each of the 31 lookups.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView for this ID and
      // returns null when there is no match. It infers the return type from the variable it is
      // assigned to.
      id = R.id.amountMinusIV;
      ImageView amountMinusIV = ViewBindings.findChildViewById(rootView, id);
      if (amountMinusIV == null) {
        break missingId;
      }

      id = R.id.amountNumberTV;
      TextView amountNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (amountNumberTV == null) {
        break missingId;
      }

      id = R.id.amountPlusIV;
      ImageView amountPlusIV = ViewBindings.findChildViewById(rootView, id);
      if (amountPlusIV == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnPut;
      Button btnPut = ViewBindings.findChildViewById(rootView, id);
      if (btnPut == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ingredientLV;
      ExpandableHeightListView ingredientLV = ViewBindings.findChildViewById(rootView, id);
      if (ingredientLV == null) {
        break missingId;
      }

      id = R.id.ivCustomArrow;
      ImageView ivCustomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomArrow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      CircleImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivRecommendFoodImage;
      CircleImageView ivRecommendFoodImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendFoodImage == null) {
        break missingId;
      }

      id = R.id.layoutCustom;
      LinearLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layoutMaterialTotalPrice;
      LinearLayout layoutMaterialTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaterialTotalPrice == null) {
        break missingId;
      }

      id = R.id.layoutRecommendFood;
      LinearLayout layoutRecommendFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendFood == null) {
        break missingId;
      }

      id = R.id.layoutRecommendFoodMaterial;
      LinearLayout layoutRecommendFoodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendFoodMaterial == null) {
        break missingId;
      }

      id = R.id.layoutRecommendFoodName;
      LinearLayout layoutRecommendFoodName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendFoodName == null) {
        break missingId;
      }

      id = R.id.layoutRecommendFoodOption;
      LinearLayout layoutRecommendFoodOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendFoodOption == null) {
        break missingId;
      }

      id = R.id.layoutSliding;
      SlidingUpPanelLayout layoutSliding = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliding == null) {
        break missingId;
      }

      id = R.id.llRecommendFoodMaterial;
      LinearLayout llRecommendFoodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendFoodMaterial == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.optionLV;
      ExpandableHeightListView optionLV = ViewBindings.findChildViewById(rootView, id);
      if (optionLV == null) {
        break missingId;
      }

      id = R.id.rivMenuBack;
      RecyclingImageView rivMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (rivMenuBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sizeLV;
      ExpandableHeightListView sizeLV = ViewBindings.findChildViewById(rootView, id);
      if (sizeLV == null) {
        break missingId;
      }

      id = R.id.totalPriceTV;
      TextView totalPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTV == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvFoodInfo;
      TextView tvFoodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodInfo == null) {
        break missingId;
      }

      id = R.id.tvMaterialTotalPrice;
      TextView tvMaterialTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvRecommendFoodName;
      TextView tvRecommendFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFoodName == null) {
        break missingId;
      }

      id = R.id.tvRecommendFoodOption;
      TextView tvRecommendFoodOption = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendFoodOption == null) {
        break missingId;
      }

      id = R.id.tvTitleRecommendFood;
      TextView tvTitleRecommendFood = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendFood == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast of rootView is the only check that
      // the root's type matches the declared LinearLayout.
      return new ActivityMenuDetailBinding((LinearLayout) rootView, amountMinusIV, amountNumberTV,
          amountPlusIV, btnOrder, btnPut, gridView, ingredientLV, ivCustomArrow, ivMenu,
          ivRecommendFoodImage, layoutCustom, layoutMaterialTotalPrice, layoutRecommendFood,
          layoutRecommendFoodMaterial, layoutRecommendFoodName, layoutRecommendFoodOption,
          layoutSliding, llRecommendFoodMaterial, myTopTitle, optionLV, rivMenuBack, scrollView,
          sizeLV, totalPriceTV, tvFavoriteCount, tvFoodInfo, tvMaterialTotalPrice, tvMenuName,
          tvRecommendFoodName, tvRecommendFoodOption, tvTitleRecommendFood);
    }
    // Turns the stored numeric ID into its full resource name, which has the form
    // package:type/entry. For a missing btnPut the message would end with
    // kr.co.talteren.android:id/btnPut.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return contract. Callers see
    // which layout ID is absent rather than getting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
