// Stands in for the AMap location client (a device): each startLocation reports one fix, on the main thread, to the
// listener. The fix comes from the system properties stubs.location.latitude / .longitude / .address and, as for the
// Baidu stand-in, .province / .city / .citycode (defaults: a point in 北京市); type 167 is a failed fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started || listener == null) return;
                AMapLocation location = new AMapLocation("lbs");
                if ("167".equals(System.getProperty("stubs.location.type"))) {
                    location.failed(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                } else {
                    String province = System.getProperty("stubs.location.province", "北京市");
                    String city = System.getProperty("stubs.location.city", "北京市");
                    location.at(Double.parseDouble(System.getProperty("stubs.location.latitude", "39.908692")),
                            Double.parseDouble(System.getProperty("stubs.location.longitude", "116.397477")),
                            "中国", province, city, "", "", "", System.getProperty("stubs.location.citycode", "010"),
                            option.isNeedAddress() ? System.getProperty("stubs.location.address", province + city + "东城区东长安街") : "");
                }
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
