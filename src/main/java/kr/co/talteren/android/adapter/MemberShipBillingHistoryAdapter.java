/*
 * Lists membership payment history in a RecyclerView, one row per RecentPayment with date, state,
 * product name, price, order number and payment method. The state text is compared with localized
 * string resources to choose its color and which of two price formats is used. Data arrives
 * through setArrayData, addArrayData or clearArrayData, each of which notifies the RecyclerView.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.RecentPayment;
import kr.co.talteren.android.utils.TalterenNumberUtil;

public class MemberShipBillingHistoryAdapter extends RecyclerView.Adapter<MemberShipBillingHistoryAdapter.ViewHolder>
{
    Context mContext;
    ArrayList<RecentPayment> itemList = new ArrayList();
    private OnItemClickListener itemClickListener;

    @Override
    public MemberShipBillingHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here for the string and color lookups in onBindViewHolder, which runs only
        // after a holder has been created.
        mContext = parent.getContext();

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View view = inflater.inflate(R.layout.item_membership_billing_history, parent, false);


        return new MemberShipBillingHistoryAdapter.ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(MemberShipBillingHistoryAdapter.ViewHolder holder, int position) {

        RecentPayment item = itemList.get(position);

        // A null entry leaves the holder's views exactly as they were last bound.
        if(item != null) {

            holder.tvDate.setText(item.dt);
            holder.tvState.setText(item.state);


            // Only a state equal to the pay-complete text in the current locale is shown in blue;
            // every other state is gray2. The server value must therefore match the resource text
            // of the device language for the blue color to apply.
            if(item.state.equals(mContext.getString(R.string.label_membership_billing_history_pay_complete))){

                holder.tvState.setTextColor(mContext.getColor(R.color.blue));
            }else {

                holder.tvState.setTextColor(mContext.getColor(R.color.gray2));
            }

            holder.tvProductName.setText(item.product_name);

            // Failed and refunded payments use the price_strike format, and every other state uses
            // the plain price format. Both receive the price after it has been passed through
            // TalterenNumberUtil.replaceComma.
            if(item.state.equals(mContext.getString(R.string.label_membership_billing_history_pay_fail)) || item.state.equals(mContext.getString(R.string.label_membership_billing_history_refund_complete))) {

                holder.tvPaymentPrice.setText(mContext.getString(R.string.label_billing_payment_price_strike, TalterenNumberUtil.replaceComma(item.price)));
            }else {

                holder.tvPaymentPrice.setText(mContext.getString(R.string.label_billing_payment_price, TalterenNumberUtil.replaceComma(item.price)));
            }


            // The order number is inserted into the billing-number format string.
            holder.tvBillingNumber.setText(mContext.getString(R.string.label_billing_number_s, item.order_num));


            holder.tvCardInfo.setText(item.method);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<RecentPayment> list) {
        // Stores the caller's list object, not a copy, so later addArrayData and clearArrayData
        // calls modify that same list.
        this.itemList = list;

        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<RecentPayment> list) {

        // The old size becomes the first inserted position, e.g. 3 rows plus 2 new notifies
        // positions 3 and 4.
        int curSize = getItemCount();
        this.itemList.addAll(list);

        notifyItemRangeInserted(curSize, list.size());
    }

    public ArrayList<RecentPayment> getItemList() {

        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, RecentPayment item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is only reused for the same row index.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvState;
        public TextView tvProductName;
        public TextView tvPaymentPrice;
        public TextView tvBillingNumber;
        public TextView tvCardInfo;


        ViewHolder(Context context, View itemView) {
            super(itemView);


            tvDate = itemView.findViewById(R.id.tvDate);
            tvState = itemView.findViewById(R.id.tvState);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvPaymentPrice = itemView.findViewById(R.id.tvPaymentPrice);
            tvBillingNumber = itemView.findViewById(R.id.tvBillingNumber);
            tvCardInfo = itemView.findViewById(R.id.tvCardInfo);
        }

    }


}
