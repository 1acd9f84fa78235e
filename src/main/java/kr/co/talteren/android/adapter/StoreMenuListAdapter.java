/*
 * Shows a list of Food items as menu rows, each with an image, a name, a comma-formatted price and
 * two flag badges, and reports row taps to one registered listener. Callers fill the list with
 * setArrayData, addArrayData or clearArrayData, and onBindViewHolder reads that same list by
 * position. A tap's position is shifted by headerCount before the listener receives it.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Food;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class StoreMenuListAdapter extends RecyclerView.Adapter<StoreMenuListAdapter.ViewHolder> {
    Context mContext;
    /**
     * Number of rows placed before this list's items. It is subtracted from the tapped position
     * only, and is not used in binding or in getItemCount.
     */
    private int headerCount = 0;
    /**
     * The list that is bound. setArrayData replaces it with the caller's own list object, so later
     * addArrayData and clearArrayData calls change that caller's list too.
     */
    ArrayList<Food> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public StoreMenuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is created. onBindViewHolder uses it for image
        // loading.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_store_menu_list, parent, false);
        return new StoreMenuListAdapter.ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(StoreMenuListAdapter.ViewHolder holder, int position) {
        Food data = itemList.get(position);

        String image_uri = data.getImage_uri();
        // An image path that is empty, null or the literal text "null" counts as missing and shows
        // the product placeholder. Otherwise the relative path is appended to the fixed CDN host,
        // with the placeholder as fallback.
        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
            String url = "https://www.cdn-host.example" + image_uri;
            GlideManager.load_fallback(mContext, url, holder.foodBackIV, R.drawable.ic_img_product);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_product, holder.foodBackIV);
        }

        holder.foodNameTV.setText(data.getFood_name());
        holder.totalTV.setText(TalterenNumberUtil.replaceComma(data.getPrice()));

        // Only a flag equal to "Y", in either case, shows the badge. Both branches set visibility,
        // so a rebound row never keeps the previous state.
        if(data.getIsNew().equalsIgnoreCase("Y"))
            holder.ivNewMenu.setVisibility(View.VISIBLE);
        else
            holder.ivNewMenu.setVisibility(View.GONE);

        if(data.getCustom_yn().equalsIgnoreCase("Y"))
            holder.tvCustomYn.setVisibility(View.VISIBLE);
        else
            holder.tvCustomYn.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Food> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Food> list) {
        int pos = getItemCount();
        itemList.addAll(list);
        // Only the appended range is announced. With 10 items and 5 added, positions 10 to 14 are
        // inserted and rows 0 to 9 are not rebound.
        notifyItemRangeInserted(pos, list.size());
    }

    public ArrayList<Food> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView foodBackIV;
        public ImageView overlayIV;
        public TextView foodNameTV;
        public TextView totalTV;
        public ImageView ivNewMenu;
        public TextView tvCustomYn;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            foodBackIV = itemView.findViewById(R.id.foodBackIV);
            overlayIV = itemView.findViewById(R.id.overlayIV);
            foodNameTV = itemView.findViewById(R.id.foodNameTV);
            totalTV = itemView.findViewById(R.id.totalTV);
            ivNewMenu = itemView.findViewById(R.id.ivNewMenu);
            tvCustomYn = itemView.findViewById(R.id.tvCustomYn);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped position is shifted down by headerCount. With headerCount 1, a
                    // tap at position 3 delivers position 2 and itemList item 2. A shifted value
                    // below 0, including NO_POSITION (-1), is ignored.
                    final int pos = getBindingAdapterPosition() - headerCount;

                    if (pos >= 0) {
                        Food data = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, data);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a created holder is only reused for that same
        // position.
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, Food data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
