package kr.co.talteren.android.components.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Parallax page transformer: the child with the given id moves against the page by
 * position * page width * speed, so it slides slower than the page itself.
 */
public class ParallaxPagerTransformer implements ViewPager.PageTransformer {

    private final int id;
    private float speed = 0.2f;

    public ParallaxPagerTransformer(int id) {
        this.id = id;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void transformPage(View page, float position) {
        View parallaxView = page.findViewById(id);
        if (parallaxView == null) return;
        if (position > -1 && position < 1) {
            parallaxView.setTranslationX(-(position * page.getWidth() * speed));
        } else {
            parallaxView.setTranslationX(0);
        }
    }
}
