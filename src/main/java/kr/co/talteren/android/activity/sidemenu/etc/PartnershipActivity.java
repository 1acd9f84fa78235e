/*
 * Inquiry form with two tabs: a partnership inquiry and an advertising inquiry. The "type" extra
 * picks the starting tab. Each tab has its own consent checkbox, mirrored into check or check2,
 * its own terms link and its own submit button. Submitting checks the fields in a fixed order,
 * focusing the first empty one, then checks consent, and then posts through BoardAction. A shared
 * non-cancelable ProgressDialog is shown during the request, and a "result" of "ok" closes the
 * screen.
 */
package kr.co.talteren.android.activity.sidemenu.etc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import kr.co.talteren.android.R;
import kr.co.talteren.android.actions.BoardAction;
import kr.co.talteren.android.activity.agree.AgreeSingleActivity;
import kr.co.talteren.android.base.PrefUtils;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.base.Utils;
import kr.co.talteren.android.databinding.ActivityPartnershipBinding;
import kr.co.talteren.android.utils.TalterenLog;
import kr.co.talteren.android.utils.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnershipActivity extends RootActivity {
    private Context mContext;
    private ActivityPartnershipBinding binding;

    /**
     * Created in onCreate and shared by both requests. It is non-cancelable, so the user can't
     * dismiss it while a request runs, and onDestroy closes it.
     */
    private ProgressDialog progressDialog;

    // 제휴
    private boolean check = false;  // 개인정보 수집 동의
    // 광고
    private boolean check2 = false; // 개인정보 수집 동의

    /**
     * Read from preferences in onCreate.
     */
    private String member_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        binding = ActivityPartnershipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        member_id = PrefUtils.getStringPreference(mContext, "member_id");

        Intent intent = getIntent();
        String item = intent.getStringExtra("type");
        // StringUtils.isEmpty treats both a missing extra (null) and "" as empty, so both default
        // to the partnership tab.
        if (StringUtils.isEmpty(item)) {
            item = "partner";
        }

        binding.myTopTitle.setTitleName(getString(R.string.label_partnership_ad));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**
         * 제휴
         */
        binding.rlTab1.setSelected(true);
        // Each tab click selects its own tab, deselects the other, and shows only its own section.
        // Entered text stays in the hidden section.
        binding.rlTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(true);
                binding.rlTab2.setSelected(false);
                binding.partnerSection.setVisibility(View.VISIBLE);
                binding.adSection.setVisibility(View.GONE);
            }
        });
        binding.rlTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rlTab1.setSelected(false);
                binding.rlTab2.setSelected(true);
                binding.partnerSection.setVisibility(View.GONE);
                binding.adSection.setVisibility(View.VISIBLE);
            }
        });
        binding.cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check = isChecked;
            }
        });
        // Both terms links open the same agreement page with the same title.
        binding.tvShowTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms2_title);

                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.mealmates.example/agree/agree5");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        binding.tvPartnershipAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alliance_add();
            }
        });

        /**
         * 광고
         */
        binding.cbAgree2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check2 = isChecked;
            }
        });
        binding.tvShowTerm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms2_title);

                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.mealmates.example/agree/agree5");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        binding.inquiryBtnTV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad_add();
            }
        });


        // Applies the starting tab. "partner" shows the partnership section, and any other value,
        // for example "ad", shows the advertising section.
        if (item.equals("partner")) {
            binding.rlTab1.setSelected(true);
            binding.rlTab2.setSelected(false);
            binding.partnerSection.setVisibility(View.VISIBLE);
            binding.adSection.setVisibility(View.GONE);
        } else {
            binding.rlTab1.setSelected(false);
            binding.rlTab2.setSelected(true);
            binding.partnerSection.setVisibility(View.GONE);
            binding.adSection.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so a showing dialog is not left attached
        // to the destroyed window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 제휴문의 추가
     */
    private void alliance_add() {

        // Trimming is used only for the emptiness checks; the untrimmed text is sent. A field of
        // only spaces fails, while " A " is sent with its spaces.
        String dNames = binding.companyNameET.getText().toString();
        String dName = binding.companyPersonNameET.getText().toString();
        String dHp = binding.companyPersonNumberET.getText().toString();
        String dContent = binding.contentET.getText().toString();

        // Checks run in screen order (company name, contact name, phone, content), and the first
        // empty field gets focus. Consent is checked only after every field is filled.
        if (dNames.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_partnership_hint1));
            binding.companyNameET.requestFocus();
            return;
        }

        if (dName.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_partnership_hint2));
            binding.companyPersonNameET.requestFocus();
            return;
        }

        if (dHp.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_partnership_hint3));
            binding.companyPersonNumberET.requestFocus();
            return;
        }

        if (dContent.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_hint_question_content));
            binding.contentET.requestFocus();
            return;
        }

        if (!check) {
            Utils.alert(mContext, getString(R.string.plz_agree_check));
            return;
        }

        BoardAction.alliance_add(dNames, dName, dHp, dContent, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                // Shows the dialog only if the activity is still alive and the dialog is not
                // already up, so a second request does not show it twice.
                if (!isFinishing() && progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.label_loading));
                        progressDialog.show();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    TalterenLog.e(response.toString());

                    String re = response.getString("result");
                    // Only "ok" shows the registered toast and closes the form. Any other result
                    // leaves the form as it is with no message, and a missing "result" key throws
                    // and is only printed.
                    if ("ok".equals(re)) {
                        ToastUtil.show(mContext, getString(R.string.label_registered));
                        finish();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog unless the activity is already finishing, as it is after an
                // "ok" result; onDestroy then closes it.
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            // Shows the status code as the alert title with the exception message, and does
            // nothing once the activity is finishing.
            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }
        });
    }

    /**
     * 광고문의 추가
     */
    private void ad_add() {

        // The advertising form has no company field. It checks contact name, phone and content in
        // that order, then the check2 consent flag.
        String dName = binding.nameET.getText().toString();
        String dHp = binding.phoneNumberET.getText().toString();
        String dContent = binding.contentET2.getText().toString();

        if (dName == null || dName.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_partnership_hint2));
            binding.nameET.requestFocus();
            return;
        }

        if (dHp == null || dHp.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_partnership_hint3));
            binding.phoneNumberET.requestFocus();
            return;
        }

        if (dContent == null || dContent.trim().length() == 0) {
            Utils.alert(mContext, getString(R.string.label_hint_question_content));
            binding.contentET2.requestFocus();
            return;
        }

        if (!check2) {
            Utils.alert(mContext, getString(R.string.plz_agree_check));
            return;
        }

        // Works like the partnership request except for the endpoint and the fields it sends.
        BoardAction.ad_add(dName, dHp, dContent, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                if (!isFinishing() && progressDialog != null) {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.label_loading));
                        progressDialog.show();
                    }
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    TalterenLog.e(response.toString());

                    String re = response.getString("result");
                    // On "ok" it shows the completed toast instead of the registered one, then
                    // closes the screen. Other results change nothing on screen.
                    if ("ok".equals(re)) {
                        ToastUtil.show(mContext, getString(R.string.label_completed));
                        finish();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            private void error(int statusCode, String msg) {
                if (!isFinishing()) {
                    Utils.alert(mContext, String.valueOf(statusCode), msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throwable.printStackTrace();
                error(statusCode, throwable.getMessage());
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                error.printStackTrace();
                error(statusCode, error.getMessage());
            }
        });
    }
}
