/*
 * Binds the item_main_banner_top layout: an ImageView, two TextViews and a WebView under a
 * RelativeLayout root. inflate creates the layout and passes it to bind, which checks the four IDs
 * in field order and either builds the object or throws for the first one missing. The object only
 * keeps the references it is given and adds no behaviour of its own.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ItemMainBannerTopBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances can be made only by bind after every view has been found.
     */
    private ItemMainBannerTopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner,
            @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainBannerTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the false argument keeps the root detached
        // until the check below.
        View root = inflater.inflate(R.layout.item_main_banner_top, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainBannerTopBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the ID before searching, so whichever lookup fails leaves its own ID
        // in id for the error path.
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            // The WebView is looked up like the other views; the lookup fails with a cast error if
            // this ID belongs to a view of another type.
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Only reached once all four views are found; the cast requires a RelativeLayout root.
            return new ItemMainBannerTopBinding((RelativeLayout) rootView, ivBanner, tvDesc,
                    tvTitle, webView);
        }
        // Example: with ivBanner and tvDesc found but tvTitle missing, id is R.id.tvTitle and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
