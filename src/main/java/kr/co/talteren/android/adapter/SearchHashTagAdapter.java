/*
 * Shows Space entries from a hashtag search as cards from item_main_space_all_view_list, with
 * thumbnail, name and a like toggle. The read and like counts sit in layoutCount, which each
 * holder hides when built, so binding fills them only while that block is visible. Lists come in
 * through setArrayData, addArrayData or clearArrayData. Card taps go to the OnItemClickListener.
 * Like taps go to one listener shared by all cards, which reads the Space from the icon's tag.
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
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.math.NumberUtils;

public class SearchHashTagAdapter extends RecyclerView.Adapter<SearchHashTagAdapter.ViewHolder> {

    Context mContext;

    String member_id;
    ArrayList<Space> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSpace;
        public TextView tvSpaceName;
        public TextView tvHashTag;
        public ImageView ivLike;
        public LinearLayout layoutCount;
        public TextView tvReadCount;
        public TextView tvLikeCount;

        ViewHolder(Context context, View view) {
            super(view);
            ivSpace = view.findViewById(R.id.ivSpace);
            tvSpaceName = view.findViewById(R.id.tvSpaceName);
            tvHashTag = view.findViewById(R.id.tvHashTag);
            ivLike = view.findViewById(R.id.ivLike);
            layoutCount = view.findViewById(R.id.layoutCount);
            tvReadCount = view.findViewById(R.id.tvReadCount);
            tvLikeCount = view.findViewById(R.id.tvLikeCount);
            // The count block starts hidden, so onBindViewHolder skips the count formatting unless
            // the block is shown again.
            layoutCount.setVisibility(View.GONE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is detached from a row, so the tap is ignored.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Space item = itemList.get(position);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public SearchHashTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewHolder_1 = inflate.inflate(R.layout.item_main_space_all_view_list, parent, false);
        return new SearchHashTagAdapter.ViewHolder(mContext, viewHolder_1);
    }

    @Override
    public void onBindViewHolder(SearchHashTagAdapter.ViewHolder holder, int position) {
        Space item = itemList.get(position);

        // bg_post_gradient is passed to GlideManager.load_fallback as the fallback image for
        // space_thum.
        GlideManager.load_fallback(mContext, item.space_thum, holder.ivSpace, R.drawable.bg_post_gradient);
        holder.tvSpaceName.setText(item.space_name);

        if (holder.layoutCount.getVisibility() == View.VISIBLE) {
            // read_count
            int nReadCount = NumberUtils.toInt(item.read_count);
            if (nReadCount >= 1000) {
                String strCount = String.format("%.1f", nReadCount / 1000.F);
                holder.tvReadCount.setText(strCount + "k");
            }
            else {
                holder.tvReadCount.setText(String.valueOf(nReadCount));
            }

            // space_like
            int nLikeCount = NumberUtils.toInt(item.like_count);
            if (nLikeCount >= 1000) {
                String strCount = String.format("%.1f", nLikeCount / 1000.F);
                holder.tvLikeCount.setText(strCount + "k");
            }
            else {
                holder.tvLikeCount.setText(String.valueOf(nLikeCount));
            }
        }

        // Only a like_yn of exactly "Y" selects the icon. A null or other value clears it, so
        // recycled holders do not keep an old like state.
        if (item.like_yn != null && item.like_yn.equals("Y")) {
            holder.ivLike.setSelected(true);
        }
        else {
            holder.ivLike.setSelected(false);
        }

        // The tag tells the shared like listener which Space was tapped. The listener reference is
        // copied here, so it must be set before binding to reach this row.
        holder.ivLike.setTag(item);
        holder.ivLike.setOnClickListener(likeClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public void setArrayData(ArrayList<Space> arrayData) {
        itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> arrayData) {
        // Appends after the old size. With 8 spaces and 4 added, positions 8 to 11 are announced.
        int start = getItemCount();
        itemList.addAll(arrayData);
        notifyItemRangeInserted(start, arrayData.size());
    }

    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        // Clears the list in place, including a list handed in through setArrayData.
        itemList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Space item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setLikeClickListener(View.OnClickListener listener) {
        likeClickListener = listener;
    }
}
