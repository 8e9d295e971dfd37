/*
 * Stand-in for the AMap search SDK (com.amap.api.services.geocoder.GeocodeResult): the app never
 * geocodes an address, so this type is only named in listener signatures.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
