/*
 * Shows a CubeRenderer and turns touch into camera changes: one-finger drags rotate the view and
 * pinches zoom it. It renders only on request, so each touch event, image change or rate change
 * ends in requestRender. anglePhi wraps around and angleTheta is clamped. Drag sensitivity drops
 * as the zoom grows.
 */
package kr.co.talteren.android.activity.tab3.cube.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class CubeView extends GLSurfaceView {
	
	private final CubeRenderer renderer;
	private float previousX;
	private float previousY;
	
	/**
	 * The drag divisor: a drag of touchScale pixels turns the view by π radians.
	 */
	private final float TOUCH_SCALE_FACTOR = 1000.0f;
	private final float ZOOM_SCALE_MIN = 3/4f;
	private final float ZOOM_SCALE_MAX = 2f;
	
	/**
	 * View angles in radians, passed to CubeRenderer.setRotate.
	 */
	public float anglePhi = 0;
	public float angleTheta = 0;
	private float zoomScale = 1f;
	private float touchScale = TOUCH_SCALE_FACTOR;

	private ScaleGestureDetector mDetector;
	/**
	 * Set by a scale step so that the following move event is not also taken as a drag.
	 */
	private boolean booZoom=false;
	
	
	/**
	 * Six blank 100x100 bitmaps give the renderer a texture for every face.
	 */
	public CubeView(Context context) {
		super(context);
		Bitmap[] imgs = new Bitmap[6];
		for(int i=0;i<6;i++)
			imgs[i] = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		renderer = new CubeRenderer(imgs, 1f);
		init();
	}
	public CubeView(Context context, Bitmap[] imgs) {
		super(context);
		renderer = new CubeRenderer(imgs, 1f);
		init();
		
	}
	
	/**
	 * Null entries are replaced in place with blank 100x100 bitmaps.
	 */
	public CubeView(Context context, Bitmap[] imgs, float cubeRate) {
		super(context);
		for(int i=0;i<imgs.length;i++){
			if(imgs[i] == null)
				imgs[i] = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		}
		renderer = new CubeRenderer(imgs, cubeRate);
		init();
		
	}
	
	/**
	 * The ES 2 context must be requested before setRenderer, and setRenderMode needs the render
	 * thread that setRenderer starts.
	 */
	public void init(){
		setEGLContextClientVersion(2);
		setRenderer(renderer);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		mDetector = new ScaleGestureDetector(getContext(), new ScaleDetectorListener());
	}
	
	private class ScaleDetectorListener implements
			ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			// For example, 1.8 * 1.2 = 2.16, which is clamped to 2. A result exactly equal to the
			// minimum falls to the last branch and becomes the minimum.
			float temp = zoomScale*detector.getScaleFactor();
			if(temp<ZOOM_SCALE_MAX && temp>ZOOM_SCALE_MIN)
				zoomScale = temp;
			else if(temp>=ZOOM_SCALE_MAX)
				zoomScale = ZOOM_SCALE_MAX;
			else
				zoomScale = ZOOM_SCALE_MIN;
			
			// At zoom 1 the divisor is 1300, so a 100 px drag turns about 0.24 rad; at zoom 2 it
			// is 2300, about 0.14 rad.
			touchScale = TOUCH_SCALE_FACTOR*(zoomScale+0.3f);
			
			renderer.setZoom(zoomScale);
			booZoom=true;
			return true;
		}

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			booZoom=true;
		}

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		final float x = e.getX();
		final float y = e.getY();
		
		// Fed before the switch, so a pinch can set booZoom before the MOVE case reads it.
		mDetector.onTouchEvent(e);
		
		switch(e.getAction()){
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			if(booZoom){
				booZoom=false;
				break;
			}
			final float dx = x - previousX;
			final float dy = y - previousY;
			
			anglePhi+=dx*(float)Math.PI/touchScale;
			angleTheta+=dy*(float)Math.PI/touchScale;
			// Wraps phi back into [-π, π]; 3.3 becomes 3.3 - 2π ≈ -2.98.
			if (anglePhi > Math.PI)
				anglePhi-=(float)(Math.PI*2);
			else if(anglePhi < -Math.PI)
				anglePhi+=(float)(Math.PI*2);
					
			// keep the view just short of the poles
			if(angleTheta<0)
				angleTheta=Math.max(-1.5550884f, angleTheta);
			else
				angleTheta=Math.min(1.5550884f, angleTheta);
			
			renderer.setRotate(anglePhi, angleTheta);

			break;
			
		case MotionEvent.ACTION_UP:
			break;
		
		}	
		
		requestRender();
		
		// Stored for every action, including DOWN, so the first move is measured from the
		// touch-down point.
		previousX = x;
		previousY = y;

		return true;
	}
	
	public void setImage(Bitmap input, int tag){
		this.onPause();
		renderer.setImage(input, tag);
		this.onResume();
		requestRender();
	}
	
	/**
	 * The double is narrowed to float for the renderer.
	 */
	public void setCubeRate(double cubeRate){
		this.onPause();
		renderer.setCubeRate((float)cubeRate);
		this.onResume();
		requestRender();
	}
}
