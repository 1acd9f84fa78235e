/*
 * Binds the activity_login layout to typed fields, so callers reach its views without repeated
 * lookups. Either inflate overload inflates the layout and hands the root to bind, or a caller
 * passes an existing root to bind directly. bind looks up all fifteen required children by id in a
 * fixed order. It then either builds the instance or throws on the first view it cannot find, so
 * no field is ever left null.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type spares callers a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnFacebookLogin;

  @NonNull
  public final ImageView btnKakaoLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView btnNaverLogin;

  @NonNull
  public final CheckBox checkboxPhoneLogin;

  @NonNull
  public final EditText etInputId;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoginBadge1;

  @NonNull
  public final ImageView ivLoginBadge2;

  @NonNull
  public final ImageView ivLoginBadge3;

  @NonNull
  public final LinearLayout layoutSnsLogin;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores the references.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ImageView btnFacebookLogin,
      @NonNull ImageView btnKakaoLogin, @NonNull Button btnLogin, @NonNull ImageView btnNaverLogin,
      @NonNull CheckBox checkboxPhoneLogin, @NonNull EditText etInputId,
      @NonNull EditText etInputPwd, @NonNull ImageView ivClose, @NonNull ImageView ivLoginBadge1,
      @NonNull ImageView ivLoginBadge2, @NonNull ImageView ivLoginBadge3,
      @NonNull LinearLayout layoutSnsLogin, @NonNull TextView tvAgree, @NonNull TextView tvForget,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnKakaoLogin = btnKakaoLogin;
    this.btnLogin = btnLogin;
    this.btnNaverLogin = btnNaverLogin;
    this.checkboxPhoneLogin = checkboxPhoneLogin;
    this.etInputId = etInputId;
    this.etInputPwd = etInputPwd;
    this.ivClose = ivClose;
    this.ivLoginBadge1 = ivLoginBadge1;
    this.ivLoginBadge2 = ivLoginBadge2;
    this.ivLoginBadge3 = ivLoginBadge3;
    this.layoutSnsLogin = layoutSnsLogin;
    this.tvAgree = tvAgree;
    this.tvForget = tvForget;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so inflate returns the layout root rather than parent, and bind gets
    // the view it expects. The parent is still passed so the root's layout params fit that parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout's own root: lookups search its descendants, and the final cast requires a
   * ScrollView.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block ends normally only through the return; every break jumps to the throw with id
    // still naming the failed lookup. For example, if etInputId is found but etInputPwd is not, id
    // holds R.id.etInputPwd and later ids such as tvJoin are never searched.
    missingId: {
      id = R.id.btnFacebookLogin;
      // Yields null when no descendant has the id. A view that has the id but is not an ImageView
      // is not treated as missing; the typed assignment throws ClassCastException instead.
      ImageView btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.btnKakaoLogin;
      ImageView btnKakaoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnKakaoLogin == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnNaverLogin;
      ImageView btnNaverLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNaverLogin == null) {
        break missingId;
      }

      id = R.id.checkboxPhoneLogin;
      CheckBox checkboxPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPhoneLogin == null) {
        break missingId;
      }

      id = R.id.etInputId;
      EditText etInputId = ViewBindings.findChildViewById(rootView, id);
      if (etInputId == null) {
        break missingId;
      }

      id = R.id.etInputPwd;
      EditText etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLoginBadge1;
      ImageView ivLoginBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBadge1 == null) {
        break missingId;
      }

      id = R.id.ivLoginBadge2;
      ImageView ivLoginBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBadge2 == null) {
        break missingId;
      }

      id = R.id.ivLoginBadge3;
      ImageView ivLoginBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBadge3 == null) {
        break missingId;
      }

      id = R.id.layoutSnsLogin;
      LinearLayout layoutSnsLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnsLogin == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ScrollView) rootView, btnFacebookLogin, btnKakaoLogin,
          btnLogin, btnNaverLogin, checkboxPhoneLogin, etInputId, etInputPwd, ivClose,
          ivLoginBadge1, ivLoginBadge2, ivLoginBadge3, layoutSnsLogin, tvAgree, tvForget, tvJoin);
    }
    // getResourceName gives the package-qualified name, for example
    // "kr.co.talteren.android:id/tvJoin", so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when the layout is bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
