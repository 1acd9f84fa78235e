/*
 * Binds a layout with a CardView root holding two TextViews and six RadioButtons. bind checks all
 * eight by id in declared order, from btnCancelTV to rbMobile, and builds the binding only when
 * every one is found. The inflate overloads just create the root and delegate to bind. The class
 * does not relate the radio buttons to each other; it only stores them.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class DlgChoicePaymentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field without a cast.
   */
  @NonNull
  public final TextView btnCancelTV;

  @NonNull
  public final TextView btnConfirmTV;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbEasy;

  @NonNull
  public final RadioButton rbKakao;

  @NonNull
  public final RadioButton rbMeetCard;

  @NonNull
  public final RadioButton rbMeetCash;

  @NonNull
  public final RadioButton rbMobile;

  /**
   * Private. bind passes the arguments in this exact order, so adding a view means changing the
   * field list, this constructor and the call in bind together.
   */
  private DlgChoicePaymentBinding(@NonNull CardView rootView, @NonNull TextView btnCancelTV,
      @NonNull TextView btnConfirmTV, @NonNull RadioButton rbCard, @NonNull RadioButton rbEasy,
      @NonNull RadioButton rbKakao, @NonNull RadioButton rbMeetCard,
      @NonNull RadioButton rbMeetCash, @NonNull RadioButton rbMobile) {
    this.rootView = rootView;
    this.btnCancelTV = btnCancelTV;
    this.btnConfirmTV = btnConfirmTV;
    this.rbCard = rbCard;
    this.rbEasy = rbEasy;
    this.rbKakao = rbKakao;
    this.rbMeetCard = rbMeetCard;
    this.rbMeetCash = rbMeetCash;
    this.rbMobile = rbMobile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChoicePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false in the inflate call. Attaching, when requested, is the addView
   * step, which needs a non-null parent.
   */
  @NonNull
  public static DlgChoicePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_choice_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView for the final cast, and each of the eight required views must lie
   * below it. With rbEasy missing, for example, the checks break after btnCancelTV, btnConfirmTV
   * and rbCard succeed, and the exception names rbEasy.
   */
  @NonNull
  public static DlgChoicePaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancelTV;
      TextView btnCancelTV = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTV == null) {
        break missingId;
      }

      id = R.id.btnConfirmTV;
      TextView btnConfirmTV = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTV == null) {
        break missingId;
      }

      id = R.id.rbCard;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rbEasy;
      RadioButton rbEasy = ViewBindings.findChildViewById(rootView, id);
      if (rbEasy == null) {
        break missingId;
      }

      id = R.id.rbKakao;
      RadioButton rbKakao = ViewBindings.findChildViewById(rootView, id);
      if (rbKakao == null) {
        break missingId;
      }

      id = R.id.rbMeetCard;
      RadioButton rbMeetCard = ViewBindings.findChildViewById(rootView, id);
      if (rbMeetCard == null) {
        break missingId;
      }

      id = R.id.rbMeetCash;
      RadioButton rbMeetCash = ViewBindings.findChildViewById(rootView, id);
      if (rbMeetCash == null) {
        break missingId;
      }

      id = R.id.rbMobile;
      RadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      return new DlgChoicePaymentBinding((CardView) rootView, btnCancelTV, btnConfirmTV, rbCard,
          rbEasy, rbKakao, rbMeetCard, rbMeetCash, rbMobile);
    }
    // Converts the failing id back to its resource name, so the message shows which entry of the
    // layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
