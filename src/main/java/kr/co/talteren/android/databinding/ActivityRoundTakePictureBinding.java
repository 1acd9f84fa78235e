/*
 * Binds the activity_round_take_picture layout, exposing fourteen required child views under a
 * LinearLayout root. These are four buttons, a FrameLayout, two images, two layout sections, a
 * progress bar and four text views. Callers get an instance from bind, either directly or through
 * the inflate overloads, and the private constructor prevents any other route. bind checks the IDs
 * in alphabetical order of field name. It throws on the first absent one, so a binding that is
 * returned holds every view and never a null.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityRoundTakePictureBinding implements ViewBinding {
    /**
     * The inflated root; bind casts it to LinearLayout, so a layout with any other top view type
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCapture0;

    @NonNull
    public final Button btnCapture1;

    @NonNull
    public final Button btnImport;

    @NonNull
    public final Button btnMode;

    @NonNull
    public final FrameLayout flRound;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final RelativeLayout layoutDefault;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final ProgressBar pbPercent;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvTakeGallery;

    @NonNull
    public final TextView tvTakeTemplate;

    /**
     * Fifteen parameters, including four Buttons, two ImageViews and four TextViews of the same
     * type; only bind calls this, and it must pass them in this exact order or views end up in the
     * wrong fields without any compile error.
     */
    private ActivityRoundTakePictureBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCapture0, @NonNull Button btnCapture1, @NonNull Button btnImport,
            @NonNull Button btnMode, @NonNull FrameLayout flRound, @NonNull ImageView ivClose,
            @NonNull ImageView ivInfo, @NonNull RelativeLayout layoutDefault,
            @NonNull LinearLayout layoutProgress, @NonNull ProgressBar pbPercent,
            @NonNull TextView tvMsg, @NonNull TextView tvPercent, @NonNull TextView tvTakeGallery,
            @NonNull TextView tvTakeTemplate) {
        this.rootView = rootView;
        this.btnCapture0 = btnCapture0;
        this.btnCapture1 = btnCapture1;
        this.btnImport = btnImport;
        this.btnMode = btnMode;
        this.flRound = flRound;
        this.ivClose = ivClose;
        this.ivInfo = ivInfo;
        this.layoutDefault = layoutDefault;
        this.layoutProgress = layoutProgress;
        this.pbPercent = pbPercent;
        this.tvMsg = tvMsg;
        this.tvPercent = tvPercent;
        this.tvTakeGallery = tvTakeGallery;
        this.tvTakeTemplate = tvTakeTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoundTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout parameters from a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoundTakePictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the parent is used only for layout parameters;
        // attachToParent set to true requires a non-null parent, since addView is then called on
        // it.
        View root = inflater.inflate(R.layout.activity_round_take_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRoundTakePictureBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the exception can name the missing view.
        int id;
        missingId: {
            // Lookups run from btnCapture0 to tvTakeTemplate; if both pbPercent and tvMsg are
            // missing, only pbPercent is reported, because the break happens before tvMsg is
            // searched.
            id = R.id.btnCapture0;
            Button btnCapture0 = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture0 == null) {
                break missingId;
            }

            id = R.id.btnCapture1;
            Button btnCapture1 = ViewBindings.findChildViewById(rootView, id);
            if (btnCapture1 == null) {
                break missingId;
            }

            id = R.id.btnImport;
            Button btnImport = ViewBindings.findChildViewById(rootView, id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.btnMode;
            Button btnMode = ViewBindings.findChildViewById(rootView, id);
            if (btnMode == null) {
                break missingId;
            }

            id = R.id.flRound;
            FrameLayout flRound = ViewBindings.findChildViewById(rootView, id);
            if (flRound == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.layoutDefault;
            RelativeLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
            if (layoutDefault == null) {
                break missingId;
            }

            id = R.id.layoutProgress;
            LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.id.pbPercent;
            ProgressBar pbPercent = ViewBindings.findChildViewById(rootView, id);
            if (pbPercent == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tvTakeGallery;
            TextView tvTakeGallery = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeGallery == null) {
                break missingId;
            }

            id = R.id.tvTakeTemplate;
            TextView tvTakeTemplate = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeTemplate == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups returned non-null, so every constructor
            // argument meets its @NonNull annotation; the root is passed separately through a
            // cast.
            return new ActivityRoundTakePictureBinding((LinearLayout) rootView, btnCapture0,
                    btnCapture1, btnImport, btnMode, flRound, ivClose, ivInfo, layoutDefault,
                    layoutProgress, pbPercent, tvMsg, tvPercent, tvTakeGallery, tvTakeTemplate);
        }
        // id still holds the failed lookup; for example, a missing tvTakeGallery yields a message
        // naming tvTakeGallery's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
