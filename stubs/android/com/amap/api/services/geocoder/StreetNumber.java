/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.StreetNumber): the door nearest
 * the point and how far it is.
 */
package com.amap.api.services.geocoder;

public class StreetNumber {
    private final String street;
    private final String number;
    private final float distance;

    StreetNumber(String street, String number, float distance) {
        this.street = street;
        this.number = number;
        this.distance = distance;
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    /** Metres from the point to this door. */
    public float getDistance() {
        return distance;
    }
}
