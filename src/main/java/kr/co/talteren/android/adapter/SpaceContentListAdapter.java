/*
 * Shows SpaceContent thumbnails and highlights the one whose panodetail_id matches the current
 * selection. Videos load their YouTube thumbnail and show a play icon; pictures load picture_url.
 * A row tap works out the list index, calls the host's listener, then stores that item's id as the
 * selection. Storing the selection rebinds every row, which moves the highlight. Data can be
 * replaced, appended or cleared.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.SpaceContent;
import kr.co.talteren.android.utils.GlideManager;

public class SpaceContentListAdapter extends RecyclerView.Adapter<SpaceContentListAdapter.ViewHolder> {
    // 클릭시 처리를 위한 리스너 선언
    private OnItemClickListener itemClickListener;
    Context mContext;
    ArrayList<SpaceContent> itemList = new ArrayList<>();
    /**
     * The selected item's id; null means no row is highlighted.
     */
    String panodetail_id;
    /**
     * Subtracted from the binding position on click; with headerCount 1, a click at position 3
     * resolves to itemList index 2.
     */
    private int headerCount = 0;

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int it) {
        // 리스트 아이템을 위한 뷰 생성
        mContext = viewGroup.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_space_content, viewGroup, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpaceContent item = itemList.get(position);

        if (item.isVideo) { //영상
            GlideManager.load(mContext, item.youtube_thum_url, holder.ivSpaceContent);
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else {
            GlideManager.load(mContext, item.picture_url, holder.ivSpaceContent);
            holder.ivPlay.setVisibility(View.GONE);
        }

        // Checking for null first means no row is selected before setPanoDetailId has been called.
        if (panodetail_id != null && panodetail_id.equals(item.panodetail_id)) {  //현재 선택된 아이템의 selector 의 selected 상태를 true로 해준다
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<SpaceContent> data) {
        itemList = data;
        notifyDataSetChanged();
    }

    /**
     * For example, with 10 items, adding 5 reports an insert at index 10 with count 5, so existing
     * rows are not rebound; addAll changes whatever list setArrayData handed in.
     */
    public void addArrayData(ArrayList<SpaceContent> data) {
        int oldCount = getItemCount();
        itemList.addAll(data);
        notifyItemRangeInserted(oldCount, data.size());
    }

    /**
     * Returns the live list, so changes made through it need a matching notify call.
     */
    public ArrayList<SpaceContent> getItemList() {
        return itemList;
    }


    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setPanoDetailId(String panodetail_id) {
        this.panodetail_id = panodetail_id;
        // A full refresh is needed so the old row drops its selected state and the new one gains
        // it.
        notifyDataSetChanged();
    }

    // 클릭시 처리를 위한 리스너 설정
    public interface OnItemClickListener {
        void onItemClick(View v, int position, SpaceContent item);
    }
    // 클릭시 처리를 위한 리스너 설정
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSpaceContent;
        public ImageView ivPlay;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);
            ivSpaceContent = itemView.findViewById(R.id.ivSpaceContent);
            ivPlay = itemView.findViewById(R.id.ivPlay);

            // The listener is attached once per holder and reads the position at click time, so it
            // stays right after inserts.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is the value RecyclerView gives while a holder has no current
                    // binding position; the comparison uses the value after headerCount is
                    // subtracted.
                    int pos = getBindingAdapterPosition() - headerCount;

                    if (pos != RecyclerView.NO_POSITION) {
                        SpaceContent item = itemList.get(pos);
                        // The selection changes only when a listener is set, and only after it
                        // runs, so the listener still sees the previous panodetail_id.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, item);
                            setPanoDetailId(item.panodetail_id);    //선택 아이템 업데이트
                        }
                    }
                }
            });
        }
    }

}
