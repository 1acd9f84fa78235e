/*
 * Pages through Board items in a ViewPager, one page per board showing its main image. It uses the
 * older View-based instantiateItem and destroyItem overloads and casts the pager argument to
 * ViewPager to add and remove page views. getCount is the list size, so pages do not repeat and an
 * empty list gives no pages.
 */
package kr.co.talteren.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kr.co.talteren.android.R;
import kr.co.talteren.android.model.Board;
import kr.co.talteren.android.utils.GlideManager;

import org.apache.commons.lang3.StringUtils;

public class MainBoardImageAdapter extends PagerAdapter {

    private final ArrayList<Board> boardList;
    private final Activity mActivity;

    public MainBoardImageAdapter(Activity activity, ArrayList<Board> boardList) {
        this.mActivity = activity;
        this.boardList = boardList;
    }

    @Override
    public int getCount() {
        return boardList.size();
    }

    @Override
    public Object instantiateItem(View pager, int position) {

        // Positions stay below the list size here, so the modulo leaves them unchanged.
        int realPosition = position % boardList.size();
        Board board = boardList.get(realPosition);

        @SuppressLint("InflateParams") View view = View.inflate(mActivity.getApplicationContext(), R.layout.item_board_main, null);

        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ImageView ivBoardMainImage =  view.findViewById(R.id.ivBoardMainImage);

        String strURI = board.getImage_uri();
        // The image is loaded only for a non-empty path that is not the text "null"; the image
        // host is put in front of the relative path.
        if(StringUtils.isNotEmpty(strURI) && !strURI.equals("null")) {
            String strFullURI = "https://www.image-host.example" + board.getImage_uri();
            GlideManager.load(mActivity, strFullURI, ivBoardMainImage);
        }

        ViewPager myPager = (ViewPager) pager;
        myPager.addView(view);

        return view;

    }


    @Override
    public void destroyItem(View pager, int position, Object view) {
        ((ViewPager) pager).removeView((View) view);
    }



    @Override
    public boolean isViewFromObject(View v, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return v == object;
    }


}
