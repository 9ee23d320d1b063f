// Stands in for the Baidu map SDK's set-up call (map service): there is no map engine to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        // nothing to load: MapView draws its markers without an engine
    }
}
