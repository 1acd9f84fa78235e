/*
 * Binds the item_frame layout, whose root LinearLayout holds one ImageView and one TextView found
 * by ID. Either inflate overload produces the root and hands it to bind; bind checks both IDs in
 * order and throws for the first one that is missing.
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

public final class ItemFrameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFrameImage;

    @NonNull
    public final TextView tvFrameName;

    private ItemFrameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrameImage,
            @NonNull TextView tvFrameName) {
        this.rootView = rootView;
        this.ivFrameImage = ivFrameImage;
        this.tvFrameName = tvFrameName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching; the caller adds getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameBinding bind(@NonNull View rootView) {
        int id;
        // The lookups search the views under rootView, not rootView itself, so each ID must belong
        // to a descendant.
        missingId: {
            id = R.id.ivFrameImage;
            ImageView ivFrameImage = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameImage == null) {
                break missingId;
            }

            id = R.id.tvFrameName;
            TextView tvFrameName = ViewBindings.findChildViewById(rootView, id);
            if (tvFrameName == null) {
                break missingId;
            }

            // The LinearLayout cast assumes the layout's root type; another root type makes it
            // fail here.
            return new ItemFrameBinding((LinearLayout) rootView, ivFrameImage, tvFrameName);
        }
        // Example: if ivFrameImage is found but tvFrameName is not, id is R.id.tvFrameName and its
        // resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
