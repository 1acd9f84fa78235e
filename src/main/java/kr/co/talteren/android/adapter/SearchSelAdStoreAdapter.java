/*
 * Lists SelAdStore records in the space-card row layout, showing a thumbnail and the parking name,
 * and passes row taps to an OnItemClickListener. Data enters through setArrayData, addArrayData or
 * clearArrayData, and each of these notifies RecyclerView so that every bind re-reads itemList by
 * position. Each holder hides the like icon and the count block when it is created. Binding writes
 * the read count only when layoutCount is visible at bind time.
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

public class SearchSelAdStoreAdapter extends RecyclerView.Adapter<SearchSelAdStoreAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder for image loading, so it holds the
     * context of the most recently created holder's parent.
     */
    Context mContext;

    /**
     * Backing list. After setArrayData it is the caller's own list object, which addArrayData and
     * clearArrayData then modify in place.
     */
    ArrayList<SelAdStore> itemList = new ArrayList<SelAdStore>();
    String member_id;

    @NonNull
    @Override
    public SearchSelAdStoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(context, "member_id");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_main_space_all_view_list, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSelAdStoreAdapter.ViewHolder holder, int position) {
        SelAdStore item = itemList.get(position);

        // Passes bg_post_gradient as the fallback drawable for the thumbnail, so rows are not left
        // showing a recycled image.
        GlideManager.load_fallback(mContext, item.space_thum, holder.ivSpace, R.drawable.bg_post_gradient);
        holder.tvSpaceName.setText(item.parking_nm);

        // 카운트 정보 표시
        if (holder.layoutCount.getVisibility() == View.VISIBLE) {
            // NumberUtils.toInt yields 0 for a null or non-numeric read_count, so a missing count
            // shows as 0 instead of throwing.
            int nReadCount = NumberUtils.toInt(item.read_count);
            // Counts of 1000 or more are shortened to thousands with one decimal: 1500 becomes
            // 1.5k and 1999 rounds to 2.0k, while 999 stays 999. String.format uses the default
            // locale, so the decimal mark can be a comma.
            if(nReadCount >= 1000) {
                holder.tvReadCount.setText(String.format("%.1f", nReadCount/1000f) + "k");
            }
            else {
                holder.tvReadCount.setText(String.valueOf(nReadCount));
            }



        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Keeps a reference to the caller's list and redraws every row.
     */
    public void setArrayData(ArrayList<SelAdStore> list) {
        itemList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Size is read before appending, so with 8 rows and 4 new ones the range announced is
     * positions 8 to 11.
     */
    public void addArrayData(ArrayList<SelAdStore> list) {
        int count = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<SelAdStore> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        this.notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener onClickListener) {
        likeClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Each position becomes its own view type, so holders are only reused for the same position.
     * onCreateViewHolder does not read the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSpace;
        public TextView tvSpaceName;
        public TextView tvHashTag;

        // 카운트
        public LinearLayout layoutCount;
        public TextView tvReadCount;

        public TextView tvLikeCount;
        public ImageView ivLike;


        /**
         * Looks up the card's views once per holder. The visibility set here is what
         * onBindViewHolder checks before filling counts.
         */
        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);
            tvHashTag = itemView.findViewById(R.id.tvHashTag);


            // 카운트
            layoutCount = itemView.findViewById(R.id.layoutCount);
            tvReadCount = itemView.findViewById(R.id.tvReadCount);

            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            ivLike = itemView.findViewById(R.id.ivLike);

            // Hides the like icon and the count block for every holder this adapter creates.
            ivLike.setVisibility(View.GONE);
            layoutCount.setVisibility(View.GONE);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guards against NO_POSITION (-1) while the holder is detached or an
                            // update is pending layout.
                            int pos = getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {

                                // The item is looked up at tap time from the adapter's current
                                // list.
                                SelAdStore item = itemList.get(pos);

                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(v, pos, item);
                                }
                            }
                        }
                    }
            );
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, SelAdStore item);
    }

}
