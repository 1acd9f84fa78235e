/*
 * Shows MyOrderStore records as rows built from item_my_order_store, each with a store image,
 * category, name, stamp and 360 badges, distance, like count and a favorite star. Callers fill
 * itemList through setArrayData, addArrayData or clearArrayData, which also notify the
 * RecyclerView. onBindViewHolder then reads each row by position. The star in every row shares one
 * click listener from setLikeClickListener, and taps on the whole row go to the
 * OnItemClickListener through the holder. onCreateViewHolder captures mContext, and binding
 * depends on it for image loading.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.MyOrderStore;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MyOrderStoreListAdapter extends RecyclerView.Adapter<MyOrderStoreListAdapter.ViewHolder> {

    Context mContext;

    ArrayList<MyOrderStore> itemList = new ArrayList<>();

    // The listeners
    private View.OnClickListener likeClickListener;
    private OnItemClickListener itemClickListener;

    private final boolean isNormalStore = true;

    // GPS
    private double latitude;
    private double longitude;

    // 위치정보 설정
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Reassigned on every holder creation; onBindViewHolder passes this context to
        // GlideManager.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        View view = inflater.inflate(R.layout.item_my_order_store, parent, false);

        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        MyOrderStore item = itemList.get(position);

        // 스토어 이미지
        String store_image_uri = item.store_image_uri;
        // A remote URL is built only when the path is non-empty and not the literal text "null";
        // otherwise the bundled store drawable is loaded. The same drawable is also passed as
        // load_fallback's fallback argument.
        if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
            String img_url = "https://www.store-web.example" + store_image_uri;
            GlideManager.load_fallback(mContext, img_url, holder.ivStoreImage, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStoreImage);
        }

        // 카테고리
        holder.tvDivisioin.setText(item.division_name);
        // 스토어 이름
        holder.tvStoreName.setText(item.store_name);

        // 스탬프
        String stamp_use_yn = item.stamp_use_yn;
        // The stamp shows only for exactly "Y"; INVISIBLE keeps its space so the row layout does
        // not shift.
        if (StringUtils.isNotEmpty(item.stamp_use_yn) && stamp_use_yn.equals("Y")) {
            holder.ivStamp.setVisibility(View.VISIBLE);
        } else {
            holder.ivStamp.setVisibility(View.INVISIBLE);
        }

        // 하단 정보 설정
        holder.layoutEtcInfo.setVisibility(View.VISIBLE);

        // 스토어 거리
        if (StringUtils.isNotEmpty(item.distance)) {
            // Expects numeric text; parseDouble throws NumberFormatException for anything else,
            // and it is not caught here.
            double distance_km = Double.parseDouble(item.distance); // 단위 km
            // Rounds to two decimals, for example 1.23456 gives 123.456, then 123, then 1.23,
            // shown as "1.23 Km". A whole value such as 2 prints as "2.0 Km".
            double distance = Math.round(distance_km * 100) / 100.0; // 소수점 둘째 자리까지 반올림하여 값을 얻습니다.
            holder.tvDistance.setText(distance + " Km");
        } else {
            holder.tvDistance.setText("");
        }

        // 스토어 좋아요 개수
        int like_cnt;
        try {
            // parseInt throws NumberFormatException for null, empty or non-numeric text, so any of
            // these shows as 0.
            like_cnt = Integer.parseInt(item.favorite_cnt);
        } catch (NumberFormatException e) {
            like_cnt = 0;
        }
        // Caps the label, so 1000 shows "999+" while 999 shows "999".
        holder.tvLikeCount.setText(like_cnt > 999 ? "999+" : String.valueOf(like_cnt));

        // 가상가게 여부
        String virtual_store_yn = item.virtual_store_yn;
        if (StringUtils.isNotEmpty(item.virtual_store_yn) && virtual_store_yn.equals("Y")) {
            holder.iv360.setVisibility(View.VISIBLE);
        } else {
            holder.iv360.setVisibility(View.INVISIBLE);
        }

        // 스토어 즐겨찾기 스타 (true 일때 채워진 1이미지)
        String favorite_yn = item.favorite_yn;
        // The star is selected only when favorite_yn is exactly "Y".
        holder.ivStar.setSelected(StringUtils.isNotEmpty(favorite_yn) && favorite_yn.equals("Y"));
        // The shared likeClickListener finds the tapped row by the item in the tag and the
        // bind-time position in the id. Note that setId replaces the star's layout id.
        holder.ivStar.setTag(item);
        holder.ivStar.setId(position);
        holder.ivStar.setVisibility(View.VISIBLE);
        holder.ivStar.setOnClickListener(likeClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<MyOrderStore> datas) {
        // Keeps the caller's list object, so later addArrayData and clearArrayData calls change
        // that same list.
        itemList = datas;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<MyOrderStore> datas) {
        // The size before adding is the first new index; with 20 rows and 10 new items this calls
        // notifyItemRangeInserted(20, 10).
        int currentSize = getItemCount();
        itemList.addAll(datas);
        notifyItemRangeInserted(currentSize, datas.size());
    }

    public ArrayList<MyOrderStore> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener listener) {
        likeClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, final int position, final MyOrderStore item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position;
        // onCreateViewHolder ignores viewType.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivStoreImage;
        public ImageView ivStamp;
        public TextView tvDivisioin;
        public TextView tvStoreName;
        public LinearLayout layoutEtcInfo;
        public TextView tvDistance;
        public TextView tvLikeCount;
        public ImageView iv360;
        public ImageView ivStar;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);

            ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
            ivStamp = itemView.findViewById(R.id.ivStamp);
            tvDivisioin = itemView.findViewById(R.id.tvDivisioin);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            layoutEtcInfo = itemView.findViewById(R.id.layoutEtcInfo);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            iv360 = itemView.findViewById(R.id.iv360);
            ivStar = itemView.findViewById(R.id.ivStar);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBindingAdapterPosition returns NO_POSITION while the holder is unbound or
                    // an update is pending; the check keeps -1 from reaching itemList.get.
                    final int position = getBindingAdapterPosition();
                    if(position != RecyclerView.NO_POSITION){
                        // As an inner class, the holder reads the adapter's current itemList and
                        // listener at click time.
                        MyOrderStore item = itemList.get(position);
                        if(itemClickListener != null) itemClickListener.onItemClick(view, position, item);
                    }
                }
            });
        }
    }
}
