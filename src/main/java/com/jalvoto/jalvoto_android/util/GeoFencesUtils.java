package com.jalvoto.jalvoto_android.util;

public final class GeoFencesUtils {
    public static final GeoFencesUtils INSTANCE = new GeoFencesUtils();
    private static final double R = 6372.8;
    private GeoFencesUtils() {
    }
    /**
     * Great-circle distance in kilometres between (d, d2) and (d3, d4) as latitude/longitude
     * degrees; d and d3 are the latitudes fed to cos().
     */
    public final double haversine(double d, double d2, double d3, double d4) {
        double radians = Math.toRadians(d3 - d);
        double radians2 = Math.toRadians(d4 - d2);
        double radians3 = Math.toRadians(d);
        double radians4 = Math.toRadians(d3);
        double sin = Math.sin(radians / 2);
        double pow = Math.pow(sin, 2.0) + (Math.cos(radians3) * Math.pow(Math.sin(radians2 / 2), 2.0) * Math.cos(radians4));
        return 2 * Math.asin(Math.sqrt(pow)) * 6372.8;
    }
}
