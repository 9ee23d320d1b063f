// Stands in for the AMap POI search (search service): answers from the stand-in's place table, keeping the places
// whose name or address holds the keyword, in the query's city and within the bound's circle (nearest first), one
// page of them, delivered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /**
     * This stub has no page number, so only the first pageSize matches can ever be fetched, unlike
     * the AMap Query, which pages with setPageNum.
     */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            // The category is stored, but search() never filters by it, while AMap narrows its
            // results to that place type.
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        public int getPageSize() {
            return pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle of {@code radiusInMeters} around {@code center}. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The search runs on the calling thread, and only the callback is posted to the main
        // thread, whereas AMap queries its servers in the background.
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, PlaceTable.SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        List<PlaceTable.Place> found = new ArrayList<>();
        for (PlaceTable.Place p : PlaceTable.all()) {
            if (!keyword.isEmpty() && !p.name.contains(keyword) && !p.fullAddress().contains(keyword)) continue;
            if (!p.inCity(query.getCity())) continue;
            if (bound != null && distanceTo(p) > bound.getRange()) continue;
            found.add(p);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PlaceTable.Place>() {
                @Override
                public int compare(PlaceTable.Place a, PlaceTable.Place b) {
                    return Double.compare(distanceTo(a), distanceTo(b));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = 0; i < found.size() && i < query.getPageSize(); i++) page.add(PoiItem.of(found.get(i)));
        return page;
    }

    private double distanceTo(PlaceTable.Place p) {
        LatLonPoint c = bound.getCenter();
        return PlaceTable.distance(c.getLatitude(), c.getLongitude(), p.latitude, p.longitude);
    }
}
