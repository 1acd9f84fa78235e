/*
 * Binds the item_main_banner_center layout, a RelativeLayout root holding a single ImageView found
 * by ID. The inflate overloads create the layout and pass it to bind, which throws if that
 * ImageView is absent.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemMainBannerCenterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    private ItemMainBannerCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBannerCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached; the caller adds getRoot() where
        // it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainBannerCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_banner_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainBannerCenterBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only ID that can reach the error path is R.id.ivBanner.
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new ItemMainBannerCenterBinding((RelativeLayout) rootView, ivBanner);
        }
        // Example: if no view under rootView has ID R.id.ivBanner, this resolves that ID to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
