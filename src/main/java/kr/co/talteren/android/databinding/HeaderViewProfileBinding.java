/*
 * Binds the header_view_profile layout. inflate builds the tree and passes the root to bind, which
 * resolves 21 required children in a fixed order and hands them, with the root, to the private
 * constructor. The result is a set of public final view references plus getRoot, so code can fill
 * the profile header without repeated lookups. Binding is all or nothing: the first absent ID
 * aborts with a NullPointerException naming that ID, so no instance exists with a null field.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

public final class HeaderViewProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLL;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final Button btnMemberShip;

  /**
   * Declared as TextView, not Button. Because Button extends TextView, a Button under this ID
   * would also satisfy the lookup.
   */
  @NonNull
  public final TextView btnMoreView;

  /**
   * Uses the fully qualified CircleImageView class, which is not imported. A view of another class
   * under civMember fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView civMember;

  @NonNull
  public final TextView followerCountTV;

  @NonNull
  public final LinearLayout followerLL;

  @NonNull
  public final TextView followingCountTV;

  @NonNull
  public final LinearLayout followingLL;

  @NonNull
  public final ImageView ivFriendSpaceList;

  @NonNull
  public final ImageView ivHiddenSpaceList;

  @NonNull
  public final ImageView ivModity;

  @NonNull
  public final ImageView ivSpaceList;

  @NonNull
  public final LinearLayout layoutMyProfile;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView selPointTV;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvMemberIntro;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSpaceCount;

  /**
   * Plain View, so any view type under vDivisionLine is accepted.
   */
  @NonNull
  public final View vDivisionLine;

  /**
   * Private, so bind is the only way to create an instance, and bind guarantees every argument is
   * non-null. The parameters follow the same order as the lookups there.
   */
  private HeaderViewProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLL, @NonNull Button btnFollowing,
      @NonNull Button btnMemberShip, @NonNull TextView btnMoreView,
      @NonNull de.hdodenhof.circleimageview.CircleImageView civMember,
      @NonNull TextView followerCountTV, @NonNull LinearLayout followerLL,
      @NonNull TextView followingCountTV, @NonNull LinearLayout followingLL,
      @NonNull ImageView ivFriendSpaceList, @NonNull ImageView ivHiddenSpaceList,
      @NonNull ImageView ivModity, @NonNull ImageView ivSpaceList,
      @NonNull LinearLayout layoutMyProfile, @NonNull LinearLayout layoutTab,
      @NonNull TextView selPointTV, @NonNull TextView tvAccountName,
      @NonNull TextView tvMemberIntro, @NonNull TextView tvNickName,
      @NonNull TextView tvSpaceCount, @NonNull View vDivisionLine) {
    this.rootView = rootView;
    this.activityLL = activityLL;
    this.btnFollowing = btnFollowing;
    this.btnMemberShip = btnMemberShip;
    this.btnMoreView = btnMoreView;
    this.civMember = civMember;
    this.followerCountTV = followerCountTV;
    this.followerLL = followerLL;
    this.followingCountTV = followingCountTV;
    this.followingLL = followingLL;
    this.ivFriendSpaceList = ivFriendSpaceList;
    this.ivHiddenSpaceList = ivHiddenSpaceList;
    this.ivModity = ivModity;
    this.ivSpaceList = ivSpaceList;
    this.layoutMyProfile = layoutMyProfile;
    this.layoutTab = layoutTab;
    this.selPointTV = selPointTV;
    this.tvAccountName = tvAccountName;
    this.tvMemberIntro = tvMemberIntro;
    this.tvNickName = tvNickName;
    this.tvSpaceCount = tvSpaceCount;
    this.vDivisionLine = vDivisionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the binding,
    // not the inflater, decides on attachment. When attachToParent is true, parent must be
    // non-null or the addView call throws.
    View root = inflater.inflate(R.layout.header_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderViewProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before its lookup, so any break leaves id at the child that failed.
    // Checks run from activityLL to vDivisionLine, so if both btnFollowing and tvNickName were
    // absent, only btnFollowing would be reported.
    missingId: {
      id = R.id.activityLL;
      LinearLayout activityLL = ViewBindings.findChildViewById(rootView, id);
      if (activityLL == null) {
        break missingId;
      }

      id = R.id.btnFollowing;
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.btnMemberShip;
      Button btnMemberShip = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberShip == null) {
        break missingId;
      }

      id = R.id.btnMoreView;
      TextView btnMoreView = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreView == null) {
        break missingId;
      }

      id = R.id.civMember;
      // The generic lookup takes the CircleImageView type from the assignment target.
      de.hdodenhof.circleimageview.CircleImageView civMember = ViewBindings.findChildViewById(rootView, id);
      if (civMember == null) {
        break missingId;
      }

      id = R.id.followerCountTV;
      TextView followerCountTV = ViewBindings.findChildViewById(rootView, id);
      if (followerCountTV == null) {
        break missingId;
      }

      id = R.id.followerLL;
      LinearLayout followerLL = ViewBindings.findChildViewById(rootView, id);
      if (followerLL == null) {
        break missingId;
      }

      id = R.id.followingCountTV;
      TextView followingCountTV = ViewBindings.findChildViewById(rootView, id);
      if (followingCountTV == null) {
        break missingId;
      }

      id = R.id.followingLL;
      LinearLayout followingLL = ViewBindings.findChildViewById(rootView, id);
      if (followingLL == null) {
        break missingId;
      }

      id = R.id.ivFriendSpaceList;
      ImageView ivFriendSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendSpaceList == null) {
        break missingId;
      }

      id = R.id.ivHiddenSpaceList;
      ImageView ivHiddenSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenSpaceList == null) {
        break missingId;
      }

      id = R.id.ivModity;
      ImageView ivModity = ViewBindings.findChildViewById(rootView, id);
      if (ivModity == null) {
        break missingId;
      }

      id = R.id.ivSpaceList;
      ImageView ivSpaceList = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceList == null) {
        break missingId;
      }

      id = R.id.layoutMyProfile;
      LinearLayout layoutMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyProfile == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.selPointTV;
      TextView selPointTV = ViewBindings.findChildViewById(rootView, id);
      if (selPointTV == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvMemberIntro;
      TextView tvMemberIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberIntro == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSpaceCount;
      TextView tvSpaceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceCount == null) {
        break missingId;
      }

      id = R.id.vDivisionLine;
      View vDivisionLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivisionLine == null) {
        break missingId;
      }

      // All 21 lookups succeeded by this point. rootView is cast to LinearLayout, which throws
      // ClassCastException if the root is another class.
      return new HeaderViewProfileBinding((LinearLayout) rootView, activityLL, btnFollowing,
          btnMemberShip, btnMoreView, civMember, followerCountTV, followerLL, followingCountTV,
          followingLL, ivFriendSpaceList, ivHiddenSpaceList, ivModity, ivSpaceList, layoutMyProfile,
          layoutTab, selPointTV, tvAccountName, tvMemberIntro, tvNickName, tvSpaceCount,
          vDivisionLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:id/name
    // string, so a missing selPointTV yields a message ending in id/selPointTV. The local
    // missingId can share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
