/*
 * Lists rendering jobs, each with an image, creation text and progress. A job whose progress is at
 * least 100 shows a checkbox and a next button wired to listeners supplied by the host; an
 * unfinished job shows a percentage text and hides both controls. The checkbox carries its
 * SpaceRendering as a tag and its row position as its view id, so the host's check listener can
 * find both. Row taps go through OnItemClickListener with the position and item.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.SpaceRendering;
import kr.co.talteren.android.utils.GlideManager;

public class SpaceRenderingListAdapter extends RecyclerView.Adapter<SpaceRenderingListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<SpaceRendering> itemList = new ArrayList<>();

    // listeners
    private CompoundButton.OnCheckedChangeListener checkClickListener;
    /**
     * Attached to the next button of finished jobs only; it reads the job from the button's tag.
     */
    private View.OnClickListener nextClickListener;

    @Override
    public SpaceRenderingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Activity Context
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_space_rendering, parent, false);
        SpaceRenderingListAdapter.ViewHolder vh = new SpaceRenderingListAdapter.ViewHolder(mContext, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(SpaceRenderingListAdapter.ViewHolder holder, final int position) {

        SpaceRendering item = itemList.get(position);
        GlideManager.load(mContext, item.image_url, holder.ivSpace);
        holder.tvCreated.setText(item.created);

        // progress is parsed on every bind, and Integer.parseInt throws NumberFormatException for
        // null or non-numeric text. For example, "100" counts as finished and "42" is shown as
        // progress.
        if(Integer.parseInt(item.progress) >= 100) {
            holder.cbSelect.setVisibility(View.VISIBLE);
            holder.cbSelect.setTag(item);
            // The row position replaces the checkbox's layout id, so the check listener can read
            // the position through getId.
            holder.cbSelect.setId(position);
            holder.cbSelect.setOnCheckedChangeListener(checkClickListener);
            // The listener is attached before the stored state is applied, so if the recycled
            // checkbox's state differs from item.isCheck, setChecked calls the listener during
            // binding.
            holder.cbSelect.setChecked(item.isCheck);

            holder.tvProgress.setText(mContext.getString(R.string.label_rendering_ok));
            holder.tvProgress.setTextColor(mContext.getColor(R.color.gray1));

            holder.tvNext.setVisibility(View.VISIBLE);
            holder.tvNext.setTag(item);
            holder.tvNext.setOnClickListener(nextClickListener);

        } else {
            // INVISIBLE keeps the checkbox's space, so finished and unfinished rows line up.
            holder.cbSelect.setVisibility(View.INVISIBLE);
            // The progress text is inserted into the label_progress_format string as it is,
            // without parsing.
            holder.tvProgress.setText(String.format(mContext.getString(R.string.label_progress_format), item.progress));
            holder.tvProgress.setTextColor(mContext.getColor(R.color.gray2));
            holder.tvNext.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Each position gets its own view type, so a holder is never reused for a different position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbSelect;
        public ImageView ivSpace;
        public TextView tvCreated;
        public TextView tvProgress;
        public TextView tvNext;

        ViewHolder(Context context, View view) {
            super(view);

            cbSelect = view.findViewById(R.id.cbSelect);
            ivSpace = view.findViewById(R.id.ivSpace);
            tvCreated = view.findViewById(R.id.tvCreated);
            tvProgress = view.findViewById(R.id.tvProgress);
            tvNext = view.findViewById(R.id.tvNext);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getBindingAdapterPosition();
                    // NO_POSITION means the row is no longer bound, so the click is ignored rather
                    // than indexing itemList.
                    if(pos != RecyclerView.NO_POSITION) {
                        SpaceRendering item = itemList.get(pos);
                        if(itemClickListener != null) {
                            itemClickListener.onItemClick(view, pos, item);
                        }
                    }

                }
            });
        }

    }

    /////////////////////
    // public methods
    /////////////////////

    public void setArrayData(ArrayList<SpaceRendering> itemList) {
        this.itemList = itemList;
        // The caller's list becomes the adapter's list and every row is redrawn.
        notifyDataSetChanged();
    }

    public ArrayList<SpaceRendering> getItemList() {
        return this.itemList;
    }

    public void clearArrayData() {
        // Clears the shared list in place, which also empties any list the caller passed to
        // setArrayData.
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setCheckClickListener(CompoundButton.OnCheckedChangeListener listener) {
        checkClickListener = listener;
    }
    public void setNextClickListener(View.OnClickListener listener) {
        nextClickListener = listener;
    }

    // 아이템 클릭 이벤트 핸들러 등록
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos, SpaceRendering item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
