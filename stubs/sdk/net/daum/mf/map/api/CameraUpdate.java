// Stand-in for the Daum map SDK's CameraUpdate: a camera move that MapView.moveCamera applies (fit bounds with a padding in pixels).
package net.daum.mf.map.api;

public class CameraUpdate {
    final MapPointBounds bounds;
    final int padding;

    CameraUpdate(MapPointBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
