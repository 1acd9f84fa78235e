/*
 * Shows Point history records as item_my_selpoint rows. Each row has an image, reason, optional
 * store and food names, a creation time and a signed point amount. The point type code chooses the
 * sign prefix, and the other fields come straight from the model getters. Callers fill itemList
 * with setArrayData, addArrayData or clearArrayData, which notify the RecyclerView. Row taps go
 * through the holder to the OnItemClickListener with the current position and item.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Point;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 셀포인트 / 입출금내역
 *
 */
public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {

    Context mContext;

    ArrayList<Point> itemList = new ArrayList<>();

    // 포인트 타입지정
    private final String TYPE_01 = "01";
    private final String TYPE_02 = "02";
    private final String TYPE_03 = "03";
    private final String TYPE_04 = "04";
    private final String TYPE_05 = "05";
    private final String TYPE_06 = "06";
    private final String TYPE_07 = "07";
    private final String TYPE_08 = "08";
    private final String TYPE_09 = "09";
    private final String TYPE_10 = "10";
    private final String TYPE_11 = "11";
    private final String TYPE_12 = "12";
    private final String TYPE_13 = "13";

    // The listeners
    private OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_my_selpoint, parent, false);

        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Point item = itemList.get(position);

        // 사진
        if (StringUtils.isNotEmpty(item.getFood_img()) && !item.getFood_img().equals("null")) {
            String img_url = "https://www.store-web.example" + item.getFood_img();
            GlideManager.load_fallback(mContext, img_url, holder.ivFood, R.drawable.ic_img_point);
        } else {
            holder.ivFood.setImageResource(R.drawable.ic_img_point);
        }

        // 사유 (구분)
        holder.tvReason.setText(item.getReason());

        // 스토어 정보
        if (StringUtils.isNotEmpty(item.getStoreId()) && !item.getStoreId().equals("null")) {
            if (StringUtils.isNotEmpty(item.getStore_name())) {
                holder.tvStoreName.setText(item.getStore_name());
                holder.tvStoreName.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvStoreName.setVisibility(View.GONE);
        }

        // 음식 정보
        if (StringUtils.isNotEmpty(item.getFoodId()) && !item.getFoodId().equals("null")) {
            if (StringUtils.isNotEmpty(item.getFood_name())) {
                holder.tvFoodName.setText(item.getFood_name());
                holder.tvFoodName.setVisibility(View.VISIBLE);
                // The divider line is shown together with the food name.
                holder.vDivisionLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvFoodName.setVisibility(View.GONE);
        }

        // 날짜시간
        holder.tvDateTime.setText(item.getCreated());

        // 포인트 금액
        if (item.getType().equals(TYPE_04)) {
            // Type 04 always shows as a deduction, so "500" becomes "-500P".
            holder.tvPoint.setText("-" + item.getPoint() + "P");
        } else if (item.getType().equals(TYPE_05) || item.getType().equals(TYPE_06) || item.getType().equals(TYPE_07)
                || item.getType().equals(TYPE_08) || item.getType().equals(TYPE_09) || item.getType().equals(TYPE_10)) {
                // For types 05 to 10, a sign already in the text is kept: "-300" shows "-300P" and
                // "300" shows "+300P". getPoint() must not be null for startsWith.
                if (item.getPoint().startsWith("+") || item.getPoint().startsWith("-")) {
                    holder.tvPoint.setText(item.getPoint() + "P");
                } else {
                    holder.tvPoint.setText("+" + item.getPoint() + "P");
                }
        } else {
            // All remaining types are shown as credits, so "1000" becomes "+1000P".
            holder.tvPoint.setText("+" + item.getPoint() + "P");
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Point> datas) {
        // Keeps the caller's list object, so later addArrayData and clearArrayData calls change
        // that same list.
        itemList = datas;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Point> datas) {
        // The old size is the first inserted index; with 15 rows and 5 new items this calls
        // notifyItemRangeInserted(15, 5).
        int currentSize = getItemCount();
        itemList.addAll(datas);
        notifyItemRangeInserted(currentSize, datas.size());
    }

    public ArrayList<Point> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, final int position, final Point item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivFood;
        public TextView tvReason;
        public TextView tvStoreName;
        public TextView tvFoodName;
        public View vDivisionLine;
        public TextView tvDateTime;
        public TextView tvPoint;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);

            ivFood = itemView.findViewById(R.id.ivFood);
            tvReason = itemView.findViewById(R.id.tvReason);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvFoodName = itemView.findViewById(R.id.tvFoodName);
            vDivisionLine = itemView.findViewById(R.id.vDivisionLine);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPoint = itemView.findViewById(R.id.tvPoint);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps while the holder has no adapter position (NO_POSITION), so
                    // itemList.get is never called with -1.
                    final int position = getBindingAdapterPosition();
                    if(position != RecyclerView.NO_POSITION){
                        Point item = itemList.get(position);
                        if(itemClickListener != null) itemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
