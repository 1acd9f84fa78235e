/*
 * Binds the space-rendering-list layout: a delete button, a select-all checkbox, a MyTopTitle
 * header and a RecyclerView. inflate creates the tree from R.layout.activity_space_rendering_list
 * and hands the root to bind. bind finds the four children in order, throws on the first one
 * missing, and otherwise wraps them with the root as a LinearLayout.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceRenderingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final CheckBox chAllSelect;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivitySpaceRenderingListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDelete, @NonNull CheckBox chAllSelect, @NonNull MyTopTitle myTopTitle,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.chAllSelect = chAllSelect;
        this.myTopTitle = myTopTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpaceRenderingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceRenderingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, and attaching is done by hand below. A true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_space_rendering_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceRenderingListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // The lookup order is btnDelete, chAllSelect, myTopTitle, recyclerView. If several are
        // absent, only the earliest in that order is reported.
        missingId: {
            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.chAllSelect;
            CheckBox chAllSelect = ViewBindings.findChildViewById(rootView, id);
            if (chAllSelect == null) {
                break missingId;
            }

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

            // The root must be a LinearLayout; the cast runs only after all four children are
            // found.
            return new ActivitySpaceRenderingListBinding((LinearLayout) rootView, btnDelete, chAllSelect,
                    myTopTitle, recyclerView);
        }
        // The message carries the resource name of the failing id rather than its raw integer, so
        // the absent view can be read straight from the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
