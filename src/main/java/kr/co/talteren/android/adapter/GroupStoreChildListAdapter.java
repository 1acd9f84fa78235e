/*
 * Shows a list of Store2 entries in a RecyclerView, one row per entry. Each row has an image,
 * stamp and 360 badges, a distance and a capped like count. Callers supply data through
 * setArrayData, addArrayData or clearArrayData, and all three work on the one itemList that
 * binding and the click handler in ViewHolder read. setLocation and setHeaderCount only store
 * values for later: the coordinates decide at bind time whether distance text is written, and
 * headerCount is subtracted from the adapter position on each click before indexing itemList.
 * onCreateViewHolder must run before binding because it sets the mContext that binding passes to
 * GlideManager.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Store2;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class GroupStoreChildListAdapter extends RecyclerView.Adapter<GroupStoreChildListAdapter.ViewHolder> {
    private OnItemClickListener itemClickListener;
    Context mContext;
    String member_id;
    private double latitude;
    private double longitude;
    /**
     * Subtracted from the binding position in the click handler; at the default of 0 the position
     * is used unchanged.
     */
    private int headerCount = 0;

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Store2 store);
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    ArrayList<Store2> itemList = new ArrayList<>();

    @Override
    public GroupStoreChildListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String pref_member_id = "member_id";
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, pref_member_id);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false so RecyclerView can attach the row view itself.
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.item_group_store_child, parent, false);
        return new GroupStoreChildListAdapter.ViewHolder(mContext, convertView);
    }

    @Override
    public void onBindViewHolder(final GroupStoreChildListAdapter.ViewHolder holder, int position) {
        final Store2 item = itemList.get(position);
        String image_uri = item.image_uri;
        // An empty or null path, or the literal text "null", falls back to the bundled store
        // drawable; otherwise the image host is put in front of the relative path and the same
        // drawable is passed as the fallback.
        if(StringUtils.isNotEmpty(image_uri) && !image_uri.equals("null")) {
            image_uri = "https://www.image-host.example" + item.image_uri;
            GlideManager.load_fallback(mContext, image_uri, holder.ivStoreImage, R.drawable.ic_img_store);
        }else{
            GlideManager.load(mContext, R.drawable.ic_img_store, holder.ivStoreImage);
        }

        String stamp_use_yn = item.stamp_use_yn;
        // Only the exact value "Y" shows the stamp; INVISIBLE rather than GONE keeps the badge's
        // space in the row layout.
        if(StringUtils.isNotEmpty(item.stamp_use_yn) && stamp_use_yn.equals("Y")){
            holder.ivStamp.setVisibility(View.VISIBLE);
        }else{
            holder.ivStamp.setVisibility(View.INVISIBLE);
        }

        String virtual_store_yn = item.virtual_store_yn;
        if(StringUtils.isNotEmpty(virtual_store_yn) && virtual_store_yn.equals("Y")){
            holder.iv360.setVisibility(View.VISIBLE);
        }else{
            holder.iv360.setVisibility(View.INVISIBLE);
        }

        // Distance is written only when both stored coordinates exceed -1, and the defaults of 0
        // pass this check; otherwise tvDistance keeps whatever the layout or an earlier bind left
        // there.
        if(latitude > -1 && longitude > -1 ) {
            String strDistance = item.distance;
            if (StringUtils.isNotEmpty(strDistance)) {
                double doubleDistance = Double.parseDouble(strDistance);
                // Rounds to two decimals: "1.23456" gives round(123.456) = 123, then 1.23, shown
                // as "1.23 Km".
                holder.tvDistance.setText(Math.round(doubleDistance * 100) / 100.0 + " Km");
            } else {
                holder.tvDistance.setText("");
            }
        }

        holder.tvStoreName.setText(item.store_name);

        // A null or non-numeric favorite_cnt makes parseInt throw NumberFormatException, which is
        // swallowed, so the count stays 0.
        int intLikeCount = 0;
        try {
            intLikeCount = Integer.parseInt(item.favorite_cnt);
        } catch (NumberFormatException ex){

        }

        // Counts above 999 are capped in the text: 1500 shows "999+", while 999 shows "999".
        if(intLikeCount > 999) {
            holder.tvLikeCount.setText("999+");
        }else{
            holder.tvLikeCount.setText(String.valueOf(intLikeCount));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Adapter의 관리하는 데이터 설정
    public void setArrayData(ArrayList<Store2> items) {
        // Keeps the caller's list object itself, so later addArrayData and clearArrayData change
        // that same list.
        itemList = items;
        notifyDataSetChanged();
    }

    // Adapter의 관리하는 데이터 추가 설정
    public void addArrayData(ArrayList<Store2> items) {
        int lastPosition = getItemCount();
        itemList.addAll(items);
        // Announces only the new tail: with 10 items and 5 added, positions 10 through 14 are
        // inserted.
        notifyItemRangeInserted(lastPosition, items.size());
    }

    public ArrayList<Store2> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only for that same position,
        // and onCreateViewHolder runs once for each distinct position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivStoreImage;
        public ImageView ivStamp;
        public ImageView iv360;
        public TextView tvDistance;
        public TextView tvStoreName;
        public ImageView ivLike;
        public TextView  tvLikeCount;

        ViewHolder(Context context, View v) {
            super(v);

            ivStoreImage = itemView.findViewById(R.id.ivStoreImage);
            ivStamp = itemView.findViewById(R.id.ivStamp);
            iv360 = itemView.findViewById(R.id.iv360);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition gives NO_POSITION (-1) when the holder is unbound,
                    // and any negative result after subtracting headerCount is ignored. With
                    // headerCount 1, a tap at position 3 reads itemList.get(2) and reports index
                    // 2.
                    int pos = getBindingAdapterPosition() - headerCount;
                    if (pos >= 0) {
                        Store2 store = itemList.get(pos);

                        if(itemClickListener != null){
                            itemClickListener.onItemClick(v, pos, store);
                        }
                    }
                }
            });
        }
    }
}
