/*
 * Binds the item_group_store_child layout, whose root is a CardView holding three ImageViews, a
 * SquareImageView and three TextViews. inflate creates the layout and calls bind; bind finds the
 * seven children by ID in the order the fields are declared and builds the object only when every
 * one is present. A missing view stops the search and raises an exception naming its ID.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.SquareImageView;

/**
 * Each field is final and set once by the private constructor, so the references stay fixed for
 * the life of the object.
 */
public final class ItemGroupStoreChildBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView iv360;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivStamp;

    @NonNull
    public final SquareImageView ivStoreImage;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvStoreName;

    private ItemGroupStoreChildBinding(@NonNull CardView rootView, @NonNull ImageView iv360,
            @NonNull ImageView ivLike, @NonNull ImageView ivStamp,
            @NonNull SquareImageView ivStoreImage, @NonNull TextView tvDistance,
            @NonNull TextView tvLikeCount, @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.iv360 = iv360;
        this.ivLike = ivLike;
        this.ivStamp = ivStamp;
        this.ivStoreImage = ivStoreImage;
        this.tvDistance = tvDistance;
        this.tvLikeCount = tvLikeCount;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupStoreChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupStoreChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters; the false argument leaves
        // attaching to the check below.
        View root = inflater.inflate(R.layout.item_group_store_child, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it
        // with no null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupStoreChildBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, so if both ivStamp and tvDistance
        // are absent only ivStamp is reported.
        missingId: {
            id = R.id.iv360;
            ImageView iv360 = ViewBindings.findChildViewById(rootView, id);
            if (iv360 == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivStamp;
            ImageView ivStamp = ViewBindings.findChildViewById(rootView, id);
            if (ivStamp == null) {
                break missingId;
            }

            id = R.id.ivStoreImage;
            // The result type comes from this variable, so the view with this ID must be a
            // SquareImageView or the lookup fails with a cast error.
            SquareImageView ivStoreImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImage == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvLikeCount;
            TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tvStoreName;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned views; the cast requires the layout's
            // root to be a CardView.
            return new ItemGroupStoreChildBinding((CardView) rootView, iv360, ivLike, ivStamp,
                    ivStoreImage, tvDistance, tvLikeCount, tvStoreName);
        }
        // Example: with the first five views found and tvLikeCount missing, id holds
        // R.id.tvLikeCount and the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
