/*
 * Shows saved payment cards in a RecyclerView: an issuer image chosen from the card's
 * issue_company_code, a marker for the default card, the pin_number3 and pin_number4 values, and a
 * settings icon. The settings icon carries its SaasEasyPay as a tag and forwards taps to the
 * listener set through setSettingClickListener. That listener is attached during binding, so it
 * must be set before rows are bound. The list is managed through setArrayData, addArrayData and
 * clearArrayData, each of which notifies the RecyclerView.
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
import kr.co.talteren.android.model.SaasEasyPay;

public class MemberShipCardListAdapter extends RecyclerView.Adapter<MemberShipCardListAdapter.ViewHolder> {
    Context mContext;
    ArrayList<SaasEasyPay> itemList = new ArrayList();
    private View.OnClickListener settingClickListener;
    private OnItemClickListener itemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured for later binding; RecyclerView creates a holder before it binds one.
        mContext = parent.getContext();

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View view = inflater.inflate(R.layout.item_membership_pay_card_list, parent, false);


        return new MemberShipCardListAdapter.ViewHolder(mContext, view);    }

    @Override
    public void onBindViewHolder(MemberShipCardListAdapter.ViewHolder holder, int position) {

        SaasEasyPay item = itemList.get(position);
        if(item != null) {

            // Starts at 0 so that a code with no matching case keeps 0, which setImageResource
            // treats as no image; this also clears an image left over from an earlier binding.
            int ivCard = 0;
            // A switch on a String compares the values with equals. Several codes share one image,
            // e.g. 0053, 0059, 0082 and 0087 all select card_shinhan, and 0051 and 0076 both
            // select card_hana.
            switch(item.issue_company_code){
                case "0050":
                    ivCard = R.drawable.card_kb;
                    break;
                case "0051":
                case "0076":
                    ivCard = R.drawable.card_hana;
                    break;
                case "0052":
                    ivCard = R.drawable.card_bc;
                    break;
                case "0053":
                case "0059":
                case "0082":
                case "0087":
                    ivCard = R.drawable.card_shinhan;
                    break;
                case "0054":
                    ivCard = R.drawable.card_samsung;
                    break;
                case "0055":
                case "0083":
                    ivCard = R.drawable.card_lotte;
                    break;
                case "0073":
                    ivCard = R.drawable.card_hyundai;
                    break;
                case "0075":
                    ivCard = R.drawable.card_suhyup;
                    break;
                case "0077":
                    ivCard = R.drawable.card_woori;
                    break;
                case "0078":
                    ivCard = R.drawable.card_nhcheum;
                    break;
                case "0079":
                    ivCard = R.drawable.card_jeju;
                    break;
                case "0080":
                    ivCard = R.drawable.card_kwangju;
                    break;
                case "0081":
                    ivCard = R.drawable.card_jeonbuk;
                    break;
                case "0084":
                    ivCard = R.drawable.card_city;
                    break;
            }


            holder.ivCard.setImageResource(ivCard);

            // The SaasEasyPay is put on the tag so the one shared settings listener knows which
            // card was tapped.
            holder.ivSetting.setTag(item);
            holder.ivSetting.setOnClickListener(settingClickListener);


            // Only an exact "Y" shows the default-card marker; null or any other value hides it.
            if(item.default_yn != null && item.default_yn.equals("Y")) {

                holder.ivMainCard.setVisibility(View.VISIBLE);
            }else {

                holder.ivMainCard.setVisibility(View.GONE);
            }

            // The two pin fields are joined with a single space.
            holder.tvPinNumber.setText(item.pin_number3 +" "+ item.pin_number4);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<SaasEasyPay> list) {
        // Stores the caller's list object rather than a copy, so addArrayData and clearArrayData
        // later change that list.
        this.itemList = list;

        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<SaasEasyPay> list) {

        // Read before adding so the notified range starts at the old end, e.g. 2 cards plus 1 new
        // notifies position 2.
        int curSize = getItemCount();
        this.itemList.addAll(list);

        notifyItemRangeInserted(curSize, list.size());
    }

    public ArrayList<SaasEasyPay> getItemList() {

        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();

        notifyDataSetChanged();
    }

    public void setSettingClickListener(View.OnClickListener listener)
    {
        this.settingClickListener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, SaasEasyPay item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivCard;
        public ImageView ivSetting;
        public ImageView ivMainCard;
        public TextView tvPinNumber;



        ViewHolder(Context context, View itemView) {
            super(itemView);


            ivCard = itemView.findViewById(R.id.ivCard);
            ivSetting = itemView.findViewById(R.id.ivSetting);
            ivMainCard = itemView.findViewById(R.id.ivMainCard);
            tvPinNumber = itemView.findViewById(R.id.tvPinNumber);
        }

    }
}
