/*
 * Lists Space entries with a thumbnail, a name and creation text, in one of two modes. Normal rows
 * show a next button. Delete-mode rows show a checkbox that mirrors each Space's isCheck flag.
 * setDeleteMode switches modes, clears every isCheck and rebinds all rows. The checkbox and the
 * next button report to listeners set through setCheckClickListener and setNextClickListener,
 * which find the Space in the view's tag. Whole-row taps go to OnItemClickListener.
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
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

public class TempSpaceAdapter extends RecyclerView.Adapter<TempSpaceAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list that is bound. setArrayData keeps the caller's list object, so appends, clears and
     * setDeleteMode's flag reset all act on that list.
     */
    ArrayList<Space> itemList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    /**
     * Read only at bind time. Change it through setDeleteMode so the flags are reset and the rows
     * rebound.
     */
    boolean isDeleteMode = false;
    private CompoundButton.OnCheckedChangeListener checkClickListener;
    private View.OnClickListener nextClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_temp_space, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Space space = itemList.get(position);

        GlideManager.load(mContext, space.space_thum, holder.ivSpace);

        holder.tvSpaceName.setText(space.space_name);
        holder.tvCreated.setText(space.created);

        if (isDeleteMode) {
            holder.cbSelect.setVisibility(View.VISIBLE);
            // The checkbox carries the Space in its tag and the row position as its view id, so
            // the shared check listener can find the item.
            holder.cbSelect.setTag(space);
            holder.cbSelect.setId(position);
            // The listener is attached before setChecked, so it also receives the change whenever
            // the bound isCheck differs from the box's current state.
            holder.cbSelect.setOnCheckedChangeListener(checkClickListener);
            holder.cbSelect.setChecked(space.isCheck);
            // In delete mode, row selection follows isCheck. In normal mode it is forced off.
            holder.itemView.setSelected(space.isCheck);

            holder.tvNext.setVisibility(View.GONE);

        } else {
            holder.cbSelect.setVisibility(View.GONE);
            holder.itemView.setSelected(false);
            holder.tvNext.setVisibility(View.VISIBLE);

            // The next button carries its Space in the tag for the shared nextClickListener.
            holder.tvNext.setTag(space);
            holder.tvNext.setOnClickListener(nextClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Space> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> list) {
        int pos = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(pos, list.size());
    }

    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean _isDeleteMode) {
        isDeleteMode = _isDeleteMode;

        for (Space space : itemList) {
            // Flags are cleared both when entering and when leaving delete mode, so no earlier
            // selection carries over.
            space.isCheck = false;
        }

        notifyDataSetChanged();
    }

    public void setCheckClickListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkClickListener = listener;
    }

    public void setNextClickListener(View.OnClickListener listener) {
        this.nextClickListener = listener;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbSelect;
        public ImageView ivSpace;
        public TextView tvSpaceName;
        public TextView tvCreated;
        public TextView tvNext;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            cbSelect = itemView.findViewById(R.id.cbSelect);
            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);
            tvCreated = itemView.findViewById(R.id.tvCreated);
            tvNext = itemView.findViewById(R.id.tvNext);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the holder has no bound position gives NO_POSITION and is
                    // dropped.
                    final int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Space data = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, data);
                        }
                    }
                }
            });
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only at their own position.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Space data);
    }

}
