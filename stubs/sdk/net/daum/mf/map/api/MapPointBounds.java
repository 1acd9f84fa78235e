// Stand-in for the Daum map SDK's MapPointBounds: the smallest box holding every point added.
package net.daum.mf.map.api;

public class MapPointBounds {
    double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY;
    double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;

    public MapPointBounds add(MapPoint point) {
        minX = Math.min(minX, point.mercatorX());
        maxX = Math.max(maxX, point.mercatorX());
        minY = Math.min(minY, point.mercatorY());
        maxY = Math.max(maxY, point.mercatorY());
        return this;
    }

    boolean isEmpty() {
        return minX > maxX;
    }
}
