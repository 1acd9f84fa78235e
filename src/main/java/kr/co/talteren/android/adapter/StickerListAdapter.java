/*
 * Shows a grid or list of sticker images in a RecyclerView, one ImageView per Sticker. The list is
 * set, appended or cleared through setArrayData, addArrayData and clearArrayData, each followed by
 * its notify call. Tapping a sticker passes the view, its position and the Sticker to the listener
 * set with setOnItemClickListener.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Sticker;
import kr.co.talteren.android.utils.GlideManager;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.ViewHolder> {
    ArrayList<Sticker> itemList = new ArrayList<>();
    /**
     * Assigned in onCreateViewHolder before any bind and used for image loading.
     */
    Context mContext;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_sticker, parent, false);

        ViewHolder vh = new ViewHolder(mContext, itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // sticker_url is passed to GlideManager as it stands, with no image-host prefix and no
        // empty or "null" check.
        Sticker data = itemList.get(position);

        // 스티커 이미지
        GlideManager.load(mContext, data.sticker_url, holder.ivStickerImage);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // 배열 정보 전달
    public void setArrayData(ArrayList<Sticker> list) {
        // Stores the caller's list reference and redraws every row.
        this.itemList = list;
        notifyDataSetChanged();
    }

    // 배열 합치기
    public void addArrayData(ArrayList<Sticker> list) {
        // The old size is the first new position: 6 stickers plus 4 more announces positions 6 to
        // 9.
        int startPosition = getItemCount();
        int itemCount = list.size();

        itemList.addAll(list);
        notifyItemRangeInserted(startPosition, itemCount);
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // 이벤트 핸들러 장착 메소드 제작
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    // 변수로 이벤트 핸들러 객체 보유
    private OnItemClickListener itemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    // 이벤트 핸들러 커스텀 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Sticker obj);
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivStickerImage;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivStickerImage = itemView.findViewById(R.id.ivStickerImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped while the binding position is NO_POSITION, such as for a
                    // removed row or right after a full data change.
                    int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Sticker item = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                        }
                    }
                }
            });
        }
    }
}
