/*
 * Full-screen notice for an order-state update. It can appear over the lock screen, wakes the
 * screen and keeps it on. It shows the state and message extras, the last four characters of the
 * stored phone number and the pickup instructions. The phone number is read from preferences and
 * passed through phoneNumberHyphenAdd before trimming; the OK button closes the screen.
 */
package kr.co.talteren.android.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.TalterenNumberUtil;

import org.apache.commons.lang3.StringUtils;

@Deprecated
public class PushPopupOrderState extends RootActivity {

  private Context mContext = null;

  private Intent intent;

  public static final int REQUEST_FINE_LOCATION = 1;
  public static final int REQUEST_ACCESS_COARSE_LOCATION = 2;

  private String member_id;

  public boolean isReload = false;
  public double latitude = -1;
  public double longitude = -1;

  private Handler gpsHandler;
  private int gpsTime;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.push_popup_order_state);
    // These flags let the window appear over the keyguard, dismiss it, turn the screen on and keep
    // it on while shown.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    mContext = this;

    Intent intent = getIntent();
    String state = intent.getStringExtra("state");
    String title = intent.getStringExtra("title");
    String message = intent.getStringExtra("message");

    member_id = PrefUtils.getStringPreference(mContext, "member_id");

    String nickName = PrefUtils.getStringPreference(mContext, "nickname");
    TalterenLog.e("nickname : " + nickName);
    String phone = PrefUtils.getStringPreference(mContext, "phone");
    // An empty stored phone number becomes null, so the display check below falls through to
    // "????".
    if (StringUtils.isNotEmpty(phone)) {
      phone = TalterenNumberUtil.phoneNumberHyphenAdd(phone, false);
    }
    else {
      phone = null;
    }
    TalterenLog.e("phone : " + phone);

    TextView tvState = (TextView) findViewById(R.id.tvState);
    TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
    TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
    TextView tvPhone = (TextView) findViewById(R.id.tvPhone);
    TextView tvNickName = (TextView) findViewById(R.id.tvNickName);
    TextView tvHowToPickup = (TextView) findViewById(R.id.tvHowToPickup);

    tvState.setText(state);
    tvMessage.setText(message);

    // Only the last four digits of the phone number are shown
    if (StringUtils.isNotEmpty(phone)) {
      tvPhone.setText(phone.substring(phone.length() - 4));
    }
    else {
      tvPhone.setText("????");
    }

    // Rendered through Html.fromHtml so that markup in the string resource is applied.
    tvHowToPickup.setText(Html.fromHtml(getString(R.string.how_to_pickup)));

    findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }
}
