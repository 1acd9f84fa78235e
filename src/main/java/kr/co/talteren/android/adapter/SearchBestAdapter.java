/*
 * Shows Space entries as cards from item_main_space_all_view_list, with thumbnail, name, read and
 * like counts and a like toggle. Lists come in through setArrayData, addArrayData or
 * clearArrayData. A card tap goes to the OnItemClickListener with its position and Space. A like
 * tap goes to the one like listener shared by all cards, which gets its Space from the icon's tag.
 * Counts arrive as strings and are shortened to a one-decimal k form from 1000 upward.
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
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.components.W2H3ImageView;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.math.NumberUtils;

public class SearchBestAdapter extends RecyclerView.Adapter<SearchBestAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder so binding can load thumbnails. A holder is
     * created before it is bound.
     */
    Context mContext;

    String member_id;
    ArrayList<Space> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public W2H3ImageView ivSpace;
        public TextView tvSpaceName;
        public ImageView ivLike;
        public TextView tvReadCount;
        public TextView tvLikeCount;
        public TextView tvCommentCount;

        ViewHolder(Context context, View view) {
            super(view);
            ivSpace = view.findViewById(R.id.ivSpace);
            tvSpaceName = view.findViewById(R.id.tvSpaceName);
            ivLike = view.findViewById(R.id.ivLike);
            tvReadCount = view.findViewById(R.id.tvReadCount);
            tvLikeCount = view.findViewById(R.id.tvLikeCount);
            tvCommentCount = view.findViewById(R.id.tvCommentCount);
            // The comment count is hidden when the holder is built, so the comment branch in
            // onBindViewHolder runs only if the view is made visible again.
            tvCommentCount.setVisibility(View.GONE);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is detached from a row, so the tap is dropped.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewHolder_1 = inflate.inflate(R.layout.item_main_space_all_view_list, parent, false);
        return new ViewHolder(mContext, viewHolder_1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Space item = itemList.get(position);

        GlideManager.load(mContext, item.space_thum, holder.ivSpace);
        holder.tvSpaceName.setText(item.space_name);

        // read
        int nReadCount = NumberUtils.toInt(item.read_count);
        TalterenLog.e("nReadCount : " + nReadCount);
        if (nReadCount >= 1000) {
            // String.format uses the default locale, so the decimal mark follows the device
            // language.
            String strCount = String.format("%.1f", nReadCount / 1000.F);
            holder.tvReadCount.setText(strCount + "k");
        }
        else {
            holder.tvReadCount.setText(String.valueOf(nReadCount));
        }

        // like
        int nLikeCount = NumberUtils.toInt(item.like_count);
        if (nLikeCount >= 1000) {
            String strCount = String.format("%.1f", nLikeCount / 1000.F);
            holder.tvLikeCount.setText(strCount + "k");
        }
        else {
            holder.tvLikeCount.setText(String.valueOf(nLikeCount));
        }

        // Same shortening as the read count, applied only while the comment view is shown.
        if (holder.tvCommentCount.getVisibility() == View.VISIBLE) {
            // comment
            int nCommentCount = NumberUtils.toInt(item.comment_count);
            if (nCommentCount >= 1000) {
                String strCount = String.format("%.1f", nCommentCount / 1000.F);
                holder.tvCommentCount.setText(strCount + "k");
            }
            else {
                holder.tvCommentCount.setText(String.valueOf(nCommentCount));
            }
        }

        // Only a like_yn of exactly "Y" selects the like icon. A null or any other value clears
        // it, which also resets a recycled holder.
        if (item.like_yn != null && item.like_yn.equals("Y")) {
            holder.ivLike.setSelected(true);
        }
        else {
            holder.ivLike.setSelected(false);
        }

        // The tag carries the Space to the shared like listener. The listener reference is copied
        // at bind time, so setLikeClickListener should be called before rows are bound.
        holder.ivLike.setTag(item);
        holder.ivLike.setOnClickListener(likeClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    public void setArrayData(ArrayList<Space> arrayData) {
        // Keeps the caller's list itself, and getItemList returns that same list.
        itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> arrayData) {
        // The old size is where the new rows start. With 20 spaces and 10 added, positions 20 to
        // 29 are announced.
        int start = getItemCount();
        itemList.addAll(arrayData);
        notifyItemRangeInserted(start, arrayData.size());
    }

    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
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
