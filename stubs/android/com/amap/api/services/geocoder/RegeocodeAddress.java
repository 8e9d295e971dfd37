/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): the stand-in has
 * no map data (AMap's servers hold it), so it names a point by its coordinates. formatAddress is the
 * point itself ("北纬39.90800 东经116.39700"); the rest names the grid square the point lies in, read
 * from the point rounded to 0.001 degrees: the city is the whole-degree square ("北纬39度东经116度"),
 * the district, street and door number are the next decimal digits of latitude and longitude ("93区",
 * "09街", "87号"), and the distance is in metres from the point to that rounded point (the "door").
 */
package com.amap.api.services.geocoder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.Locale;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final StreetNumber streetNumber;

    public RegeocodeAddress(double latitude, double longitude) {
        String ns = latitude < 0 ? "南纬" : "北纬";
        String ew = longitude < 0 ? "西经" : "东经";
        formatAddress = String.format(Locale.ROOT, "%s%.5f %s%.5f", ns, Math.abs(latitude), ew, Math.abs(longitude));
        long n = Math.round(Math.abs(latitude) * 1000);
        long e = Math.round(Math.abs(longitude) * 1000);
        city = ns + n / 1000 + "度" + ew + e / 1000 + "度";
        district = digits(n, e, 100) + "区";
        LatLng door = new LatLng(Math.copySign(n / 1000.0, latitude), Math.copySign(e / 1000.0, longitude));
        float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), door);
        streetNumber = new StreetNumber(digits(n, e, 10) + "街", digits(n, e, 1) + "号", distance);
    }

    /** The digit of n and of e at the given place (thousandths of a degree). */
    private static String digits(long n, long e, long place) {
        return "" + n / place % 10 + e / place % 10;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
