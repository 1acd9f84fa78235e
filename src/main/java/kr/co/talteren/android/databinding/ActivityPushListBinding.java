/*
 * Binds the activity_push_list layout: a title component, a plain RecyclerView and an empty-state
 * TextView under a LinearLayout root. The inflate overloads and bind share one path, with
 * inflation producing a view tree that bind checks. bind resolves each ID in turn and throws on
 * the first one that is missing. A returned binding therefore always holds all three views.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityPushListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so only bind can construct an instance, and it does so only once all three views
     * are non-null.
     */
    private ActivityPushListBinding(@NonNull LinearLayout rootView,
            @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvEmpty) {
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
    public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPushListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to the parent when asked; a null parent
        // combined with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.activity_push_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPushListBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.myTopTitle;
            MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTopTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a layout whose top view is some other type
            // fails here even though every child was found.
            return new ActivityPushListBinding((LinearLayout) rootView, myTopTitle, recyclerView,
                    tvEmpty);
        }
        // id still holds the failing lookup; for example, a missing tvEmpty produces a message
        // that names tvEmpty's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
