// Stand-in for the addapp pickers library (not served by the registries here): the province-city-county picker dialog.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

/**
 * Three linked wheels over the given provinces: a province's cities, a city's counties. A hidden
 * province wheel keeps the selected province; with the county wheel hidden the listener gets a null
 * county.
 */
public class AddressPicker extends WheelPicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private boolean hideProvince;
    private boolean hideCounty;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /** Preselects the entries with these names (the first entry where a name is not found). */
    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private List<City> cities(int[] values) {
        return provinces.get(values[0]).getCities();
    }

    private List<County> counties(int[] values) {
        List<City> cities = cities(values);
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(values[1]).getCounties();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }

    @Override
    protected int[] getRange(int column, int[] values) {
        int size;
        if (column == 0) {
            size = provinces.size();
        } else if (column == 1) {
            size = cities(values).size();
        } else {
            size = counties(values).size();
        }
        return new int[]{0, Math.max(0, size - 1)};
    }

    @Override
    protected String[] getDisplayedValues(int column, int[] values) {
        List<? extends Area> areas = column == 0 ? provinces
                : column == 1 ? cities(values) : counties(values);
        if (areas.isEmpty()) {
            return new String[]{""};
        }
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
        }
        return names;
    }

    @Override
    protected boolean isColumnShown(int column) {
        return !(column == 0 && hideProvince) && !(column == 2 && hideCounty);
    }

    @Override
    protected int[] getSelectedValues() {
        int[] values = new int[3];
        values[0] = indexOf(provinces, selectedProvince);
        values[1] = indexOf(cities(values), selectedCity);
        values[2] = indexOf(counties(values), selectedCounty);
        return values;
    }

    @Override
    protected String getLabel(int column) {
        return null;
    }

    @Override
    protected boolean isPadded(int column) {
        return false;
    }

    @Override
    protected void onSubmit(int[] values) {
        if (onAddressPickListener == null) {
            return;
        }
        Province province = provinces.get(values[0]);
        List<City> cities = cities(values);
        City city = cities.isEmpty() ? null : cities.get(values[1]);
        List<County> counties = counties(values);
        County county = hideCounty || counties.isEmpty() ? null : counties.get(values[2]);
        onAddressPickListener.onAddressPicked(province, city, county);
    }
}
