// Stands in for the AMap search SDK's place of interest: name, street address, its area names and position.
package com.amap.api.services.core;

public class PoiItem {

    private final PlaceTable.Place place;

    PoiItem(PlaceTable.Place place) {
        this.place = place;
    }

    public static PoiItem of(PlaceTable.Place place) {
        return new PoiItem(place);
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public String getCityCode() {
        return place.cityCode;
    }
}
