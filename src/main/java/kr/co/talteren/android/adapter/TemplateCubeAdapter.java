/*
 * Shows Frame items as rows with a thumbnail loaded from frame_thum_url and the frame name, and
 * reports row taps to one OnItemClickListener with the position and the Frame. The list is set,
 * appended to or cleared only through setArrayData, addArrayData and clearArrayData, and each
 * sends the matching RecyclerView change notice.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Frame;
import kr.co.talteren.android.utils.GlideManager;

public class TemplateCubeAdapter extends RecyclerView.Adapter<TemplateCubeAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list that is bound. setArrayData keeps the caller's list object, so later appends and
     * clears also change that list.
     */
    ArrayList<Frame> itemList = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each holder creation and used by onBindViewHolder for thumbnail
        // loading.
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_frame, parent, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Frame frame = itemList.get(position);

        GlideManager.load(mContext, frame.frame_thum_url, holder.ivFrameImage);

        holder.tvFrameName.setText(frame.frame_name);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Frame> list) {
        itemList = list;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Frame> list) {
        int pos = getItemCount();
        itemList.addAll(list);
        // Only the appended range is announced. With 4 frames and 3 added, positions 4 to 6 are
        // inserted.
        notifyItemRangeInserted(pos, list.size());
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFrameImage;
        public TextView tvFrameName;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivFrameImage = itemView.findViewById(R.id.ivFrameImage);
            tvFrameName = itemView.findViewById(R.id.tvFrameName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the holder has no bound position gives NO_POSITION and is
                    // dropped before the list is read.
                    final int pos = getBindingAdapterPosition();

                    if (pos != RecyclerView.NO_POSITION) {
                        Frame data = itemList.get(pos);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, data);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused at its own position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Frame data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
