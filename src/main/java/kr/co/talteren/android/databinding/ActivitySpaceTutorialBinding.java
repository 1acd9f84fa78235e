/*
 * Binds the space-tutorial layout, whose two RecyclingImageView children are looked up by id under
 * a LinearLayout root. inflate creates the tree from R.layout.activity_space_tutorial and passes
 * the root to bind. bind throws with the resource name of whichever image is missing first. The
 * root itself also fills layoutParent, so only the two images can be missing.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

public final class ActivitySpaceTutorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclingImageView ivCreateInfoBottom;

    @NonNull
    public final RecyclingImageView ivCreateInfoTop;

    @NonNull
    public final LinearLayout layoutParent;

    private ActivitySpaceTutorialBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclingImageView ivCreateInfoBottom,
            @NonNull RecyclingImageView ivCreateInfoTop, @NonNull LinearLayout layoutParent) {
        this.rootView = rootView;
        this.ivCreateInfoBottom = ivCreateInfoBottom;
        this.ivCreateInfoTop = ivCreateInfoTop;
        this.layoutParent = layoutParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpaceTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params, and a true attachToParent needs a non-null
     * parent for addView.
     */
    @NonNull
    public static ActivitySpaceTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_space_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceTutorialBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // ivCreateInfoBottom is checked before ivCreateInfoTop, so if both are absent the message
        // names ivCreateInfoBottom.
        missingId: {
            id = R.id.ivCreateInfoBottom;
            RecyclingImageView ivCreateInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateInfoBottom == null) {
                break missingId;
            }

            id = R.id.ivCreateInfoTop;
            RecyclingImageView ivCreateInfoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivCreateInfoTop == null) {
                break missingId;
            }

            // layoutParent is the root itself, not a looked-up child, so it can never be missing.
            // layoutParent and getRoot() return the same object.
            LinearLayout layoutParent = (LinearLayout) rootView;

            return new ActivitySpaceTutorialBinding((LinearLayout) rootView, ivCreateInfoBottom,
                    ivCreateInfoTop, layoutParent);
        }
        // This is reached only from a break, with id holding the image that failed. Its resource
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
