/*
 * Binds one notification list row: a circular member image, a push image and five text views for
 * created time, following, message, space and title, all under a LinearLayout root. Views come in
 * through inflate, which inflates the row and may add it to a parent, or through bind on an
 * existing row. bind looks up the seven children one by one in declaration order and builds the
 * binding only when all exist. The first absent one ends the search with an exception naming its
 * resource.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;

public final class ItemPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivMemberImage;

  @NonNull
  public final ImageView ivPushImage;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSpaceMake;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single caller and passes only views it has already found.
   */
  private ItemPushBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivMemberImage,
      @NonNull ImageView ivPushImage, @NonNull TextView tvCreated, @NonNull TextView tvFollowing,
      @NonNull TextView tvMessage, @NonNull TextView tvSpaceMake, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMemberImage = ivMemberImage;
    this.ivPushImage = ivPushImage;
    this.tvCreated = tvCreated;
    this.tvFollowing = tvFollowing;
    this.tvMessage = tvMessage;
    this.tvSpaceMake = tvSpaceMake;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the manual addView follows only when asked.
    View root = inflater.inflate(R.layout.item_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even if several are absent.
    missingId: {
      id = R.id.ivMemberImage;
      // The lookup result is typed as CircleImageView, so a view with this id of another type
      // fails at this assignment with ClassCastException.
      CircleImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.ivPushImage;
      ImageView ivPushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPushImage == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvFollowing;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSpaceMake;
      TextView tvSpaceMake = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceMake == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPushBinding((LinearLayout) rootView, ivMemberImage, ivPushImage, tvCreated,
          tvFollowing, tvMessage, tvSpaceMake, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
