/*
 * Lists the members who liked a space, each with avatar, account name, nickname and a follow
 * button. The button's selected state and label come from is_following. The member id read from
 * preferences decides whether an avatar tap opens that member's profile or the login screen.
 * Follow taps go to a listener supplied by the host, which gets the target member id from the
 * button's tag.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.SpaceLikeMember;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class SpaceLikeMemberAdapter extends RecyclerView.Adapter<SpaceLikeMemberAdapter.ViewHolder> {
    // 클릭시 처리를 위한 리스너 선언
    private OnItemClickListener itemClickListener;
    Context mContext;
    ArrayList<SpaceLikeMember> itemList = new ArrayList<>();
    private View.OnClickListener followClickListener;
    /**
     * Read again on each onCreateViewHolder, so every row uses the value read most recently; empty
     * or null means logged out.
     */
    String member_id;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int it) {
        // 리스트 아이템을 위한 뷰 생성
        mContext = viewGroup.getContext();
        // Because each position is its own view type, this runs whenever a new position is shown.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_space_like_member, viewGroup, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpaceLikeMember item = itemList.get(position);

        GlideManager.load_fallback(mContext, item.member_image_uri, holder.ivMember, R.drawable.ic_img_profile_m);
        // The click handler reads the item back from this tag instead of keeping a position that
        // might change.
        holder.ivMember.setTag(item);
        holder.ivMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpaceLikeMember item = (SpaceLikeMember) v.getTag();
                if (StringUtils.isNotEmpty(member_id)) {  //로그인
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("target_id", item.member_id);
                    mContext.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // The login screen gets tabIdx 1.
                    intent.putExtra("tabIdx", 1);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tvAccountName.setText(item.unique_name);      //계정 이름
        holder.tvNickName.setText(item.member_name);  //닉네임
        // Only "Y" shows the following state; any other value shows follow, and a null value would
        // throw here.
        if (item.is_following.equals("Y")) {
            holder.btnFollowing.setSelected(true);      //selected 상태
            holder.btnFollowing.setText(R.string.label_following);
        } else {
            holder.btnFollowing.setSelected(false);      //not selected 상태
            holder.btnFollowing.setText(R.string.label_follow);
        }

        // The tag is the member id string, not the item, so the follow listener must cast it to
        // String.
        holder.btnFollowing.setTag(item.member_id);
        // Whatever listener is set when the row is bound is used, so setFollowClickListener should
        // come before data is set.
        holder.btnFollowing.setOnClickListener(followClickListener);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public void setArrayData(ArrayList<SpaceLikeMember> data) {
        // The caller's list is kept as is, so clearArrayData later empties that same list.
        itemList = data;
        notifyDataSetChanged();
    }

    /**
     * The live list is returned; a follow handler can change an item's is_following and then
     * rebind that row.
     */
    public ArrayList<SpaceLikeMember> getItemList() {
        return itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // 리스너 객체 전달용 메소드
    public void setFollowClickListener(View.OnClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    // 클릭시 처리를 위한 리스너 설정
    public interface OnItemClickListener {
        void onItemClick(View v, int position, SpaceLikeMember item);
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

        public CircleImageView ivMember;
        public TextView tvAccountName;
        public TextView tvNickName;
        public Button btnFollowing;

        ViewHolder(Context mContext, View itemView) {
            super(itemView);
            ivMember = itemView.findViewById(R.id.ivMember);
            tvAccountName = itemView.findViewById(R.id.tvAccountName);
            tvNickName = itemView.findViewById(R.id.tvNickName);
            btnFollowing = itemView.findViewById(R.id.btnFollowing);
        }
    }
}
