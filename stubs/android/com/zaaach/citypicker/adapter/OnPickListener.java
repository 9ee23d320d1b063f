// Stands in for CityPicker's listener: the picked city (null with position -1 when the picker is closed without one),
// and a request to locate again.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();
}
