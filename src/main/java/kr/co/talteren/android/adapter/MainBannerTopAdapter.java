/*
 * Builds endlessly repeating banner pages for a ViewPager. Each page shows either an image or,
 * when the banner has no image URL, a web page named in its landing_param JSON. Pages map back to
 * bannerList by modulo, since getCount reports Integer.MAX_VALUE. Optional title and description
 * texts are filled in with colours taken from the banner. destroyItem both detaches the page and
 * tears down its WebView, because each instantiateItem inflates a new one.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Banner;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MainBannerTopAdapter extends PagerAdapter {

    private final ArrayList<Banner> bannerList;
    private final Activity mActivity;
    private final View.OnClickListener slideItemClickListener;

    public MainBannerTopAdapter(Activity activity, ArrayList<Banner> bannerList, View.OnClickListener slideItemClickListener) {
        this.mActivity = activity;
        this.bannerList = bannerList;
        this.slideItemClickListener = slideItemClickListener;
    }

   @Override
    public Object instantiateItem(ViewGroup container, int position) {

       // With 4 banners, page 9 shows banner 1; an empty list makes this modulo throw
       // ArithmeticException.
       int realPosition = position % bannerList.size();
       Banner banner = bannerList.get(realPosition);

        @SuppressLint("InflateParams") View view = View.inflate(mActivity.getApplicationContext(), R.layout.item_main_banner_top, null);

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ImageView iv_image =  view.findViewById(R.id.ivBanner);
        WebView webView = view.findViewById(R.id.webView);
        TextView  tvTitle = view.findViewById(R.id.tvTitle);
        TextView  tvDesc = view.findViewById(R.id.tvDesc);

        String strURI = banner.img_url;

        if( StringUtils.isNotEmpty(strURI)){
            GlideManager.load(mActivity, strURI, iv_image);
        }else {

            JsonObject jsonParam = null;

            // A JSON null literal leaves jsonParam null and skips the web page; any other value is
            // read as an object.
            if(!JsonParser.parseString(banner.landing_param).isJsonNull()) jsonParam = JsonParser.parseString(banner.landing_param).getAsJsonObject();

            if (jsonParam != null) {
                String space_url = "";
                // A missing key leaves space_url empty, which keeps the WebView hidden.
                if (jsonParam.has("space_url"))
                    space_url = jsonParam.get("space_url").getAsString();

                if (StringUtils.isNotEmpty(space_url)) {
                    webView.setVisibility(View.VISIBLE);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true); // 자바스크립트 허용
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setDefaultTextEncodingName("UTF-8");

                    // The suffix is appended to the URL text as is, so "X" becomes "X/cnt_yn:N".
                    webView.loadUrl(space_url + "/cnt_yn:N");
                }
            }

        }

        // Only the image view carries the tag, id and click listener, so the shared listener reads
        // the Banner from getTag and the raw page position from getId.
        iv_image.setTag(banner);
        iv_image.setId(position);
        iv_image.setOnClickListener(slideItemClickListener);

        String title = banner.title;
        // A null or empty title, or the literal "null", leaves the title view as the layout
        // defines it. Colours are applied only together with a title, and Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (StringUtils.isNotEmpty(title) && !title.equals("null")) {
            tvTitle.setText(title);

            if(StringUtils.isNotEmpty(banner.title_bg_color)){
                tvTitle.setBackgroundColor(Color.parseColor(banner.title_bg_color));
            }
            if(StringUtils.isNotEmpty(banner.title_txt_color)){
                tvTitle.setTextColor(Color.parseColor(banner.title_txt_color));
            }
        }

        String desc = banner.desc;
        if (StringUtils.isNotEmpty(desc) && !desc.equals("null")) {
            tvDesc.setText(desc);

            if(StringUtils.isNotEmpty(banner.desc_color)){
                tvDesc.setTextColor(Color.parseColor(banner.desc_color));
            }
        }

        container.addView(view);
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View) object );
        // The WebView is looked up on the removed page, then stopped and destroyed, since that
        // page is never reused.
        WebView webView = ((View) object).findViewById(R.id.webView);
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v == object;
    }


}
