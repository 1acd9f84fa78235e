/*
 * Binds the tree inflated from R.layout.activity_easy_payment_passwd to thirty-one typed public
 * fields (LinearLayouts, ImageViews, TextViews, a TableLayout and a ViewFlipper) under a
 * LinearLayout root. inflate hands the new root to bind. bind looks up every ID in a fixed order
 * and throws NullPointerException naming the first one absent. Otherwise it passes all the views
 * to the private constructor in the same order as the fields. Each binding holds only its own
 * views and exposes the root through getRoot.
 */
package kr.co.talteren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.talteren.android.R;

/**
 * Holding an instance means all thirty-one lookups succeeded, because bind is the only path to the
 * private constructor.
 */
public final class ActivityEasyPaymentPasswdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout despite its name; the only ViewFlipper field is viewFlipper.
   */
  @NonNull
  public final LinearLayout firstViewFlipper;

  @NonNull
  public final ImageView ivClose;

  /**
   * pwd1TV through pwd6TV are ImageView fields, not TextView, so only ImageView methods apply to
   * them.
   */
  @NonNull
  public final ImageView pwd1TV;

  @NonNull
  public final ImageView pwd2TV;

  @NonNull
  public final ImageView pwd3TV;

  @NonNull
  public final ImageView pwd4TV;

  @NonNull
  public final ImageView pwd5TV;

  @NonNull
  public final ImageView pwd6TV;

  /**
   * tableLayout is the only TableLayout here; the tr fields are typed LinearLayout, and bind does
   * not check whether they sit inside it.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView title1TV;

  @NonNull
  public final TextView title2TV;

  @NonNull
  public final TextView title3TV;

  @NonNull
  public final TextView title4TV;

  @NonNull
  public final TextView title5TV;

  /**
   * tr11LL through tr44LL are sixteen LinearLayout fields whose two digits each run from 1 to 4.
   * bind finds them in order: 11 to 14, then 21 to 24, and so on.
   */
  @NonNull
  public final LinearLayout tr11LL;

  @NonNull
  public final LinearLayout tr12LL;

  @NonNull
  public final LinearLayout tr13LL;

  @NonNull
  public final LinearLayout tr14LL;

  @NonNull
  public final LinearLayout tr21LL;

  @NonNull
  public final LinearLayout tr22LL;

  @NonNull
  public final LinearLayout tr23LL;

  @NonNull
  public final LinearLayout tr24LL;

  @NonNull
  public final LinearLayout tr31LL;

  @NonNull
  public final LinearLayout tr32LL;

  @NonNull
  public final LinearLayout tr33LL;

  @NonNull
  public final LinearLayout tr34LL;

  @NonNull
  public final LinearLayout tr41LL;

  @NonNull
  public final LinearLayout tr42LL;

  @NonNull
  public final LinearLayout tr43LL;

  @NonNull
  public final LinearLayout tr44LL;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Thirty-two parameters, root first, in field order. bind must pass them in exactly this order
   * because many neighbours share a type, so a swap such as tr12LL for tr21LL would still compile
   * but bind the wrong view.
   */
  private ActivityEasyPaymentPasswdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstViewFlipper, @NonNull ImageView ivClose, @NonNull ImageView pwd1TV,
      @NonNull ImageView pwd2TV, @NonNull ImageView pwd3TV, @NonNull ImageView pwd4TV,
      @NonNull ImageView pwd5TV, @NonNull ImageView pwd6TV, @NonNull TableLayout tableLayout,
      @NonNull TextView title1TV, @NonNull TextView title2TV, @NonNull TextView title3TV,
      @NonNull TextView title4TV, @NonNull TextView title5TV, @NonNull LinearLayout tr11LL,
      @NonNull LinearLayout tr12LL, @NonNull LinearLayout tr13LL, @NonNull LinearLayout tr14LL,
      @NonNull LinearLayout tr21LL, @NonNull LinearLayout tr22LL, @NonNull LinearLayout tr23LL,
      @NonNull LinearLayout tr24LL, @NonNull LinearLayout tr31LL, @NonNull LinearLayout tr32LL,
      @NonNull LinearLayout tr33LL, @NonNull LinearLayout tr34LL, @NonNull LinearLayout tr41LL,
      @NonNull LinearLayout tr42LL, @NonNull LinearLayout tr43LL, @NonNull LinearLayout tr44LL,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.firstViewFlipper = firstViewFlipper;
    this.ivClose = ivClose;
    this.pwd1TV = pwd1TV;
    this.pwd2TV = pwd2TV;
    this.pwd3TV = pwd3TV;
    this.pwd4TV = pwd4TV;
    this.pwd5TV = pwd5TV;
    this.pwd6TV = pwd6TV;
    this.tableLayout = tableLayout;
    this.title1TV = title1TV;
    this.title2TV = title2TV;
    this.title3TV = title3TV;
    this.title4TV = title4TV;
    this.title5TV = title5TV;
    this.tr11LL = tr11LL;
    this.tr12LL = tr12LL;
    this.tr13LL = tr13LL;
    this.tr14LL = tr14LL;
    this.tr21LL = tr21LL;
    this.tr22LL = tr22LL;
    this.tr23LL = tr23LL;
    this.tr24LL = tr24LL;
    this.tr31LL = tr31LL;
    this.tr32LL = tr32LL;
    this.tr33LL = tr33LL;
    this.tr34LL = tr34LL;
    this.tr41LL = tr41LL;
    this.tr42LL = tr42LL;
    this.tr43LL = tr43LL;
    this.tr44LL = tr44LL;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the object passed to bind, after its cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPaymentPasswdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPaymentPasswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. The manual addView below does it after inflation but
    // before bind, so a bind failure leaves the root already attached to parent.
    View root = inflater.inflate(R.layout.activity_easy_payment_passwd, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPaymentPasswdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id first and breaks on null, so after a break id is the first
    // missing view in order. If pwd1TV and pwd2TV exist but pwd3TV does not, the block exits at
    // pwd3TV. pwd4TV onward, tableLayout, the titles, the sixteen tr views and viewFlipper are
    // then left unchecked.
    missingId: {
      id = R.id.firstViewFlipper;
      // The result is cast to this local's type, so a view with this ID that is not a LinearLayout
      // throws ClassCastException here rather than counting as missing.
      LinearLayout firstViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (firstViewFlipper == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pwd1TV;
      ImageView pwd1TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd1TV == null) {
        break missingId;
      }

      id = R.id.pwd2TV;
      ImageView pwd2TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd2TV == null) {
        break missingId;
      }

      id = R.id.pwd3TV;
      ImageView pwd3TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd3TV == null) {
        break missingId;
      }

      id = R.id.pwd4TV;
      ImageView pwd4TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd4TV == null) {
        break missingId;
      }

      id = R.id.pwd5TV;
      ImageView pwd5TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd5TV == null) {
        break missingId;
      }

      id = R.id.pwd6TV;
      ImageView pwd6TV = ViewBindings.findChildViewById(rootView, id);
      if (pwd6TV == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title1TV;
      TextView title1TV = ViewBindings.findChildViewById(rootView, id);
      if (title1TV == null) {
        break missingId;
      }

      id = R.id.title2TV;
      TextView title2TV = ViewBindings.findChildViewById(rootView, id);
      if (title2TV == null) {
        break missingId;
      }

      id = R.id.title3TV;
      TextView title3TV = ViewBindings.findChildViewById(rootView, id);
      if (title3TV == null) {
        break missingId;
      }

      id = R.id.title4TV;
      TextView title4TV = ViewBindings.findChildViewById(rootView, id);
      if (title4TV == null) {
        break missingId;
      }

      id = R.id.title5TV;
      TextView title5TV = ViewBindings.findChildViewById(rootView, id);
      if (title5TV == null) {
        break missingId;
      }

      id = R.id.tr11LL;
      LinearLayout tr11LL = ViewBindings.findChildViewById(rootView, id);
      if (tr11LL == null) {
        break missingId;
      }

      id = R.id.tr12LL;
      LinearLayout tr12LL = ViewBindings.findChildViewById(rootView, id);
      if (tr12LL == null) {
        break missingId;
      }

      id = R.id.tr13LL;
      LinearLayout tr13LL = ViewBindings.findChildViewById(rootView, id);
      if (tr13LL == null) {
        break missingId;
      }

      id = R.id.tr14LL;
      LinearLayout tr14LL = ViewBindings.findChildViewById(rootView, id);
      if (tr14LL == null) {
        break missingId;
      }

      id = R.id.tr21LL;
      LinearLayout tr21LL = ViewBindings.findChildViewById(rootView, id);
      if (tr21LL == null) {
        break missingId;
      }

      id = R.id.tr22LL;
      LinearLayout tr22LL = ViewBindings.findChildViewById(rootView, id);
      if (tr22LL == null) {
        break missingId;
      }

      id = R.id.tr23LL;
      LinearLayout tr23LL = ViewBindings.findChildViewById(rootView, id);
      if (tr23LL == null) {
        break missingId;
      }

      id = R.id.tr24LL;
      LinearLayout tr24LL = ViewBindings.findChildViewById(rootView, id);
      if (tr24LL == null) {
        break missingId;
      }

      id = R.id.tr31LL;
      LinearLayout tr31LL = ViewBindings.findChildViewById(rootView, id);
      if (tr31LL == null) {
        break missingId;
      }

      id = R.id.tr32LL;
      LinearLayout tr32LL = ViewBindings.findChildViewById(rootView, id);
      if (tr32LL == null) {
        break missingId;
      }

      id = R.id.tr33LL;
      LinearLayout tr33LL = ViewBindings.findChildViewById(rootView, id);
      if (tr33LL == null) {
        break missingId;
      }

      id = R.id.tr34LL;
      LinearLayout tr34LL = ViewBindings.findChildViewById(rootView, id);
      if (tr34LL == null) {
        break missingId;
      }

      id = R.id.tr41LL;
      LinearLayout tr41LL = ViewBindings.findChildViewById(rootView, id);
      if (tr41LL == null) {
        break missingId;
      }

      id = R.id.tr42LL;
      LinearLayout tr42LL = ViewBindings.findChildViewById(rootView, id);
      if (tr42LL == null) {
        break missingId;
      }

      id = R.id.tr43LL;
      LinearLayout tr43LL = ViewBindings.findChildViewById(rootView, id);
      if (tr43LL == null) {
        break missingId;
      }

      id = R.id.tr44LL;
      LinearLayout tr44LL = ViewBindings.findChildViewById(rootView, id);
      if (tr44LL == null) {
        break missingId;
      }

      // viewFlipper is checked last, so it is reported missing only when all thirty earlier
      // lookups succeeded.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the root is not a LinearLayout, and bind
      // reaches this cast only after all thirty-one children are found.
      return new ActivityEasyPaymentPasswdBinding((LinearLayout) rootView, firstViewFlipper, ivClose,
          pwd1TV, pwd2TV, pwd3TV, pwd4TV, pwd5TV, pwd6TV, tableLayout, title1TV, title2TV, title3TV,
          title4TV, title5TV, tr11LL, tr12LL, tr13LL, tr14LL, tr21LL, tr22LL, tr23LL, tr24LL, tr31LL,
          tr32LL, tr33LL, tr34LL, tr41LL, tr42LL, tr43LL, tr44LL, viewFlipper);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, such as the name of R.id.pwd3TV in the case above, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
