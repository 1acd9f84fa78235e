/*
 * ArrayAdapter of strings for a spinner that treats the last list entry as a hint. getCount
 * reports one fewer than the list holds, and getView writes that entry as hint text when the
 * position equals the count.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import kr.co.talteren.android.R;

public class MySpinnerAdapter extends ArrayAdapter<String> {

    private Context context;
    public MySpinnerAdapter(Context context, int id, List<String> items){
        super(context, id, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        if (position == getCount()) {
            ((TextView)v.findViewById(R.id.text1)).setText("");
            ((TextView)v.findViewById(R.id.text1)).setHint(getItem(getCount())); //"Hint to be displayed"
        }
        return v;
    }

    @Override
    public int getCount() {
        // With items [A, B, Hint] the count is 2, so only A and B become rows. An empty list makes
        // the count -1.
        return super.getCount()-1; // you dont display last item. It is used as hint.
    }

}
