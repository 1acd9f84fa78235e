/*
 * Shows FAQ entries in a RecyclerView, each row with a two-digit running number, a title and its
 * content. The number comes from each entry's seq rather than its adapter position, so it follows
 * whatever numbering the data carries. The data methods replace, append or clear the list and
 * notify the view, and row taps go through the holder to one listener together with the position
 * and the entry.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Faq;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder>{

    Context mContext;
    ArrayList<Faq> itemList = new ArrayList();

    private OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View v, int position, Faq faq);
    }

    @NonNull
    @Override
    public FaqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_faq, parent, false);
        return new FaqAdapter.ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqAdapter.ViewHolder holder, int position) {
        Faq faq = itemList.get(position);
        holder.tvTitle.setText(faq.getTitle());
        holder.tvContent.setText(faq.getContent());

        String listCount  = "";
        // shown number is seq + 1, zero-padded to two digits
        if (faq.getSeq() + 1 < 10) {
            // For example seq 0 shows "01" and seq 8 shows "09".
            listCount = "0" + (faq.getSeq() + 1);
            holder.listCountTV.setText(listCount);
        } else{
            // From seq 9 on the number is printed as is: seq 9 shows "10" and seq 120 shows "121".
            listCount = String.valueOf(faq.getSeq() + 1);
            holder.listCountTV.setText(listCount);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Faq> items){
        // Keeps the caller's list object itself, so clearArrayData later empties the caller's list
        // as well.
        itemList = items;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Faq> items) {
        // The old size is the first inserted index: with 20 entries and 10 more, positions 20 to
        // 29 are reported as inserted.
        int pos = getItemCount();
        itemList.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    public ArrayList<Faq> getItemList(){
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FaqAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public TextView listCountTV;
        public TextView tvTitle;
        public TextView tvContent;

        public ImageView ivArrow;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            listCountTV = itemView.findViewById(R.id.listCountTV);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivArrow = itemView.findViewById(R.id.ivArrow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time; taps on a row with NO_POSITION, such as
                    // one being removed, are dropped, and nothing happens while no listener is
                    // set.
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Faq faq = itemList.get(pos);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, faq);
                        }
                    }
                }
            });
        }
    }
}
