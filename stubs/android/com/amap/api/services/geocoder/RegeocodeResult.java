// Stands in for the AMap geocoder's reverse-geocoding result (position to address); the stand-in never reports one.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
