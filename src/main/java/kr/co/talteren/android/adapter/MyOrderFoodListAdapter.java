/*
 * Shows the user's order history in a RecyclerView. Each row has the food image, food name and
 * store name, plus an order-type label, the wait time and a state label. The state label's text
 * and color depend on both the cancel flag and the step code. The list is managed like the other
 * adapters, by replacing, appending with a range notification, or clearing. Row taps resolve the
 * current adapter position and are passed to the OnItemClickListener, if one is set.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.model.MyOrderFood;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MyOrderFoodListAdapter extends RecyclerView.Adapter<MyOrderFoodListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<MyOrderFood> itemList;
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are not shared between positions.
        return position; //  뷰 타입이 position에 따라 자동으로 결정된다.
    }

    public MyOrderFoodListAdapter() {

        super();

        itemList = new ArrayList<>();
    }

    // 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Saved for GlideManager and for the getColor calls in onBindViewHolder.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_order_food, parent, false);
        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    // 포지션에 위치한 데이터를 뷰홀더에 바인딩
    @Override
    public void onBindViewHolder(MyOrderFoodListAdapter.ViewHolder holder, final int position) {

        MyOrderFood item = itemList.get(position);

        String imageUrl = item.food_image_uri;

        // An empty path or the literal text "null" loads the product placeholder drawable.
        if (StringUtils.isNotEmpty(imageUrl) && !imageUrl.equals("null")) {
            imageUrl = "https://www.shop-images.example" + imageUrl;
            GlideManager.load_fallback(mContext, imageUrl, holder.ivFoodImage, R.drawable.ic_img_product);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_product, holder.ivFoodImage);
        }

        holder.tvFoodName.setText(item.food_name);
        holder.tvStoreName.setText(item.store_name);

        String orderType = item.order_type;

        // Codes "1", "2" and "3" map to the delivery, pickup and booking labels; any other code
        // sets no text, so the label keeps whatever it already held.
        if (orderType.equals("1"))
            holder.tvOrderType.setText(R.string.label_btn_delivery);
        else if (orderType.equals("2"))
            holder.tvOrderType.setText(R.string.label_btn_pickup);
        else if (orderType.equals("3"))
            holder.tvOrderType.setText(R.string.label_btn_book);

        // Turns the wait time from the full date-time pattern with seconds into a dotted date
        // followed by hours and minutes.
        String dateTime = DateUtils.stringTostring(item.wait_dt, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm");
        holder.tvDateTime.setText(dateTime);

        String cancelYn = item.cancel_yn;
        String step = item.state;

        // Only an order whose cancel flag is exactly "N" shows a progress step: "W" shows waiting
        // in gray, "P" shows processing in blue, and "C" shows complete in gray. Any other step
        // leaves the label unchanged.
        if (cancelYn.equals("N")) {
            if (step.equals("W")) {
                holder.tvState.setText(R.string.label_step_wait);
                // Context.getColor(int) reads the color resource for the current theme and needs
                // API level 23 or higher.
                holder.tvState.setTextColor(mContext.getColor(R.color.gray3));
            } else if (step.equals("P")) {
                holder.tvState.setText(R.string.label_step_processing);
                holder.tvState.setTextColor(mContext.getColor(R.color.blue));
            } else if (step.equals("C")) {
                holder.tvState.setText(R.string.label_step_complete);
                holder.tvState.setTextColor(mContext.getColor(R.color.gray3));
            }
        } else {
            // Any cancel flag other than "N" counts as cancelled. Step "R" shows the reject label,
            // and every other step shows the cancel label; both are red.
            if (step.equals("R")) {
                holder.tvState.setText(R.string.label_step_reject);
                holder.tvState.setTextColor(mContext.getColor(R.color.red));
            } else {
                holder.tvState.setText(R.string.label_step_cancel);
                holder.tvState.setTextColor(mContext.getColor(R.color.red));
            }
        }

    }

    // 전체 데이터 개수 리턴
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<MyOrderFood> item) {
        // Keeps the caller's list itself, so later appends and clears change that same list.
        this.itemList = item;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<MyOrderFood> addItem) {
        // The old size is the first inserted index; for example, 20 items plus 10 new ones reports
        // an insert of 10 starting at 20.
        int nPosition = getItemCount();
        this.itemList.addAll(addItem);
        notifyItemRangeInserted(nPosition, addItem.size());
    }

    public ArrayList<MyOrderFood> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 커스텀 아이템 클릭 이벤트 처리를 위한 인터페이스
    public interface OnItemClickListener {
        /**
         * pos is the holder's adapter position when it was tapped, and item is itemList at that
         * index.
         */
        void onItemClick(View v, int pos, MyOrderFood item);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivFoodImage;          // 메뉴 이미지
        public TextView tvStoreName;           // 매장 명
        public TextView tvFoodName;            // 메뉴 명
        public TextView tvOrderType;           // 주문 타입
        public TextView tvDateTime;            // 날짜 시간
        public TextView tvState;               // 주문 상태

        ViewHolder(Context context, View itemView) {

            super(itemView);

            ivFoodImage = (ImageView) itemView.findViewById(R.id.ivFoodImage);
            tvStoreName = (TextView) itemView.findViewById(R.id.tvStoreName);
            tvFoodName = (TextView) itemView.findViewById(R.id.tvFoodName);
            tvOrderType = (TextView) itemView.findViewById(R.id.tvOrderType);
            tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            tvState = (TextView) itemView.findViewById(R.id.tvState);

            // The listener is set once when the holder is created, and the position is read at tap
            // time, which skips taps while the holder has no adapter position.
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
                        MyOrderFood item = itemList.get(position);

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
