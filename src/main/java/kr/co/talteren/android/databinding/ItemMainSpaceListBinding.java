/*
 * Binds the item_main_space_list layout, a CardView root holding one ImageView and one TextView.
 * The inflate overloads create the layout and call bind, which checks both IDs in order and builds
 * the object or throws for the first missing view.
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

public final class ItemMainSpaceListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSpace;

    @NonNull
    public final TextView tvSpaceName;

    private ItemMainSpaceListBinding(@NonNull CardView rootView, @NonNull ImageView ivSpace,
            @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.ivSpace = ivSpace;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainSpaceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainSpaceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_space_list, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainSpaceListBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block early with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.ivSpace;
            ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivSpace == null) {
                break missingId;
            }

            id = R.id.tvSpaceName;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView, as getRoot's return type
            // assumes.
            return new ItemMainSpaceListBinding((CardView) rootView, ivSpace, tvSpaceName);
        }
        // Example: if ivSpace is found but tvSpaceName is not, id is R.id.tvSpaceName and that
        // ID's resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
