/*
 * Feeds a ViewPager with banner pages that repeat without end. getCount reports Integer.MAX_VALUE,
 * and instantiateItem maps each page position back onto bannerList by modulo. Each page is a
 * freshly inflated view that shows the banner image through GlideManager. It is tagged with its
 * Banner so the shared click listener can tell which banner was tapped.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Banner;
import kr.co.talteren.android.utils.GlideManager;

public class MainBannerBottomAdapter extends PagerAdapter {

    private final ArrayList<Banner> bannerList;
    private final Activity mActivity;
    private final View.OnClickListener slideItemClickListener;

    public MainBannerBottomAdapter(Activity activity, ArrayList<Banner> bannerList, View.OnClickListener slideItemClickListener) {
        this.mActivity = activity;
        this.bannerList = bannerList;
        this.slideItemClickListener = slideItemClickListener;
    }

   @Override
    public Object instantiateItem(ViewGroup container, int position) {

       // With 3 banners, page 7 shows banner 1; an empty list makes this modulo throw
       // ArithmeticException.
       int realPosition = position % bannerList.size();
       Banner banner = bannerList.get(realPosition);

        @SuppressLint("InflateParams") View view = View.inflate(mActivity.getApplicationContext(), R.layout.item_main_banner_center, null);

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ImageView iv_image =  view.findViewById(R.id.ivBanner);

        String strURI = banner.img_url;
        GlideManager.load(mActivity, strURI, iv_image);

        view.setTag(banner);
        // The id is the raw page position, not the list index, so the listener reads the banner
        // from the tag.
        view.setId(position);
        view.setOnClickListener(slideItemClickListener);

        container.addView(view);
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view itself, which is why isViewFromObject compares by identity.
        container.removeView( (View) object );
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
