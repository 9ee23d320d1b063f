// Stands in for CityPicker's builder: shows CityPickerDialogFragment with the located and hot cities, and passes a
// later located city to the dialog that is showing.
package com.zaaach.citypicker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.List;

public class CityPicker {

    static final String TAG = "CityPicker";

    private FragmentManager fragmentManager;
    private boolean enableAnim;
    private int animStyle;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;

    private CityPicker() {
    }

    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int style) {
        this.animStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        this.locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        this.hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    public void show() {
        if (fragmentManager == null) throw new UnsupportedOperationException("call setFragmentManager() first");
        Fragment old = fragmentManager.findFragmentByTag(TAG);
        // The old picker is removed and the new one shown with no back-stack entry in this stub,
        // while the library's show() adds its transaction to the back stack.
        if (old != null) fragmentManager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setUp(locatedCity, hotCities, onPickListener, enableAnim ? animStyle : 0);
        dialog.show(fragmentManager, TAG);
    }

    /** Tells the showing picker the outcome of locating (LocateState.SUCCESS or FAILURE). */
    public void locateComplete(LocatedCity location, int state) {
        if (fragmentManager == null) return;
        Fragment f = fragmentManager.findFragmentByTag(TAG);
        if (f instanceof CityPickerDialogFragment) ((CityPickerDialogFragment) f).locationChanged(location, state);
    }
}
