package com.jalvoto.jalvoto_android.util;

public final class GeoFencesUtils {
    public static final GeoFencesUtils INSTANCE = new GeoFencesUtils();
    private static final double R = 6372.8;
    private GeoFencesUtils() {
    }
    /**
     * Great-circle distance in kilometres between (lat1, lon1) and (lat2, lon2) as latitude/longitude
     * degrees; lat1 and lat2 are the latitudes fed to cos().
     */
    public final double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double lat1Rad = Math.toRadians(lat1);
        double lat2Rad = Math.toRadians(lat2);
        double sin = Math.sin(dLat / 2);
        double pow = Math.pow(sin, 2.0) + (Math.cos(lat1Rad) * Math.pow(Math.sin(dLon / 2), 2.0) * Math.cos(lat2Rad));
        return 2 * Math.asin(Math.sqrt(pow)) * R;
    }
}
