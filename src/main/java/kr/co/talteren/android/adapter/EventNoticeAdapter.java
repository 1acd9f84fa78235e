/*
 * Lists event notices in a RecyclerView, showing each notice's subject and its creation time cut
 * down to the date. The list is replaced, appended to or cleared through the data methods, each of
 * which notifies the view. Row taps go from each holder to the one listener set by
 * setOnItemClickListener, with the position and the notice found at that position when the tap
 * happens.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.model.EventNotice;

public class EventNoticeAdapter extends RecyclerView.Adapter<EventNoticeAdapter.ViewHolder> {

    Context mContext;
    ArrayList<EventNotice> itemList = new ArrayList();

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View v, int position, EventNotice eventNotice);
    }

    @NonNull
    @Override
    public EventNoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_event_notice, parent, false);
        return new EventNoticeAdapter.ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EventNoticeAdapter.ViewHolder holder, int position) {
        EventNotice eventNotice = itemList.get(position);
        holder.eventTitleTV.setText(eventNotice.subject);
        // created is read with the pattern "yyyy-MM-dd HH:mm:ss" and written back as "yyyy.MM.dd",
        // so the time part is dropped and the dashes become dots.
        holder.dateTV.setText(DateUtils.stringTostring(eventNotice.created, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd"));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<EventNotice> items){
        // Keeps the caller's list object itself, so clearArrayData later empties the caller's list
        // too.
        itemList = items;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<EventNotice> items) {
        // The old size is the first inserted index: with 10 notices and 5 more, positions 10 to 14
        // are reported as inserted.
        int pos = getItemCount();
        itemList.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    public ArrayList<EventNotice> getItemList(){
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the position it was made for.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public TextView eventTitleTV;
        public TextView dateTV;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            eventTitleTV = itemView.findViewById(R.id.eventTitleTV);
            dateTV = itemView.findViewById(R.id.dateTV);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so rows
                    // inserted above do not shift which notice is reported; NO_POSITION shows up
                    // while the row is being removed or not yet laid out, and such taps are
                    // dropped.
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        EventNotice eventNotice = itemList.get(pos);
                        // Taps made before a listener is set are ignored.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, eventNotice);
                        }
                    }
                }
            });
        }
    }
}
