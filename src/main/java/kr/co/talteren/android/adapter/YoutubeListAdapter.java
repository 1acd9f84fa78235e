/*
 * Binds a list of Youtube items to rows. onBindViewHolder loads each thumbnail URL through
 * GlideManager and sets the title. Each holder's click listener looks up its row's adapter
 * position at tap time, so the reported item matches the row's current position. setArrayData
 * swaps in a new list and redraws every row; the listener may be set at any time, and while it is
 * null taps do nothing.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.databinding.ItemSelectYoutubeBinding;
import kr.co.talteren.android.model.Youtube;
import kr.co.talteren.android.utils.GlideManager;

/**
 * YouTube search results: a thumbnail and a title per row. A tap reports the row and its Youtube.
 */
public class YoutubeListAdapter extends RecyclerView.Adapter<YoutubeListAdapter.ViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setArrayData is called.
     */
    ArrayList<Youtube> itemList = new ArrayList<>();
    Context mContext;

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Youtube item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the parent, so it stays null until the first holder is created,
        // and onBindViewHolder needs it for image loading.
        mContext = parent.getContext();
        return new ViewHolder(ItemSelectYoutubeBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Youtube data = itemList.get(position);
        // The thumbnail loads asynchronously into the recycled ImageView, while the title is set
        // at once.
        GlideManager.load(mContext, data.youtube_thum_url, holder.binding.ivYoutubeThum);
        holder.binding.tvYoutubeTitle.setText(data.youtube_title);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<Youtube> list) {
        // Keeps the caller's list itself, not a copy.
        this.itemList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSelectYoutubeBinding binding;

        ViewHolder(ItemSelectYoutubeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION while unbound or updates are pending: the tap is ignored.
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && itemClickListener != null) {
                        // pos indexes the current itemList, the same list this row was bound from.
                        itemClickListener.onItemClick(v, pos, itemList.get(pos));
                    }
                }
            });
        }
    }
}
