/*
 * Lists place search results in a RecyclerView and shows each place's name, distance and road
 * address exactly as the item holds them. Results arrive through setArrayData, addArrayData or
 * clearArrayData, and a row tap reports its position and item to the OnItemClickListener.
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
import kr.co.talteren.android.model.SearchByKeyword;

public class SearchByKeywordAdapter extends RecyclerView.Adapter<SearchByKeywordAdapter.ViewHolder> {

    Context mContext;

    ArrayList<SearchByKeyword> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPlaceName;

        public TextView tvDistance;

        public TextView tvAddress;

        ViewHolder(Context context, View view) {
            super(view);
            tvPlaceName = view.findViewById(R.id.tvPlaceName);
            tvDistance = view.findViewById(R.id.tvDistance);
            tvAddress = view.findViewById(R.id.tvAddress);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is detached from a row, so the tap is dropped
                    // rather than indexing the list.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        SearchByKeyword item = itemList.get(position);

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
        // Stored for the inflater lookup. Binding here only sets text.
        mContext = parent.getContext();
        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewHolder_1 = inflate.inflate(R.layout.item_search_by_keyword, parent, false);
        return new ViewHolder(mContext, viewHolder_1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchByKeyword item = itemList.get(position);

        holder.tvPlaceName.setText(item.place_name);

        // distance is shown as the raw string it holds. No unit or rounding is added here.
        holder.tvDistance.setText(item.distance);

        holder.tvAddress.setText(item.road_address_name);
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

    public void setArrayData(ArrayList<SearchByKeyword> arrayData) {
        // Keeps the caller's list itself, not a copy. addArrayData and clearArrayData later change
        // that same list.
        itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<SearchByKeyword> arrayData) {
        // New results are appended after the old ones. With 15 places and 15 more, positions 15 to
        // 29 are announced.
        int start = getItemCount();
        itemList.addAll(arrayData);
        notifyItemRangeInserted(start, arrayData.size());
    }

    public ArrayList<SearchByKeyword> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        // Clears in place, so a list passed to setArrayData is emptied as well.
        itemList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, SearchByKeyword item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
