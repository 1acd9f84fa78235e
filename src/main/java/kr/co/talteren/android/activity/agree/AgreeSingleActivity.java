/*
 * Shows a single terms page whose address and title come from the launching intent's "url" and
 * "title" extras, as AgreeActivity sends them. The page loads with the dark theme query through
 * Config.url, and links inside it open in the same WebView.
 */
package kr.co.talteren.android.activity.agree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityAgreeSingleBinding;

public class AgreeSingleActivity extends RootActivity {
    private Context mContext;

    private ActivityAgreeSingleBinding binding;

    /**
     * Appended as a query to the incoming address, so callers pass the address without it.
     */
    private final String THEME_DARK = "?theme=dark";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityAgreeSingleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initializeViews() {
        Intent intent = getIntent();
        // These keys must match the ones AgreeActivity puts, and both extras are read only once,
        // when the views are set up.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        binding.myTopTitle.setTitleName(title);
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_close_wht_m, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.termsWV.getSettings().setJavaScriptEnabled(true);
        binding.termsWV.loadUrl(Config.url(url + THEME_DARK));
        binding.termsWV.setWebViewClient(webViewClient);

        binding.termsWV.setVerticalScrollBarEnabled(true);
        binding.termsWV.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Built at construction, so it already exists when initializeViews installs it. Returning true
     * after loadUrl keeps each followed link inside this WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    };

}
