/*
 * Shows food material items in a ListView row by row: image, name, price in won, use count, and a
 * delete button. getView reuses a row through the ViewHolder stored in its tag and binds the item
 * at that position. It also records every row it returns in a weak-reference list, which recycle()
 * walks to release the rows' view resources. The delete button carries the row position as its
 * view id and the item as its tag, so the single listener passed to the constructor can tell which
 * item was tapped.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.FoodMaterialItem;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.RecycleUtils;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class MenuCustomAddAdapter extends ArrayAdapter<FoodMaterialItem> {

    private Context context;
    private int view;
    private ArrayList<FoodMaterialItem> data;
    private ViewHolder item;
    private LayoutInflater inflater;
    private View.OnClickListener deleteListener;

    public MenuCustomAddAdapter(Context context, int resource, ArrayList<FoodMaterialItem> data, View.OnClickListener onClickListener){
        super(context, resource, data);
        this.context = context;
        this.view = resource;
        this.data = data;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.deleteListener = onClickListener;
    }

    /**
     * Weak references let rows be collected while still listed here; a row is added on every
     * getView call, so a reused row can appear more than once.
     */
    private final List<WeakReference<View>> mRecycleList = new ArrayList<>();

    public void recycle() {
        for (WeakReference<View> ref : mRecycleList) {
            RecycleUtils.recursiveRecycle(ref.get());
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated with no parent and gets a ViewHolder as its tag, so later calls
        // can skip the findViewById lookups.
        if(convertView == null)
        {
            convertView = View.inflate(context, view, null);
            convertView.setTag(item = new ViewHolder(convertView));
        }
        else
        {
            item = (ViewHolder) convertView.getTag();

            // A reused view with no ViewHolder tag cannot be bound, so it is replaced by a newly
            // inflated row.
            if(item == null) {
                convertView = View.inflate(context, view, null);
                convertView.setTag(item = new ViewHolder(convertView));
            }
            // Clears the old texts before rebinding, so a reused row never shows the previous
            // item's name, price or count.
            item.init();
        }

        final FoodMaterialItem menuMaterial = data.get(position);

        if(menuMaterial != null) {

            String imageUrl = menuMaterial.getMaterial_image_uri();

            // The literal text "null" is treated like an empty path, and the placeholder drawable
            // is loaded instead of a remote image.
            if(StringUtils.isNotEmpty(imageUrl) && !imageUrl.equals("null")) {
                imageUrl = "https://www.shop-images.example" + imageUrl;
                GlideManager.load_fallback(this.context, imageUrl, item.ivImage, R.drawable.ic_img_product);
            }
            else{
                GlideManager.load(this.context, R.drawable.ic_img_product, item.ivImage);
            }

            // Integer.parseInt throws NumberFormatException if the price text is null or not a
            // whole number.
            int menuMaterialPrice = Integer.parseInt(menuMaterial.getMaterial_item_price());
            int useCount = menuMaterial.getUse_count();

            item.tvName.setText(menuMaterial.getMaterial_item_name());

            // Example: price "1500" with use count 3 shows 4500 when the flag is "Y", empty or
            // null, but 1500 when the flag is exactly "N".
            String individualYn = menuMaterial.getIndividual_price_yn();

            // unless individual pricing is "N", the price is multiplied by the use count
            if(!(StringUtils.isNotEmpty(individualYn) && individualYn.equals("N")))
                menuMaterialPrice = menuMaterialPrice * useCount;

            // The count label is shown only for a positive use count; GONE removes its space from
            // the row for zero or negative counts.
            if(useCount > 0) {
                item.tvPrice.setText(TalterenNumberUtil.replaceComma(menuMaterialPrice) + context.getString(R.string.won));
                item.tvCount.setText(String.valueOf(useCount));
                item.tvCount.setVisibility(View.VISIBLE);
            }
            else {
                item.tvPrice.setText(TalterenNumberUtil.replaceComma(menuMaterialPrice) + context.getString(R.string.won));
                item.tvCount.setText("");
                item.tvCount.setVisibility(View.GONE);
            }

            // The listener reads the position back from the button's id and the item from its tag.
            item.ivDelete.setId(position);

            item.ivDelete.setTag(menuMaterial);

            item.ivDelete.setOnClickListener(deleteListener);
        }

        mRecycleList.add(new WeakReference<>(convertView));
        return convertView;
    }

    /**
     * Caches the child views of one row so each bind reads fields instead of searching the layout.
     */
    public static class ViewHolder {

        public CircleImageView ivImage;
        public ImageButton ivDelete;
        public TextView tvName;
        public TextView tvPrice;
        public TextView tvCount;

        public ViewHolder(View view) {
            ivImage = (CircleImageView) view.findViewById(R.id.ivImage);
            ivDelete = (ImageButton) view.findViewById(R.id.ivDelete);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            tvCount = (TextView) view.findViewById(R.id.tvCount);
        }

        /**
         * Resets only the texts; the image and the count label's visibility are set again each
         * time getView binds an item.
         */
        public void init() {
            tvName.setText(null);
            tvPrice.setText(null);
            tvCount.setText(null);
        }
    }
}
