// Stands in for the AMap location SDK's listener: told of each fix the client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
