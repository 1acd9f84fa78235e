/*
 * Holds typed references to the views of the activity_select_youtube layout, so screen code
 * reaches each view through a final field instead of searching the tree each time. Both inflate
 * overloads build the tree from that layout and pass its root to bind, and bind can also be called
 * directly on a tree built elsewhere. bind searches for fourteen child ids in a fixed order. It
 * either returns a fully filled instance or throws, so no instance ever holds a null view.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivitySelectYoutubeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it receives to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException after all fourteen lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText etKeywordYoutubeInput;

  @NonNull
  public final EditText etKeywordYoutubeSearch;

  @NonNull
  public final ImageView ivDeleteYoutubeInput;

  @NonNull
  public final ImageView ivDeleteYoutubeSearch;

  @NonNull
  public final ImageView ivSearchYoutubeInput;

  @NonNull
  public final ImageView ivSearchYoutubeSearch;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTab1;

  @NonNull
  public final LinearLayout layoutTab2;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Searched last in bind, so a layout that lacks only this player view fails after thirteen
   * successful lookups.
   */
  @NonNull
  public final YouTubePlayerView selectYoutube;

  /**
   * Private, so bind is the only path to an instance, and bind has already checked every argument
   * for null.
   */
  private ActivitySelectYoutubeBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText etKeywordYoutubeInput, @NonNull EditText etKeywordYoutubeSearch,
      @NonNull ImageView ivDeleteYoutubeInput, @NonNull ImageView ivDeleteYoutubeSearch,
      @NonNull ImageView ivSearchYoutubeInput, @NonNull ImageView ivSearchYoutubeSearch,
      @NonNull LinearLayout layoutInput, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTab1, @NonNull LinearLayout layoutTab2,
      @NonNull MyTopTitle myTopTitle, @NonNull RecyclerView recyclerView,
      @NonNull YouTubePlayerView selectYoutube) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etKeywordYoutubeInput = etKeywordYoutubeInput;
    this.etKeywordYoutubeSearch = etKeywordYoutubeSearch;
    this.ivDeleteYoutubeInput = ivDeleteYoutubeInput;
    this.ivDeleteYoutubeSearch = ivDeleteYoutubeSearch;
    this.ivSearchYoutubeInput = ivSearchYoutubeInput;
    this.ivSearchYoutubeSearch = ivSearchYoutubeSearch;
    this.layoutInput = layoutInput;
    this.layoutSearch = layoutSearch;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.myTopTitle = myTopTitle;
    this.recyclerView = recyclerView;
    this.selectYoutube = selectYoutube;
  }

  /**
   * Returns the same view object bind received, typed as LinearLayout to match the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so the root's layout_
   * attributes take effect only once it is placed in a container.
   */
  @NonNull
  public static ActivitySelectYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when parent is given. parent still supplies LayoutParams
    // for the root, while a true value would make inflate return parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_select_youtube, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectYoutubeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every step stores its id before searching, so at any break the variable names the view just
    // found missing. Example: if btnAdd and both EditTexts are present but ivDeleteYoutubeInput is
    // absent, the block exits with id set to R.id.ivDeleteYoutubeInput, and the ten ids after it
    // are never searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.etKeywordYoutubeInput;
      EditText etKeywordYoutubeInput = ViewBindings.findChildViewById(rootView, id);
      if (etKeywordYoutubeInput == null) {
        break missingId;
      }

      id = R.id.etKeywordYoutubeSearch;
      EditText etKeywordYoutubeSearch = ViewBindings.findChildViewById(rootView, id);
      if (etKeywordYoutubeSearch == null) {
        break missingId;
      }

      id = R.id.ivDeleteYoutubeInput;
      ImageView ivDeleteYoutubeInput = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteYoutubeInput == null) {
        break missingId;
      }

      id = R.id.ivDeleteYoutubeSearch;
      ImageView ivDeleteYoutubeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteYoutubeSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchYoutubeInput;
      ImageView ivSearchYoutubeInput = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchYoutubeInput == null) {
        break missingId;
      }

      id = R.id.ivSearchYoutubeSearch;
      ImageView ivSearchYoutubeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchYoutubeSearch == null) {
        break missingId;
      }

      id = R.id.layoutInput;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      LinearLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      LinearLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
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

      id = R.id.selectYoutube;
      YouTubePlayerView selectYoutube = ViewBindings.findChildViewById(rootView, id);
      if (selectYoutube == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the return skips the throw that
      // follows the block.
      return new ActivitySelectYoutubeBinding((LinearLayout) rootView, btnAdd, etKeywordYoutubeInput,
          etKeywordYoutubeSearch, ivDeleteYoutubeInput, ivDeleteYoutubeSearch,
          ivSearchYoutubeInput, ivSearchYoutubeSearch, layoutInput, layoutSearch, layoutTab1,
          layoutTab2, myTopTitle, recyclerView, selectYoutube);
    }
    // Turns the numeric id into its resource name, such as "kr.co.talteren.android:id/btnAdd", so
    // the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, and the
    // message is the only place the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
