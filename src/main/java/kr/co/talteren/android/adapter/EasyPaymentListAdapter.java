/*
 * Shows saved easy-payment cards in a RecyclerView: each row has an issuer image picked from the
 * card's issue company code, a settings icon and the PIN number text. Callers replace, append or
 * empty the list through setArrayData, addArrayData and clearArrayData, and each notifies
 * RecyclerView of the change. Taps on the settings icon go to one listener from
 * setSettingClickListener, which finds the card through the icon's tag. Set that listener before
 * rows are bound, because binding copies its current value onto each icon.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.EasyPay;

public class EasyPaymentListAdapter
        extends RecyclerView.Adapter<EasyPaymentListAdapter.ViewHolder> {

    Context mContext;
    /**
     * Swapped out by setArrayData; the other data methods act on whichever list is current.
     */
    ArrayList<EasyPay> itemList = new ArrayList();

    private MemberShipCardListAdapter.OnItemClickListener itemClickListener;
    private View.OnClickListener settingClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, EasyPay easyPay);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed to inflate with attachToRoot false so the row's layout params
        // resolve against the RecyclerView without adding the view yet.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_easy_payment_list, parent, false);
        return new ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EasyPaymentListAdapter.ViewHolder holder, int position) {
        EasyPay easyPay = itemList.get(position);
        if (easyPay != null) {
            // Codes are matched as exact strings, so "50" and "0050" differ; several codes share
            // one drawable, for example "0053", "0059", "0082" and "0087" all show the same image.
            switch (easyPay.issue_company_code) {
                case "0050" :
                    holder.ivCard.setImageResource(R.drawable.card_kb);
                    break;
                case "0051" :
                case "0076" :
                    holder.ivCard.setImageResource(R.drawable.card_hana);
                    break;
                case "0052" :
                    holder.ivCard.setImageResource(R.drawable.card_bc);
                    break;
                case "0053" :
                case "0059" :
                case "0082" :
                case "0087" :
                    holder.ivCard.setImageResource(R.drawable.card_shinhan);
                    break;
                case "0054" :   //삼성
                    holder.ivCard.setImageResource(R.drawable.card_samsung);
                    break;
                case "0055" :
                case "0083" :
                    holder.ivCard.setImageResource(R.drawable.card_lotte);
                    break;
                case "0073" :
                    holder.ivCard.setImageResource(R.drawable.card_hyundai);
                    break;
                case "0075" :
                    holder.ivCard.setImageResource(R.drawable.card_suhyup);
                    break;
                case "0077" :   //우리금융
                    holder.ivCard.setImageResource(R.drawable.card_woori);
                    break;
                case "0078" :   //NH
                    holder.ivCard.setImageResource(R.drawable.card_nhcheum);
                    break;
                case "0079" :   //제주
                    holder.ivCard.setImageResource(R.drawable.card_jeju);
                    break;
                case "0080" :   //광주
                    holder.ivCard.setImageResource(R.drawable.card_kwangju);
                    break;
                case "0081" :   //전북
                    holder.ivCard.setImageResource(R.drawable.card_jeonbuk);
                    break;
                case "0084" :
                    holder.ivCard.setImageResource(R.drawable.card_city);
                    break;
                // Any code not listed above lands here, and setting resource 0 keeps a rebound
                // holder from still showing a previous card's image.
                default:
                    // unknown issuer: clear the card image
                    holder.ivCard.setImageResource(0);
                    break;
            }

            // The card rides on the icon's tag so the single shared settings listener can tell
            // which card was tapped; the tag is renewed on every bind.
            holder.ivSetting.setTag(easyPay);
            holder.ivSetting.setOnClickListener(settingClickListener);

            holder.tvPinNumber.setText(easyPay.pin_number);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Keeps the caller's list object itself, so later addArrayData or clearArrayData calls change
     * the caller's list too; notifyDataSetChanged rebinds every row.
     */
    public void setArrayData(ArrayList<EasyPay> items){
        itemList = items;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<EasyPay> items) {
        // The old size is the first inserted index: with 5 items and 3 added, positions 5 to 7 are
        // reported, and only that range is bound.
        int pos = getItemCount();
        itemList.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    /**
     * Returns the live list; edits made through it only show after a notify call on this adapter.
     */
    public ArrayList<EasyPay> getItemList(){
        return this.itemList;
    }

    /**
     * Empties the list in place, so a list handed in through setArrayData is emptied as well.
     */
    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setSettingClickListener(View.OnClickListener click) {
        this.settingClickListener = click;
    }

    public void setOnItemClickListener(MemberShipCardListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and creates a new one for each new position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCard;
        public ImageView ivSetting;
        public TextView tvPinNumber;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            ivCard = itemView.findViewById(R.id.ivCard);
            ivSetting = itemView.findViewById(R.id.ivSetting);
            tvPinNumber = itemView.findViewById(R.id.tvPinNumber);
        }
    }
}
