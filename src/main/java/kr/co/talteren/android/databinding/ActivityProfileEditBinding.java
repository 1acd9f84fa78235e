/*
 * Binds the activity_profile_edit layout, exposing eight required child views on a LinearLayout
 * root as final, non-null fields: two buttons, three text inputs, an image button, a circular
 * image and the title component. The constructor is private, so instances come only from bind,
 * either directly or through the inflate overloads. bind checks the IDs one at a time in
 * alphabetical order of field name and stops at the first one that is absent. That ID is reported
 * in a NullPointerException, so a binding exists only when all eight views were found.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityProfileEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCheckAccountName;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final EditText etAccountName;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final ImageButton ibImageEdit;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final MyTopTitle myTopTitle;

    @NonNull
    public final EditText tvIntro;

    private ActivityProfileEditBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCheckAccountName, @NonNull Button btnEdit,
            @NonNull EditText etAccountName, @NonNull EditText etNickName,
            @NonNull ImageButton ibImageEdit, @NonNull CircleImageView ivUser,
            @NonNull MyTopTitle myTopTitle, @NonNull EditText tvIntro) {
        this.rootView = rootView;
        this.btnCheckAccountName = btnCheckAccountName;
        this.btnEdit = btnEdit;
        this.etAccountName = etAccountName;
        this.etNickName = etNickName;
        this.ibImageEdit = ibImageEdit;
        this.ivUser = ivUser;
        this.myTopTitle = myTopTitle;
        this.tvIntro = tvIntro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout parameters from a parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the parent only shapes layout parameters;
        // attachToParent set to true requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileEditBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.btnCheckAccountName;
            Button btnCheckAccountName = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckAccountName == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.etAccountName;
            EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
            if (etAccountName == null) {
                break missingId;
            }

            id = R.id.etNickName;
            EditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }

            id = R.id.ibImageEdit;
            ImageButton ibImageEdit = ViewBindings.findChildViewById(rootView, id);
            if (ibImageEdit == null) {
                break missingId;
            }

            id = R.id.ivUser;
            CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.myTopTitle;
            MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (myTopTitle == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            EditText tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            // The arguments must keep the constructor's parameter order; because several
            // parameters share a type (two Buttons, three EditTexts), swapping two of them would
            // still compile but would bind the wrong view to a field.
            return new ActivityProfileEditBinding((LinearLayout) rootView, btnCheckAccountName,
                    btnEdit, etAccountName, etNickName, ibImageEdit, ivUser, myTopTitle, tvIntro);
        }
        // Reached only by a break; if etNickName is missing, the message names etNickName even
        // when later views such as ivUser are also absent, because only the first failure in this
        // order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
