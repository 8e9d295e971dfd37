/*
 * Applies the GCJ-02 offset to a WGS-84 point. A rough China bounding box decides whether to shift
 * at all. offsetLat and offsetLon then give a shift in metres from the point's distance to (35°N,
 * 105°E), and transform converts those metres to degrees using the ellipsoid's radii of curvature
 * at that latitude.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.utils;

/**
 * Converts GPS (WGS-84) coordinates to the GCJ-02 coordinates the map uses in China.
 */
public class EvilTransform {
    /**
     * Semi-major axis and squared eccentricity of the Krasovsky 1940 ellipsoid.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * Returns {lat, lon} in GCJ-02. Points outside China are returned unchanged.
     */
    public static double[] transform(double lat, double lon) {
        // This is a bounding box only, so any point inside it is shifted, even outside China. For
        // example, longitude 139.7 lies beyond 137.8347 and is returned as given.
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lon};
        }
        // Both offset formulas take the point relative to 105°E, 35°N.
        double x = lon - 105.0;
        double y = lat - 35.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // The meridian radius of curvature, A(1-EE)/magic^1.5, converts the northward metres to
        // degrees of latitude.
        double dLat = offsetLat(x, y) * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // The prime-vertical radius times cos(lat) gives the radius of the parallel, so one degree
        // of longitude covers fewer metres toward the poles.
        double dLon = offsetLon(x, y) * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * The northward shift in metres: a polynomial in x and y plus sine terms that add a wavy,
     * non-linear part.
     */
    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * The eastward shift in metres, built like offsetLat but with its own coefficients.
     */
    private static double offsetLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
