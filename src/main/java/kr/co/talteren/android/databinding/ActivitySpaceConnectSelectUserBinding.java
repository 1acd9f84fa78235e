package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySpaceConnectSelectUserBinding implements ViewBinding {
  /**
   * Reachable from outside only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final CircleImageView civMember;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private because bind is the single caller, and bind passes only views it has already checked
   * for null.
   */
  private ActivitySpaceConnectSelectUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFollowing, @NonNull CircleImageView civMember,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAccountName, @NonNull TextView tvEmpty, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnFollowing = btnFollowing;
    this.civMember = civMember;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.tvAccountName = tvAccountName;
    this.tvEmpty = tvEmpty;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceConnectSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // are not applied until some container supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceConnectSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added manually below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_space_connect_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceConnectSelectUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, and each stores its id first. The first null breaks
    // out with id naming that view, so a layout lacking only tvEmpty and tvNickName is reported as
    // missing tvEmpty.
    missingId: {
      id = R.id.btnFollowing;
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.civMember;
      CircleImageView civMember = ViewBindings.findChildViewById(rootView, id);
      if (civMember == null) {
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

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // All seven children were found; the cast assumes the root view is a LinearLayout.
      return new ActivitySpaceConnectSelectUserBinding((LinearLayout) rootView, btnFollowing,
          civMember, myTopTitle, recyclerView, tvAccountName, tvEmpty, tvNickName);
    }
    // Builds the message from the resource name of the id that failed, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
