/*
 * Shows the list of terms entries and routes each tap. Four entries open AgreeSingleActivity with
 * a page address and a title in the "url" and "title" extras, while tvAgree4 instead shows a local
 * popup built from popup_agree_14. The close button in the top bar finishes the screen. Nothing is
 * kept between taps, since each listener builds its own intent or dialog fresh.
 */
package kr.co.talteren.android.activity.agree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityAgreeBinding;

public class AgreeActivity extends RootActivity {
    /**
     * Holds the activity itself so the anonymous listeners below can pass a Context to intents and
     * dialogs, because inside a listener this refers to the listener.
     */
    private Context mContext;
    private ActivityAgreeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // The binding must exist before initializeViews runs, because every view below is reached
        // through it.
        binding = ActivityAgreeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initializeViews() {

        // 왼쪽 버튼 이미지 및 리스너 설정
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "url" and "title" keys must match what AgreeSingleActivity reads from its intent,
        // and the title is read from string resources.
        binding.tvAgree1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms1_title);
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.terms-host.example/agree/agree1");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        binding.tvAgree2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms2_title);
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.terms-host.example/agree/agree5");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        binding.tvAgree3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(R.string.label_terms3_title);
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.terms-host.example/agree/agree3");
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        binding.tvAgree4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with a null parent because the dialog, not an existing layout, will
                // host this view.
                View view = View.inflate(mContext, R.layout.popup_agree_14, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(view);
                builder.setCancelable(false); // 버튼 누르기 전까지 종료 안됨

                // Final so the OK listener below can close this exact dialog. A new dialog is
                // built on every tap.
                final AlertDialog dialog = builder.create();

                // Clears the window's default background so only the inflated popup layout is
                // drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The dialog is shown before the OK listener is attached. This still works because
                // the button is found on the inflated view, which the dialog already holds.
                dialog.show();

                // 확인 버튼
                view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because setCancelable(false) blocks the back key and outside touches,
                        // this button is the only way the popup closes.
                        dialog.dismiss();
                    }

                });


            }
        });
        binding.tvAgree5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This view is paired with the terms4 title string, so the view number and the
                // title number differ here.
                String title = getString(R.string.label_terms4_title);
                Intent intent = new Intent(mContext, AgreeSingleActivity.class);
                intent.putExtra("url", "https://www.terms-host.example/agree/agree6");
                intent.putExtra("title", title);
                startActivity(intent);

            }
        });

    }
}
