/*
 * Wraps the activity_select_embed layout in a typed holder of ten child views plus its root.
 * inflate creates the views and calls bind, which looks up each id in turn and builds the instance
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. Because the constructor is private and the fields final, every binding a caller sees is
 * complete and fixed.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySelectEmbedBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; it is the cast root passed in by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etInputUrl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  /**
   * CircleImageView comes from the hdodenhof library. The layout view under this id must be that
   * class, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivEmbedImage;

  /**
   * The id is spelled laytoutSelectEmbed in R, so the layout must use that exact id name for bind
   * to find the view.
   */
  @NonNull
  public final LinearLayout laytoutSelectEmbed;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final TextView tvEmbedDesc;

  @NonNull
  public final TextView tvEmbedName;

  @NonNull
  public final TextView tvErrorEmbedUrl;

  /**
   * Private and reached only from bind, after every lookup has produced a view; the parameters
   * follow the lookup order.
   */
  private ActivitySelectEmbedBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etInputUrl, @NonNull ImageView ivAdd, @NonNull ImageView ivDelete,
      @NonNull CircleImageView ivEmbedImage, @NonNull LinearLayout laytoutSelectEmbed,
      @NonNull MyTopTitle myTopTitle, @NonNull TextView tvEmbedDesc, @NonNull TextView tvEmbedName,
      @NonNull TextView tvErrorEmbedUrl) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etInputUrl = etInputUrl;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivEmbedImage = ivEmbedImage;
    this.laytoutSelectEmbed = laytoutSelectEmbed;
    this.myTopTitle = myTopTitle;
    this.tvEmbedDesc = tvEmbedDesc;
    this.tvEmbedName = tvEmbedName;
    this.tvErrorEmbedUrl = tvErrorEmbedUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the layout root, not the parent, comes back
    // for bind.
    View root = inflater.inflate(R.layout.activity_select_embed, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmbedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id holds the id being searched at each step. If, for example, ivEmbedImage is missing, the
      // four earlier lookups succeed, id stays at R.id.ivEmbedImage, and the exception names it
      // without the last five being tried.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etInputUrl;
      EditText etInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (etInputUrl == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEmbedImage;
      CircleImageView ivEmbedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmbedImage == null) {
        break missingId;
      }

      id = R.id.laytoutSelectEmbed;
      LinearLayout laytoutSelectEmbed = ViewBindings.findChildViewById(rootView, id);
      if (laytoutSelectEmbed == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.tvEmbedDesc;
      TextView tvEmbedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedDesc == null) {
        break missingId;
      }

      id = R.id.tvEmbedName;
      TextView tvEmbedName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmbedName == null) {
        break missingId;
      }

      id = R.id.tvErrorEmbedUrl;
      TextView tvErrorEmbedUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmbedUrl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivitySelectEmbedBinding((LinearLayout) rootView, btnAdd, etInputUrl, ivAdd,
          ivDelete, ivEmbedImage, laytoutSelectEmbed, myTopTitle, tvEmbedDesc, tvEmbedName,
          tvErrorEmbedUrl);
    }
    // Reached only through a break. getResourceName renders the last id as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
