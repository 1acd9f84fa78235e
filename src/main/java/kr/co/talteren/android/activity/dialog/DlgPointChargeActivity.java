/*
 * Confirmation dialog for a point charge: it shows the point amount and bonus passed as int extras
 * (0 when missing), formatted through TalterenNumberUtil.replaceComma, and reports the choice only
 * through the result code. The charge button returns RESULT_OK; cancel, the back key and
 * onClickBack return RESULT_CANCELED, and no data intent is attached in any case.
 */
package kr.co.talteren.android.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityDlgPointChargeBinding;
import kr.co.talteren.android.utils.TalterenNumberUtil;

public class DlgPointChargeActivity extends RootActivity {

  private ActivityDlgPointChargeBinding binding;
  private Context mContext;

  private Intent intent;
  private int point;
  private int bonus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;

    binding = ActivityDlgPointChargeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    intent = getIntent();
    point = intent.getIntExtra("point", 0);
    bonus = intent.getIntExtra("bonus", 0);

    String strPoint = TalterenNumberUtil.replaceComma(String.valueOf(point));
    String strBonus = TalterenNumberUtil.replaceComma(String.valueOf(bonus));

    // The label places the formatted point amount before the charge text and the bonus in
    // parentheses after a plus sign.
    binding.infoTV.setText(strPoint + "P 충전(+" + strBonus + "P 적립)");

    binding.btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setResult(RESULT_CANCELED, null);
        finish();
      }
    });

    binding.btnCharge.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        setResult(RESULT_OK, null);
        finish();
      }
    });
  }

  public void onClickBack(View v) {
    back();
  }

  @Override
  public void onBackPressed() {
    back();
  }

  /**
   * Shared cancel path, so back and onClickBack return the same result as the cancel button.
   */
  private void back() {
    setResult(RESULT_CANCELED, null);
    finish();
  }
}
