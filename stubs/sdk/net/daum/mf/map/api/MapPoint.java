// Stand-in for the Daum map SDK's MapPoint: a WGS84 coordinate, with the Web Mercator metres the stand-in MapView projects with.
package net.daum.mf.map.api;

public class MapPoint {
    private static final double EARTH_RADIUS = 6378137.0;

    public static class GeoCoordinate {
        public final double latitude;
        public final double longitude;

        public GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final GeoCoordinate geoCoord;

    private MapPoint(double latitude, double longitude) {
        geoCoord = new GeoCoordinate(latitude, longitude);
    }

    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(latitude, longitude);
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return geoCoord;
    }

    double mercatorX() {
        return EARTH_RADIUS * Math.toRadians(geoCoord.longitude);
    }

    double mercatorY() {
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(geoCoord.latitude) / 2));
    }

    static MapPoint fromMercator(double x, double y) {
        return new MapPoint(Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2),
                Math.toDegrees(x / EARTH_RADIUS));
    }
}
