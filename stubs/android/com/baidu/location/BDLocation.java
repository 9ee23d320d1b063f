// Stands in for the Baidu location SDK's fix: the city, province, city code and result type of one location.
package com.baidu.location;

public class BDLocation {

    /** Result type of a fix found through the network. */
    public static final int TypeNetWorkLocation = 161;

    private final String city;
    private final String province;
    private final String cityCode;
    private final int locType;

    BDLocation(String city, String province, String cityCode, int locType) {
        this.city = city;
        this.province = province;
        this.cityCode = cityCode;
        this.locType = locType;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getLocType() {
        return locType;
    }
}
