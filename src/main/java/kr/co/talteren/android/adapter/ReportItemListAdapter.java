/*
 * Lists report reasons as plain strings in a RecyclerView, one item_report_reason row each, and
 * passes a tapped row's position and text to the registered OnItemClickListener. The owner fills
 * the list through setArrayData, addArrayData or clearArrayData, and binding only sets the row's
 * text.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;

public class ReportItemListAdapter extends RecyclerView.Adapter<ReportItemListAdapter.ViewHolder> {

    Context mContext;

    String member_id;
    ArrayList<String> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReason;

        ViewHolder(Context context, View view) {
            super(view);
            tvReason = view.findViewById(R.id.tvReason);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is no longer tied to a row, so the tap is
                    // ignored rather than reading the list with an invalid index.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        String item = itemList.get(position);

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
        // Kept for the holder factory. Binding needs no context because it only sets text.
        mContext = parent.getContext();

        // The stored member_id is read from preferences again each time a holder is created.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewHolder_1 = inflate.inflate(R.layout.item_report_reason, parent, false);
        return new ViewHolder(mContext, viewHolder_1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = itemList.get(position);
        holder.tvReason.setText(item);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public void setArrayData(ArrayList<String> arrayData) {
        // Keeps the caller's list itself, not a copy. Later addArrayData and clearArrayData calls
        // change that list, and getItemList returns it.
        itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<String> arrayData) {
        // Insertion starts at the old size. With 4 reasons and 2 added, positions 4 and 5 are
        // announced.
        int start = getItemCount();
        itemList.addAll(arrayData);
        notifyItemRangeInserted(start, arrayData.size());
    }

    public ArrayList<String> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String item);
    }

    public void setOnItemClickListener(ReportItemListAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
