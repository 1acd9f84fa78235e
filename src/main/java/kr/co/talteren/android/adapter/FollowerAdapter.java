/*
 * Shows members in a RecyclerView with avatar, nick name, unique name and a follow button, and
 * hides that button on the row whose id equals the one given to setMyId. Avatar taps open the
 * profile screen for that member directly, follow-button taps go to the listener from
 * setUpdateClickListener, and row taps go to the one from setOnItemClickListener. The avatar and
 * the follow button both carry the bound Member in their tag, so a handler reads the member from
 * the tapped view. Call setMyId and setUpdateClickListener before binding, since each bind reads
 * their current values.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.model.Member;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.ViewHolder> {

    Context mContext;
    ArrayList<Member> itemList = new ArrayList();
    /**
     * Compared with each member's id in onBindViewHolder to find the viewer's own row.
     */
    String my_id = "";
    private OnItemClickListener itemClickListener;
    private View.OnClickListener updateListener;

    public void setMyId(String id){
        // A null or empty id is stored as "", so my_id is never null.
        if (!StringUtils.isNotEmpty(id)) {
            my_id = "";
        } else {
            my_id = id;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Member member);
    }

    @NonNull
    @Override
    public FollowerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_follower, parent, false);
        return new FollowerAdapter.ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowerAdapter.ViewHolder holder, int position) {
        Member member = itemList.get(position);

        // Visibility is set in both branches so a rebound holder does not keep the previous
        // member's state.
        if (member.id.equals(my_id)) {
            holder.tvFollowing.setVisibility(View.GONE);
        } else {
            holder.tvFollowing.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotEmpty(member.image_uri)) {
            // A non-empty image_uri is treated as a path and joined onto a fixed host;
            // load_fallback also gets the default profile drawable.
            String imageUrl =  "https://www.app-host.example" + member.image_uri;
            GlideManager.load_fallback(mContext, imageUrl, holder.ivUser, R.drawable.ic_img_profile_s);
        } else {
            // With no image path the default profile drawable is loaded into the same view.
            GlideManager.load(mContext, R.drawable.ic_img_profile_s, holder.ivUser);
        }

        if (StringUtils.isNotEmpty(member.nick_name)) {
            holder.tvNickName.setText(member.nick_name);
        } else {
            holder.tvNickName.setText("");
        }

        // The literal text "null" is treated like a missing unique name and shows as blank.
        if (StringUtils.isNotEmpty(member.unique_name) && !member.unique_name.equals("null")) {
            holder.tvUniqueName.setText(member.unique_name);
        } else {
            holder.tvUniqueName.setText("");
        }

        if (StringUtils.isNotEmpty(member.nick_name)) {
            holder.tvNickName.setText(member.nick_name);
        } else {
            holder.tvNickName.setText("");
        }

        // The member is stored on the view and read back in onClick, so a tap opens the profile of
        // the member bound most recently.
        holder.ivUser.setTag(member);
        holder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Member member = (Member) v.getTag();
                Intent intent = new Intent(mContext, ProfileActivity.class);
                // ProfileActivity receives the member's id under the key "target_id".
                intent.putExtra("target_id", member.id);
                mContext.startActivity(intent);
            }
        });

        // Only the exact string "Y" counts as following; both the selected flag and the label come
        // from it.
        if (member.isFollowing.equals("Y")) {
            holder.tvFollowing.setSelected(true);
            holder.tvFollowing.setText(R.string.label_following);
        } else {
            holder.tvFollowing.setSelected(false);
            holder.tvFollowing.setText(R.string.label_follow);
        }
        // Tagging the member lets the one shared update listener see which member's button was
        // tapped.
        holder.tvFollowing.setTag(member);
        holder.tvFollowing.setOnClickListener(updateListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<Member> items){
        // Keeps the caller's list object itself, so clearArrayData later empties the caller's list
        // too.
        itemList = items;
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Member> items) {
        // The old size is the first inserted index: with 30 members and 20 more, positions 30 to
        // 49 are reported as inserted.
        int pos = getItemCount();
        itemList.addAll(items);
        notifyItemRangeInserted(pos, items.size());
    }

    public ArrayList<Member> getItemList(){
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setUpdateClickListener(View.OnClickListener click) {
        this.updateListener = click;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the position it was created
        // for.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView ivUser;
        public TextView tvUniqueName;
        public TextView tvNickName;
        public TextView tvFollowing;

        ViewHolder(Context context, View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.ivUser);
            tvUniqueName = itemView.findViewById(R.id.tvUniqueName);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            tvFollowing = itemView.findViewById(R.id.tvFollowing);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, and a tap on a row with NO_POSITION is
                    // ignored, as is any tap while no listener is set.
                    int pos = getBindingAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        Member member = itemList.get(pos);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, pos, member);
                        }
                    }
                }
            });
        }
    }
}
