/*
 * Binds the item_main_community_space_list layout, a CardView root holding one ImageView and two
 * TextViews. Either inflate overload builds the layout and calls bind, which finds the three
 * children by ID in field order and throws for the first ID with no view. The finished object
 * hands out the root through getRoot and the children through its public final fields.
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

public final class ItemMainCommunitySpaceListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivSpace;

    @NonNull
    public final TextView tvSpaceHashTag;

    @NonNull
    public final TextView tvSpaceName;

    private ItemMainCommunitySpaceListBinding(@NonNull CardView rootView,
            @NonNull ImageView ivSpace, @NonNull TextView tvSpaceHashTag,
            @NonNull TextView tvSpaceName) {
        this.rootView = rootView;
        this.ivSpace = ivSpace;
        this.tvSpaceHashTag = tvSpaceHashTag;
        this.tvSpaceName = tvSpaceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainCommunitySpaceListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCommunitySpaceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching happens below and only when
        // asked.
        View root = inflater.inflate(R.layout.item_main_community_space_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainCommunitySpaceListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip to the error path with id still set to the
        // missing ID.
        missingId: {
            id = R.id.ivSpace;
            ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
            if (ivSpace == null) {
                break missingId;
            }

            id = R.id.tvSpaceHashTag;
            TextView tvSpaceHashTag = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceHashTag == null) {
                break missingId;
            }

            id = R.id.tvSpaceName;
            TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvSpaceName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the cast requires the layout's root to
            // be a CardView.
            return new ItemMainCommunitySpaceListBinding((CardView) rootView, ivSpace,
                    tvSpaceHashTag, tvSpaceName);
        }
        // Example: if ivSpace and tvSpaceHashTag are found but tvSpaceName is not, id holds
        // R.id.tvSpaceName and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
