/*
 * Pages store images in a ViewPager from a list of relative image paths. Each page inflates the
 * image layout, loads the image by adding the path to a fixed web address, and adds itself to the
 * container. destroyItem removes that view, and isViewFromObject matches pages by identity.
 */
package kr.co.talteren.android.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.utils.GlideManager;
import kr.co.talteren.android.utils.displayingbitmaps.RecyclingImageView;

import org.apache.commons.lang3.StringUtils;

public class SpotStoreImageListAdapter extends PagerAdapter {
    /**
     * Relative image paths, one page each; getCount returns its size.
     */
    private final ArrayList<String> storeImageList;
    private final Activity mActivity;

    public SpotStoreImageListAdapter(Activity activity, ArrayList<String> list) {
        mActivity = activity;
        storeImageList = list;
    }

    @Override
    public int getCount() {
        return storeImageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // 무한루프를 위해
        int storeImageCount = position % storeImageList.size();

        // The modulo wraps the position into the list; since getCount returns the list size, the
        // position here is already below it, so for 3 images position 1 stays 1. An empty list
        // gives a count of 0, so this method is not called.
        String store_image_uri = storeImageList.get(storeImageCount);

        // 가게 이미지 영역 가져오기
        View storeImageView = View.inflate(mActivity.getApplicationContext(), R.layout.item_spot_store_image, null);

        // 영역 안에서 이미지 뷰 가져오기
        // display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RecyclingImageView rivStorePhoto = storeImageView.findViewById(R.id.rivStoreImage);

        // Empty paths and the literal text "null" are skipped, and the page then shows the layout
        // without loading an image.
        if(StringUtils.isNotEmpty(store_image_uri) && !store_image_uri.equals("null")) {
            String store_image_url = "https://www.spotfeed.example" + store_image_uri;
            GlideManager.load(mActivity, store_image_url, rivStorePhoto);
        }

        // 뷰페이저에 추가
        container.addView(storeImageView);

        // The page's view is also its key object, which is why isViewFromObject compares by
        // reference and destroyItem can cast it back to a View.
        return storeImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
