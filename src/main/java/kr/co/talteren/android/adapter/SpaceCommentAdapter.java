/*
 * Shows space comments as RecyclerView rows, each with the writer's avatar, name, unescaped text,
 * date, like state and count, plus that comment's replies added inside the row. Replies are
 * inflated from the same row layout into a LinearLayout on every bind. The host passes in four
 * click listeners (like, report, delete, reply) through setters before rows are bound. Each
 * control carries its SpaceComment in its view tag, so one shared listener can tell which comment
 * was tapped. The member id read from preferences decides whether a row offers delete (own
 * comment) or report, and whether an avatar tap opens a profile or the login screen.
 */
package kr.co.talteren.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.activity.login.LoginActivity;
import kr.co.talteren.android.activity.tab5.ProfileActivity;
import kr.co.talteren.android.base.DateUtils;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.model.SpaceComment;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.TalterenLog;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class SpaceCommentAdapter extends RecyclerView.Adapter<SpaceCommentAdapter.ViewHolder> {
    // 클릭시 처리를 위한 리스너 선언
    private OnItemClickListener itemClickListener;
    /**
     * Set in onCreateViewHolder and then used by binding and by the avatar click handler, so it is
     * only valid once a holder has been created.
     */
    Context mContext;
    ArrayList<SpaceComment> itemList = new ArrayList<>();
    /**
     * Shared by every row and read again from preferences on each onCreateViewHolder, so rows are
     * compared against the value read most recently.
     */
    String member_id;

    /**
     * These stay null until their setters run; onBindViewHolder reads them at bind time, so a row
     * bound earlier keeps the listener that was current then.
     */
    private View.OnClickListener likeClickListener;
    private View.OnClickListener commentReportListener;
    private View.OnClickListener commentDeleteListener;
    private View.OnClickListener commentReplyListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int it) {
        // 리스트 아이템을 위한 뷰 생성
        mContext = viewGroup.getContext();
        // With getItemViewType returning the position, this runs for each newly shown position,
        // which refreshes the login state.
        member_id = PrefUtils.getStringPreference(mContext, "member_id");
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout params are built.
        View view = inflater.inflate(R.layout.item_space_comment, viewGroup, false);
        return new ViewHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpaceComment item = itemList.get(position);

        GlideManager.load_fallback(mContext, item.member_image_uri, holder.ivMember, R.drawable.ic_img_profile_s);
        // The item is kept on the view so the click handler reads back the bound comment instead
        // of a captured position.
        holder.ivMember.setTag(item);
        holder.ivMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpaceComment item = (SpaceComment) v.getTag();
                // An empty or missing member id counts as logged out.
                if (StringUtils.isNotEmpty(member_id))  //로그인
                {
                    Intent intent = new Intent(mContext, ProfileActivity.class);
                    intent.putExtra("target_id", item.member_id);
                    mContext.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("tabIdx", 1);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.tvMemberName.setText(item.member_name);      //이름
        // Contents are stored with Java-style escapes; for example the two characters backslash
        // and n become a real line break here.
        holder.tvContent.setText(StringEscapeUtils.unescapeJava(item.contents));  //내용
        holder.tvCreated.setText(DateUtils.getDate2(mContext, item.created));     //날짜
        // like_count is a string, so "0" shows no text, while "3" is formatted into
        // label_total_like_count; a null count would throw here.
        if (item.like_count.equals("0")) {
            holder.tvLikeCount.setText("");
        }
        else {
            holder.tvLikeCount.setText(mContext.getString(R.string.label_total_like_count, item.like_count));             //총 좋아요수
        }
        // Only "Y" selects the like icon; any other value leaves it unselected.
        holder.ivLike.setSelected(item.like_yn.equals("Y"));
        holder.ivLike.setTag(item);


        holder.ivLike.setOnClickListener(likeClickListener);

        //댓글 삭제(본인 것), 신고
        if (item.member_id.equals(member_id)) {
            holder.tvReport.setVisibility(View.GONE);
            // A holder may be bound again, so the hidden button's tag and listener are cleared and
            // it cannot act on a comment from an earlier bind.
            holder.tvReport.setTag(null);
            holder.tvReport.setOnClickListener(null);

            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvDelete.setTag(item);
            holder.tvDelete.setOnClickListener(commentDeleteListener);
        } else {
            holder.tvReport.setVisibility(View.VISIBLE);
            holder.tvReport.setTag(item);
            holder.tvReport.setOnClickListener(commentReportListener);

            holder.tvDelete.setVisibility(View.GONE);
            holder.tvDelete.setTag(null);
            holder.tvDelete.setOnClickListener(null);
        }

        // 대댓글
        holder.tvReplay.setTag(item);
        holder.tvReplay.setVisibility(View.VISIBLE);
        holder.tvReplay.setOnClickListener(commentReplyListener);

        if (item.replyList != null && item.replyList.size() > 0) { //대댓글 list형태로 표현
            TalterenLog.e("replyList.size() : " + item.replyList.size());
            // Rebinding the same holder would otherwise stack a second copy of the replies under
            // the first.
            holder.layoutReply.removeAllViews();
            for (int j = 0; j < item.replyList.size(); j++) {

                SpaceComment comment = item.replyList.get(j);

                // Each reply uses a fresh row view, so nothing needs clearing; among its action
                // controls only like and delete are set up, and the report, reply and nested reply
                // views keep what the layout declares.
                View v = View.inflate(mContext, R.layout.item_space_comment, null);
                ImageView ivMember = (ImageView) v.findViewById(R.id.ivMember);
                TextView tvMemberName = (TextView) v.findViewById(R.id.tvMemberName);
                ImageView ivLike = (ImageView) v.findViewById(R.id.ivLike);
                TextView tvLikeCount = (TextView) v.findViewById(R.id.tvLikeCount);
                TextView tvContent = (TextView) v.findViewById(R.id.tvContent);
                TextView tvCreated = (TextView) v.findViewById(R.id.tvCreated);
                TextView tvDelete = (TextView) v.findViewById(R.id.tvDelete);

                // Unlike top-level comments, reply avatars get no click listener.
                GlideManager.load_fallback(mContext, comment.member_image_uri, ivMember, R.drawable.ic_img_profile_s);
                tvMemberName.setText(comment.member_name);
                tvContent.setText(StringEscapeUtils.unescapeJava(comment.contents));
                tvCreated.setText(DateUtils.getDate2(mContext, comment.created));     //날짜
                if (comment.like_count.equals("0")) { tvLikeCount.setText(""); }
                else { tvLikeCount.setText(mContext.getString(R.string.label_total_like_count, comment.like_count)); }

                ivLike.setSelected(comment.like_yn.equals("Y"));
                ivLike.setTag(comment);

                ivLike.setOnClickListener(likeClickListener);
                // Same ownership rule as the parent comment: only the logged-in member's own reply
                // shows delete.
                if (comment.member_id.equals(member_id)) {
                    tvDelete.setTag(comment);
                    tvDelete.setVisibility(View.VISIBLE);
                    tvDelete.setOnClickListener(commentDeleteListener);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
                // Replies are appended in replyList order.
                holder.layoutReply.addView(v);
            }
        } else {
            // With no replies, views left from an earlier bind of this holder are removed.
            holder.layoutReply.removeAllViews();
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to it and
     * clearArrayData act on the same object.
     */
    public void setArrayData(ArrayList<SpaceComment> data) {
        itemList = data;
        notifyDataSetChanged();
    }

    public void clearArrayData() {
        itemList.clear();
        notifyDataSetChanged();
    }

    // 리스너 객체 전달용 메소드
    public void setLikeClickListener(View.OnClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    // 리스너 객체 전달용 메소드
    public void setCommentReportListener(View.OnClickListener commentReportListener) {
        this.commentReportListener = commentReportListener;
    }

    // 리스너 객체 전달용 메소드
    public void setCommentDeleteListener(View.OnClickListener commentDeleteListener) {
        this.commentDeleteListener = commentDeleteListener;
    }

    // 대댓글
    public void setCommentReplyListener(View.OnClickListener commentReplyListener) {
        this.commentReplyListener = commentReplyListener;
    }

    // 클릭시 처리를 위한 리스너 설정
    public interface OnItemClickListener {
        void onItemClick(View v, int position, SpaceComment item);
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
        public TextView tvMemberName;
        public TextView tvCreated;
        public TextView tvContent;
        public ImageView ivLike;
        public TextView tvLikeCount;
        public TextView tvDelete;
        public TextView tvReport;
        public TextView tvReplay;
        public LinearLayout layoutReply;

        /**
         * The views are looked up once per holder, so binding does no findViewById calls for the
         * top-level row.
         */
        ViewHolder(Context mContext, View itemView) {
            super(itemView);
            ivMember = itemView.findViewById(R.id.ivMember);
            tvMemberName = itemView.findViewById(R.id.tvMemberName);
            ivLike = itemView.findViewById(R.id.ivLike);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvCreated = itemView.findViewById(R.id.tvCreated);
            tvLikeCount = itemView.findViewById(R.id.tvLikeCount);
            tvReport = itemView.findViewById(R.id.tvReport);
            tvDelete = itemView.findViewById(R.id.tvDelete);
            tvReplay = itemView.findViewById(R.id.tvReplay);
            layoutReply = itemView.findViewById(R.id.layoutReply);
        }
    }
}
