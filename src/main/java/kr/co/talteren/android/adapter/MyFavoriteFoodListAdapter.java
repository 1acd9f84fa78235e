/*
 * Shows the user's favorite foods in a RecyclerView, each row with an image, the food name and the
 * store name. itemList holds the data: setArrayData replaces it, addArrayData appends to it and
 * reports only the inserted range, and clearArrayData empties it. Each ViewHolder sets one click
 * listener when it is created. That listener looks up the row's current adapter position at click
 * time and passes the view, position and item to the OnItemClickListener, if one is set.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.MyFavoriteFood;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MyFavoriteFoodListAdapter extends RecyclerView.Adapter<MyFavoriteFoodListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<MyFavoriteFood> itemList;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener likeClickListener;

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is created per position and reused
        // only for that same position.
        return position; //  뷰 타입이 position에 따라 자동으로 결정된다.
    }

    public MyFavoriteFoodListAdapter() {
        super();

        itemList = new ArrayList<>();
    }

    // 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is saved here because onBindViewHolder passes it to GlideManager; creation
        // always comes before the first bind.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_favorite_food, parent, false);
        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    // 포지션에 위치한 데이터를 뷰홀더에 바인딩
    @Override
    public void onBindViewHolder(MyFavoriteFoodListAdapter.ViewHolder holder, final int position) {

        MyFavoriteFood item = itemList.get(position);

        String imageUrl = item.food_image_uri;

        // The literal text "null" counts as no image, so the placeholder is loaded in place of a
        // remote address.
        if (StringUtils.isNotEmpty(imageUrl) && !imageUrl.equals("null")) {
            imageUrl = "https://www.shop-images.example" + imageUrl;
            GlideManager.load_fallback(mContext, imageUrl, holder.ivFoodImage, R.drawable.ic_img_product);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_product, holder.ivFoodImage);
        }

        holder.tvFoodName.setText(item.food_name);
        holder.tvStoreName.setText(item.store_name);
    }

    // 전체 데이터 개수 리턴
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<MyFavoriteFood> item) {
        // Keeps the caller's list itself rather than a copy, so later addArrayData or
        // clearArrayData calls change that same list.
        this.itemList = item;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<MyFavoriteFood> addItem) {
        // Example: with 10 items, adding 5 reports an insert of 5 items starting at index 10, so
        // only the new rows are bound.
        int nPosition = getItemCount();
        this.itemList.addAll(addItem);
        notifyItemRangeInserted(nPosition, addItem.size());
    }

    public ArrayList<MyFavoriteFood> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        // Empties the list in place, which also empties any list the caller passed to
        // setArrayData.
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
        /**
         * pos is the adapter position at click time, and item is the element of itemList at that
         * position.
         */
        void onItemClick(View v, int pos, MyFavoriteFood item);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivFoodImage;             // 메뉴 이미지
        public TextView tvFoodName;                     // 메뉴 명
        public TextView tvStoreName;                    // 매장 명

        ViewHolder(Context context, View itemView) {

            super(itemView);

            ivFoodImage = (CircleImageView) itemView.findViewById(R.id.ivFoodImage);
            tvFoodName = (TextView) itemView.findViewById(R.id.tvFoodName);
            tvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);

            // The listener is set once per holder and reads the position only when a tap happens,
            // so it stays correct after items are inserted or removed.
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
                        MyFavoriteFood item = itemList.get(position);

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
