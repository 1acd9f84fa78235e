/*
 * Lists stores in a RecyclerView with image, category and name, plus stamp, distance, like count,
 * 360 and favourite-star details shown only in normal-store mode. Callers choose the mode with
 * setNomalStore, pass coordinates with setLocation and a header offset with setHeaderCount, then
 * fill rows through setArrayData, addArrayData or clearArrayData. onBindViewHolder reads these
 * fields on every bind. The star icon of every row shares one listener from setLikeClickListener,
 * and a row tap goes, after the header offset is removed, to the listener from
 * setOnItemClickListener.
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
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Store2;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    ArrayList<Store2> itemList = new ArrayList<>();
    Context mContext;

    /**
     * Chooses between the full row and the reduced row in onBindViewHolder; defaults to the full
     * row.
     */
    private boolean isNormalStore = true;
    /**
     * Subtracted from tap positions only; binding uses the position unchanged.
     */
    private int headerCount = 0;
    /**
     * Both coordinates default to 0, which passes the greater-than -1 test in onBindViewHolder, so
     * distances are shown unless a coordinate is set to -1 or lower.
     */
    private double latitude;
    private double longitude;

    String member_id;
    /**
     * One listener shared by the star icons of all rows; each star's tag and id tell it which row
     * was tapped.
     */
    private View.OnClickListener likeClickListener;

    /**
     * Only affects rows bound after the call, since no notify is sent here.
     */
    public void setNomalStore(boolean isNormal) {
        this.isNormalStore = isNormal;
    }

    public boolean isNormalStore() {
        return isNormalStore;
    }

    // 위치정보
    public void setLocation(double latitude, double longitude) {
        // Sends no notify, so rows already bound keep their distance text until rebound.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setHeaderCount(int count) {
        headerCount = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_store_list, parent, false);

        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Store2 data = itemList.get(position);

        // 음식점 이미지
        String imageStore = data.image_uri;
        // An image path counts as missing when empty or the text "null"; a present path is
        // prefixed with the image host and falls back to the store drawable, and a missing one
        // shows that drawable directly.
        if (StringUtils.isNotEmpty(imageStore) && !imageStore.equals("null")) {
            String url = "https://www.shop-images.example" + imageStore;
            GlideManager.load_fallback(mContext, url, holder.ivStoreImage, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStoreImage);
        }

        // 카테고리명
        holder.tvDivisioin.setText(data.division_name);
        // 음식점명
        holder.tvStoreName.setText(data.store_name);

        // 일반 음식점만 표시
        if (isNormalStore) {
            // 스탬프사용여부
            String stampUseYn = data.stamp_use_yn;
            // Only "Y" shows the stamp icon; other values hide it with INVISIBLE so the layout
            // does not shift.
            if (StringUtils.isNotEmpty(data.stamp_use_yn) && stampUseYn.equals("Y")) {
                holder.ivStamp.setVisibility(View.VISIBLE);
            } else {
                holder.ivStamp.setVisibility(View.INVISIBLE);
            }

            holder.layoutEtcInfo.setVisibility(View.VISIBLE);

            // 거리
            if (latitude > -1 && longitude > -1) {
                // Distance is written only when both coordinates are above -1; otherwise
                // tvDistance keeps its earlier text.
                if (StringUtils.isNotEmpty(data.distance)) {
                    double distance = Double.parseDouble(data.distance);
                    // Rounds to two decimals: "1.23456" becomes 123.456, rounds to 123, then 1.23,
                    // shown as "1.23 Km".
                    holder.tvDistance.setText((double) (Math.round(distance * 100) / 100.0) + " Km");
                } else {
                    holder.tvDistance.setText("");
                }
            }

            // 좋아요 개수
            int cntFavorite = NumberUtils.toInt(data.favorite_cnt);
            // A missing or non-numeric count parses to 0, and counts above 999 are capped in text:
            // 1200 shows "999+", 999 shows "999".
            String strCnt = (cntFavorite > 999) ? "999+" : String.valueOf(cntFavorite);
            holder.tvLikeCount.setText(strCnt);

            // 360VR
            String virtualStoreYn = data.virtual_store_yn;
            if (StringUtils.isNotEmpty(virtualStoreYn) && virtualStoreYn.equals("Y")) {
                holder.iv360.setVisibility(View.VISIBLE);
            } else {
                holder.iv360.setVisibility(View.INVISIBLE);
            }

            if (isNormalStore) {
                // 즐겨찾기여부
                String favoriteYn = data.favorite_yn;
                holder.ivStar.setSelected(StringUtils.isNotEmpty(favoriteYn) && favoriteYn.equals("Y") ? true : false);
                // The row's Store2 goes in the star's tag and the bind position in its view id, so
                // the shared likeClickListener can find the store and row that were tapped.
                holder.ivStar.setTag(data);
                holder.ivStar.setId(position);
                holder.ivStar.setVisibility(View.VISIBLE);
                holder.ivStar.setOnClickListener(likeClickListener);
            } else {
                holder.ivStar.setVisibility(View.INVISIBLE);
            }
        } else {
            // In the reduced row the extra-info block is GONE and takes no space, while the icons
            // are INVISIBLE.
            holder.ivStamp.setVisibility(View.INVISIBLE);
            holder.layoutEtcInfo.setVisibility(View.GONE);
            holder.iv360.setVisibility(View.INVISIBLE);
            holder.ivStar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<Store2> list) {
        // Keeps the caller's list by reference, so later appends and clears change that list.
        this.itemList = list;
        notifyDataSetChanged();
    }

    // 배열 합치기
    public void addArrayData(ArrayList<Store2> list) {
        // Reading the size first makes the notice start at the first appended store: 20 stores
        // plus 10 announces positions 20 to 29.
        int startPosition = getItemCount();
        int itemCount = list.size();

        itemList.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    // 아이템 정보 가져오기
    public ArrayList<Store2> getItemList() {
        // Returns the live list; changes made through it need a notify call before rows update.
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // 좋아요버튼 이벤트 핸들러 장착 메소드 제작
    public void setLikeClickListener(View.OnClickListener listener) {
        this.likeClickListener = listener;
    }

    // 이벤트 핸들러 장착 메소드 제작
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 변수로 이벤트 핸들러 객체 보유
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    // 이벤트 핸들러 커스텀 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Store2 obj);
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

        ViewHolder(Context context, View itemView) {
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
                public void onClick(View v) {
                    // Tap positions are shifted down by headerCount: with headerCount 1, binding
                    // position 0 gives -1 and is ignored, and position 3 maps to item 2.
                    // NO_POSITION is -1, so it also ends up negative and is ignored.
                    int pos = getBindingAdapterPosition() - headerCount;

                    // 헤더를 뺀 위치가 음수면 무시
                    if (pos >= 0) {
                        Store2 item = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                        }
                    }
                }
            });
        }
    }
}
