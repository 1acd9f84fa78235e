/*
 * Shows a list of Space entries in a RecyclerView, each row with a thumbnail, name, read count,
 * like count and a like icon. Callers fill the backing list through setArrayData, addArrayData or
 * clearArrayData, and each of these notifies the RecyclerView of the change. A tap on a row goes
 * to the OnItemClickListener with that row's Space. The like icon carries its Space as a tag and
 * forwards taps to the one listener set through setLikeClickListener. The like listener is
 * attached during binding, so it must be set before rows are bound.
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
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.math.NumberUtils;

public class MainSpacePopularAdapter extends RecyclerView.Adapter<MainSpacePopularAdapter.ViewHolder> {
    Context mContext;
    ArrayList<Space> itemList = new ArrayList();
    private View.OnClickListener likeClickListener;
    private OnItemClickListener itemClickListener;
    String member_id;

    @Override
    public MainSpacePopularAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and reused by onBindViewHolder for image loading;
        // RecyclerView creates a holder before it binds one.
        mContext = parent.getContext();

        member_id = PrefUtils.getStringPreference(mContext, "member_id");


        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
        View view = inflater.inflate(R.layout.item_main_space_list_v2, parent, false);

        return new MainSpacePopularAdapter.ViewHolder(mContext, view);


    }

    @Override
    public void onBindViewHolder(MainSpacePopularAdapter.ViewHolder holder, int position) {

        Space item = itemList.get(position);

        GlideManager.load_fallback(mContext, item.space_thum, holder.ivSpace,R.drawable.bg_post_gradient);

        holder.tvSpaceName.setText(item.space_name);

        // NumberUtils.toInt yields 0 for a null or non-numeric count, so a missing value shows as
        // 0.
        int read = NumberUtils.toInt(item.read_count);

        // Counts of 1000 or more are shown in thousands with one decimal, e.g. 1234 becomes 1.2k,
        // while 999 stays 999. String.format uses the default locale, so the decimal separator
        // follows the device language.
        if(read >= 1000) {
            holder.tvReadCount.setText(String.format("%.1f",read / 1000.0f) +"k");
        }else {

            holder.tvReadCount.setText(String.valueOf(read));
        }

        int like = NumberUtils.toInt(item.like_count);

        if(like >= 1000) {


            holder.tvLikeCount.setText(String.format("%.1f", like / 1000.0f) +"k");
        }else {

            holder.tvLikeCount.setText(String.valueOf(like));
        }


        // Only an exact "Y" marks the icon selected. Null or any other value clears the selection,
        // which also resets state left over from an earlier binding of this holder.
        if(item.like_yn != null && item.like_yn.equals("Y")) {

            holder.ivLike.setSelected(true);
        }else {

            holder.ivLike.setSelected(false);
        }

        // The Space rides on the view's tag so the single shared like listener can tell which row
        // was tapped.
        holder.ivLike.setTag(item);
        holder.ivLike.setOnClickListener(likeClickListener);


    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later addArrayData and clearArrayData
     * calls change that same list.
     */
    public void setArrayData(ArrayList<Space> list) {
        this.itemList = list;

        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> list) {

        // The size is read before adding so the inserted range starts at the old end, e.g. 10
        // existing plus 5 new notifies positions 10 to 14.
        int curSize = getItemCount();
        this.itemList.addAll(list);

        notifyItemRangeInserted(curSize, list.size());
    }

    public ArrayList<Space> getItemList() {
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();

        notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener listener)
    {
        this.likeClickListener = listener;

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Space item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }


    protected class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivSpace;
        public TextView tvSpaceName;
        public ImageView ivLike;
        public TextView tvReadCount;
        public TextView tvLikeCount;

        ViewHolder(Context context, View itemView) {
            super(itemView);

            ivSpace = itemView.findViewById(R.id.ivSpace);
            tvSpaceName = itemView.findViewById(R.id.tvSpaceName);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvReadCount = itemView.findViewById(R.id.tvReadCount);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);

            //  Set up click listeners
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The position is looked up when the click happens, and NO_POSITION is
                    // skipped; that value is returned while the holder has no bound adapter
                    // position, e.g. between a data change and the next layout.
                    final int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) { // 리스너 객체의 메서드 호출.

                        final Space item = (Space)itemList.get(position);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(view, position, item);
                        }
                    }
                }
            });
        }

    }
}
