/*
 * Lists stamp coupons in a RecyclerView, each row showing an expiry label, the coupon name, its
 * end date and a QR image loaded from the image host. The list is filled by setArrayData,
 * addArrayData or clearArrayData, and each call sends its own change notice. onBindViewHolder
 * reads the row's StampCoupon, and a row tap hands that coupon and its position to the listener
 * set with setOnItemClickListener.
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
import kr.co.talteren.android.model.StampCoupon;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class StampCouponAdapter extends RecyclerView.Adapter<StampCouponAdapter.ViewHolder> {
    ArrayList<StampCoupon> itemList = new ArrayList<>();
    /**
     * Set from the parent when a holder is created, and used by onBindViewHolder for the end-date
     * label and image loading.
     */
    Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_stamp_coupon, parent, false);

        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StampCoupon data = itemList.get(position);

        // Only the exact value "Y" shows the expiry label; anything else, null included, makes it
        // INVISIBLE so the row keeps its layout space.
        if (StringUtils.isNotEmpty(data.isExpiryExpected) && data.isExpiryExpected.equals("Y")) {
            holder.tvExpiry.setVisibility(View.VISIBLE);
        } else {
            holder.tvExpiry.setVisibility(View.INVISIBLE);
        }

        // 스탬프 쿠폰명
        holder.tvStampCouponName.setText(data.name);
        // 종료일자
        holder.tvEndDate.setText(mContext.getString(R.string.end_date) + data.end_dt);

        // QR이미지
        String imageStore = data.image_uri;
        // The QR path counts as missing when empty or the text "null". A present path is prefixed
        // with the image host and loaded without a fallback drawable.
        if (StringUtils.isNotEmpty(imageStore) && !imageStore.equals("null")) {
            String url = "https://www.shop-images.example" + imageStore;
            GlideManager.load(mContext, url, holder.ivQRCode);
        } else {
            // Clearing the drawable removes any image left from an earlier bind of this view.
            holder.ivQRCode.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<StampCoupon> list) {
        // Stores the given list by reference, so addArrayData and clearArrayData later act on the
        // caller's own list.
        this.itemList = list;
        notifyDataSetChanged();
    }

    // 배열 합치기
    public void addArrayData(ArrayList<StampCoupon> list) {
        // Size is taken before addAll so the insert notice starts at the first appended row; 4
        // rows plus 2 new announces positions 4 and 5.
        int startPosition = getItemCount();
        int itemCount = list.size();

        itemList.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    // 아이템 정보 가져오기
    public ArrayList<StampCoupon> getItemList() {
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
        // Returning the position makes each row its own view type, so holders are not shared
        // between positions.
        return position;
    }

    // 이벤트 핸들러 커스텀 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, StampCoupon obj);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvExpiry;
        public TextView tvStampCouponName;
        public TextView tvEndDate;
        public ImageView ivQRCode;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            tvExpiry = itemView.findViewById(R.id.tvExpiry);
            tvStampCouponName = itemView.findViewById(R.id.tvStampCouponName);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
            ivQRCode = itemView.findViewById(R.id.ivQRCode);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are skipped while the binding position is NO_POSITION, as happens for a
                    // removed row or right after a full data change.
                    int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        StampCoupon item = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                        }
                    }
                }
            });
        }
    }
}
