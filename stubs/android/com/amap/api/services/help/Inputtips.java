// Stands in for the AMap input tips (search service): suggests the places of the stand-in's place table whose name or
// address holds the typed text, then the lines whose name holds it (in the query's city when limited to it; the
// query's city first otherwise), on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    // Bus and metro lines (name, city): AMap suggests them by name, without a position.
    private static final String[][] LINES = {{"北京地铁1号线", "北京市"}, {"上海地铁2号线", "上海市"}, {"广州地铁3号线", "广州市"}};

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        List<Tip> inCity = new ArrayList<>();
        List<Tip> elsewhere = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (PlaceTable.Place p : PlaceTable.all()) {
                if (!p.name.contains(keyword) && !p.fullAddress().contains(keyword)) continue;
                Tip tip = new Tip(p.name, (p.province.equals(p.city) ? "" : p.province) + p.city + p.district, p.address,
                        new LatLonPoint(p.latitude, p.longitude));
                if (p.inCity(query.getCity())) inCity.add(tip);
                else if (!query.getCityLimit()) elsewhere.add(tip);
            }
            String city = query.getCity() == null ? "" : query.getCity().trim().replace("市", "");
            for (String[] line : LINES) {
                if (!line[0].contains(keyword)) continue;
                Tip tip = new Tip(line[0], line[1], "", null);
                if (line[1].startsWith(city)) inCity.add(tip);
                else if (!query.getCityLimit()) elsewhere.add(tip);
            }
        }
        inCity.addAll(elsewhere);
        final List<Tip> tips = inCity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetInputtips(tips, PlaceTable.SUCCESS);
            }
        });
    }
}
