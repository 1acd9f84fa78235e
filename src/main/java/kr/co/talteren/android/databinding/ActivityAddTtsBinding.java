/*
 * Ties the activity_add_tts layout to code: inflate builds the view tree and passes its root to
 * bind, which finds eight child views by id and stores them, with the root, in final fields of one
 * holder. Callers may inflate a new tree or hand bind an existing root. Either way every field is
 * set before the object exists. A missing child stops construction with a NullPointerException
 * naming its id.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;
import kr.co.talteren.android.components.MyTopTitle;

public final class ActivityAddTtsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to LinearLayout, so a root of another
   * type fails there with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddTts;

  @NonNull
  public final Button btnTtsPreview;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final MyTopTitle myTopTitle;

  @NonNull
  public final ScrollView svScript;

  @NonNull
  public final SwitchCompat switchTtsScript;

  @NonNull
  public final TextView tvContentsCount;

  @NonNull
  public final TextView tvScript;

  private ActivityAddTtsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTts,
      @NonNull Button btnTtsPreview, @NonNull EditText etDesc, @NonNull MyTopTitle myTopTitle,
      @NonNull ScrollView svScript, @NonNull SwitchCompat switchTtsScript,
      @NonNull TextView tvContentsCount, @NonNull TextView tvScript) {
    this.rootView = rootView;
    this.btnAddTts = btnAddTts;
    this.btnTtsPreview = btnTtsPreview;
    this.etDesc = etDesc;
    this.myTopTitle = myTopTitle;
    this.svScript = svScript;
    this.switchTtsScript = switchTtsScript;
    this.tvContentsCount = tvContentsCount;
    this.tvScript = tvScript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTtsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not the parent, while a
    // non-null parent still supplies its LayoutParams. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTtsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btnAddTts;
      Button btnAddTts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTts == null) {
        break missingId;
      }

      id = R.id.btnTtsPreview;
      Button btnTtsPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnTtsPreview == null) {
        break missingId;
      }

      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.myTopTitle;
      MyTopTitle myTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (myTopTitle == null) {
        break missingId;
      }

      id = R.id.svScript;
      ScrollView svScript = ViewBindings.findChildViewById(rootView, id);
      if (svScript == null) {
        break missingId;
      }

      id = R.id.switchTtsScript;
      SwitchCompat switchTtsScript = ViewBindings.findChildViewById(rootView, id);
      if (switchTtsScript == null) {
        break missingId;
      }

      id = R.id.tvContentsCount;
      TextView tvContentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentsCount == null) {
        break missingId;
      }

      id = R.id.tvScript;
      TextView tvScript = ViewBindings.findChildViewById(rootView, id);
      if (tvScript == null) {
        break missingId;
      }

      return new ActivityAddTtsBinding((LinearLayout) rootView, btnAddTts, btnTtsPreview, etDesc,
          myTopTitle, svScript, switchTtsScript, tvContentsCount, tvScript);
    }
    // id still holds the value set just before the lookup that failed. If etDesc were absent, the
    // checks stop at the third step and the message carries the full resource name of R.id.etDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
