/*
 * Feeds a RecyclerView with Space posts, inflating one card layout per row and filling it with
 * images, names, place, text, date, like count and comment count. Each clickable child view
 * carries its Space as a tag, so the listeners handed in through the setters read the row's data
 * from the clicked view instead of from a position. A tap on the whole row goes through
 * OnItemClickListener with the position and the Space. The host replaces, appends to, clears or
 * updates the list in place, and setData relies on the position that binding stored on each Space.
 * The listener setters should be called before rows are bound, because binding copies the current
 * listener references into the views.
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
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.Space;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class SpaceListAdapter extends RecyclerView.Adapter<SpaceListAdapter.ViewHolder> {

    /**
     * Taken from the RecyclerView's parent when a holder is created and used for image loading,
     * intents and date text during binding, so it is null until the first onCreateViewHolder call.
     */
    private Context mContext;

    /**
     * Read from preferences each time a holder is created. Profile taps read this field when they
     * happen, so every row uses the value from the most recent holder creation, and an empty value
     * sends the user to login.
     */
    private String member_id;
    /**
     * setArrayData stores the caller's list itself, so the caller and this adapter share one list,
     * and clearArrayData also empties the caller's list.
     */
    private ArrayList<Space> itemList = new ArrayList<>();

    // listeners
    private View.OnClickListener likeClickListener;
    private View.OnClickListener likeCountClickListener;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener ivShareClickListener;
    private View.OnClickListener ivEtcMenuClickListener;
    private View.OnClickListener moreViewClickListener;
    /**
     * Attached only to rows whose coordinates are both positive; other rows get no map click at
     * all.
     */
    private View.OnClickListener spaceMapClickListener;

    /**
     * The member id is refreshed here rather than in the constructor because it needs a Context,
     * which is only available once a parent is given.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Activity Context
        mContext = parent.getContext();

        // member_id 가져오기
        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_space2, parent, false);
        ViewHolder vh = new ViewHolder(mContext, view);

        return vh;
    }

    /**
     * Holders are recycled across rows, so every view, tag and listener is set again on each bind.
     * Each if/else sets both states (text, visibility, drawable, listener) so nothing from a
     * previously bound Space is left behind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 현재 포지션의 아이템
        Space item = itemList.get(position);

        // A null entry is skipped, so its holder keeps whatever the row it was last bound to
        // showed.
        if(item != null) {

            // 현재 포지션 세팅
            item.position = holder.getBindingAdapterPosition();
            // The position written to item.position just above is the index setData later uses, so
            // a Space handed to setData must have been bound at least once.
            TalterenLog.e("position : " + position);
            TalterenLog.e("space.position : " + item.position);

            // space_mainimage
            String space_mainimage = item.space_mainimage;
            GlideManager.load_fallback(mContext, space_mainimage, holder.ivSpace, R.drawable.bg_post_gradient);

            // member_image
            String member_image_uri = item.member_image_uri;
            GlideManager.load_fallback(mContext, member_image_uri, holder.ivProfile, R.drawable.ic_img_profile_m);
            // The Space is tagged on the view so the click handler reads the current row's data
            // even after the holder has been recycled, since the tag is reset on each bind.
            holder.ivProfile.setTag(item);
            holder.ivProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Space item = (Space)view.getTag();

                    // login_state
                    if(StringUtils.isNotEmpty(member_id)) {
                        // With a stored member id, the tap opens the profile of the post's author,
                        // passed as target_id.
                        Intent intent = new Intent(mContext, ProfileActivity.class);
                        intent.putExtra("target_id", item.member_id);
                        mContext.startActivity(intent);
                    } else {
                        // With no member id, the user is sent to login with tabIdx 1 instead of
                        // the profile.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("tabIdx", 1);
                        mContext.startActivity(intent);
                    }
                }
            });

            // unique_name
            holder.tvAccountName.setText(String.valueOf(item.unique_name));

            // member_name
            if (StringUtils.isNotEmpty(item.member_name)) {
                holder.tvNickName.setText(String.valueOf(item.member_name));
            } else {
                holder.tvNickName.setText(R.string.no_name);
            }

            // space_name
            if(StringUtils.isNotEmpty(item.space_name)) {
                holder.tvSpaceName.setText(item.space_name);
            } else {
                // Cleared explicitly so a recycled view does not keep the previous row's place
                // name.
                holder.tvSpaceName.setText("");
            }

            double lat = NumberUtils.toDouble(item.lat);
            double lng = NumberUtils.toDouble(item.lng);
            if(lat > 0 && lng > 0) {
                holder.tvSpaceName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spot_filled_m, 0);
                holder.tvSpaceName.setCompoundDrawablePadding(4);
                holder.tvSpaceName.setTag(item);
                holder.tvSpaceName.setOnClickListener(spaceMapClickListener);
            } else {
                // All-zero resources remove the pin icon, and the listener is cleared so a row
                // without coordinates no longer opens the map after recycling.
                holder.tvSpaceName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                holder.tvSpaceName.setOnClickListener(null);
            }

            // space_desc
            if(StringUtils.isNotEmpty(item.space_desc)) {
                holder.tvSpaceDesc.setText(item.space_desc);
                holder.tvSpaceDesc.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so an empty description takes no space in the card.
                holder.tvSpaceDesc.setVisibility(View.GONE);
            }

            // space_hashtag
            if(StringUtils.isNotEmpty(item.space_hashtag)) {
                holder.tvSpaceHashTag.setText(item.space_hashtag);
                holder.tvSpaceHashTag.setVisibility(View.VISIBLE);
            } else {
                holder.tvSpaceHashTag.setVisibility(View.GONE);
            }

            // created
            holder.tvCreated.setText(DateUtils.getDate2(mContext, item.created));

            // like_yn
            if(item.like_yn.equals("Y")) {
                // Only the exact value "Y" shows the pressed heart; any other value shows the
                // normal one.
                holder.ivLike.setImageResource(R.drawable.ic_like_pressed_m);
            } else {
                holder.ivLike.setImageResource(R.drawable.ic_like_normal_m);
            }
            holder.ivLike.setTag(item);
            // A like change made elsewhere appears here only after the updated Space goes through
            // setData, which rebinds this row.
            holder.ivLike.setOnClickListener(likeClickListener);

            // like_count
            holder.tvLikeCount.setTag(item);
            holder.tvLikeCount.setText(String.valueOf(item.like_count));
            holder.tvLikeCount.setOnClickListener(likeCountClickListener);

            // comment_count
            holder.ivComment.setTag(item);
            holder.ivComment.setOnClickListener(commentClickListener);
            holder.tvCommentCount.setTag(item);
            holder.tvCommentCount.setText(String.valueOf(item.comment_count));
            // The comment icon and the comment count share one listener, so both open the same
            // action with the same tagged Space.
            holder.tvCommentCount.setOnClickListener(commentClickListener);

            // share
            holder.ivShare.setTag(item);
            holder.ivShare.setOnClickListener(ivShareClickListener);

            // etc_menu
            holder.ivEtcMenu.setTag(item);
            holder.ivEtcMenu.setOnClickListener(ivEtcMenuClickListener);

            // more_view
            holder.tvMoreView.setTag(item);
            holder.tvMoreView.setOnClickListener(moreViewClickListener);

        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * An inner, non-static class, so the row click handler can read the adapter's itemList and
     * itemClickListener directly.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivSpace;
        public CircleImageView ivProfile;
        public TextView tvAccountName;
        public TextView tvNickName;
        public TextView tvSpaceName;
        public TextView tvSpaceDesc;
        public TextView tvSpaceHashTag;
        public TextView tvMoreView;
        public TextView tvCreated;
        public ImageView ivLike;
        public TextView tvLikeCount;
        public ImageView ivComment;
        public TextView tvCommentCount;
        public ImageView ivShare;
        public ImageView ivEtcMenu;

        ViewHolder(Context context, View view) {
            super(view);

            ivSpace = view.findViewById(R.id.ivSpace);
            ivProfile = view.findViewById(R.id.ivProfile);
            tvAccountName = view.findViewById(R.id.tvAccountName);
            tvNickName = view.findViewById(R.id.tvNickName);
            tvSpaceName = view.findViewById(R.id.tvSpaceName);
            tvSpaceDesc = view.findViewById(R.id.tvSpaceDesc);
            tvSpaceHashTag = view.findViewById(R.id.tvSpaceHashTag);
            tvMoreView = view.findViewById(R.id.tvMoreView);
            tvCreated = view.findViewById(R.id.tvCreated);
            ivLike = view.findViewById(R.id.ivLike);
            tvLikeCount = view.findViewById(R.id.tvLikeCount);
            ivComment = view.findViewById(R.id.ivComment);
            tvCommentCount = view.findViewById(R.id.tvCommentCount);
            ivShare = view.findViewById(R.id.ivShare);
            ivEtcMenu = view.findViewById(R.id.ivEtcMenu);

            // Set once per holder rather than in onBindViewHolder; the position is looked up at
            // click time so it stays correct after insertions or recycling.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getBindingAdapterPosition();
                    // NO_POSITION is returned while the holder is detached or its item was
                    // removed, and this check prevents an out-of-range list lookup.
                    if(pos != RecyclerView.NO_POSITION) {
                        Space item = itemList.get(pos);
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

    public void setArrayData(ArrayList<Space> itemList) {
        this.itemList = itemList;
        // The whole list is redrawn because the new list may differ in every position.
        notifyDataSetChanged();
    }

    public void addArrayData(ArrayList<Space> addList) {
        // The old size is taken before addAll so the inserted range starts at the previous end;
        // for example, 10 items plus 5 new ones notify positions 10 to 14.
        int prevSize = getItemCount();
        this.itemList.addAll(addList);
        notifyItemRangeInserted(prevSize, addList.size());
    }

    public void setData(Space data) {
        TalterenLog.e("setData position : " + data.position);
        // List.set throws IndexOutOfBoundsException if the list has shrunk or been replaced since
        // the Space was bound and its stored position is no longer valid.
        this.itemList.set(data.position, data);
        notifyItemChanged(data.position);
    }

    public ArrayList<Space> getItemList() {
        // Returns the live list, so changes made through it need a notify call to appear on
        // screen.
        return this.itemList;
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    public void setLikeClickListener(View.OnClickListener listener) {
        // Only stores the reference; rows already bound keep the old listener until they are bound
        // again.
        likeClickListener = listener;
    }
    public void setLikeCountClickListener(View.OnClickListener listener) {
        likeCountClickListener = listener;
    }
    public void setCommentClickListener(View.OnClickListener listener) {
        commentClickListener = listener;
    }
    public void setShareClickListener(View.OnClickListener listener) {
        ivShareClickListener = listener;
    }
    public void setEtcMenuClickListener(View.OnClickListener listener) {
        ivEtcMenuClickListener = listener;
    }
    public void setMoreViewClickListener(View.OnClickListener listener) {
        moreViewClickListener = listener;
    }
    public void setSpaceMapClickListener(View.OnClickListener listener) {
        spaceMapClickListener = listener;
    }

    // 아이템 클릭 이벤트 핸들러 등록

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(View v, int pos, Space item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
