// Stands in for the Baidu map SDK's overlay description (what BaiduMap.addOverlay takes).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay build();
}
