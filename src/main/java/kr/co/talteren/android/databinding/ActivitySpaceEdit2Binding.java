package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceEdit2Binding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final references into the tree under rootView, assigned once and never
   * null.
   */
  @NonNull
  public final Button btnSpacePost;

  @NonNull
  public final Button btnTempSave;

  @NonNull
  public final EditText etSpaceDesc;

  @NonNull
  public final EditText etSpaceName;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RadioButton rbLocationOff;

  @NonNull
  public final RadioButton rbLocationOn;

  @NonNull
  public final SwitchCompat switchConnectApply;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlertAddress;

  @NonNull
  public final TextView tvOpenRange;

  /**
   * Parameters arrive in the same order as the fields, and bind passes its locals in that order.
   * Reordering one side without the other would silently swap views of equal type, such as the two
   * Buttons or the two RadioButtons.
   */
  private ActivitySpaceEdit2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSpacePost,
      @NonNull Button btnTempSave, @NonNull EditText etSpaceDesc, @NonNull EditText etSpaceName,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivDelete,
      @NonNull MyTopTitle myTopTitle, @NonNull RadioButton rbLocationOff,
      @NonNull RadioButton rbLocationOn, @NonNull SwitchCompat switchConnectApply,
      @NonNull TextView tvAddress, @NonNull TextView tvAlertAddress,
      @NonNull TextView tvOpenRange) {
    this.rootView = rootView;
    this.btnSpacePost = btnSpacePost;
    this.btnTempSave = btnTempSave;
    this.etSpaceDesc = etSpaceDesc;
    this.etSpaceName = etSpaceName;
    this.ivCoverImage = ivCoverImage;
    this.ivDelete = ivDelete;
    this.myTopTitle = myTopTitle;
    this.rbLocationOff = rbLocationOff;
    this.rbLocationOn = rbLocationOn;
    this.switchConnectApply = switchConnectApply;
    this.tvAddress = tvAddress;
    this.tvAlertAddress = tvAlertAddress;
    this.tvOpenRange = tvOpenRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: attaching here would make inflate return parent, not the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_space_edit2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceEdit2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The thirteen lookups share id, which is set before each one, and a null result breaks out of
    // the block with id still naming that view. For instance, if the layout has btnSpacePost and
    // btnTempSave but no etSpaceDesc, the exception names etSpaceDesc and the remaining ten are
    // not searched.
    missingId: {
      id = R.id.btnSpacePost;
      Button btnSpacePost = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacePost == null) {
        break missingId;
      }

      id = R.id.btnTempSave;
      Button btnTempSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTempSave == null) {
        break missingId;
      }

      id = R.id.etSpaceDesc;
      EditText etSpaceDesc = ViewBindings.findChildViewById(rootView, id);
      if (etSpaceDesc == null) {
        break missingId;
      }

      id = R.id.etSpaceName;
      EditText etSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (etSpaceName == null) {
        break missingId;
      }

      id = R.id.ivCoverImage;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.rbLocationOff;
      RadioButton rbLocationOff = ViewBindings.findChildViewById(rootView, id);
      if (rbLocationOff == null) {
        break missingId;
      }

      id = R.id.rbLocationOn;
      RadioButton rbLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (rbLocationOn == null) {
        break missingId;
      }

      id = R.id.switchConnectApply;
      // The lookup is typed by the local's declared type, so a view with this id of another class
      // would fail with ClassCastException.
      SwitchCompat switchConnectApply = ViewBindings.findChildViewById(rootView, id);
      if (switchConnectApply == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAlertAddress;
      TextView tvAlertAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertAddress == null) {
        break missingId;
      }

      id = R.id.tvOpenRange;
      TextView tvOpenRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenRange == null) {
        break missingId;
      }

      // Runs only once all thirteen views are found; rootView must be a LinearLayout for the cast
      // to hold.
      return new ActivitySpaceEdit2Binding((LinearLayout) rootView, btnSpacePost, btnTempSave,
          etSpaceDesc, etSpaceName, ivCoverImage, ivDelete, myTopTitle, rbLocationOff, rbLocationOn,
          switchConnectApply, tvAddress, tvAlertAddress, tvOpenRange);
    }
    // getResourceName yields the id's package:type/entry name; an id these resources do not know
    // would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
