// Stand-in for the Daum map SDK's MapView: a plain View keeping POI items, centre and zoom level, drawing the markers on a Web Mercator projection and reporting taps, drags and camera moves to its listeners.
package net.daum.mf.map.api;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);

        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapCenterPoint);

        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);

        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);

        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);

        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);

        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);

        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    public interface POIItemEventListener {
        void onPOIItemSelected(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem);

        void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem poiItem, MapPOIItem.CalloutBalloonButtonType buttonType);

        void onDraggablePOIItemMoved(MapView mapView, MapPOIItem poiItem, MapPoint newMapPoint);
    }

    private static final int MIN_LEVEL = -2, MAX_LEVEL = 14;

    private final List<MapPOIItem> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final float density;
    private MapViewEventListener mapListener;
    private POIItemEventListener poiListener;
    private MapPOIItem selected;
    private MapPoint center = MapPoint.mapPointWithGeoCoord(37.566535, 126.977969);
    private int zoomLevel = 4;
    private CameraUpdate pendingCamera;
    private boolean initialized, dragging;

    public MapView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mapListener != null) mapListener.onMapViewDoubleTapped(MapView.this, pointAt(e.getX(), e.getY()));
                setCamera(center, zoomLevel - 1);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mapListener != null) mapListener.onMapViewLongPressed(MapView.this, pointAt(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent e, float dx, float dy) {
                if (!dragging) {
                    dragging = true;
                    if (mapListener != null) mapListener.onMapViewDragStarted(MapView.this, pointAt(e.getX(), e.getY()));
                }
                double mpp = metresPerPixel(zoomLevel);
                center = MapPoint.fromMercator(center.mercatorX() + dx * mpp, center.mercatorY() - dy * mpp);
                if (mapListener != null) mapListener.onMapViewCenterPointMoved(MapView.this, center);
                invalidate();
                return true;
            }
        });
    }

    public void setMapViewEventListener(MapViewEventListener listener) {
        mapListener = listener;
    }

    public void setPOIItemEventListener(POIItemEventListener listener) {
        poiListener = listener;
    }

    public void addPOIItem(MapPOIItem item) {
        items.add(item);
        invalidate();
    }

    public void removeAllPOIItems() {
        items.clear();
        selected = null;
        invalidate();
    }

    public MapPOIItem[] getPOIItems() {
        return items.toArray(new MapPOIItem[0]);
    }

    /** Selects the item as a tap would, without reporting it to the listener (as in the SDK). */
    public void selectPOIItem(MapPOIItem item, boolean animated) {
        selected = items.contains(item) ? item : null;
        invalidate();
    }

    public MapPoint getMapCenterPoint() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * The animated flag is ignored here, so the centre jumps at once; the SDK's MapView animates
     * the move when the flag is true.
     */
    public void setMapCenterPoint(MapPoint point, boolean animated) {
        setCamera(point, zoomLevel);
    }

    /**
     * The animated flag is ignored here as well, so centre and level change in one step, unlike
     * the SDK's MapView, which animates when asked.
     */
    public void setMapCenterPointAndZoomLevel(MapPoint point, int zoomLevel, boolean animated) {
        setCamera(point, zoomLevel);
    }

    /** Fits the bounds inside the view less the padding; before the first layout it waits for a size. */
    public void moveCamera(CameraUpdate update) {
        if (update.bounds.isEmpty()) return;
        if (getWidth() == 0 || getHeight() == 0) {
            pendingCamera = update;
            return;
        }
        pendingCamera = null;
        MapPointBounds b = update.bounds;
        double spanX = b.maxX - b.minX, spanY = b.maxY - b.minY;
        int fitW = Math.max(1, getWidth() - 2 * update.padding), fitH = Math.max(1, getHeight() - 2 * update.padding);
        int level = MIN_LEVEL;
        while (level < MAX_LEVEL && (spanX / metresPerPixel(level) > fitW || spanY / metresPerPixel(level) > fitH)) level++;
        setCamera(MapPoint.fromMercator((b.minX + b.maxX) / 2, (b.minY + b.maxY) / 2), level);
    }

    private void setCamera(MapPoint point, int level) {
        level = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, level));
        boolean levelChanged = level != zoomLevel;
        center = point;
        zoomLevel = level;
        invalidate();
        if (mapListener == null) return;
        mapListener.onMapViewCenterPointMoved(this, center);
        if (levelChanged) mapListener.onMapViewZoomLevelChanged(this, zoomLevel);
        mapListener.onMapViewMoveFinished(this, center);
    }

    /** Daum levels double the scale per step; level 1 shows 0.25 m per dp. */
    private double metresPerPixel(int level) {
        return 0.25 * Math.pow(2, level - 1) / density;
    }

    private MapPoint pointAt(float x, float y) {
        double mpp = metresPerPixel(zoomLevel);
        return MapPoint.fromMercator(center.mercatorX() + (x - getWidth() / 2f) * mpp,
                center.mercatorY() - (y - getHeight() / 2f) * mpp);
    }

    private RectF markerRect(MapPOIItem item) {
        double mpp = metresPerPixel(zoomLevel);
        float x = (float) (getWidth() / 2f + (item.getMapPoint().mercatorX() - center.mercatorX()) / mpp);
        float y = (float) (getHeight() / 2f - (item.getMapPoint().mercatorY() - center.mercatorY()) / mpp);
        Drawable image = image(item);
        float w = image != null ? image.getIntrinsicWidth() : 24 * density;
        float h = image != null ? image.getIntrinsicHeight() : 24 * density;
        return new RectF(x - item.anchorX * w, y - item.anchorY * h, x + (1 - item.anchorX) * w, y + (1 - item.anchorY) * h);
    }

    private Drawable image(MapPOIItem item) {
        MapPOIItem.MarkerType type = item == selected ? item.selectedMarkerType : item.markerType;
        int res = item == selected && item.customSelectedImageResourceId != 0 ? item.customSelectedImageResourceId : item.customImageResourceId;
        if (type != MapPOIItem.MarkerType.CustomImage || res == 0) return null;
        try {
            return getContext().getDrawable(res);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String balloonText(MapPOIItem item) {
        return item.showDisclosureButtonOnCalloutBalloon ? item.itemName + " \u203A" : item.itemName;
    }

    /** The callout balloon of the selected item, above its marker, or null when none is shown. */
    private RectF balloonRect() {
        if (selected == null || selected.getMapPoint() == null || !selected.showCalloutBalloonOnTouch || selected.itemName == null || !items.contains(selected)) return null;
        RectF marker = markerRect(selected);
        float pad = 8 * density, w = paint.measureText(balloonText(selected)) + 2 * pad, h = paint.getTextSize() + 2 * pad;
        return new RectF(marker.centerX() - w / 2, marker.top - 4 * density - h, marker.centerX() + w / 2, marker.top - 4 * density);
    }

    private void onTap(float x, float y) {
        RectF balloon = balloonRect();
        if (balloon != null && balloon.contains(x, y)) {
            if (poiListener != null) {
                poiListener.onCalloutBalloonOfPOIItemTouched(this, selected);
                poiListener.onCalloutBalloonOfPOIItemTouched(this, selected, MapPOIItem.CalloutBalloonButtonType.MainButton);
            }
            return;
        }
        float slop = 8 * density;
        // The topmost (last added) marker under the finger wins.
        for (int i = items.size() - 1; i >= 0; i--) {
            MapPOIItem item = items.get(i);
            if (item.getMapPoint() == null) continue;
            RectF r = markerRect(item);
            r.inset(-slop, -slop);
            if (r.contains(x, y)) {
                selected = item;
                invalidate();
                if (poiListener != null) poiListener.onPOIItemSelected(this, item);
                return;
            }
        }
        selected = null;
        invalidate();
        if (mapListener != null) mapListener.onMapViewSingleTapped(this, pointAt(x, y));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (dragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            if (mapListener != null) {
                MapPoint at = pointAt(event.getX(), event.getY());
                mapListener.onMapViewDragEnded(this, at);
                mapListener.onMapViewMoveFinished(this, center);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Like the SDK's map engine, the map reports itself ready after it is attached, once the
        // caller has had the chance to set its listeners.
        post(() -> {
            if (!initialized && isAttachedToWindow()) {
                initialized = true;
                if (mapListener != null) mapListener.onMapViewInitialized(this);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingCamera != null) moveCamera(pendingCamera);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the SDK's MapView, which draws map imagery, this stub paints only a flat
        // background under the markers and the balloon.
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xE8));
        for (MapPOIItem item : items) {
            if (item.getMapPoint() == null) continue;
            RectF r = markerRect(item);
            Drawable image = image(item);
            if (image != null) {
                image.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                image.draw(canvas);
            } else {
                // A BluePin marker, or a custom one whose image is missing, is drawn here as a
                // plain filled circle, not the pin image the SDK's MapView draws.
                paint.setColor(item == selected ? Color.RED : Color.BLUE);
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
        }
        RectF balloon = balloonRect();
        if (balloon != null) {
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(balloon, 6 * density, 6 * density, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(balloonText(selected), balloon.left + 8 * density, balloon.bottom - 8 * density - paint.descent(), paint);
        }
    }
}
