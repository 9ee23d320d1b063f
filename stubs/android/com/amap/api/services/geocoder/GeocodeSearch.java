// Stands in for the AMap geocoder (search service): finds an address in the stand-in's place table, matching a place
// whose full or street address the query's address holds, in the query's city; answers on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This stub matches the address only against the local place table, taking exact matches
     * before partial ones, whereas the AMap geocoder sends the address to its web service.
     */
    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        String address = query.getLocationName() == null ? "" : query.getLocationName().trim();
        List<GeocodeAddress> exact = new ArrayList<>();
        List<GeocodeAddress> partial = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (address.isEmpty() || !p.inCity(query.getCity())) continue;
            String full = p.fullAddress();
            LatLonPoint point = new LatLonPoint(p.latitude, p.longitude);
            if (address.equals(full) || address.equals(p.province + p.city + p.district + p.address)) {
                exact.add(new GeocodeAddress(full, point));
            } else if (address.contains(p.district + p.address) || address.endsWith(p.address) || address.contains(p.name)) {
                partial.add(new GeocodeAddress(full, point));
            }
        }
        final GeocodeResult result = new GeocodeResult(query, exact.isEmpty() ? partial : exact);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(result, PlaceTable.SUCCESS);
            }
        });
    }
}
