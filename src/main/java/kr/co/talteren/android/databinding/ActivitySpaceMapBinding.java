/*
 * Binds the views of the space-map screen layout to typed, non-null fields. inflate builds the
 * view tree from R.layout.activity_space_map and passes its root to bind. bind looks up each of
 * the fifteen child views by id in a fixed order, and stops at the first one that is not found by
 * throwing with that id's resource name. Only when every lookup succeeds is the root cast to
 * LinearLayout and the binding built. All fields are final, so one instance keeps the same view
 * references for its whole life.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceMapBinding implements ViewBinding {
    /**
     * This is the same object that was handed to bind, cast to LinearLayout. It is kept private
     * and is exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnGpsIV;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivSpace;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final CardView layoutBottomSpaceInfo;

    @NonNull
    public final RelativeLayout layoutMapView;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvMapDesc;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSpaceName;

    @NonNull
    public final TextView tvUniqueName;

    private ActivitySpaceMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnGpsIV,
            @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull ImageView ivSpace,
            @NonNull CircleImageView ivUser, @NonNull CardView layoutBottomSpaceInfo,
            @NonNull RelativeLayout layoutMapView, @NonNull MyTopTitle myTopTitle,
            @NonNull TextView tvAddress, @NonNull TextView tvCommentCount,
            @NonNull TextView tvLikeCount, @NonNull TextView tvMapDesc, @NonNull TextView tvNickName,
            @NonNull TextView tvSpaceName, @NonNull TextView tvUniqueName) {
        this.rootView = rootView;
        this.btnGpsIV = btnGpsIV;
        this.ivComment = ivComment;
        this.ivLike = ivLike;
        this.ivSpace = ivSpace;
        this.ivUser = ivUser;
        this.layoutBottomSpaceInfo = layoutBottomSpaceInfo;
        this.layoutMapView = layoutMapView;
        this.myTopTitle = myTopTitle;
        this.tvAddress = tvAddress;
        this.tvCommentCount = tvCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvMapDesc = tvMapDesc;
        this.tvNickName = tvNickName;
        this.tvSpaceName = tvSpaceName;
        this.tvUniqueName = tvUniqueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is shorthand for the three-argument inflate with no parent and no attaching, so the
     * root gets no layout params from any container.
     */
    @NonNull
    public static ActivitySpaceMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to build the root's layout params
        // without adding the root to it. Attaching is done separately below, so bind always
        // receives the inflated root and not the parent that inflate returns when attachToRoot is
        // true.
        View root = inflater.inflate(R.layout.activity_space_map, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceMapBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Every failed lookup jumps past the return to the throw below, with id still holding the
        // view that failed. Lookups run in field order, so if ivComment and ivLike are both
        // absent, the message names ivComment, because the break happens at the first miss.
        missingId: {
            id = R.id.btnGpsIV;
            ImageView btnGpsIV = ViewBindings.findChildViewById(rootView, id);
            if (btnGpsIV == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivSpace;
            ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivSpace == null) {
                break missingId;
            }

            id = R.id.ivUser;
            CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.layoutBottomSpaceInfo;
            CardView layoutBottomSpaceInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomSpaceInfo == null) {
                break missingId;
            }

            id = R.id.layoutMapView;
            RelativeLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapView == null) {
                break missingId;
            }

            id = R.id.myTopTitle;
            MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTopTitle == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvCommentCount;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvMapDesc;
            TextView tvMapDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMapDesc == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvSpaceName;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            id = R.id.tvUniqueName;
            TextView tvUniqueName = ViewBindings.findChildViewById(rootView, id);
            if (tvUniqueName == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all fifteen lookups succeed. A root of
            // another type therefore throws ClassCastException here rather than the missing-view
            // error.
            return new ActivitySpaceMapBinding((LinearLayout) rootView, btnGpsIV, ivComment, ivLike,
                    ivSpace, ivUser, layoutBottomSpaceInfo, layoutMapView, myTopTitle, tvAddress,
                    tvCommentCount, tvLikeCount, tvMapDesc, tvNickName, tvSpaceName, tvUniqueName);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, an
        // absent tvAddress yields a name ending in id/tvAddress, and that name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
