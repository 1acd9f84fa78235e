/*
 * Shows SellBuyMusic tracks with cover art, title, musician, duration, a bookmark checkbox and a
 * highlighted selected row. Besides the list, two pieces of state drive binding: bookMarkIdxList
 * holds the musicIdx values shown as checked, and selectMusicIdx holds the musicIdx of the
 * highlighted row. The setters for both redraw every row. Row taps reach an OnItemClickListener
 * with the position and item, while bookmark taps go to a shared View.OnClickListener that reads
 * the item from the checkbox tag.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.SellBuyMusic;

public class SellBuyMusicAdapter extends RecyclerView.Adapter<SellBuyMusicAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    private View.OnClickListener bookMarkClickListener;
    private Context mContext;

    private ArrayList<SellBuyMusic> itemList = new ArrayList<>();
    /**
     * Holds musicIdx values. contains() compares them with equals, so a row is checked when its
     * musicIdx matches any entry.
     */
    private ArrayList<Integer> bookMarkIdxList = new ArrayList<>();
    /**
     * Starts at 0, so until setSelectMusicIdx is called, a track whose musicIdx is 0 is drawn as
     * selected.
     */
    int selectMusicIdx = 0;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = parent.getContext();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_sell_buy_music, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SellBuyMusic item = itemList.get(position);

        // thumbnail(0.1f) first shows a copy of the same image at one tenth of its size, and the
        // gradient placeholder shows until a load finishes.
        Glide.with(mContext)
                .load(item.musicImgLow)
                .thumbnail(0.1f)
                .placeholder(R.drawable.bg_post_gradient)
                .into(holder.ivMusicImage);
        holder.tvMusicTitle.setText(item.musicTitle);
        holder.tvMusician.setText(item.musician);
        holder.tvDuration.setText(item.duration);

        // Checked state is set on every bind so a rebound holder does not keep an earlier check.
        // setChecked does not fire the click listener, which only reacts to taps.
        holder.ivBookMark.setChecked(bookMarkIdxList.contains(item.musicIdx));
        // The tag lets the shared bookMarkClickListener find which track's checkbox was tapped.
        holder.ivBookMark.setTag(item);
        holder.ivBookMark.setOnClickListener(bookMarkClickListener);

        // Set on every bind, so when selectMusicIdx moves, the old row loses its highlight once
        // the rows are redrawn.
        holder.itemView.setSelected(item.musicIdx == selectMusicIdx);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setArrayData(ArrayList<SellBuyMusic> list) {
        itemList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Size is read before appending, so with 12 rows and 6 new ones, positions 12 to 17 are
     * announced.
     */
    public void addArrayData(ArrayList<SellBuyMusic> list) {
        int count = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    public ArrayList<SellBuyMusic> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        this.notifyDataSetChanged();
    }

    public void setBookMarkClickListener(View.OnClickListener onClickListener) {
        bookMarkClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Redraws every row because both the previously selected row and the newly selected row
     * change.
     */
    public void setSelectMusicIdx(int idx) {
        selectMusicIdx = idx;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object, so later edits to it appear only after some notify call.
     */
    public void setBookMarkIdxList(ArrayList<Integer> list) {
        bookMarkIdxList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivMusicImage;
        public TextView tvMusicTitle;
        public TextView tvMusician;
        public TextView tvDuration;
        public CheckBox ivBookMark;


        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivMusicImage = itemView.findViewById(R.id.ivMusicImage);
            tvMusicTitle = itemView.findViewById(R.id.tvMusicTitle);
            tvMusician = itemView.findViewById(R.id.tvMusician);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ivBookMark = itemView.findViewById(R.id.ivBookMark);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NO_POSITION (-1) is returned while the holder is detached or an
                            // update is pending layout. The check keeps itemList.get from failing.
                            int pos = getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {

                                SellBuyMusic item = itemList.get(pos);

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
        void onItemClick(View v, int pos, SellBuyMusic item);
    }

}
