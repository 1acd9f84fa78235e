/*
 * Shows Space records as item_space_thumbnail cells with a thumbnail, name and N, UP and PIN
 * badges. The first row can also show a temporary-save counter. N and UP depend on the day counts
 * from DateUtils.getElapsedDay. Callers fill itemList through setArrayData, addArrayData or
 * clearArrayData. Click and long-click handlers subtract headerCount from the adapter position
 * before indexing itemList. A click reports the item, and a long click shows its space_id in a
 * toast.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.components.W2H3ImageView;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;

public class ProfileSpaceListAdapter extends RecyclerView.Adapter<ProfileSpaceListAdapter.ViewHolder> {

    private Context mContext;

    ArrayList<Space> itemList = new ArrayList<>();

    // The listeners
    private OnItemClickListener itemClickListener;

    /**
     * Subtracted from the binding position in both click handlers. With headerCount 1, binding
     * position 3 maps to itemList index 2. onBindViewHolder does not apply it.
     */
    private int headerCount = 0;

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_space_thumbnail, parent, false);

        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Space item = itemList.get(position);

        // 임시저장
        if (position == 0 && item.temp_count > 0) {
            holder.layoutTemp.setVisibility(View.VISIBLE);
            // The count fills the format argument of the label_temp_count string resource.
            holder.tvTempCount.setText(mContext.getString(R.string.label_temp_count, item.temp_count));
        } else {
            holder.layoutTemp.setVisibility(View.GONE);
            holder.tvTempCount.setText("");
        }

        // 섬네일
        String space_thum = item.space_thum;
        if (StringUtils.isNotEmpty(space_thum) && !space_thum.equals("null")) {
            // Here the thumbnail value goes to GlideManager as given, with no host prefix added.
            GlideManager.load(mContext, space_thum, holder.ivSpace);
        } else {
            // Clearing the drawable stops a reused view from showing an earlier thumbnail.
            holder.ivSpace.setImageDrawable(null);
        }

        // 스페이스 이름
        String space_name = item.space_name;
        holder.tvSpaceName.setText(space_name);

        // N
        if (StringUtils.isNotEmpty(item.created)) {
            int elapsedDay = DateUtils.getElapsedDay(item.created);
            // Days 0 to 10 inclusive show N, so 10 shows it and 11 hides it. A negative result
            // also hides it.
            if (elapsedDay >= 0 && elapsedDay <= 10) { // 작성 10일 이내
                holder.ivNew.setVisibility(View.VISIBLE);
            } else {
                holder.ivNew.setVisibility(View.GONE);
            }
        } else {
            holder.ivNew.setVisibility(View.GONE);
        }

        // UP
        if (StringUtils.isNotEmpty(item.updated)) {
            int elapsedDay = DateUtils.getElapsedDay(item.updated);
            // Days 0 to 3 inclusive show UP; anything outside that range hides it.
            if (elapsedDay >= 0 && elapsedDay <= 3) { // 3일 이내
                holder.ivUp.setVisibility(View.VISIBLE);
            } else {
                holder.ivUp.setVisibility(View.GONE);
            }
        } else {
            holder.ivUp.setVisibility(View.GONE);
        }

        // PIN
        if (StringUtils.isNotEmpty(item.top_fix_yn) && item.top_fix_yn.equals("Y")) {
            holder.ivPin.setVisibility(View.VISIBLE);
        } else {
            holder.ivPin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Space> datas) {
        // Keeps the caller's list object, so later addArrayData and clearArrayData calls change
        // that same list.
        itemList = datas;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> datas) {
        // The old size is the first inserted index; with 12 items and 12 more this calls
        // notifyItemRangeInserted(12, 12).
        int currentSize = getItemCount();
        itemList.addAll(datas);
        notifyItemRangeInserted(currentSize, datas.size());
    }

    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, final int position, final Space item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the same position.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public W2H3ImageView ivSpace;
        public TextView tvSpaceName;
        public ImageView ivNew;
        public ImageView ivUp;
        public ImageView ivPin;
        public RelativeLayout layoutTemp;
        public TextView tvTempCount;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);
            ivNew = itemView.findViewById(R.id.ivNew);
            ivUp = itemView.findViewById(R.id.ivUp);
            ivPin = itemView.findViewById(R.id.ivPin);
            layoutTemp = itemView.findViewById(R.id.layoutTemp);
            tvTempCount = itemView.findViewById(R.id.tvTempCount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is -1, so subtracting headerCount keeps it negative. The single
                    // check therefore skips both header rows and unbound holders.
                    final int position = getBindingAdapterPosition() - headerCount;
                    if(position >= 0){
                        Space item = itemList.get(position);
                        if(itemClickListener != null) itemClickListener.onItemClick(view, position, item);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Uses the same offset as a normal click, so a long press maps to the same
                    // item.
                    final int position = getBindingAdapterPosition() - headerCount;
                    if(position >= 0){
                        Space item = itemList.get(position);
                        ToastUtil.show(mContext, "space_id : " + item.space_id);
                    }
                    // Returning false reports the long click as not consumed.
                    return false;
                }
            });
        }
    }
}
