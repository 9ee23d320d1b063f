/*
 * Registers a receiver for location provider changes as soon as it is constructed, and on each
 * change re-reads whether the GPS provider is enabled and passes that to the callback. onDestroy
 * unregisters the receiver and drops the callback, so it has to be called once the screen is done,
 * or the receiver outlives it.
 */
package com.fentebex.customermanagement.present;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Watches the GPS switch and tells the screen each time it is turned on or off, until onDestroy.
 */
public class GPS_Presenter {

    private Context mContext;
    private GPS_Interface mInterface;
    private BroadcastReceiver mReceiver;

    public interface GPS_Interface {
        void gpsSwitchState(boolean gpsOpen);
    }

    public GPS_Presenter(Context context, GPS_Interface gpsInterface) {
        mContext = context;
        mInterface = gpsInterface;
        // The receiver reads mInterface when a broadcast arrives, so once onDestroy has nulled it
        // a late broadcast is ignored.
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction()) && mInterface != null) {
                    mInterface.gpsSwitchState(gpsIsOpen(context));
                }
            }
        };
        // Because registration happens in the constructor, each instance needs a matching
        // onDestroy; the current state is only reported once it first changes.
        mContext.registerReceiver(mReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    /**
     * GPS 是否打开
     */
    public boolean gpsIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // False also when the location service can't be obtained.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Stops watching; call from the screen's onDestroy.
     */
    public void onDestroy() {
        // The null check makes a second onDestroy do nothing instead of unregistering twice.
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mInterface = null;
    }
}
