/*
 * Binds the views of the item_follower layout: a CircleImageView and three TextViews held in final
 * fields next to the root LinearLayout. The inflate overloads create the layout and pass it to
 * bind, which looks up each child by ID, in field order, and either builds the object or throws
 * for the first ID it cannot find. Once built, the object only hands out the references it was
 * given.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemFollowerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final TextView tvFollowing;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUniqueName;

    private ItemFollowerBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivUser,
            @NonNull TextView tvFollowing, @NonNull TextView tvNickName,
            @NonNull TextView tvUniqueName) {
        this.rootView = rootView;
        this.ivUser = ivUser;
        this.tvFollowing = tvFollowing;
        this.tvNickName = tvNickName;
        this.tvUniqueName = tvUniqueName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout parameters from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFollowerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_follower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts either a freshly inflated root from inflate or a view the caller inflated elsewhere;
     * the root must be a LinearLayout holding all four IDs.
     */
    @NonNull
    public static ItemFollowerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivUser;
            // The lookup's result type follows this variable's type, so a view with this ID that
            // is not a CircleImageView fails with a cast error rather than returning null.
            CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.tvFollowing;
            TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowing == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvUniqueName;
            TextView tvUniqueName = ViewBindings.findChildViewById(rootView, id);
            if (tvUniqueName == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast to LinearLayout fails if the
            // layout's root is another view type.
            return new ItemFollowerBinding((LinearLayout) rootView, ivUser, tvFollowing, tvNickName,
                    tvUniqueName);
        }
        // Example: with ivUser and tvFollowing found but tvNickName absent, id holds
        // R.id.tvNickName, which is the name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
