// Stands in for the AMap location SDK's fix: a Location with its error code and the address the SDK looks up.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;
    public static final int LOCATION_TYPE_WIFI = 5;

    private int errorCode;
    /**
     * Every fix reports the Wi-Fi type in this stub, whereas the SDK reports the source each fix
     * actually came from.
     */
    private int locationType = LOCATION_TYPE_WIFI;
    private String address = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String cityCode = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    /** A failed fix: no position, the code says why. */
    AMapLocation failed(int code) {
        errorCode = code;
        return this;
    }

    /** A fix at the point, with the address the SDK finds there. */
    AMapLocation at(double latitude, double longitude, String country, String province, String city, String district,
                    String street, String streetNum, String cityCode, String address) {
        setLatitude(latitude);
        setLongitude(longitude);
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.streetNum = streetNum;
        this.cityCode = cityCode;
        this.address = address;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * This stub gives one fixed message for every failure code, where the SDK's text depends on
     * the error.
     */
    public String getErrorInfo() {
        return errorCode == LOCATION_SUCCESS ? "success" : "定位失败";
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * The AOI name, building id and floor are always empty here, and the GPS accuracy status is
     * always -1, whereas the SDK can return real values for them.
     */
    public String getAoiName() {
        return "";
    }

    public String getBuildingId() {
        return "";
    }

    public String getFloor() {
        return "";
    }

    public int getGpsAccuracyStatus() {
        return -1;
    }
}
