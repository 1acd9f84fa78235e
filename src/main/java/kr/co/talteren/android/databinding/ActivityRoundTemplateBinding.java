/*
 * Binds the activity_round_template layout: a title component and a RecyclerView under a
 * LinearLayout root. The inflate overloads produce the view tree and hand it to bind, which
 * resolves both IDs in order. bind either returns a binding holding both views or throws a
 * NullPointerException naming the first ID that is missing.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityRoundTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityRoundTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.myTopTitle = myTopTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoundTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoundTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here, and the addView below does any attaching;
        // a null parent with attachToParent set to true throws there.
        View root = inflater.inflate(R.layout.activity_round_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoundTemplateBinding bind(@NonNull View rootView) {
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

            // Constructed only after both lookups succeeded; the cast still requires a
            // LinearLayout root.
            return new ActivityRoundTemplateBinding((LinearLayout) rootView, myTopTitle,
                    recyclerView);
        }
        // Reached only through a break, while id still holds the failing lookup; if myTopTitle is
        // missing, the message names it and recyclerView is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
