// Stand-in for the Daum map SDK's MapPOIItem: a marker (point, tag, name, images, anchor, callout options) that the stand-in MapView draws and hit-tests.
package net.daum.mf.map.api;

public class MapPOIItem {
    public enum MarkerType { BluePin, CustomImage }

    public enum CalloutBalloonButtonType { MainButton }

    private int tag;
    String itemName;
    private MapPoint mapPoint;
    MarkerType markerType = MarkerType.BluePin;
    MarkerType selectedMarkerType = MarkerType.BluePin;
    int customImageResourceId;
    int customSelectedImageResourceId;
    boolean customImageAutoscale = true;
    float anchorX = 0.5f, anchorY = 1.0f;
    boolean showDisclosureButtonOnCalloutBalloon = true;
    boolean showCalloutBalloonOnTouch = true;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public MapPoint getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(MapPoint mapPoint) {
        this.mapPoint = mapPoint;
    }

    public void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public void setSelectedMarkerType(MarkerType selectedMarkerType) {
        this.selectedMarkerType = selectedMarkerType;
    }

    public void setCustomImageResourceId(int resourceId) {
        customImageResourceId = resourceId;
    }

    public void setCustomSelectedImageResourceId(int resourceId) {
        customSelectedImageResourceId = resourceId;
    }

    public void setCustomImageAutoscale(boolean autoscale) {
        customImageAutoscale = autoscale;
    }

    /** Fractions of the image width and height that sit on the point. */
    public void setCustomImageAnchor(float x, float y) {
        anchorX = x;
        anchorY = y;
    }

    public void setShowDisclosureButtonOnCalloutBalloon(boolean show) {
        showDisclosureButtonOnCalloutBalloon = show;
    }

    public void setShowCalloutBalloonOnTouch(boolean show) {
        showCalloutBalloonOnTouch = show;
    }
}
