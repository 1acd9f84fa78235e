/*
 * Spinner adapter over a list of album name strings that builds each row from the layout passed in
 * and writes the name at that position into the row's text view.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.talteren.android.R;

public class CustomGallerySpinnerAdapter extends ArrayAdapter<String> {
    private Context context;
    public CustomGallerySpinnerAdapter(Context context, int resId, ArrayList<String> objects){
        super(context, resId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row from the constructor's layout resource, so that
        // layout needs a TextView with id text1 for the setText below.
        final View v = super.getView(position, convertView, parent);
        final TextView text1 = (TextView) v.findViewById(R.id.text1);
        String albumName = getItem(position);
        text1.setText(albumName);

        return v;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }
}
