/*
 * Shows EffectPlus entries as an icon and a name per row, loading each icon with Glide from a
 * resource id and reporting row taps through OnItemClickListener with the position and item. The
 * host fills the list through setArrayData or addArrayData and empties it with clearArrayData.
 * setSpacePlusCd stores a code and redraws every row.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.EffectPlus;

public class SpacePlusAdapter extends RecyclerView.Adapter<SpacePlusAdapter.ViewHolder> {

    Context mContext;
    ArrayList<EffectPlus> itemList = new ArrayList<>();
    String space_plus_cd = "1";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Activity Context
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_effect_plus, parent, false);
        SpacePlusAdapter.ViewHolder vh = new SpacePlusAdapter.ViewHolder(mContext, view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        EffectPlus item = itemList.get(position);

        // Set on each bind, so the icon always fits inside the view whatever the layout defines.
        holder.ivPlusIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The id is passed as an Integer, which Glide loads as an Android resource;
        // thumbnail(0.1f) asks for a tenth-size preview first, and the placeholder shows until a
        // load finishes.
        Glide.with(mContext)
                .load(Integer.valueOf(item.plus_res_id))
                .thumbnail(0.1f)
                .placeholder(R.drawable.bg_post_gradient)
                .into(holder.ivPlusIcon);

        holder.tvPlusName.setText(item.plus_name);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Returning the position as the view type gives every position its own type, so RecyclerView
     * never reuses a holder from one position for another.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivPlusIcon;
        public TextView tvPlusName;

        ViewHolder(Context context, View view) {
            super(view);

            ivPlusIcon = view.findViewById(R.id.ivPlusIcon);
            tvPlusName = view.findViewById(R.id.tvPlusName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getBindingAdapterPosition();
                    // Guards against NO_POSITION, which a removed or detached row can report,
                    // before indexing itemList.
                    if(pos != RecyclerView.NO_POSITION) {
                        EffectPlus item = itemList.get(pos);
                        if(itemClickListener != null) {
                            itemClickListener.onItemClick(view, pos, item);
                        }
                    }
                }
            });

        }

    }

    /////////////////////
    // public methods
    /////////////////////

    public void setArrayData(ArrayList<EffectPlus> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<EffectPlus> addList) {
        int prevSize = getItemCount();
        // The range starts at the size before the append, so only the new rows are inserted and
        // bound.
        this.itemList.addAll(addList);
        notifyItemRangeInserted(prevSize, addList.size());
    }

    public ArrayList<EffectPlus> getItemList() {
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setSpacePlusCd(String space_plus_cd) {
        this.space_plus_cd = space_plus_cd;
        // Every row is rebound after the code changes.
        this.notifyDataSetChanged();
    }

    // 아이템 클릭 이벤트 핸들러 등록
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos, EffectPlus item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
