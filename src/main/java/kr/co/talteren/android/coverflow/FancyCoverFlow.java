/*
 * Draws a Gallery as a cover flow by giving each child a static transformation and, when needed, a
 * desaturating layer, both driven by one number from effectsAmount. That number runs from -1 to 1
 * as the child's centre moves from actionDistance left of the centre to actionDistance right of
 * it. Each effect moves linearly from its selected value at 0 to its unselected value at 1 in
 * either direction. Apart from setUnselectedAlpha, which also passes the value to Gallery, the
 * setters only store fields that are read at draw time.
 */
package kr.co.talteren.android.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover flow on top of Gallery. The further a child is from the centre (up to actionDistance),
 * the more it takes on the unselected alpha, saturation and scale and the maximum rotation.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    /** Action distance that covers half the view plus half a child. */
    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 1.0f;
    private float unselectedScale = 0.75f;
    private int maxRotation = 75;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = ACTION_DISTANCE_AUTO;

    private final Camera camera = new Camera();
    private final Paint saturationPaint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public FancyCoverFlow(Context context) {
        super(context);
        // Without this Gallery never calls getChildStaticTransformation, so alpha, rotation and
        // scale would not be applied.
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        // Kept here as well because getChildStaticTransformation computes the alpha itself from
        // this field.
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float saturation) {
        this.unselectedSaturation = saturation;
    }

    public void setUnselectedScale(float scale) {
        this.unselectedScale = scale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    /** 0 scales towards the top, 1 towards the bottom, 0.5 around the middle. */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /** -1..1: how far the child's centre is left (negative) or right of the centre. */
    private float effectsAmount(View child) {
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int childCenter = child.getLeft() + child.getWidth() / 2;
        int distance = actionDistance == ACTION_DISTANCE_AUTO
                ? (getWidth() + child.getWidth()) / 2 : actionDistance;
        // A zero actionDistance would divide by zero and a negative one would flip the sign, so
        // the child gets no effect at all.
        if (distance <= 0) return 0;
        float amount = (childCenter - center) / (float) distance;
        // Example: width 1000, no padding, a child 200 wide at left 700; the centre is 500, the
        // child centre 800, the auto distance (1000 + 200) / 2 = 600, so the amount is 0.5.
        // Children beyond the distance clamp to -1 or 1.
        return Math.max(-1f, Math.min(1f, amount));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effectsAmount(child);
        float abs = Math.abs(effect);
        int w = child.getWidth();
        int h = child.getHeight();

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // For that child, with unselectedAlpha 0.3, alpha is 1 - 0.5 * 0.7 = 0.65.
        t.setAlpha(1 - abs * (1 - unselectedAlpha));

        Matrix m = t.getMatrix();
        if (maxRotation != 0) {
            camera.save();
            // save and restore keep one child's rotation out of the next one's; amount 0.5 with
            // maxRotation 75 gives -37.5 degrees. The two translations that follow move the pivot
            // from the top left corner to the child's centre.
            camera.rotateY(-effect * maxRotation);
            camera.getMatrix(m);
            camera.restore();
            m.preTranslate(-w / 2f, -h / 2f);
            m.postTranslate(w / 2f, h / 2f);
        }
        if (unselectedScale != 1) {
            float scale = 1 - abs * (1 - unselectedScale);
            // The same child scales by 1 - 0.5 * 0.25 = 0.875, about its horizontal centre and the
            // height fraction given by scaleDownGravity.
            m.postScale(scale, scale, w / 2f, h * scaleDownGravity);
        }
        // true tells the Gallery to apply t when drawing the child.
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        float saturation = 1 - Math.abs(effectsAmount(child)) * (1 - unselectedSaturation);
        // With the default unselectedSaturation of 1.0, saturation is always 1, so this cheap path
        // is taken and no layer is made.
        if (saturation >= 1) return super.drawChild(canvas, child, drawingTime);
        // Draws the child through a layer whose paint takes away the colour.
        colorMatrix.setSaturation(saturation);
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        int save = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
                saturationPaint);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return result;
    }
}
