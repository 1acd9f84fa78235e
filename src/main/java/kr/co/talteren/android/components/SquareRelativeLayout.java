/*
 * RelativeLayout that forces itself square, taking its width as the side unless
 * setMeasuredHeight(true) switches it to the height; its children are then laid out inside that
 * square.
 */
package kr.co.talteren.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    boolean isHesuredHeight = false;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMeasuredHeight(boolean heightMode) {
        isHesuredHeight = heightMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reads the parent's spec sizes first (0 when a spec is unspecified), then passes one side
        // back as an exact spec for both dimensions, so super measures the children against the
        // square: 300 by 200 becomes 300 by 300, or 200 by 200 in height mode.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = isHesuredHeight ? getMeasuredHeight() : getMeasuredWidth();
        int childHeightSize = isHesuredHeight ? getMeasuredHeight() : getMeasuredWidth();

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
