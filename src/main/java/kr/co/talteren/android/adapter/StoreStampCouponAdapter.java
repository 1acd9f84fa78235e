/*
 * Shows stamp coupons as rows with a store image, division and store names, an optional end date,
 * and a state area that shows either the coupon's QR image or a status label. In onBindViewHolder,
 * the coupon's state string chooses which of these is visible and how the label looks. The list is
 * managed through setArrayData, addArrayData and clearArrayData. Row taps go to one
 * OnItemClickListener with the position and the StampCoupon.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.StampCoupon;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class StoreStampCouponAdapter extends RecyclerView.Adapter<StoreStampCouponAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list that is bound. setArrayData keeps the caller's list object itself, so later appends
     * and clears reach that list.
     */
    ArrayList<StampCoupon> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each holder creation. Binding uses it for image loading, string
        // formatting and colors.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_store_stamp_coupon, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StampCoupon data = itemList.get(position);

        String store_image_uri = data.store_image_uri;
        // A store image path that is empty, null or the literal text "null" shows the store
        // placeholder. Otherwise the path is appended to the fixed CDN host, with the placeholder
        // as fallback.
        if (StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
            String url = "https://www.cdn-host.example" + store_image_uri;
            GlideManager.load_fallback(mContext, url, holder.civStoreImage, R.drawable.ic_img_store);
        } else {
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.civStoreImage);
        }

        holder.tvFoodDivisionName.setText(data.food_division_name);
        holder.tvStoreName.setText(data.store_name);

        // An end date that is empty, null or "null" hides the line. Otherwise the date is inserted
        // into the format_coupon_end_dt string resource and the line is shown.
        if(StringUtils.isNotEmpty(data.end_dt) && !data.end_dt.equals("null")) {
            String end_dt_str = mContext.getString(R.string.format_coupon_end_dt, data.end_dt);
            holder.tvEndDate.setText(end_dt_str);
            holder.tvEndDate.setVisibility(View.VISIBLE);
        } else {
            holder.tvEndDate.setVisibility(View.GONE);
        }

        // State "1" shows the QR image and hides the label. State "2" shows the use-complete label
        // in blue. State "4" shows the end-date label in gray3. Any other state runs no branch, so
        // these views keep whatever this holder last showed.
        if(data.state.equals("1")) {
            String image_uri = data.image_uri;
            if (StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
                String url = "https://www.cdn-host.example" + image_uri;
                // The QR image comes from the coupon's own image path, with the black gradient as
                // both placeholder and fallback.
                GlideManager.load_fallback(mContext, url, holder.ivQRCode, R.drawable.bg_black_gradient);
            } else {
                GlideManager.load(mContext, R.drawable.bg_black_gradient, holder.ivQRCode);
            }

            holder.ivQRCode.setVisibility(View.VISIBLE);
            holder.tvCouponState.setVisibility(View.GONE);
            // The label is reset even while hidden, so it is left gray3 and empty on this holder.
            holder.tvCouponState.setTextColor(mContext.getColor(R.color.gray3));
            holder.tvCouponState.setText("");

        } else if(data.state.equals("2")) {
            holder.ivQRCode.setVisibility(View.GONE);
            holder.tvCouponState.setVisibility(View.VISIBLE);
            holder.tvCouponState.setTextColor(mContext.getColor(R.color.blue));
            String complete = mContext.getString(R.string.state_use_complete);
            holder.tvCouponState.setText(complete);

        } else if(data.state.equals("4")) {
            holder.ivQRCode.setVisibility(View.GONE);
            holder.tvCouponState.setVisibility(View.VISIBLE);
            holder.tvCouponState.setTextColor( mContext.getColor(R.color.gray3));
            String complete = mContext.getString(R.string.state_end_date);
            holder.tvCouponState.setText(complete);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<StampCoupon> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<StampCoupon> list) {
        int pos = getItemCount();
        itemList.addAll(list);
        // Only the new range is announced. With 6 coupons and 2 added, positions 6 and 7 are
        // inserted.
        notifyItemRangeInserted(pos, list.size());
    }

    public ArrayList<StampCoupon> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView civStoreImage;
        public TextView tvFoodDivisionName;
        public TextView tvStoreName;
        public TextView tvEndDate;
        public ImageView ivQRCode;
        public TextView tvCouponState;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            civStoreImage = itemView.findViewById(R.id.civStoreImage);
            tvFoodDivisionName = itemView.findViewById(R.id.tvFoodDivisionName);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvEndDate = itemView.findViewById(R.id.tvEndDate);
            ivQRCode = itemView.findViewById(R.id.ivQRCode);
            tvCouponState = itemView.findViewById(R.id.tvCouponState);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the holder has no bound position gives NO_POSITION and is
                    // dropped.
                    final int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        StampCoupon data = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, data);
                        }
                    }

                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at its own position.
        return position;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, StampCoupon data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
