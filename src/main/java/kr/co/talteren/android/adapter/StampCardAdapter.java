/*
 * Shows stamp cards in a RecyclerView, one row per Stamp, with the store image, category, store
 * name, collected and maximum stamp counts and a coupon badge. Callers fill the list through
 * setArrayData, addArrayData or clearArrayData, and each sends the matching change notice.
 * onBindViewHolder then copies the row's Stamp into the holder's views. A row tap is mapped back
 * to its Stamp and passed to the listener given to setOnItemClickListener.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Stamp;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class StampCardAdapter extends RecyclerView.Adapter<StampCardAdapter.ViewHolder> {
    ArrayList<Stamp> itemList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so this is
     * available when onBindViewHolder loads images.
     */
    Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_stamp_card, parent, false);

        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Stamp data = itemList.get(position);

        // 가게이미지
        String imageStore = data.store_image_uri;
        // An image path counts as missing when it is empty or is the text "null". A present path
        // is appended to the fixed image host and loaded with the store drawable as fallback, and
        // a missing one shows that drawable directly.
        if (StringUtils.isNotEmpty(imageStore) && !imageStore.equals("null")) {
            String url = "https://www.shop-images.example" + imageStore;
            GlideManager.load_fallback(mContext, url, holder.civStore, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.civStore);
        }

        // 카테고리명
        holder.tvFoodDivisionName.setText(data.food_division_name);
        // 가게명
        holder.tvStoreName.setText(data.store_name);
        // 스탬프 획득 개수
        if (StringUtils.isNotEmpty(data.total_stamp)) {
            holder.tvStampCnt.setText(data.total_stamp);
        } else {
            // An empty or null stamp total is shown as 0.
            holder.tvStampCnt.setText("0");
        }

        // 스탬프 개수
        holder.tvMaxStampCnt.setText("/" + data.store_stamp_cnt);
        // 쿠폰 개수
        String couponCnt = data.total_coupon;
        // The coupon count is parsed with a default of 0. For example "2" shows the badge with 2,
        // while "0", null or "abc" blanks the text and hides the badge with GONE, so it takes no
        // space.
        if (NumberUtils.toInt(couponCnt, 0) > 0) {
            holder.tvCouponCnt.setText(couponCnt);
            holder.layoutCouponCnt.setVisibility(View.VISIBLE);
        } else {
            holder.tvCouponCnt.setText("");
            holder.layoutCouponCnt.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<Stamp> list) {
        // Keeps the caller's list object itself, so later addArrayData and clearArrayData change
        // that same list.
        this.itemList = list;
        notifyDataSetChanged();
    }

    // 배열 합치기
    public void addArrayData(ArrayList<Stamp> list) {
        // The old size is read before addAll so the notice covers only the new rows: with 5 rows
        // and 3 added, positions 5 to 7 are announced.
        int startPosition = getItemCount();
        int itemCount = list.size();

        itemList.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    // 아이템 정보 가져오기
    public ArrayList<Stamp> getItemList() {
        // Returns the live backing list; rows do not refresh after changes made through it until a
        // notify call runs.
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
        // Each position is its own view type, so a recycled holder is only reused for a row at the
        // same position.
        return position;
    }

    // 이벤트 핸들러 커스텀 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Stamp obj);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView civStore;
        public TextView tvFoodDivisionName;
        public TextView tvStoreName;
        public TextView tvStampCnt;
        public TextView tvMaxStampCnt;
        public LinearLayout layoutCouponCnt;
        public TextView tvCouponCnt;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            civStore = itemView.findViewById(R.id.civStore);
            tvFoodDivisionName = itemView.findViewById(R.id.tvFoodDivisionName);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvStampCnt = itemView.findViewById(R.id.tvStampCnt);
            tvMaxStampCnt = itemView.findViewById(R.id.tvMaxStampCnt);
            layoutCouponCnt = itemView.findViewById(R.id.layoutCouponCnt);
            tvCouponCnt = itemView.findViewById(R.id.tvCouponCnt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes back while the row is being removed or its binding is
                    // stale after a full data change, so such taps are dropped instead of indexing
                    // the list.
                    int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Stamp item = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                        }
                    }
                }
            });
        }
    }
}
