// Stands in for CityPicker's dialog: a full-screen list of the located city and the hot cities. Tapping a city picks
// it; tapping a failed location asks to locate again; the cancel row closes the picker without a city.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's dialog, which also lists every city from its own data with a letter index
 * bar and a search box, this stub lists only the located city and the hot cities given to setUp.
 */
public class CityPickerDialogFragment extends DialogFragment {

    private LocatedCity locatedCity;
    private int locateState;
    private final List<City> cities = new ArrayList<>();
    private OnPickListener listener;
    private int animStyle;
    private ArrayAdapter<String> adapter;

    void setUp(LocatedCity located, List<HotCity> hot, OnPickListener listener, int animStyle) {
        this.locatedCity = located;
        this.locateState = located == null ? LocateState.LOCATING : LocateState.SUCCESS;
        if (hot != null) cities.addAll(hot);
        this.listener = listener;
        this.animStyle = animStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView cancel = new TextView(inflater.getContext());
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(-1, null);
            }
        });
        root.addView(cancel);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (locateState == LocateState.SUCCESS && locatedCity != null) {
                        pick(0, locatedCity);
                    } else if (locateState == LocateState.FAILURE && listener != null) {
                        locateState = LocateState.LOCATING;
                        refresh();
                        listener.onLocate();
                    }
                } else if (position >= 2) {
                    pick(position - 1, cities.get(position - 2));
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        refresh();
        if (locateState == LocateState.LOCATING && listener != null) listener.onLocate();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (animStyle != 0) window.setWindowAnimations(animStyle);
    }

    /** Row 0: the located city; row 1: the hot-city heading; then the hot cities. */
    private void refresh() {
        if (adapter == null) return;
        adapter.clear();
        String located;
        if (locateState == LocateState.SUCCESS && locatedCity != null && locatedCity.getName() != null && !locatedCity.getName().isEmpty()) {
            located = "当前定位：" + locatedCity.getName();
        } else if (locateState == LocateState.FAILURE) {
            located = "定位失败，点击重试";
        } else {
            located = "正在定位…";
        }
        adapter.add(located);
        adapter.add("热门城市");
        for (City c : cities) adapter.add(c.getName());
        adapter.notifyDataSetChanged();
    }

    void locationChanged(LocatedCity location, int state) {
        locatedCity = location;
        locateState = state;
        refresh();
    }

    private void pick(int position, City city) {
        dismissAllowingStateLoss();
        if (listener != null) listener.onPick(position, city);
    }
}
