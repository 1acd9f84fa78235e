/*
 * Shows Store search results as rows with an image, a name, a division, an optional distance, a
 * joined address and a go-to-store button, and highlights one selected store. The list is filled
 * through setArrayData, addArrayData or clearArrayData. setSelectStoreId rebinds every row at
 * once, while setLocation only affects rows bound after it. Row taps go to an OnItemClickListener
 * with the position and the Store. The go-to-store button uses a separate plain click listener,
 * which reads the Store from the button's tag.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Store;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class StoreSearchAdapter extends RecyclerView.Adapter<StoreSearchAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list that is bound. setArrayData keeps the caller's list object itself, so later appends
     * and clears reach that list.
     */
    ArrayList<Store> itemList = new ArrayList<>();
    private View.OnClickListener goStoreClicklistener;
    private OnItemClickListener itemClickListener;
    /**
     * Both coordinates start at -1, meaning no location. Distances are shown only after
     * setLocation stores values above -1.
     */
    private double latitude = -1;
    private double longitude = -1;
    /**
     * Id of the store to highlight. An empty value highlights no row.
     */
    private String selectStoreId = "";

    public void setSelectStoreId(String _id) {
        selectStoreId = _id;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_store_search, parent, false);
        return new ViewHolder(mContext, view);
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Store data = itemList.get(position);

        String image_uri = data.getImage_uri();
        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
            String url = "https://www.cdn-host.example" + image_uri;
            GlideManager.load_fallback(mContext, url, holder.ivStoreImage, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStoreImage);
        }

        holder.tvStoreName.setText(data.getStore_name());
        holder.tvFoodDivision.setText(data.getDivision_name());

        // Cleared first, so a rebound row without a usable distance shows nothing instead of older
        // text.
        holder.tvDistance.setText("");
        if (latitude > -1 && longitude > -1) {
            if (data.getDistance() != null && data.getDistance().trim().length() > 0) {
                double distance = Double.parseDouble(data.getDistance());
                // The distance string is parsed and rounded to two decimals. For example, 1.23456
                // gives round(123.456) = 123, then 1.23, shown as "1.23 Km".
                holder.tvDistance.setText("" + (double) Math.round(distance * 100) / 100.0 + " Km");
            }
        }

        // The address parts are joined with one space only when both are present. "A" and "B" give
        // "A B", "B" alone gives "B", and neither gives empty text.
        String address = "";
        if (StringUtils.isNotEmpty(data.getAddress1()))
            address += data.getAddress1();

        if (StringUtils.isNotEmpty(data.getAddress2())) {
            if (StringUtils.isNotEmpty(address))
                address += " ";

            address += data.getAddress2();
        }

        holder.tvAddress.setText(address);

        // The button carries its Store in the tag, so the single shared goStoreClicklistener can
        // tell which row was pressed.
        holder.ivGoStore.setTag(data);
        holder.ivGoStore.setOnClickListener(goStoreClicklistener);

        // The selected row gets the white_15 background and every other row gets dark_gray2. Both
        // branches set a color, so a rebound row never keeps a stale highlight.
        if(StringUtils.isNotEmpty(selectStoreId) && selectStoreId.equals(data.getId())){
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.white_15));
        } else {
            holder.itemView.setBackgroundColor(mContext.getColor(R.color.dark_gray2));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Store> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Store> list) {
        int pos = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    public ArrayList<Store> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parent;
        public ImageView ivStoreImage;
        public TextView tvStoreName;
        public TextView tvFoodDivision;
        public TextView tvDistance;
        public TextView tvAddress;
        public ImageView ivGoStore;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            parent = itemView.findViewById(R.id.parent);
            ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvFoodDivision = itemView.findViewById(R.id.tvFoodDivision);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvAddress = itemView.findViewById(R.id.tvAddress);
            ivGoStore = itemView.findViewById(R.id.ivGoStore);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that happens while the holder has no bound position gives NO_POSITION
                    // and is dropped.
                    final int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Store data = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, data);
                        }
                    }
                }
            });
        }
    }

    public void setGoStoreClickListener(View.OnClickListener listener) {
        goStoreClicklistener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, Store data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
