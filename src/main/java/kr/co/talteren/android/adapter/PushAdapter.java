/*
 * Shows a list of Push notifications in a RecyclerView, one item_push row per entry, and sends
 * taps out of the rows. The owner hands in lists through setArrayData, addArrayData or
 * clearArrayData and registers the listeners. onBindViewHolder then fills each row and, by
 * push_type, shows at most one of a space-make button, a push image or a follow button. Row taps
 * go to the OnItemClickListener, and avatar and push image taps open activities directly. The
 * space-make and follow buttons call listeners shared by every row, which find their Push through
 * the view tag. Set these listeners before rows are bound, since binding copies the current
 * reference.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab1.SpaceViewActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.model.Push;
import kr.co.talteren.android.network.GsonParser;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;

public class PushAdapter extends RecyclerView.Adapter<PushAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by binding and the click handlers to
     * load images and start activities. RecyclerView creates a holder before binding it, so this
     * is set before first use.
     */
    Context mContext;

    /**
     * Backing list for every position. setArrayData replaces it with the caller's own list, and
     * getItemList returns that same list.
     */
    ArrayList<Push> itemList = new ArrayList<>();

    private OnItemClickListener itemClickListener;
    private View.OnClickListener spaceMakeListener;
    private View.OnClickListener followListener;

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivMemberImage;
        public TextView tvTitle;
        public TextView tvMessage;
        public TextView tvCreated;
        public TextView tvFollowing;
        public ImageView ivPushImage;
        public TextView tvSpaceMake;

        ViewHolder(Context context, View view) {
            super(view);
            ivMemberImage = view.findViewById(R.id.ivMemberImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvMessage = view.findViewById(R.id.tvMessage);
            tvCreated = view.findViewById(R.id.tvCreated);
            tvFollowing = view.findViewById(R.id.tvFollowing);
            ivPushImage = view.findViewById(R.id.ivPushImage);
            tvSpaceMake = view.findViewById(R.id.tvSpaceMake);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position in this adapter. It is NO_POSITION while the
                    // holder is being removed or not yet laid out, and then the tap is dropped
                    // instead of indexing the list.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Push item = itemList.get(position);

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position, item);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflate = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewHolder_1 = inflate.inflate(R.layout.item_push, parent, false);
        return new ViewHolder(mContext, viewHolder_1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Push item = itemList.get(position);

        // An unread entry, with read_yn exactly "N", is drawn in the selected state. A null, empty
        // or other value counts as read and clears the state left by a recycled holder.
        if (StringUtils.isNotEmpty(item.read_yn) && item.read_yn.equals("N")) {
            holder.itemView.setSelected(true);
        }
        else {
            holder.itemView.setSelected(false);
        }

        GlideManager.load_fallback(mContext, item.member_image_uri, holder.ivMemberImage, R.drawable.ic_img_profile_s);
        // The Push rides on the view's tag, so the click handler reads the item this row is bound
        // to now, not the one captured when the listener was made.
        holder.ivMemberImage.setTag(item);
        holder.ivMemberImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Push item = (Push)v.getTag();

                String target_id = item.s_member_id;
                TalterenLog.e("target_id : " + target_id);

                Intent intent = new Intent(mContext, ProfileActivity.class);
                intent.putExtra("target_id", target_id);
                mContext.startActivity(intent);
            }
        });

        holder.tvTitle.setText(item.title);
        holder.tvMessage.setText(item.message);
        holder.tvCreated.setText(item.created);

        // All three optional views are hidden first because a holder can be rebound to another
        // Push. Without this, a button shown for an earlier type 11 or 31 item would stay visible.
        // Push types other than the cases below show none of them.
        holder.tvFollowing.setVisibility(View.GONE);
        holder.ivPushImage.setVisibility(View.GONE);
        holder.tvSpaceMake.setVisibility(View.GONE);

        switch(item.push_type) {
            case "11":
                // 공간 제작 푸시 요청
                holder.tvSpaceMake.setVisibility(View.VISIBLE);
                holder.tvSpaceMake.setTag(item);
                // Passes the listener held at bind time, so a listener set later reaches this row
                // only after it is bound again. That listener reads the item back from the tag.
                holder.tvSpaceMake.setOnClickListener(spaceMakeListener);
                break;
            case "21":
            case "22":
            case "23":
                // Types 21, 22 and 23 share one path: show the push image and open the space it
                // points to when tapped.
                holder.ivPushImage.setVisibility(View.VISIBLE);
                GlideManager.load(mContext, item.push_image_url, holder.ivPushImage);
                holder.ivPushImage.setTag(item);
                holder.ivPushImage.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       Push item = (Push)v.getTag();

                       // move_info supplies member_id and space_id, which SpaceViewActivity
                       // receives as space_member_id and space_id.
                       String member_id = GsonParser.getString(item.move_info, "member_id");
                       String space_id = GsonParser.getString(item.move_info, "space_id");

                       Intent intent = new Intent(mContext, SpaceViewActivity.class);
                       intent.putExtra("space_member_id", member_id);
                       intent.putExtra("space_id", space_id);
                       mContext.startActivity(intent);
                   }
                });
                break;
            case "31":
                // 팔로우 요청
                holder.tvFollowing.setVisibility(View.VISIBLE);
                // follow_yn "Y" shows the selected following label. Any other value shows the
                // plain follow label.
                if (item.follow_yn.equals("Y")) {
                    holder.tvFollowing.setSelected(true);
                    holder.tvFollowing.setText(R.string.label_following);
                }
                else {
                    holder.tvFollowing.setSelected(false);
                    holder.tvFollowing.setText(R.string.label_follow);
                }

                holder.tvFollowing.setTag(item);
                holder.tvFollowing.setOnClickListener(followListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position. A holder made for position 2 is never bound to position 4.
        return position;
    }

    public void setArrayData(ArrayList<Push> arrayData) {
        itemList = arrayData;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Push> arrayData) {
        // The old size is the first new index. With 10 rows and 3 added, positions 10 to 12 are
        // announced as inserted.
        int start = getItemCount();
        itemList.addAll(arrayData);
        notifyItemRangeInserted(start, arrayData.size());
    }

    public ArrayList<Push> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        // Empties the current list in place. If that list came from setArrayData, the caller's
        // list is emptied too.
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setSpaceMakeClickListener(View.OnClickListener listener) {
        spaceMakeListener = listener;
    }

    public void setFollowClickListener(View.OnClickListener listener) {
        followListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Push item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
