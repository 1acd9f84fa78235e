/*
 * Binds the activity_real_store_detail2 layout, whose root is a RelativeLayout, to thirteen child
 * views: images, layout sections, two text views and a WebView. It also binds a rootview field
 * that is the root itself. Callers get an instance only from bind, either directly or through the
 * inflate overloads, because the constructor is private. bind resolves each ID in alphabetical
 * order of field name and stops at the first one that is missing. It reports that ID in a
 * NullPointerException, so a returned binding holds every view.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ActivityRealStoreDetail2Binding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts it to RelativeLayout, so a tree with a
     * different root type fails with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView civStoreImage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivStamp;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final ImageView ivStoreShop;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutSpace;

    @NonNull
    public final LinearLayout layoutSpaceGroup;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * This field and getRoot refer to the same object, because bind fills it with the root it was
     * given rather than with a looked-up child.
     */
    @NonNull
    public final RelativeLayout rootview;

    @NonNull
    public final TextView tvStoreInfo;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final WebView webView;

    private ActivityRealStoreDetail2Binding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView civStoreImage, @NonNull ImageView ivBack,
            @NonNull ImageView ivShare, @NonNull ImageView ivStamp, @NonNull ImageView ivStar,
            @NonNull ImageView ivStoreShop, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutSpace, @NonNull LinearLayout layoutSpaceGroup,
            @NonNull LinearLayout layoutTop, @NonNull RelativeLayout rootview,
            @NonNull TextView tvStoreInfo, @NonNull TextView tvStoreName, @NonNull WebView webView) {
        this.rootView = rootView;
        this.civStoreImage = civStoreImage;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.ivStamp = ivStamp;
        this.ivStar = ivStar;
        this.ivStoreShop = ivStoreShop;
        this.layoutBottom = layoutBottom;
        this.layoutSpace = layoutSpace;
        this.layoutSpaceGroup = layoutSpaceGroup;
        this.layoutTop = layoutTop;
        this.rootview = rootview;
        this.tvStoreInfo = tvStoreInfo;
        this.tvStoreName = tvStoreName;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealStoreDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealStoreDetail2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching is done by the addView below;
        // attachToParent set to true with a null parent throws there.
        View root = inflater.inflate(R.layout.activity_real_store_detail2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealStoreDetail2Binding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the exception can name the missing view.
        int id;
        missingId: {
            // The first of thirteen lookups; their order decides which ID is reported when several
            // are missing, for example a missing ivBack is reported before a missing webView.
            id = R.id.civStoreImage;
            CircleImageView civStoreImage = ViewBindings.findChildViewById(rootView, id);
            if (civStoreImage == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivStamp;
            ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
            if (ivStamp == null) {
                break missingId;
            }

            id = R.id.ivStar;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.ivStoreShop;
            ImageView ivStoreShop = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreShop == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layoutSpace;
            LinearLayout layoutSpace = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpace == null) {
                break missingId;
            }

            id = R.id.layoutSpaceGroup;
            LinearLayout layoutSpaceGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpaceGroup == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            // No lookup happens here and id is not updated, so this step cannot trigger the
            // missing-view path; it only fails if the root is not a RelativeLayout.
            RelativeLayout rootview = (RelativeLayout) rootView;

            id = R.id.tvStoreInfo;
            TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreInfo == null) {
                break missingId;
            }

            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order; five ImageViews, four
            // LinearLayouts and two TextViews share types, so reordering them would compile but
            // bind views to the wrong fields.
            return new ActivityRealStoreDetail2Binding((RelativeLayout) rootView, civStoreImage,
                    ivBack, ivShare, ivStamp, ivStar, ivStoreShop, layoutBottom, layoutSpace,
                    layoutSpaceGroup, layoutTop, rootview, tvStoreInfo, tvStoreName, webView);
        }
        // Reached only by a break, and id names the lookup that returned null; if tvStoreName is
        // missing, the message names tvStoreName and webView is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
