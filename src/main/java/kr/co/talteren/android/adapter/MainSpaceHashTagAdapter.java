/*
 * Binds Space records into rows of item_main_space_list_v2 with a thumbnail, name, like icon and,
 * when the layout shows its count row, like and read counts shortened to thousands. Rows arrive
 * through setArrayData or addArrayData. onCreateViewHolder stores the Context that
 * onBindViewHolder later hands to the image loader. During binding, a shared like listener is
 * attached to each like icon, with the row's Space in the icon's tag. A row tap is reported to the
 * optional item listener together with the Space at the tapped position.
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

public class MainSpaceHashTagAdapter extends RecyclerView.Adapter<MainSpaceHashTagAdapter.ViewHolder> {

    Context mContext;
    String member_id;
    ArrayList<Space> itemList = new ArrayList<>();
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Space itemData);
    }

    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced at each holder creation, so all rows use the latest Context; onBindViewHolder
        // needs this to have run first.
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_main_space_list_v2, parent, false);
        MainSpaceHashTagAdapter.ViewHolder vh = new MainSpaceHashTagAdapter.ViewHolder(mContext, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Space itemData = itemList.get(position);
        // The thumbnail value is passed through unchanged, and the gradient drawable is the
        // fallback.
        GlideManager.load_fallback(mContext, itemData.space_thum, holder.ivSpace, R.drawable.bg_post_gradient);
        holder.tvSpaceName.setText(itemData.space_name);

        // The adapter never toggles layoutCount, so the inflated layout's visibility decides
        // whether either count is written; when the row is hidden, both text views keep their
        // layout defaults.
        if (holder.layoutCount.getVisibility() == View.VISIBLE) {
            // Unparsable, null or out-of-range text counts as 0.
            int like_count = NumberUtils.toInt(itemData.like_count);
            // Counts from 1000 up show one decimal in thousands: 2048 gives 2.048 and shows
            // "2.0k", and 1999 shows "2.0k" as well because %.1f rounds. The separator follows the
            // default locale.
            if (like_count >= 1000) {
                holder.tvLikeCount.setText(String.format("%.1f", (float)like_count/1000) + "k");
            } else {
                holder.tvLikeCount.setText(String.valueOf(like_count));
            }

            // Read counts use the same rule, so 150 stays "150" and 4560 becomes "4.6k".
            int read_count = NumberUtils.toInt(itemData.read_count);
            if (read_count >= 1000) {
                holder.tvReadCount.setText(String.format("%.1f", (float)read_count/1000) + "k");
            } else {
                holder.tvReadCount.setText(String.valueOf(read_count));
            }
        }

        // Set outside the count check, so like state is shown even when the counts are hidden.
        // Only the exact "Y" selects the icon, and the else branch clears state that a previous
        // binding left on the holder.
        if (itemData.like_yn != null && itemData.like_yn.equals("Y")) {
            holder.ivLike.setSelected(true);
        } else {
            holder.ivLike.setSelected(false);
        }

        // the like listener reads the item from the view's tag
        holder.ivLike.setTag(itemData);
        // Reattached on every bind, so a listener registered after binding takes effect only on
        // rows bound later.
        holder.ivLike.setOnClickListener(likeClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Making the view type equal to the position stops holders from being recycled across
        // different indexes.
        return position;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }


    public void setArrayData(ArrayList<Space> arrayData) {
        // Adopts the caller's list without copying, and later add or clear calls act on it
        // directly.
        this.itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> arrayList){
        // The previous size marks where the insertion starts: 6 rows plus 6 new items announce
        // positions 6 to 11. An empty list announces nothing, and null throws.
        int size = getItemCount();
        this.itemList.addAll(arrayList);
        notifyItemRangeInserted(size, arrayList.size());
    }

    public ArrayList<Space> getItemList(){
        // The returned list is the adapter's own; changes to it are not announced to the
        // RecyclerView.
        return this.itemList;
    }

    public void clearArrayData(){
        // Clears in place, affecting any list the caller passed to setArrayData.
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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against taps during layout changes, when there is no position and
                    // itemList.get(-1) would throw.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        final Space itemData = itemList.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, itemData);
                        }
                    }
                }
            });
        }
    }
}
