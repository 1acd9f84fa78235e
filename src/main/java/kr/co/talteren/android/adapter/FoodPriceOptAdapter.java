/*
 * Builds ListView rows for food size and price options, each showing the option name, its price
 * with the won suffix, and a radio image. The option with seq 0 is drawn selected and bold and is
 * the only one whose radio image gets the option as its tag; every other option is drawn
 * unselected and plain. Rows are reused through a holder kept in the row's tag, and every row
 * handed out is remembered weakly so recycle() can later pass it to RecycleUtils.recursiveRecycle.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.FoodPriceOpt;
import kr.co.talteren.android.utils.RecycleUtils;
import kr.co.talteren.android.utils.TalterenNumberUtil;
import kr.co.talteren.android.utils.TalterenTextUtil;

public class FoodPriceOptAdapter extends ArrayAdapter<FoodPriceOpt> {
    private final Context context;
    private final int view;
    private final ArrayList<FoodPriceOpt> data;

    /**
     * Holder of the row built most recently; overwritten on every getView call.
     */
    private ViewHolder item;
    /**
     * Weak references let rows be collected even while listed here; one entry is added per getView
     * call.
     */
    private final List<WeakReference<View>> mRecycleList = new ArrayList<>();
    private final LayoutInflater inflater;

    public FoodPriceOptAdapter(Context context, int view, ArrayList<FoodPriceOpt> data) {
        super(context, view, data);
        this.context = context;
        this.view = view;
        this.data = data;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        public TextView sizeTV;
        public TextView priceTV;
        public ImageView radioIV;

        public ViewHolder(View view) {
            sizeTV = view.findViewById(R.id.sizeTV);
            priceTV = view.findViewById(R.id.priceTV);
            radioIV = view.findViewById(R.id.radioIV);
        }
    }

    public void recycle() {
        // A row that was already garbage-collected gives null from get().
        for (WeakReference<View> weakView : mRecycleList) {
            RecycleUtils.recursiveRecycle(weakView.get());
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (convertView == null) {
            rowView = View.inflate(context, view, null);
            item = new ViewHolder(rowView);
            rowView.setTag(item);
        } else {
            item = (ViewHolder)convertView.getTag();
            // A recycled view with no holder tag is replaced by a freshly inflated row.
            if (item == null) {
                rowView = View.inflate(context, view, null);
                item = new ViewHolder(rowView);
                rowView.setTag(item);
            }
        }

        PrefUtils.getStringPreference(context, "member_id");

        FoodPriceOpt foodPriceOpt = data.get(position);
        if (foodPriceOpt != null) {
            item.sizeTV.setText(foodPriceOpt.getOpt_name());
            // The price goes straight to replaceComma, and the won string is appended to the
            // result.
            item.priceTV.setText(TalterenNumberUtil.replaceComma(foodPriceOpt.getOpt_price()) + context.getString(R.string.won));

            // seq 0 marks the preselected option: with options of seq 0, 1 and 2, only the first
            // row is selected and bold.
            if (foodPriceOpt.getSeq() == 0) {
                item.radioIV.setSelected(true);
                item.radioIV.setTag(foodPriceOpt);
                TalterenTextUtil.setBoldStyle(item.sizeTV, true);
                TalterenTextUtil.setBoldStyle(item.priceTV, true);
            } else {
                // Selection and bold are reset here because a reused row may have shown the seq 0
                // option before.
                item.radioIV.setSelected(false);
                TalterenTextUtil.setBoldStyle(item.sizeTV, false);
                TalterenTextUtil.setBoldStyle(item.priceTV, false);
            }
        }

        // Recorded so recycle() can reach this row later.
        mRecycleList.add(new WeakReference(rowView));
        return rowView;
    }
}
