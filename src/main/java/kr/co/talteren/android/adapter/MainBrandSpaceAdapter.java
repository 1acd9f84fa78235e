/*
 * Lists Space entries in a RecyclerView, showing each one's thumbnail and name, and reports taps
 * through OnItemClickListener. Data comes in through setArrayData, addArrayData or clearArrayData,
 * and all three work on the one itemList that binding and the click handler read.
 * onCreateViewHolder stores the Context that binding later passes to GlideManager. A holder must
 * therefore be created before it is bound, and RecyclerView always does that.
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
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

@SuppressLint("NotifyDataSetChanged")
@Deprecated
public class MainBrandSpaceAdapter extends RecyclerView.Adapter<MainBrandSpaceAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Space item);
    }

    private OnItemClickListener itemClickListener;
    Context mContext;
    String member_id;

    /**
     * Replaced by setArrayData with the caller's own list, and changed in place by addArrayData
     * and clearArrayData.
     */
    ArrayList<Space> itemList = new ArrayList<>();

    @Override
    public MainBrandSpaceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String pref_member_id = "member_id";
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(mContext, pref_member_id);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View convertView = inflater.inflate(R.layout.item_main_space_list, parent, false);
        return new ViewHolder(mContext, convertView);
    }

    @Override
    public void onBindViewHolder(final MainBrandSpaceAdapter.ViewHolder holder, int position) {
        final Space item = itemList.get(position);

        // R.drawable.bg_post_gradient is passed as the fallback image along with space_thum.
        GlideManager.load_fallback(mContext, item.space_thum, holder.ivSpace, R.drawable.bg_post_gradient);
        holder.tvSpaceName.setText(item.space_name);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Adapter의 관리하는 데이터 설정
    public void setArrayData(ArrayList<Space> items) {
        // The caller's list object is kept as is, so the caller and this adapter share its later
        // changes.
        itemList = items;
        notifyDataSetChanged();
    }

    // Adapter의 관리하는 데이터 추가 설정
    public void addArrayData(ArrayList<Space> items) {
        int lastPosition = getItemCount();
        itemList.addAll(items);
        // Only the appended range is announced: 4 existing items plus 2 new ones gives inserted
        // positions 4 and 5.
        notifyItemRangeInserted(lastPosition, items.size());
    }

    public ArrayList<Space> getItemList() {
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
        // Returning the position makes every row its own view type, so holders are recycled only
        // for the same position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSpace;
        public TextView tvSpaceName;

        ViewHolder(Context context, View v) {
            super(v);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getBindingAdapterPosition();
                    // NO_POSITION means the holder is not bound to data right now, so the tap is
                    // dropped; otherwise the position indexes itemList directly, with no header
                    // offset.
                    if (pos != RecyclerView.NO_POSITION) {

                        Space space = itemList.get(pos);

                        if(itemClickListener != null){
                            itemClickListener.onItemClick(v, pos, space);
                        }
                    }
                }
            });
        }
    }
}
