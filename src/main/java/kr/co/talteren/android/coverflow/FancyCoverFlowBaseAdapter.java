/*
 * Builds the card views shown in the cover flow from a list of EasyPay entries, reusing a view
 * when its tag holds a LayoutCoverFlowBinding. Each row shows either the card layout with an
 * issuer image and pin text, or only the add-card image, chosen by whether the entry is null.
 */
package kr.co.talteren.android.coverflow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.databinding.LayoutCoverFlowBinding;
import kr.co.talteren.android.model.EasyPay;

/**
 * Cards of the easy-payment cover flow. A card shows its issuer image and pin number; a null
 * entry (the last one) is the "add card" slot. The caller's list is kept, not copied, so
 * notifyDataSetChanged shows the caller's changes.
 */
public class FancyCoverFlowBaseAdapter extends BaseAdapter {

    private final ArrayList<EasyPay> itemList;

    public FancyCoverFlowBaseAdapter(ArrayList<EasyPay> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public EasyPay getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when entries before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutCoverFlowBinding binding;
        // A recycled view whose tag is not a binding is ignored and a new one is inflated.
        if (convertView != null && convertView.getTag() instanceof LayoutCoverFlowBinding) {
            binding = (LayoutCoverFlowBinding) convertView.getTag();
        } else {
            // Inflating against the Gallery gives the root the Gallery.LayoutParams it requires.
            binding = LayoutCoverFlowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Storing the binding on its root lets later calls reach all child views again without
            // new lookups.
            binding.getRoot().setTag(binding);
        }

        EasyPay easyPay = itemList.get(position);
        if (easyPay == null) {
            // Both visibilities are set in each branch because a reused view may last have shown
            // the other kind of entry.
            binding.layoutCard.setVisibility(View.GONE);
            binding.ivAddCard.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCard.setVisibility(View.VISIBLE);
            binding.ivAddCard.setVisibility(View.GONE);
            binding.ivCard.setImageResource(cardImage(easyPay.issue_company_code));
            binding.tvPinNumber.setText(easyPay.pin_number);
        }
        return binding.getRoot();
    }

    /** Issuer code to card image, as in EasyPaymentListAdapter; 0 (no image) when unknown. */
    private static int cardImage(String issueCompanyCode) {
        // A switch on a null String throws NullPointerException, so null returns early.
        if (issueCompanyCode == null) return 0;
        switch (issueCompanyCode) {
            // Several issuer codes map to the same image; codes not listed fall to the default.
            case "0050":
                return R.drawable.card_kb;
            case "0051":
            case "0076":
                return R.drawable.card_hana;
            case "0052":
                return R.drawable.card_bc;
            case "0053":
            case "0059":
            case "0082":
            case "0087":
                return R.drawable.card_shinhan;
            case "0054":
                return R.drawable.card_samsung;
            case "0055":
            case "0083":
                return R.drawable.card_lotte;
            case "0073":
                return R.drawable.card_hyundai;
            case "0075":
                return R.drawable.card_suhyup;
            case "0077":
                return R.drawable.card_woori;
            case "0078":
                return R.drawable.card_nhcheum;
            case "0079":
                return R.drawable.card_jeju;
            case "0080":
                return R.drawable.card_kwangju;
            case "0081":
                return R.drawable.card_jeonbuk;
            case "0084":
                return R.drawable.card_city;
            default:
                return 0;
        }
    }
}
