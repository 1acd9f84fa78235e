/*
 * Feeds a RecyclerView with Store records, each drawn from the item_order_here_store layout as a
 * circular store image above a store name. The caller supplies rows through setArrayData or
 * addArrayData. RecyclerView then calls onCreateViewHolder and onBindViewHolder, and a tap on a
 * row travels through the holder to the registered OnItemClickListener along with the Store at
 * that position. onCreateViewHolder keeps the parent's Context in mContext, which onBindViewHolder
 * later hands to the image loader, so binding relies on RecyclerView creating a holder before
 * binding it.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Store;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MainOrderHereStoreAdapter extends RecyclerView.Adapter<MainOrderHereStoreAdapter.ViewHolder> {

    Context mContext;
    String member_id;
    ArrayList<Store> itemList = new ArrayList<>();
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Store itemData);
    }

    private OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public MainOrderHereStoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reassigned on every holder creation, so all holders share the Context and member_id read
        // most recently.
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_order_here_store, parent, false);
        MainOrderHereStoreAdapter.ViewHolder vh = new MainOrderHereStoreAdapter.ViewHolder(mContext, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MainOrderHereStoreAdapter.ViewHolder holder, int position) {
        Store itemData = itemList.get(position);

        String image_url = itemData.getImage_uri();
        // Empty, null and the literal text "null" all fall back to the bundled store drawable
        // without building a request.
        if (StringUtils.isNotEmpty(image_url) && !image_url.equals("null")) {
            // The stored path is appended directly to a fixed site prefix that has no trailing
            // slash, so a path like "/img/a.png" must carry its own leading slash to form a valid
            // address.
            image_url = "https://www.storefront.example" + image_url;
            GlideManager.load_fallback(mContext, image_url, holder.ivStore, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStore);
        }

        holder.tvStoreName.setText(itemData.getStore_name());
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a recycled holder is reused
        // only for the same position index and each new index gets a newly created holder;
        // onCreateViewHolder ignores the viewType it receives.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later addArrayData and clearArrayData
     * calls modify that same list; notifyDataSetChanged redraws every row.
     */
    public void setArrayData(ArrayList<Store> arrayData) {
        this.itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Store> arrayList){
        // The old size is read before adding so that the inserted range starts at the former end;
        // with 10 rows and 5 new items, positions 10 to 14 are announced. An empty list announces
        // 0 rows, and a null list throws from addAll.
        int size = getItemCount();
        this.itemList.addAll(arrayList);
        notifyItemRangeInserted(size, arrayList.size());
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notify calls.
     */
    public ArrayList<Store> getItemList(){
        return this.itemList;
    }

    public void clearArrayData(){
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivStore;
        public TextView tvStoreName;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            ivStore = itemView.findViewById(R.id.ivStore);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is reported while the holder has no current adapter position,
                    // for example during a pending removal; the check keeps itemList.get from
                    // receiving -1. As an inner class, the holder reads whichever list the adapter
                    // holds at the moment of the tap.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final Store itemData = itemList.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, itemData);
                        }
                    }
                }
            });
        }
    }
}
