/*
 * Shows the user's own coupons with image, name, expiry, discount terms, usable stores and a state
 * label. onBindViewHolder fills each row from a Coupon, hiding a view whenever its field is empty
 * or the text "null". my_coupon_state picks the text colours and the label: "1" usable, with an
 * optional expiring-soon badge, "2" used, "3" deleted and "4" past its end date. The list can be
 * replaced, appended to for paging, or cleared, and taps go to the caller's listener.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Coupon;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    /**
     * Null means taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    /*데이터 소스*/
    ArrayList<Coupon> itemList = new ArrayList<>();

    /*context*/
    Context mContext;

    /*뷰홀더*/
    protected class ViewHolder extends RecyclerView.ViewHolder {
        /*item_my_coupon item*/
        public CircleImageView civCouponImage;
        public TextView tvCouponName;
        public TextView tvDateTime;
        public TextView tvCouponInfo;
        public TextView tvCouponUseStoreName;
        public TextView tvCouponState;

        ViewHolder(Context context, View itemView){
            super(itemView);

            civCouponImage = (CircleImageView) itemView.findViewById(R.id.civCouponImage);
            tvCouponName = itemView.findViewById(R.id.tvCouponName);
            tvDateTime= itemView.findViewById(R.id.tvDateTime);
            tvCouponInfo= itemView.findViewById(R.id.tvCouponInfo);
            tvCouponUseStoreName = itemView.findViewById(R.id.tvCouponUseStoreName);
            tvCouponState = itemView.findViewById(R.id.tvCouponState);

            /*쿠폰 선택*/
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Uses the position at tap time, so taps after inserts or removals still pick
                    // the right Coupon; NO_POSITION drops the tap.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Coupon item = itemList.get(position);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position, item);
                        }
                    }
                }
            });


        }
    }

    /**
     * 뷰홀더
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it for strings, colours and image loading.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_my_coupon,parent,false);
        ViewHolder vh = new ViewHolder(mContext, itemView);

        return vh;
    }

    /**
     * 바인드
     * @param holder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Coupon coupon = itemList.get(position);

        /*이미지*/
        String image_uri = coupon.image_uri;
        String url = "";

        // The literal text "null" is handled like a missing path and loads the built-in ticket
        // image; otherwise the path is appended to the shop host, with the ticket image as the
        // fallback.
        if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
            url = "https://www.shop.example"+image_uri;
            GlideManager.load_fallback(mContext, url, holder.civCouponImage, R.drawable.img_discount_ticket);
        }else{
            /*내부 이미지*/
            GlideManager.load(mContext, R.drawable.img_discount_ticket, holder.civCouponImage);
        }

        /*쿠폰명*/
        holder.tvCouponName.setText(coupon.name);

        /*사용기간*/
        if(StringUtils.isNotEmpty(coupon.my_coupon_end_dt) && !coupon.my_coupon_end_dt.equals("null")){
            // Unlike the coupon-picking list, each optional view here is set back to VISIBLE in
            // its own branch, because nothing makes all views visible up front.
            String my_coupon_end_dt = mContext.getString(R.string.format_coupon_end_dt, coupon.my_coupon_end_dt);
            holder.tvDateTime.setText(my_coupon_end_dt);
            holder.tvDateTime.setVisibility(View.VISIBLE);
        }else{
            holder.tvDateTime.setVisibility(View.GONE);
        }


        /*쿠폰정보*/
        StringBuilder stringBuilder = new StringBuilder();
        // Type "1" gives a percentage line and "2" a fixed-amount line; other types add no
        // discount line, yet the view is still shown with any minimum-price text.
        if(StringUtils.isNotEmpty(coupon.discount_type) && !coupon.discount_type.equals("null")){
            if(coupon.discount_type.equals("1")){
                /*할인율*/
                stringBuilder.append(mContext.getString(R.string.coupon_order_price_discount_per, coupon.discount_per));
            }else if(coupon.discount_type.equals("2")){
                /*할인금액*/
                stringBuilder.append(mContext.getString(R.string.coupon_order_price_discount, TalterenNumberUtil.replaceComma(coupon.discount)));
            }

            // The minimum order price always comes after the discount line when both exist.
            if(StringUtils.isNotEmpty(coupon.min_price) && !coupon.min_price.equals("null")){
                /*최소 주문 금액*/
                stringBuilder.append(mContext.getString(R.string.coupon_min_price, TalterenNumberUtil.replaceComma(coupon.min_price)));
            }

            holder.tvCouponInfo.setText(stringBuilder.toString());
            holder.tvCouponInfo.setVisibility(View.VISIBLE);
        }else{
            holder.tvCouponInfo.setVisibility(View.GONE);
        }

        /*사용 가능매장*/
        if(StringUtils.isNotEmpty(coupon.use_type) && !coupon.use_type.equals("null")){
            // "2" shows my_coupon_store_names, whereas the coupon-picking list shows store_name;
            // any other use_type keeps the previous text but stays visible.
            holder.tvCouponUseStoreName.setVisibility(View.VISIBLE);
            if(coupon.use_type.equals("1")){
                /*사용가능매장 - 전체 매장*/
                holder.tvCouponUseStoreName.setText(R.string.label_use_all_store);
            }else if(coupon.use_type.equals("2")){
                /*사용가능매장 - 특정 매장*/
                holder.tvCouponUseStoreName.setText(mContext.getString(R.string.label_use_store, coupon.my_coupon_store_names));
            }
        }else{
            holder.tvCouponUseStoreName.setVisibility(View.GONE);
        }

        /*my_coupon_state*/
        /*사용가능 1*/
        if(coupon.my_coupon_state.equals("1")){
            // State "1" keeps the name and date in the normal gray1 colour; the rest of this
            // branch only decides the expiring-soon badge.
            holder.tvCouponName.setTextColor(mContext.getColor(R.color.gray1));
            holder.tvDateTime.setTextColor(mContext.getColor(R.color.gray1));

            /*만료 예정*/
            if(StringUtils.isNotEmpty(coupon.isExpiryExpected) && coupon.isExpiryExpected.equals("Y")){
                // Only the exact value "Y" shows the orange expiring-soon badge.
                holder.tvCouponState.setVisibility(View.VISIBLE);
                holder.tvCouponState.setTextColor(mContext.getColor(R.color.orange));
                holder.tvCouponState.setText(mContext.getString(R.string.state_expiry_expected));
            }else{
                /*만료 예정이 아닌 경우*/
                holder.tvCouponState.setVisibility(View.INVISIBLE);
            }


        /*사용완료 2*/
        }else if(coupon.my_coupon_state.equals("2")){
            // States "2" to "4" all dim the name and date to gray3 and show a label; only "used"
            // gets blue label text.
            holder.tvCouponName.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvDateTime.setTextColor(mContext.getColor(R.color.gray3));

            holder.tvCouponState.setVisibility(View.VISIBLE);
            holder.tvCouponState.setTextColor(mContext.getColor(R.color.blue));
            holder.tvCouponState.setText(mContext.getString(R.string.state_use_complete));


        }else if(coupon.my_coupon_state.equals("3")){
            holder.tvCouponName.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvDateTime.setTextColor(mContext.getColor(R.color.gray3));

            holder.tvCouponState.setVisibility(View.VISIBLE);
            holder.tvCouponState.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvCouponState.setText(mContext.getString(R.string.state_delete));


        /*4인 경우*/
        }else if(coupon.my_coupon_state.equals("4")){
            // Any state other than "1" to "4" changes neither the colours nor the label.
            holder.tvCouponName.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvDateTime.setTextColor(mContext.getColor(R.color.gray3));

            holder.tvCouponState.setVisibility(View.VISIBLE);
            holder.tvCouponState.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvCouponState.setText(mContext.getString(R.string.state_end_date));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the live list, which may be the caller's own list.
        return itemList.size();
    }

    /**
     * 데이터 변경
     * @param arrayData
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setArrayData(ArrayList<Coupon> arrayData){
        // Stores the caller's list itself, so appends and clears below also change that list.
        itemList = arrayData;
        notifyDataSetChanged();
    }

    /**
     * 리스트 추가
     * @param arrayData
     */
    public void addArrayData(ArrayList<Coupon> arrayData){
        // Read before adding, so it is the first index of the new items.
        int startPosition = getItemCount();
        itemList.addAll(arrayData);

        // Notifies only the added range, so rows already shown are not rebound when a page is
        // appended.
        notifyItemRangeInserted(startPosition, arrayData.size());
    }


    public ArrayList<Coupon> getItemList(){
        // Returns the live backing list.
        return itemList;
    }

    /**
     * 아이템 초기화
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearArrayData(){
        // Empties the shared list in place and redraws everything.
        itemList.clear();
        notifyDataSetChanged();
    }

    /**
     * 데이터셋 클릭
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        // Replaces any previous listener; null turns taps off.
        itemClickListener = listener;
    }

    /**
     * 아이템 클릭
     */
    public interface OnItemClickListener{
        /**
         * Receives the tapped row view, its current position and the Coupon there.
         */
        void onItemClick(View v, int position, Coupon coupon);
    }

    @Override
    public int getItemViewType(int position){
        // Each position gets its own view type, so holders are reused only at the position they
        // were made for.
        return position;
    }

}
