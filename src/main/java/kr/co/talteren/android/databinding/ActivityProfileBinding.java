/*
 * Wraps the activity_profile layout so its three required child views can be reached as typed,
 * non-null fields. Both inflate overloads end in bind, and a caller can also pass an existing view
 * tree straight to bind. bind looks up each view by ID in a fixed order. It either builds the
 * binding or throws an exception naming the first ID it could not find, so a returned instance
 * never holds a null view.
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

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;
import kr.co.talteren.android.components.recyclerview.HeaderRecyclerView;

public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The top view of the layout; bind casts it to LinearLayout, so a tree with any other root
     * type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final HeaderRecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull MyTopTitle myTopTitle,
            @NonNull HeaderRecyclerView recyclerView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.myTopTitle = myTopTitle;
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout parameters, and attaching happens separately
        // below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.myTopTitle;
            MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTopTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            HeaderRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new ActivityProfileBinding((LinearLayout) rootView, myTopTitle, recyclerView,
                    tvEmpty);
        }
        // Reached only through a break, while id still holds the ID that came back null; for
        // example, if recyclerView is absent the message names it and tvEmpty is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
