/*
 * Shows three terms pages in one WebView, switched by three tabs. Each tab click first wipes the
 * WebView's history, cache and view through onPageFinished. It then loads that tab's page with the
 * dark theme query through Config.url, recolors the three labels and shows only that tab's marker
 * view. The first tab's page is loaded on start, and links followed inside a page stay in the same
 * WebView through webViewClient.
 */
package kr.co.talteren.android.activity.agree;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kr.co.talteren.android.R;
import kr.co.talteren.android.base.Config;
import kr.co.talteren.android.base.RootActivity;
import kr.co.talteren.android.databinding.ActivityAgreeMultiBinding;

public class AgreeMultiActivity extends RootActivity {
    private Context mContext;

    private ActivityAgreeMultiBinding binding;

    /**
     * Page for the first tab, used both on start and when tab1TV is tapped.
     */
    private final String url = "https://www.terms-host.example/agree/agree1";
    /**
     * Appended as a query string to every page address before the address goes to Config.url.
     */
    private final String THEME_DARK = "?theme=dark";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        binding = ActivityAgreeMultiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initializeViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initializeViews() {

        binding.myTopTitle.setTitleName(getString(R.string.label_terms1_title));
        binding.myTopTitle.setLeftSideBtn(R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // JavaScript is enabled before the first load so page scripts run from the start.
        binding.termsWV.getSettings().setJavaScriptEnabled(true);
        binding.termsWV.loadUrl(Config.url(url + THEME_DARK));
        // The webViewClient field already exists here because field initializers run when the
        // activity object is constructed, before onCreate.
        binding.termsWV.setWebViewClient(webViewClient);

        binding.termsWV.setVerticalScrollBarEnabled(true);
        // Transparent so the layout behind the WebView shows through wherever the page draws
        // nothing.
        binding.termsWV.setBackgroundColor(Color.TRANSPARENT);


        binding.tab1TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the WebView before the new load so the back history and cached content of
                // the previous tab do not carry over.
                onPageFinished();

                binding.termsWV.loadUrl(Config.url(url + THEME_DARK));

                // The first color marks the selected label and the second the other two. Each tab
                // sets all three labels so no earlier selection remains.
                binding.tab1TV.setTextColor(Color.parseColor("#F2F2F2"));
                binding.tab2TV.setTextColor(Color.parseColor("#B3666666"));
                binding.tab3TV.setTextColor(Color.parseColor("#B3666666"));
                // INVISIBLE rather than GONE keeps each hidden marker's space, so the tab row does
                // not shift between selections.
                binding.tab1V.setVisibility(View.VISIBLE);
                binding.tab2V.setVisibility(View.INVISIBLE);
                binding.tab3V.setVisibility(View.INVISIBLE);
            }
        });
        binding.tab2TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageFinished();

                binding.termsWV.loadUrl(Config.url("https://www.terms-host.example/agree/agree2" + THEME_DARK));

                binding.tab1TV.setTextColor(Color.parseColor("#B3666666"));
                binding.tab2TV.setTextColor(Color.parseColor("#F2F2F2"));
                binding.tab3TV.setTextColor(Color.parseColor("#B3666666"));
                binding.tab1V.setVisibility(View.INVISIBLE);
                binding.tab2V.setVisibility(View.VISIBLE);
                binding.tab3V.setVisibility(View.INVISIBLE);
            }
        });
        binding.tab3TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageFinished();

                binding.termsWV.loadUrl(Config.url("https://www.terms-host.example/agree/agree4" + THEME_DARK));

                binding.tab1TV.setTextColor(Color.parseColor("#B3666666"));
                binding.tab2TV.setTextColor(Color.parseColor("#B3666666"));
                binding.tab3TV.setTextColor(Color.parseColor("#F2F2F2"));
                binding.tab1V.setVisibility(View.INVISIBLE);
                binding.tab2V.setVisibility(View.INVISIBLE);
                binding.tab3V.setVisibility(View.VISIBLE);
            }
        });

    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every followed link in this same WebView and returns true to mark the
            // navigation as handled here.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    };

    /**
     * Called directly by the tab listeners just before each loadUrl, not by the WebView.
     * clearCache(true) also deletes cached files on disk, not only the memory cache.
     */
    public void onPageFinished() {
        binding.termsWV.clearHistory();
        binding.termsWV.clearCache(true);
        binding.termsWV.clearView();
    }
}
