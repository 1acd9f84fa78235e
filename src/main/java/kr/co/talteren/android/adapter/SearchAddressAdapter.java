/*
 * Fills an adapter view with Address results, one row per entry in the list given to the
 * constructor. Each row shows the lot-number address above the road-name address.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Address;

public class SearchAddressAdapter extends ArrayAdapter<Address> {

    private final int view;
    private final Context context;
    private final ArrayList<Address> data;
    /**
     * Holder of the row most recently handled by getView, set again on every call before use.
     */
    private ViewHolder item;

    public SearchAddressAdapter(Context context, int resourceId, ArrayList<Address> data) {
        super(context, resourceId, data);
        this.context = context;
        this.view = resourceId;
        this.data = data;
    }

    public static class ViewHolder {
        public TextView tvResult;

        public ViewHolder(View view) {
            tvResult = (TextView) view.findViewById(R.id.tvResult);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listViewItem = convertView;

        // A new row is inflated when nothing is offered for reuse, or when the reused view carries
        // no ViewHolder tag. Either way the tvResult lookup runs once per inflated row and is
        // reused afterwards.
        if(listViewItem == null){
            listViewItem = View.inflate(context, view, null);
            item = new ViewHolder(listViewItem);
            listViewItem.setTag(item);
        } else {
            item = (ViewHolder) listViewItem.getTag();
            if (item == null){
                listViewItem = View.inflate(context, view, null);
                item = new ViewHolder(listViewItem);
                listViewItem.setTag(item);
            }
        }

        // 데이터 ArrayList에서 가져옴.
        Address address  = data.get(position);
        if(address != null){
            // Builds two lines: the jibun address, a newline, then the label "[도로명] " followed by
            // the road address.
            String sTxt = address.getJibunAddr() + "\n[도로명] " + address.getRoadAddr();
            item.tvResult.setText(sTxt);
        }
        return listViewItem;
    }
}
