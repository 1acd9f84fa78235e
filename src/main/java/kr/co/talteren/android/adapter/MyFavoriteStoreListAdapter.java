/*
 * Shows the user's favorite stores in a RecyclerView. Each row has an image, a division, a name, a
 * stamp badge, the distance in km, a like count capped at "999+", a 360 icon and a star button.
 * The list is managed the same way as in the food adapter: replace, append with a range
 * notification, or clear. The star button carries the item as its tag and the position as its id,
 * and it uses the shared likeClickListener registered through setLikeClickListener. A tap on the
 * row itself goes to the OnItemClickListener.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.MyFavoriteStore;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 매장
 */
public class MyFavoriteStoreListAdapter extends RecyclerView.Adapter<MyFavoriteStoreListAdapter.ViewHolder> {

    /**
     * Set to true by the only constructor and never changed afterwards.
     */
    private final boolean isNormalStore;
    Context mContext;
    ArrayList<MyFavoriteStore> itemList;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;
    private double latitude;
    private double longitude;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position; //  뷰 타입이 position에 따라 자동으로 결정된다.
    }

    public MyFavoriteStoreListAdapter() {
        super();
        this.isNormalStore = true;
        itemList = new ArrayList<>();
    }

    /**
     * Stores the coordinates in fields; onBindViewHolder shows the distance text that comes with
     * each item.
     */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    // 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Saved for GlideManager calls in onBindViewHolder, which always runs after a holder has
        // been created.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_favorite_store, parent, false);
        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    // 포지션에 위치한 데이터를 뷰홀더에 바인딩
    @Override
    public void onBindViewHolder(MyFavoriteStoreListAdapter.ViewHolder holder, final int position) {

        MyFavoriteStore item = itemList.get(position);

        String imageUrl = item.store_image_uri;

        // Both an empty path and the literal text "null" load the store placeholder drawable.
        if (StringUtils.isNotEmpty(imageUrl) && !imageUrl.equals("null")) {
            imageUrl = "https://www.shop-images.example" + imageUrl;
            GlideManager.load_fallback(mContext, imageUrl, holder.ivStoreImage, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStoreImage);
        }

        holder.tvDivisioin.setText(item.division_name);
        holder.tvStoreName.setText(item.store_name);

        String stamp_use_yn = item.stamp_use_yn;
        // The stamp is shown only when the flag is exactly "Y". INVISIBLE keeps its space, so the
        // row layout does not shift between stores.
        if (StringUtils.isNotEmpty(item.stamp_use_yn) && stamp_use_yn.equals("Y"))
            holder.ivStamp.setVisibility(View.VISIBLE);
        else
            holder.ivStamp.setVisibility(View.INVISIBLE);

        // Made visible on every bind, whatever the item holds.
        holder.layoutEtcInfo.setVisibility(View.VISIBLE);

        // The distance is rounded to two decimals. Example: "3.14159" gives 314.159, which rounds
        // to 314, then divides to 3.14, shown as "3.14 Km". Non-numeric text throws
        // NumberFormatException. When the field is empty, the text view is cleared.
        if (StringUtils.isNotEmpty(item.distance)) {

            double getDistance = Double.parseDouble(item.distance);
            // Math.round returns a long, so it is cast to double before dividing by 100; otherwise
            // the division would drop the decimals.
            holder.tvDistance.setText(((double) Math.round(getDistance * 100) / 100) + " Km");
        } else {
            holder.tvDistance.setText("");
        }

        int likeCount;

        // A null, empty or non-numeric count falls back to 0, so the label shows "0" instead of
        // throwing.
        try {
            likeCount = Integer.parseInt(item.favorite_cnt);
        } catch (NumberFormatException e) {
            likeCount = 0;
        }

        // Example: "1200" shows "999+", while "999" shows "999".
        String strLikeCount = (likeCount > 999) ? "999+" : String.valueOf(likeCount);
        holder.tvLikeCount.setText(strLikeCount);

        String virtual_store_yn = item.virtual_store_yn;
        // The 360 icon follows the same rule as the stamp: visible only for exactly "Y", otherwise
        // hidden with its space kept.
        if (StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y"))
            holder.iv360.setVisibility(View.VISIBLE);
        else
            holder.iv360.setVisibility(View.INVISIBLE);

        String favorite_yn = item.favorite_yn;
        // The star is selected only when favorite_yn is exactly "Y", so null or any other value
        // shows it unselected.
        holder.ivStar.setSelected(StringUtils.isNotEmpty(favorite_yn) && favorite_yn.equals("Y"));
        // The tag and id let the single likeClickListener find which store and which row the
        // tapped star belongs to.
        holder.ivStar.setTag(item);
        holder.ivStar.setId(position);
        holder.ivStar.setVisibility(View.VISIBLE);
        // The listener is set again on every bind, so a listener registered after the rows were
        // created takes effect the next time a row is bound.
        holder.ivStar.setOnClickListener(likeClickListener);
    }

    // 전체 데이터 개수 리턴
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<MyFavoriteStore> item) {
        this.itemList = item;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<MyFavoriteStore> addItem) {
        int nPosition = getItemCount();
        this.itemList.addAll(addItem);
        notifyItemRangeInserted(nPosition, addItem.size());
    }

    public ArrayList<MyFavoriteStore> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener onClickListener) {

        this.likeClickListener = onClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 커스텀 아이템 클릭 이벤트 처리를 위한 인터페이스
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, MyFavoriteStore item);
    }

    /**
     * Holds the child views of one store row; the click listener is set up here once per holder.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivStoreImage;         // 매장 이미지
        public ImageView ivStamp;              // 스탬프
        public TextView tvDivisioin;           // 매장 분류
        public TextView tvStoreName;           // 매장 명

        public LinearLayout layoutEtcInfo;
        public TextView tvDistance;            // 거리
        public TextView tvLikeCount;           // 찜 개수
        public ImageView iv360;               //360캠

        public ImageView ivStar;               //찜버튼

        ViewHolder(Context context, View itemView) {

            super(itemView);

            ivStoreImage = (ImageView) itemView.findViewById(R.id.ivStoreImage);
            ivStamp = (ImageView) itemView.findViewById(R.id.ivStamp);
            tvDivisioin = (TextView) itemView.findViewById(R.id.tvDivisioin);
            tvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);

            layoutEtcInfo = (LinearLayout) itemView.findViewById(R.id.layoutEtcInfo);

            tvDistance = (TextView) itemView.findViewById(R.id.tvDistance);

            tvLikeCount = (TextView) itemView.findViewById(R.id.tvLikeCount);
            iv360 = (ImageView) itemView.findViewById(R.id.iv360);

            ivStar = (ImageView) itemView.findViewById(R.id.ivStar);

            // The position is read when the tap happens, not when the row was bound, so it matches
            // itemList after inserts or removals.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 1. 클릭한 아이템의 위치 확보
                    //   - getBindingAdapterPosition() 메소드로 뷰 홀더 객체의 어댑터 상 위치를 확인

                    int position = getBindingAdapterPosition();

                    // 2. 현재 위치가 NO_POSITION이 아닌지 검사합니다.
                    //   - NO_POSITION 인 경우는 ViewHolder가 변경되었으나, 이를 적용하지 않은 상태를 의미
                    if (position != RecyclerView.NO_POSITION) {

                        // 3. 확보한 위치를 기반으로 데이터를 얻어옴
                        MyFavoriteStore item = itemList.get(position);

                        // 4. 얻어온 데이터를 클릭 이벤트 파라미터로 입력하여 처리함

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, item);
                        }
                    }
                }
            });
        }
    }
}
