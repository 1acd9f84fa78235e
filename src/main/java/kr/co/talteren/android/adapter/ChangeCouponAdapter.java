/*
 * Lists coupons the user can choose from and marks the currently selected one. A coupon whose
 * my_coupon_id is "-1" stands for the no-coupon choice and shows only its name and selection mark.
 * Other coupons show image, expiry, discount text and usable store. The selected id starts as
 * "-1", so the no-coupon row is marked until setSelectedCouponId is given another id. Taps go to
 * the caller's listener, which decides what the selection does.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ChangeCouponAdapter extends RecyclerView.Adapter<ChangeCouponAdapter.ViewHolder> {
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    /*데이터 소스*/
    ArrayList<Coupon> itemList = new ArrayList<>();

    /*context*/
    Context mContext;

    /*my_coupon_id*/
    private String my_coupon_id = "-1";

    /**
     * A null or empty id is ignored and the previous selection stays, and nothing is redrawn here,
     * so rows pick up the new value only when they are next bound.
     */
    public void setSelectedCouponId(String my_coupon_id){
        if(StringUtils.isNotEmpty(my_coupon_id)){
            this.my_coupon_id = my_coupon_id;
        }
    }

    /*뷰홀더*/
    protected class ViewHolder extends RecyclerView.ViewHolder {
        /*item_change_coupon item*/
        public CircleImageView civCouponImage;
        public TextView tvCouponName;
        public TextView tvDateTime;
        public TextView tvCouponInfo;
        public TextView tvCouponUseStoreName;
        public ImageView ivSelect;

        ViewHolder(Context context, View itemView){
            super(itemView);

            civCouponImage = (CircleImageView) itemView.findViewById(R.id.civCouponImage);
            tvCouponName = itemView.findViewById(R.id.tvCouponName);
            tvDateTime= itemView.findViewById(R.id.tvDateTime);
            tvCouponInfo= itemView.findViewById(R.id.tvCouponInfo);
            tvCouponUseStoreName = itemView.findViewById(R.id.tvCouponUseStoreName);

            ivSelect = itemView.findViewById(R.id.ivSelect);

            /*쿠폰 선택*/
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Reads the current adapter position at tap time; NO_POSITION during removal
                    // or layout drops the tap.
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
        // Saved for onBindViewHolder, which uses it for strings and image loading.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_change_coupon,parent,false);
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
        // The name is set for every row, including the no-coupon row.
        Coupon coupon = itemList.get(position);

        holder.tvCouponName.setText(coupon.name);

        /*사용안함이라면 쿠폰 이미지, 시간 날짜 , 쿠폰 정보 등은 숨긴다*/
        if(coupon.my_coupon_id.equals("-1")){
            // Everything except the name and the selection mark is hidden for the no-coupon row;
            // it is marked when the selected id is also "-1", which is the default.
            holder.civCouponImage.setVisibility(View.GONE);
            holder.tvDateTime.setVisibility(View.GONE);
            holder.tvCouponInfo.setVisibility(View.GONE);
            holder.tvCouponUseStoreName.setVisibility(View.GONE);
            holder.ivSelect.setSelected(my_coupon_id.equals(coupon.my_coupon_id));
        }else{
            // All parts are made visible first, and each field below hides its own view when its
            // data is missing, so a rebound row never keeps an earlier hidden state.
            holder.civCouponImage.setVisibility(View.VISIBLE);
            holder.tvDateTime.setVisibility(View.VISIBLE);
            holder.tvCouponInfo.setVisibility(View.VISIBLE);
            holder.tvCouponUseStoreName.setVisibility(View.VISIBLE);
            /*이미지*/
            String image_uri = coupon.image_uri;
            String url = "";

            // An empty path or the text "null" loads the built-in ticket image; otherwise the path
            // is appended to the shop host, with that same image as the fallback.
            if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                url = "https://www.shop.example"+image_uri;
                GlideManager.load_fallback(mContext, url, holder.civCouponImage, R.drawable.img_discount_ticket);
            }else{
                /*내부 이미지*/
                GlideManager.load(mContext, R.drawable.img_discount_ticket, holder.civCouponImage);
            }

            /*사용기간*/
            if(StringUtils.isNotEmpty(coupon.my_coupon_end_dt) && !coupon.my_coupon_end_dt.equals("null")){
                // The end date string is put into the format_coupon_end_dt resource as its
                // argument.
                String my_coupon_end_dt = mContext.getString(R.string.format_coupon_end_dt, coupon.my_coupon_end_dt);
                holder.tvDateTime.setText(my_coupon_end_dt);
            }else{
                holder.tvDateTime.setVisibility(View.GONE);
            }

            /*쿠폰정보*/
            StringBuilder stringBuilder = new StringBuilder();
            // Type "1" adds a percentage line and "2" a fixed-amount line; any other value adds
            // nothing but the view still shows, possibly with only the minimum-price line or empty
            // text.
            if(StringUtils.isNotEmpty(coupon.discount_type) && !coupon.discount_type.equals("null")){
                if(coupon.discount_type.equals("1")){
                    /*할인율*/
                    stringBuilder.append(mContext.getString(R.string.coupon_order_price_discount_per, coupon.discount_per));
                }else if(coupon.discount_type.equals("2")){
                    /*할인금액*/
                    stringBuilder.append(mContext.getString(R.string.coupon_order_price_discount, TalterenNumberUtil.replaceComma(coupon.discount)));
                }

                // Appended after the discount line, so the text reads discount then minimum order
                // price.
                if(StringUtils.isNotEmpty(coupon.min_price) && !coupon.min_price.equals("null")){
                    /*최소 주문 금액*/
                    stringBuilder.append(mContext.getString(R.string.coupon_min_price, TalterenNumberUtil.replaceComma(coupon.min_price)));
                }

                // Set only when a discount type exists; without one the info view is hidden.
                holder.tvCouponInfo.setText(stringBuilder.toString());
            }else{
                holder.tvCouponInfo.setVisibility(View.GONE);
            }

            /*사용 가능매장*/
            if(StringUtils.isNotEmpty(coupon.use_type) && !coupon.use_type.equals("null")){
                // "1" means every store and "2" names coupon.store_name; other values leave the
                // text as it was.
                if(coupon.use_type.equals("1")){
                    /*사용가능매장 - 전체 매장*/
                    holder.tvCouponUseStoreName.setText(R.string.label_use_all_store);
                }else if(coupon.use_type.equals("2")){
                    /*사용가능매장 - 특정 매장*/
                    holder.tvCouponUseStoreName.setText(mContext.getString(R.string.label_use_store, coupon.store_name));
                }
            }else{
                holder.tvCouponUseStoreName.setVisibility(View.GONE);
            }

            /*선택된 쿠폰 표시*/
            holder.ivSelect.setSelected(my_coupon_id.equals(coupon.my_coupon_id));

        }
    }

    @Override
    public int getItemCount() {
        // Counts the live list passed to setArrayData.
        return itemList.size();
    }

    /**
     * 데이터 변경
     * @param arrayData
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setArrayData(ArrayList<Coupon> arrayData){
        // Stores the caller's list itself, not a copy.
        itemList = arrayData;
        notifyDataSetChanged();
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
        // Empties the shared list in place.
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
        void onItemClick(View v, int position, Coupon coupon);
    }

    @Override
    public int getItemViewType(int position){
        // Each position is its own view type, so a holder is only ever rebound at the position it
        // was created for.
        return position;
    }

}
