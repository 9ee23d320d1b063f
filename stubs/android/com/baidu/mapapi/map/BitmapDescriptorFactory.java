// Stands in for the Baidu map SDK's icon factory; the resource is decoded when the map view draws it.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
