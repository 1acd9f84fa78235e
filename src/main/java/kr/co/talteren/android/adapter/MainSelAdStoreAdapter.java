/*
 * Binds SelAdStore records into rows of item_main_space_list_v2, showing a thumbnail, the parking
 * name and, when the layout's count row is visible, a read count shortened to thousands. The list
 * arrives through setArrayData or addArrayData. RecyclerView creates holders in
 * onCreateViewHolder, which also stores the Context that onBindViewHolder later uses to load
 * images. Each holder hides the like icon and like count as it is built, so a row shows only the
 * read count. A row tap is forwarded to the optional OnItemClickListener together with the item at
 * the tapped position.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.SelAdStore;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.math.NumberUtils;

public class MainSelAdStoreAdapter extends RecyclerView.Adapter<MainSelAdStoreAdapter.ViewHolder> {

    Context mContext;
    String member_id;
    ArrayList<SelAdStore> itemList = new ArrayList<>();
    public interface OnItemClickListener {
        void onItemClick(View view, int position, SelAdStore itemData);
    }

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on each holder creation; onBindViewHolder reads mContext, so it depends on a
        // holder having been created first.
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_main_space_list_v2, parent, false);
        MainSelAdStoreAdapter.ViewHolder vh = new MainSelAdStoreAdapter.ViewHolder(mContext, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelAdStore itemData = itemList.get(position);
        // The thumbnail value goes to the loader unchanged, and the gradient drawable covers a
        // missing or failed image.
        GlideManager.load_fallback(mContext, itemData.space_thum, holder.ivSpace, R.drawable.bg_post_gradient);
        holder.tvSpaceName.setText(itemData.parking_nm);

        // The adapter never changes layoutCount's visibility, so whether counts are written
        // depends on how the inflated layout declares it.
        if (holder.layoutCount.getVisibility() == View.VISIBLE) {
            // NumberUtils.toInt yields 0 for null, empty, non-numeric or out-of-int-range text, so
            // those items show "0".
            int read_count = NumberUtils.toInt(itemData.read_count);
            // From 1000 up, the count is shown in thousands with one decimal and a "k": 1530
            // becomes 1.53 and prints "1.5k", while 999 prints "999". String.format uses the
            // default locale, so the decimal mark may be a comma.
            if (read_count >= 1000) {
                holder.tvReadCount.setText(String.format("%.1f", (float)read_count/1000) + "k");
            } else {
                holder.tvReadCount.setText(String.valueOf(read_count));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for the same position index,
        // and the viewType argument is not read.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    public void setArrayData(ArrayList<SelAdStore> arrayData) {
        // Stores the caller's list without copying, so later add or clear calls mutate the
        // caller's own list.
        this.itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<SelAdStore> arrayList){
        // Size is taken before addAll so that the announced range begins at the old end: 20 rows
        // plus 4 new items announce positions 20 to 23.
        int size = getItemCount();
        this.itemList.addAll(arrayList);
        notifyItemRangeInserted(size, arrayList.size());
    }

    public ArrayList<SelAdStore> getItemList(){
        // Returns the live backing list rather than a copy.
        return this.itemList;
    }

    public void clearArrayData(){
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener onClickListener){
        this.likeClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.itemClickListener = onItemClickListener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSpace;
        public TextView tvSpaceName;
        public TextView tvHashTag;
        public ImageView ivLike;
        public LinearLayout layoutCount;
        public TextView tvReadCount;
        public TextView tvLikeCount;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);
            tvHashTag = itemView.findViewById(R.id.tvHashTag);
            ivLike = itemView.findViewById(R.id.ivLike);
            layoutCount = itemView.findViewById(R.id.layoutCount);
            tvReadCount = itemView.findViewById(R.id.tvReadCount);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);

            // Hidden here and never shown again by this adapter, so like state is never visible in
            // these rows.
            ivLike.setVisibility(View.GONE);
            tvLikeCount.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps that arrive while the holder has no adapter position, which would
                    // otherwise pass -1 to itemList.get.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final SelAdStore itemData = itemList.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, itemData);
                        }
                    }
                }
            });
        }
    }
}
