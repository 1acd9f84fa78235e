/*
 * Shows stamp history entries in a RecyclerView: each row has the entry name, its creation time
 * and a signed stamp count whose colour depends on the entry's division code. Data enters through
 * setArrayData, addArrayData or clearArrayData, each followed by the matching notify call.
 * onBindViewHolder formats each StampHistory into its holder, and a row tap reports the entry and
 * its position to the listener set with setOnItemClickListener.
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
import kr.co.talteren.android.model.StampHistory;

import org.apache.commons.lang3.math.NumberUtils;

public class StampHistoryAdapter extends RecyclerView.Adapter<StampHistoryAdapter.ViewHolder> {
    ArrayList<StampHistory> itemList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder to look up count
     * colours.
     */
    Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_stamp_history, parent, false);

        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StampHistory data = itemList.get(position);

        // 내역명
        holder.tvStampHistoryName.setText(data.division_name);
        // 등록일자
        holder.tvDateTime.setText(data.created);
        // 스탬프 개수
        int stamp = NumberUtils.toInt(data.stamp);
        // toInt returns 0 for null or non-numeric text, so the count is the sign followed by a
        // plain integer: sign "-" with stamp "05" gives "-5", and an unparsable stamp gives "-0".
        holder.tvCount.setText(data.sign + stamp);

        // 스탬프 개수 TextColor
        switch (data.division) {
            // Divisions 1, 5 and 6 colour the count gray1, and 2, 3 and 4 use gray2; any other
            // value leaves the count's current colour unchanged.
            case "1":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray1));
                break;
            case "2":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray2));
                break;
            case "3":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray2));
                break;
            case "4":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray2));
                break;
            case "5":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray1));
                break;
            case "6":
                holder.tvCount.setTextColor(mContext.getColor(R.color.gray1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<StampHistory> list) {
        // The caller's list is kept by reference and every row is redrawn.
        this.itemList = list;
        notifyDataSetChanged();
    }

    // 배열 합치기
    public void addArrayData(ArrayList<StampHistory> list) {
        // Counting before addAll makes the notice cover only the appended entries: 10 rows plus 5
        // gives positions 10 to 14.
        int startPosition = getItemCount();
        int itemCount = list.size();

        itemList.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    // 아이템 정보 가져오기
    public ArrayList<StampHistory> getItemList() {
        // Callers that change this live list must follow up with a notify call for the rows to
        // update.
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // 이벤트 핸들러 장착 메소드 제작
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 변수로 이벤트 핸들러 객체 보유
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as its own view type, so a recycled holder only returns to
        // the same position.
        return position;
    }

    // 이벤트 핸들러 커스텀 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, StampHistory obj);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvStampHistoryName;
        public TextView tvDateTime;
        public TextView tvCount;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            tvStampHistoryName = itemView.findViewById(R.id.tvStampHistoryName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvCount = itemView.findViewById(R.id.tvCount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned for a removed row or a binding made stale by a full
                    // data change; such taps are ignored.
                    int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        StampHistory item = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                        }
                    }
                }
            });
        }
    }
}
