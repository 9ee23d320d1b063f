// Stands in for the Baidu location client (a device): each start or restart reports one fix, on the main thread, to the
// registered listeners. The fix comes from the system properties stubs.location.city / .province / .citycode / .type
// (defaults: 北京市, 北京市, 131, 161 = a network fix); type 167 is a failed fix, with no city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        report();
    }

    public void restart() {
        started = true;
        report();
    }

    private void report() {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                int type = Integer.parseInt(System.getProperty("stubs.location.type", String.valueOf(BDLocation.TypeNetWorkLocation)));
                BDLocation location = type == 167
                        ? new BDLocation(null, null, null, type)
                        : new BDLocation(System.getProperty("stubs.location.city", "北京市"),
                        System.getProperty("stubs.location.province", "北京市"),
                        System.getProperty("stubs.location.citycode", "131"), type);
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
    }
}
