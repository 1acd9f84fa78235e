/*
 * Shows a list of Space records as member search rows, each with a round profile image, an account
 * name and a nickname, and reports row taps to one listener. The caller fills the list through
 * setArrayData, addArrayData or clearArrayData, and each of these notifies RecyclerView so that
 * onBindViewHolder re-reads itemList by position. onCreateViewHolder inflates the row and stores
 * the parent's context in mContext for image loading. A tap is mapped back to its item through the
 * holder's current adapter position.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;

public class SearchMemberAdapter extends RecyclerView.Adapter<SearchMemberAdapter.ViewHolder> {

    private OnItemClickListener itemClickListener;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls for a
     * holder it has already created.
     */
    Context mContext;

    /**
     * Backing list for all rows. setArrayData swaps in the caller's list object, so later
     * addArrayData and clearArrayData calls change that same list.
     */
    ArrayList<Space> itemList = new ArrayList<Space>();
    String member_id;

    @NonNull
    @Override
    public SearchMemberAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        mContext = parent.getContext();
        member_id = PrefUtils.getStringPreference(context, "member_id");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_search_member, parent, false);

        return new ViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMemberAdapter.ViewHolder holder, int position) {
        Space spaceItem = itemList.get(position);

        GlideManager.load_fallback(mContext, spaceItem.member_image_uri, holder.ivMember, R.drawable.ic_img_profile_m);
        holder.tvAccountName.setText(spaceItem.unique_name);
        holder.tvNickName.setText(spaceItem.member_name);

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Replaces the list reference rather than copying its contents, then redraws every row because
     * old positions may no longer match.
     */
    public void setArrayData(ArrayList<Space> list) {
        itemList = list;
        this.notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> list) {
        // Size is read before appending so the inserted range starts at the first new row. With 20
        // rows and 10 added, rows 20 to 29 are announced.
        int count = getItemCount();
        itemList.addAll(list);
        notifyItemRangeInserted(count, list.size());
    }

    /**
     * Returns the live list, so changes made through it are not shown until some notify call
     * follows.
     */
    public ArrayList<Space> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Returning the position as the view type gives every row its own type, so a holder is only
     * recycled back into the same position. onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {


        public CircleImageView ivMember;
        public TextView tvAccountName;
        public TextView tvNickName;


        ViewHolder(Context context, View itemView) {
            super(itemView);
            ivMember = itemView.findViewById(R.id.ivMember);
            tvAccountName = itemView.findViewById(R.id.tvAccountName);
            tvNickName = itemView.findViewById(R.id.tvNickName);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // NO_POSITION comes back while the holder is being removed or a data
                            // change has not been laid out yet. The check keeps itemList.get from
                            // receiving -1.
                            int pos = getBindingAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {

                                // Reads from the adapter's current list at tap time, so it follows
                                // any setArrayData call made after the row was bound.
                                Space item = itemList.get(pos);

                                // Taps made before setOnItemClickListener is called are dropped.
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(v, pos, item);
                                }
                            }
                        }
                    }
            );
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos, Space item);
    }

}
