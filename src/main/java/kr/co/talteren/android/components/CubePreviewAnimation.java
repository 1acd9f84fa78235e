/*
 * Animation that resizes a view from one width and height to another over 300 ms while moving its
 * bottom margin between 0 and 16 dp; setAction picks which way the margin moves.
 */
package kr.co.talteren.android.components;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import kr.co.talteren.android.base.Utils;

public class CubePreviewAnimation extends Animation {

    private final View mView;

    private final float mToHeight;
    private final float mFromHeight;

    private final float mToWidth;
    private final float mFromWidth;

    private boolean isFullScreen = false;

    public CubePreviewAnimation(View view, float fromWidth, float fromHeight, float toWidth, float toHeight) {
        mView = view;
        mFromWidth = fromWidth;
        mFromHeight = fromHeight;
        mToWidth = toWidth;
        mToHeight = toHeight;
        setDuration(300);
    }

    public void setAction(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float height = (mToHeight - mFromHeight) * interpolatedTime + mFromHeight;
        float width = (mToWidth - mFromWidth) * interpolatedTime + mFromWidth;
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mView.getLayoutParams();
        p.height = (int) height;
        p.width = (int) width;
        // Full-screen mode shrinks the bottom margin from 16 to 0 dp and the other mode grows it
        // from 0 to 16; at time 0.25 the full-screen value is 16 - 4 = 12.
        if (isFullScreen) {
            p.setMargins(0, 0, 0, Utils.dpToPx(16 - (int) (interpolatedTime * 16)));
        } else {
            p.setMargins(0, 0, 0, Utils.dpToPx((int) (interpolatedTime * 16)));
        }

        mView.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
