/*
 * Builds list rows for a menu customization screen with an ArrayAdapter: each FoodMaterial becomes
 * a row with its name, a reset button and one child view per FoodMaterialItem showing image,
 * sold-out marker, name and price. Child views reflect each item's selected flag through image
 * alpha and the view's selected state. Taps on a child go to click1Listener with the
 * FoodMaterialItem as its tag, and the reset button passes its FoodMaterial to resetListener.
 * getView reuses the child views while a row keeps showing the same material and rebuilds them
 * otherwise. Each returned row view is recorded weakly so recycle can later pass it to
 * RecycleUtils.recursiveRecycle.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.FoodMaterial;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.RecycleUtils;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class MenuCustomAdapter2 extends ArrayAdapter<FoodMaterial>{

    private final Context context;
    /**
     * Layout resource id for a row, inflated in getView and also handed to ArrayAdapter.
     */
    private final int view;
    private final ArrayList<FoodMaterial> data;
    private final LayoutInflater inflater;
    private final View.OnClickListener click1Listener;
    private final View.OnClickListener resetListener;

    /**
     * Holder of the row that getView is handling now; every call reassigns it before use, so it
     * carries nothing between calls.
     */
    private ViewHolder item;
    /**
     * Weak references let row views be garbage-collected while they are still listed here.
     */
    private final List<WeakReference<View>> mRecycleList = new ArrayList<>();

    public MenuCustomAdapter2(Context context, int view, ArrayList<FoodMaterial> data, View.OnClickListener click1Listener, View.OnClickListener resetListener) {
        super(context, view, data);
        this.context = context;
        this.view = view;
        this.data = data;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.click1Listener = click1Listener;
        this.resetListener = resetListener;
    }

    public void recycle(){
        // A reference whose view has already been collected yields null, and that value is passed
        // on as is. The list is not emptied afterwards, so a second call visits the same
        // references again.
        for(WeakReference<View> ref : mRecycleList){
            RecycleUtils.recursiveRecycle(ref.get());
        }

    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        View item_view = view;
        if(item_view == null)
        {
            item_view = View.inflate(context,this.view,null);
            item_view.setTag(item = new ViewHolder(item_view));
        }
        else
        {
            item = (ViewHolder) item_view.getTag();
            // A convertView without a ViewHolder tag is replaced by a fresh inflation, so item is
            // not null after this block.
            if(item == null)
            {
                item_view = View.inflate(context,this.view,null);
                item_view.setTag(item = new ViewHolder(item_view));
            }
            // init only clears the name; the remaining views are set again below, and the children
            // are kept for the same-material check.
            item.init();
        }

        final FoodMaterial food_material = data.get(position);
        if(food_material != null)
        {
            // A material whose id is null or blank hides the row's contents while the row keeps
            // its place in the list.
            if(food_material.getId() != null && food_material.getId().trim().length() > 0) {

                item.dataLL.setVisibility(View.VISIBLE);
                item.tvMaterialName.setText(food_material.getMaterial_name());

                item.ibReset.setTag(food_material);
                item.ibReset.setOnClickListener(resetListener);


                // Records the row index on the material, which is the object ibReset carries as
                // its tag.
                food_material.setPosition(position);

                ArrayList<FoodMaterialItem> items = food_material.getFoodMaterialItems();

                // Child item views are rebuilt when the row view shows another material. While it
                // shows the same one, only the selected state is refreshed, taken from the
                // FoodMaterialItem in each child's tag rather than from items.
                if (item.layoutItems.getChildCount() > 0 && items != null && !items.isEmpty()
                        && item.layoutItems.getChildAt(0).getTag() == items.get(0)) {


                    // The check above compares only the first item by object identity, e.g. a row
                    // given the same list object again skips rebuilding, while a new list with
                    // equal contents is rebuilt.
                    for (int i = 0; i < item.layoutItems.getChildCount(); i++) {

                        View v = item.layoutItems.getChildAt(i);
                        FoodMaterialItem foodMaterialItem = (FoodMaterialItem) v.getTag();

                        ImageView ivItemImage = v.findViewById(R.id.ivItemImage);

                        // Selected items show the image at full opacity and unselected ones at
                        // 0.4.
                        if (foodMaterialItem.isSelected()) {

                            ivItemImage.setAlpha(1.0f);

                            v.setSelected(true);

                        } else {

                            ivItemImage.setAlpha(0.4f);

                            v.setSelected(false);
                        }

                    }

                } else {

                    // Clears the children left from the material this row view showed before, then
                    // inflates one child per item; a null list leaves the container empty.
                    item.layoutItems.removeAllViews();

                    if (items != null)
                        for (int i = 0; i < items.size(); i++) {

                            FoodMaterialItem foodMaterialItem = items.get(i);

                            View v = View.inflate(context, R.layout.item_menu_custom_sub, null);


                            CircleImageView ivItemImage = v.findViewById(R.id.ivItemImage);
                            TextView tvSoldOut = v.findViewById(R.id.tvSoldOut);
                            TextView tvItemName = v.findViewById(R.id.tvItemName);
                            TextView tvItemPrice = v.findViewById(R.id.tvItemPrice);

                            if (foodMaterialItem.isSelected()) {

                                ivItemImage.setAlpha(1.0f);

                                v.setSelected(true);

                            } else {

                                ivItemImage.setAlpha(0.4f);

                                v.setSelected(false);
                            }


                            // equalsIgnoreCase counts both "y" and "Y" as sold out.
                            if (foodMaterialItem.getSold_out_yn().equalsIgnoreCase("Y")) {

                                tvSoldOut.setVisibility(View.VISIBLE);
                            } else {

                                tvSoldOut.setVisibility(View.GONE);
                            }


                            String imageUrl = foodMaterialItem.getMaterial_image_uri();

                            // Paths that are empty or the literal text "null" fall back to the
                            // bundled placeholder image; any other path gets a fixed host prefix
                            // before it is loaded.
                            if (StringUtils.isNotEmpty(imageUrl) && !imageUrl.equals("null")) {
                                imageUrl = "https://www.menu-store.example" + imageUrl;
                                GlideManager.load_fallback(context, imageUrl, ivItemImage, R.drawable.ic_img_product);
                            } else {

                                GlideManager.load(context, R.drawable.ic_img_product, ivItemImage);

                            }

                            tvItemName.setText(foodMaterialItem.getMaterial_item_name());
                            // The price goes through TalterenNumberUtil.replaceComma and is
                            // followed by the localized won unit string.
                            tvItemPrice.setText(TalterenNumberUtil.replaceComma(String.valueOf(foodMaterialItem.getMaterial_item_price())) + context.getString(R.string.won));

                            // This tag is read back by both the identity check and the selection
                            // refresh, so it must be the very object taken from items.
                            v.setTag(foodMaterialItem);
                            v.setOnClickListener(click1Listener);
                            v.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {


                                    FoodMaterialItem item = (FoodMaterialItem) v.getTag();
                                    // Returning false leaves the long press unconsumed.
                                    return false;
                                }
                            });

                            item.layoutItems.addView(v);

                        }

                }
            }else {

                item.dataLL.setVisibility(View.GONE);
            }

        }


        // A reference is added on every call, including calls that reuse a view, so one view can
        // appear in the list several times.
        mRecycleList.add(new WeakReference<>(item_view));
        return item_view;
    }

    public static class ViewHolder
    {
        public LinearLayout dataLL;
        public TextView tvMaterialName;
        public ImageButton ibReset;
        public LinearLayout layoutItems;


        public ViewHolder(final View view)
        {
            dataLL = (LinearLayout) view.findViewById(R.id.dataLL);
            tvMaterialName = (TextView) view.findViewById(R.id.tvMaterialName);
            ibReset = (ImageButton) view.findViewById(R.id.ibReset);
            layoutItems = view.findViewById(R.id.layoutItems);

        }

        /**
         * Resets only the material name before a reused row is filled again.
         */
        public void init()
        {
            tvMaterialName.setText(null);

        }
    }

}
