/*
 * Holds typed references to the views of the item_faq layout so callers can reach them without
 * repeated lookups. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or pass an already inflated view straight to bind. bind looks up the four required
 * children by ID in a fixed order and builds the object only when all are found; otherwise it
 * throws and names the first missing ID.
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

/**
 * Objects come only from bind through the private constructor, so every public field is non-null
 * once an instance exists.
 */
public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView listCountTV;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull TextView listCountTV, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.listCountTV = listCountTV;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout parameters from it, while false
        // keeps the root detached; attaching happens below only when asked.
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the ID that was
        // not found, so later views are never searched.
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.listCountTV;
            TextView listCountTV = ViewBindings.findChildViewById(rootView, id);
            if (listCountTV == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemFaqBinding((LinearLayout) rootView, ivArrow, listCountTV, tvContent,
                    tvTitle);
        }
        // Example: if ivArrow and listCountTV are found but tvContent is not, id equals
        // R.id.tvContent here and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
