// Stands in for the Baidu location SDK's request options; kept, though the stand-in client's one fix needs none of them.
package com.baidu.location;

/**
 * The setters only store their values and the LocationClient in this stub never reads them, so
 * options such as scanSpan, which makes Baidu's client report fixes repeatedly, change nothing
 * here.
 */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress, openGps, locationNotify, needLocationDescribe, needLocationPoiList, ignoreKillProcess,
            ignoreCacheException, needDeviceDirect, needAltitude;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }

    public void setIsNeedAddress(boolean need) { this.needAddress = need; }

    public void setOpenGps(boolean open) { this.openGps = open; }

    public void setLocationNotify(boolean notify) { this.locationNotify = notify; }

    public void setIsNeedLocationDescribe(boolean need) { this.needLocationDescribe = need; }

    public void setIsNeedLocationPoiList(boolean need) { this.needLocationPoiList = need; }

    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }

    public void SetIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }

    public void setNeedDeviceDirect(boolean need) { this.needDeviceDirect = need; }

    public void setIsNeedAltitude(boolean need) { this.needAltitude = need; }
}
