/*
 * Binds the space-search layout: a back button, a keyword field with delete and search icons,
 * popular-post and search-result containers, a best-list RecyclerView, four tab containers with
 * one RecyclerView each, and an empty-result label. inflate creates the tree from
 * R.layout.activity_space_search and passes the root to bind. bind looks up all sixteen children
 * in declaration order and throws with the name of the first one missing. When all are present, it
 * casts the root to LinearLayout and stores every reference in a final field.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivitySpaceSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnLeft;

    @NonNull
    public final EditText etKeywordSpaceSearch;

    @NonNull
    public final ImageView ivDeleteSpaceSearch;

    @NonNull
    public final ImageView ivSearchSpaceSearch;

    @NonNull
    public final LinearLayout layoutPopularPost;

    @NonNull
    public final LinearLayout layoutSearchResult;

    @NonNull
    public final RecyclerView recyclerViewBest;

    @NonNull
    public final RecyclerView recyclerViewTab1;

    @NonNull
    public final RecyclerView recyclerViewTab2;

    @NonNull
    public final RecyclerView recyclerViewTab3;

    @NonNull
    public final RecyclerView recyclerViewTab4;

    @NonNull
    public final RelativeLayout rlTab1;

    @NonNull
    public final RelativeLayout rlTab2;

    @NonNull
    public final RelativeLayout rlTab3;

    @NonNull
    public final RelativeLayout rlTab4;

    @NonNull
    public final TextView tvSearchEmpty;

    /**
     * The constructor is reachable only from bind, after each of the sixteen lookups has returned
     * non-null, so no field is ever null.
     */
    private ActivitySpaceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnLeft,
            @NonNull EditText etKeywordSpaceSearch, @NonNull ImageView ivDeleteSpaceSearch,
            @NonNull ImageView ivSearchSpaceSearch, @NonNull LinearLayout layoutPopularPost,
            @NonNull LinearLayout layoutSearchResult, @NonNull RecyclerView recyclerViewBest,
            @NonNull RecyclerView recyclerViewTab1, @NonNull RecyclerView recyclerViewTab2,
            @NonNull RecyclerView recyclerViewTab3, @NonNull RecyclerView recyclerViewTab4,
            @NonNull RelativeLayout rlTab1, @NonNull RelativeLayout rlTab2,
            @NonNull RelativeLayout rlTab3, @NonNull RelativeLayout rlTab4,
            @NonNull TextView tvSearchEmpty) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.etKeywordSpaceSearch = etKeywordSpaceSearch;
        this.ivDeleteSpaceSearch = ivDeleteSpaceSearch;
        this.ivSearchSpaceSearch = ivSearchSpaceSearch;
        this.layoutPopularPost = layoutPopularPost;
        this.layoutSearchResult = layoutSearchResult;
        this.recyclerViewBest = recyclerViewBest;
        this.recyclerViewTab1 = recyclerViewTab1;
        this.recyclerViewTab2 = recyclerViewTab2;
        this.recyclerViewTab3 = recyclerViewTab3;
        this.recyclerViewTab4 = recyclerViewTab4;
        this.rlTab1 = rlTab1;
        this.rlTab2 = rlTab2;
        this.rlTab3 = rlTab3;
        this.rlTab4 = rlTab4;
        this.tvSearchEmpty = tvSearchEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attaching, the root's layout params are not derived from any
     * container.
     */
    @NonNull
    public static ActivitySpaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the inflated LinearLayout for bind. The
        // optional attach is done by addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_space_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceSearchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // id is reassigned before each lookup, so at a break it names exactly the view that
        // failed. For example, if rlTab2 and tvSearchEmpty are both absent, the exception names
        // rlTab2, because rlTab2 is checked first.
        missingId: {
            id = R.id.btnLeft;
            ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.etKeywordSpaceSearch;
            EditText etKeywordSpaceSearch = ViewBindings.findChildViewById(rootView, id);
            if (etKeywordSpaceSearch == null) {
                break missingId;
            }

            id = R.id.ivDeleteSpaceSearch;
            ImageView ivDeleteSpaceSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteSpaceSearch == null) {
                break missingId;
            }

            id = R.id.ivSearchSpaceSearch;
            ImageView ivSearchSpaceSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchSpaceSearch == null) {
                break missingId;
            }

            id = R.id.layoutPopularPost;
            LinearLayout layoutPopularPost = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopularPost == null) {
                break missingId;
            }

            id = R.id.layoutSearchResult;
            LinearLayout layoutSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearchResult == null) {
                break missingId;
            }

            id = R.id.recyclerViewBest;
            RecyclerView recyclerViewBest = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewBest == null) {
                break missingId;
            }

            // Each of the four tab lists is looked up by its own id, and all of them are required.
            // A layout missing, say, recyclerViewTab3 fails here even if the other three exist.
            id = R.id.recyclerViewTab1;
            RecyclerView recyclerViewTab1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTab1 == null) {
                break missingId;
            }

            id = R.id.recyclerViewTab2;
            RecyclerView recyclerViewTab2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTab2 == null) {
                break missingId;
            }

            id = R.id.recyclerViewTab3;
            RecyclerView recyclerViewTab3 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTab3 == null) {
                break missingId;
            }

            id = R.id.recyclerViewTab4;
            RecyclerView recyclerViewTab4 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTab4 == null) {
                break missingId;
            }

            // The four tab containers come after the lists in lookup order. A missing rlTab1 is
            // reported only when every RecyclerView before it was found.
            id = R.id.rlTab1;
            RelativeLayout rlTab1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTab1 == null) {
                break missingId;
            }

            id = R.id.rlTab2;
            RelativeLayout rlTab2 = ViewBindings.findChildViewById(rootView, id);
            if (rlTab2 == null) {
                break missingId;
            }

            id = R.id.rlTab3;
            RelativeLayout rlTab3 = ViewBindings.findChildViewById(rootView, id);
            if (rlTab3 == null) {
                break missingId;
            }

            id = R.id.rlTab4;
            RelativeLayout rlTab4 = ViewBindings.findChildViewById(rootView, id);
            if (rlTab4 == null) {
                break missingId;
            }

            id = R.id.tvSearchEmpty;
            TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchEmpty == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only on this success path. A layout with a
            // different root type throws ClassCastException here, not the missing-view exception.
            return new ActivitySpaceSearchBinding((LinearLayout) rootView, btnLeft, etKeywordSpaceSearch,
                    ivDeleteSpaceSearch, ivSearchSpaceSearch, layoutPopularPost, layoutSearchResult,
                    recyclerViewBest, recyclerViewTab1, recyclerViewTab2, recyclerViewTab3,
                    recyclerViewTab4, rlTab1, rlTab2, rlTab3, rlTab4, tvSearchEmpty);
        }
        // The resource name, of the form package:id/entry, is used instead of the integer id, so
        // the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
