/*
 * Binds the item_main_space_all_view_list layout: under a root LinearLayout it holds an ImageView,
 * a W2H3ImageView, a nested LinearLayout and five TextViews. The inflate overloads create the
 * layout and pass it to bind, which looks up the eight children by ID in field order. The object
 * is built only when all are found; the first missing ID stops the search and is named in the
 * thrown exception.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.W2H3ImageView;

/**
 * Fields are set once by the private constructor and never reassigned, so the references stay
 * fixed for the object's life.
 */
public final class ItemMainSpaceAllViewListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final W2H3ImageView ivSpace;

    /**
     * A second LinearLayout found by its own ID beneath the root; it is separate from rootView,
     * which getRoot returns.
     */
    @NonNull
    public final LinearLayout layoutCount;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvHashTag;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvReadCount;

    @NonNull
    public final TextView tvSpaceName;

    private ItemMainSpaceAllViewListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivLike, @NonNull W2H3ImageView ivSpace,
            @NonNull LinearLayout layoutCount, @NonNull TextView tvCommentCount,
            @NonNull TextView tvHashTag, @NonNull TextView tvLikeCount,
            @NonNull TextView tvReadCount, @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.ivLike = ivLike;
        this.ivSpace = ivSpace;
        this.layoutCount = layoutCount;
        this.tvCommentCount = tvCommentCount;
        this.tvHashTag = tvHashTag;
        this.tvLikeCount = tvLikeCount;
        this.tvReadCount = tvReadCount;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, which is the view to add to a hierarchy, not
        // the nested layoutCount.
        return rootView;
    }

    @NonNull
    public static ItemMainSpaceAllViewListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSpaceAllViewListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's layout parameters only; false leaves attaching to the
        // check that follows.
        View root = inflater.inflate(R.layout.item_main_space_all_view_list, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSpaceAllViewListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, so if tvHashTag and tvReadCount
        // are both absent only tvHashTag is reported.
        missingId: {
            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivSpace;
            // The lookup's result type follows this variable, so the view with this ID must be a
            // W2H3ImageView or a cast error results instead of null.
            W2H3ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivSpace == null) {
                break missingId;
            }

            id = R.id.layoutCount;
            // Searched under rootView like the others; the search does not match rootView itself,
            // so this ID must be on a child layout.
            LinearLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount == null) {
                break missingId;
            }

            id = R.id.tvCommentCount;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tvHashTag;
            TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
            if (tvHashTag == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvReadCount;
            TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReadCount == null) {
                break missingId;
            }

            id = R.id.tvSpaceName;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            // Reached only when all eight lookups return views; the cast requires the layout's
            // root to be a LinearLayout.
            return new ItemMainSpaceAllViewListBinding((LinearLayout) rootView, ivLike, ivSpace,
                    layoutCount, tvCommentCount, tvHashTag, tvLikeCount, tvReadCount, tvSpaceName);
        }
        // Example: with the first four views found and tvHashTag missing, id holds R.id.tvHashTag
        // and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
