/*
 * Builds one ListView row per food option group, showing the group name above one inflated child
 * per option item with its name and price. Each child is tagged with its group, gets the item's
 * seq as view id and is wired to the select listener from the constructor, so that listener can
 * tell which group and item were tapped. Rows are reused through a holder kept in the row's tag,
 * and every row handed out is remembered weakly so recycle() can later pass each row to
 * RecycleUtils.recursiveRecycle.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.FoodOpt;
import kr.co.talteren.android.model.FoodOptItem;
import kr.co.talteren.android.utils.RecycleUtils;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

public class FoodOptAdapter extends ArrayAdapter<FoodOpt> {
    private final Context context;
    /**
     * Layout resource for each row, also handed to ArrayAdapter.
     */
    private final int view;
    private final ArrayList<FoodOpt> data;

    private final View.OnClickListener selectListener;

    /**
     * Holder of the row built most recently; overwritten on every getView call.
     */
    private ViewHolder item;
    /**
     * Weak references let rows be collected even while listed here; one entry is added for each
     * getView call.
     */
    private final List<WeakReference<View>> mRecycleList = new ArrayList<>();
    private final LayoutInflater inflater;

    public FoodOptAdapter(Context context, int view, ArrayList<FoodOpt> data, View.OnClickListener selectListener) {
        super(context, view, data);
        this.context = context;
        this.view = view;
        this.data = data;
        this.selectListener = selectListener;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public static class ViewHolder {
        public LinearLayout optParentLL;
        public TextView optNameTV;

        public ViewHolder(View view) {
            optNameTV = view.findViewById(R.id.optNameTV);
            optParentLL = view.findViewById(R.id.optParentLL);
        }

        /**
         * A reused row must drop its existing option children, or the new group's items would be
         * appended after the old ones.
         */
        public void init() {
            optNameTV.setText(null);
            optParentLL.removeAllViews();
        }
    }

    public void recycle() {
        for (WeakReference<View> weakView : mRecycleList) {
            // A row that was already garbage-collected gives null from get().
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
            item = (ViewHolder) convertView.getTag();
            // A recycled view with no holder tag is replaced by a freshly inflated row.
            if (item == null) {
                rowView = View.inflate(context, view, null);
                item = new ViewHolder(rowView);
                rowView.setTag(item);
            }
            item.init();
        }

        FoodOpt foodOpt = data.get(position);
        if (foodOpt != null) {
            item.optNameTV.setText(foodOpt.getFood_opt_name());

            // One child per option item, so a group with no items shows only its name.
            for (int i = 0; i < foodOpt.getFoodOptItems().size(); i++) {
                FoodOptItem optItem = (FoodOptItem) foodOpt.getFoodOptItems().get(i);

                View optChild = View.inflate(context, R.layout.item_order_option_child, null);
                TextView nameTV = optChild.findViewById(R.id.nameTV);
                TextView priceTV = optChild.findViewById(R.id.priceTV);
                ImageView checkboxIV = optChild.findViewById(R.id.checkboxIV);

                View tempV = optChild.findViewById(R.id.tempV);

                nameTV.setText(optItem.getFood_opt_item_name());
                if (StringUtils.isNotEmpty(optItem.getFood_opt_item_price())) {
                    // A present price is formatted by replaceComma and suffixed with the won
                    // string; an empty or null price shows "0" with the same suffix.
                    priceTV.setText(TalterenNumberUtil.replaceComma(optItem.getFood_opt_item_price()) + context.getString(R.string.won));
                } else {
                    priceTV.setText("0" + context.getString(R.string.won));
                }

                // Every freshly built child starts with tempV tagged "N".
                tempV.setTag("N");

                optChild.setTag(foodOpt);
                // The item's seq becomes the child's view id, so within a group seq is what tells
                // one item's child from another.
                optChild.setId(optItem.getSeq());

                optChild.setOnClickListener(selectListener);

                item.optParentLL.addView(optChild);
            }
        }

        // Recorded so recycle() can reach this row later.
        mRecycleList.add(new WeakReference(rowView));
        return rowView;
    }
}
