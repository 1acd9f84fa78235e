/*
 * ImageView whose height is one and a half times its measured width, giving a 2:3 box whatever
 * height the parent offers.
 */
package kr.co.talteren.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class W2H3ImageView extends ImageView {

    public W2H3ImageView(Context context) {
        super(context);
    }

    public W2H3ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public W2H3ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The cast truncates toward zero, so a width of 301 gives 451.5, stored as 451; an
        // unspecified width gives 0 by 0.
        int childHeightSize = (int) (childWidthSize * 1.5);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
