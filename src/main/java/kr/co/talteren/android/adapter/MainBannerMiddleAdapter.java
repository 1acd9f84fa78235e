/*
 * Feeds a ViewPager with endlessly repeating banner pages. getCount reports Integer.MAX_VALUE, and
 * instantiateItem takes the page position modulo the list size to pick the banner. Each page is a
 * new view whose image is loaded through GlideManager, and it carries its Banner as a tag for the
 * shared click listener.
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

public class MainBannerMiddleAdapter extends PagerAdapter {

    private final ArrayList<Banner> bannerList;
    private final Activity mActivity;
    private final View.OnClickListener slideItemClickListener;

    public MainBannerMiddleAdapter(Activity activity, ArrayList<Banner> bannerList, View.OnClickListener slideItemClickListener) {
        this.mActivity = activity;
        this.bannerList = bannerList;
        this.slideItemClickListener = slideItemClickListener;
    }

   @Override
    public Object instantiateItem(ViewGroup container, int position) {

       // With 5 banners, page 12 shows banner 2; an empty list makes this modulo throw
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
        // The view id holds the unreduced page position, while the tag holds the Banner itself.
        view.setId(position);
        view.setOnClickListener(slideItemClickListener);

        container.addView(view);
        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returned the view as the page object, so the same view is removed here
        // and matched by identity in isViewFromObject.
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
