/*
 * Lists Space records as cards with a thumbnail, a name, optional read, like and comment counts,
 * and a like toggle. Row taps go to an OnItemClickListener with the position and item, while taps
 * on the like icon go to a separate View.OnClickListener that finds its item through the view's
 * tag. List contents change through setArrayData, addArrayData or clearArrayData, and each of
 * these is followed by a notify call so that binding re-reads itemList. Counts are written only
 * while layoutCount is visible, and holders start with it hidden.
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
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.math.NumberUtils;

public class SearchSpaceAdapter extends RecyclerView.Adapter<SearchSpaceAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;
    /**
     * Set in onCreateViewHolder and used for image loading in onBindViewHolder.
     */
    Context mContext;

    /**
     * Backing list. setArrayData stores the caller's list object, so later appends and clears act
     * on that same list.
     */
    ArrayList<Space> itemList = new ArrayList<Space>();
    String member_id;

    @NonNull
    @Override
    public SearchSpaceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(context, "member_id");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_main_space_all_view_list, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSpaceAdapter.ViewHolder holder, int position) {
        Space item = itemList.get(position);

        GlideManager.load(mContext, item.space_thum, holder.ivSpace);
        holder.tvSpaceName.setText(item.space_name);

        // 카운트 정보 표시
        if (holder.layoutCount.getVisibility() == View.VISIBLE) {
            // NumberUtils.toInt turns a null or non-numeric read_count into 0.
            int nReadCount = NumberUtils.toInt(item.read_count);
            // Counts from 1000 up are shown in thousands with one decimal: 1500 gives 1.5k and 999
            // stays 999. String.format follows the default locale for the decimal mark.
            if(nReadCount >= 1000) {
                holder.tvReadCount.setText(String.format("%.1f", nReadCount/1000f) + "k");
            }
            else {
                holder.tvReadCount.setText(String.valueOf(nReadCount));
            }

            // The like count uses the same 1000 threshold, so 2500 likes show as 2.5k.
            int nLikeCount = NumberUtils.toInt(item.like_count);
            if(nLikeCount >= 1000) {
                holder.tvLikeCount.setText(String.format("%.1f", nLikeCount/1000f) + "k");
            }
            else {
                holder.tvLikeCount.setText(String.valueOf(nLikeCount));
            }

            // The comment count is parsed and written only when its own view is also visible
            // inside the visible count block.
            if (holder.tvCommentCount.getVisibility() == View.VISIBLE) {
                int nCommentCount = NumberUtils.toInt(item.comment_count);
                if(nCommentCount >= 1000) {
                    holder.tvCommentCount.setText(String.format("%.1f", nCommentCount/1000f) + "k");
                }
                else {
                    holder.tvCommentCount.setText(String.valueOf(nCommentCount));
                }
            }
        }

        // like_yn is null-checked before equals. Any value other than "Y", including null, leaves
        // the icon unselected. The else branch matters because a rebound holder keeps its earlier
        // selected state.
        if(item.like_yn != null && item.like_yn.equals("Y")) {
            holder.ivLike.setSelected(true);
        }
        else {
            holder.ivLike.setSelected(false);

        }
        // The tag carries the bound item so the one shared likeClickListener can tell which row
        // was tapped. Resetting it on every bind keeps a rebound holder from reporting an older
        // item.
        holder.ivLike.setTag(item);
        // Before setLikeClickListener is called this passes null, so taps on the icon do nothing.
        holder.ivLike.setOnClickListener(likeClickListener);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Stores the caller's list reference and redraws every row.
     */
    public void setArrayData(ArrayList<Space> list) {
        itemList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Size is taken before addAll so the announced range begins at the first appended row. With 30
     * rows plus 10, positions 30 to 39 are inserted.
     */
    public void addArrayData(ArrayList<Space> list) {
        int count = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Applies only to rows bound afterwards. Rows already on screen keep their previous listener
     * until they are rebound.
     */
    public void setLikeClickListener(View.OnClickListener onClickListener) {
        likeClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Gives each position its own view type, so a holder is only reused for the position it was
     * created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        // 스페이스
        public ImageView ivSpace;
        public TextView tvSpaceName;

        // 카운트
        public LinearLayout layoutCount;
        public TextView tvReadCount;

        public TextView tvLikeCount;
        public ImageView ivLike;

        public TextView tvCommentCount;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);

            ivLike = itemView.findViewById(R.id.ivLike);
            layoutCount = itemView.findViewById(R.id.layoutCount);
            tvReadCount = itemView.findViewById(R.id.tvReadCount);

            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            tvCommentCount = itemView.findViewById(R.id.tvCommentCount);

            // Starts every holder with the count block hidden, which makes onBindViewHolder skip
            // all count text until the block is shown.
            layoutCount.setVisibility(View.GONE);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NO_POSITION (-1) is returned while the holder is detached or a
                            // change is pending layout. The check keeps itemList.get in range.
                            int pos = getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {

                                // Looked up from the current list at tap time.
                                Space item = itemList.get(pos);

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
        void onItemClick(View v, int pos, Space item);
    }

}
