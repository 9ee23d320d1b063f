/*
 * Reads and parses the area JSON in doInBackground, then in onPostExecute builds an AddressPicker
 * from it, applies the hide flags and preselected names, shows it, and relays the pick to the
 * Callback. The activity is held weakly: if it is gone, the load returns an empty list and nothing
 * is shown. The hide flags and the callback have to be set before execute, since onPostExecute
 * reads them, and without a callback no picker is built. An empty or unreadable file reports
 * onAddressInitFailed.
 */
package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 省市区选择: loads the area list from assets/city.json off the main thread, then opens the
 * address picker preselected at the names given to execute (province, city[, county]).
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    /**
     * Asset path, opened through the activity's AssetManager.
     */
    private static final String AREA_FILE = "city.json";

    /**
     * Weak, so a running task does not keep a closed activity alive; each step fetches it again.
     */
    private WeakReference<Activity> activityReference;
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Empty strings mean no preselection at that level; doInBackground fills them from the
     * arguments given to execute.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * Built once the list has loaded; null before that or when loading failed.
     */
    private AddressPicker picker;

    public AddressPickTask(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public AddressPicker getPicker() {
        return picker;
    }

    @Override
    protected void onPreExecute() {
        Activity activity = activityReference.get();
        if (activity != null) {
            // Cancelable, so the user can close the dialog; that does not stop the task, and the
            // picker still appears once loading ends.
            dialog = ProgressDialog.show(activity, null, "正在初始化数据...", true, true);
        }
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Arguments map by count: one gives the province, two add the city, three add the county.
        // Any other count, zero included, leaves no preselection.
        if (params != null) {
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedCounty = params[2];
                    break;
                default:
                    break;
            }
        }
        ArrayList<Province> data = new ArrayList<>();
        Activity activity = activityReference.get();
        // Returns an empty list rather than null, since onPostExecute calls result.size().
        if (activity == null) {
            return data;
        }
        try {
            InputStream in = activity.getAssets().open(AREA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1; the whole file is held in memory before
            // Gson sees it.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            // Decoded as UTF-8; the TypeToken makes Gson build Province objects rather than
            // generic maps.
            ArrayList<Province> list = new Gson().fromJson(out.toString("UTF-8"),
                    new TypeToken<ArrayList<Province>>() {
                    }.getType());
            // Gson gives null for empty input, which leaves data empty.
            if (list != null) {
                data.addAll(list);
            }
        } catch (Exception e) {
            // An I/O or parse error leaves data empty, which onPostExecute turns into
            // onAddressInitFailed.
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Dismissed first, so the dialog also goes away on the early returns below.
        if (dialog != null) {
            dialog.dismiss();
        }
        Activity activity = activityReference.get();
        // With no activity or no callback, neither the picker nor a failure is reported.
        if (activity == null || callback == null) {
            return;
        }
        if (result.size() > 0) {
            picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            // Preselects by the names given to execute, not by index.
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    callback.onAddressPicked(province, city, county);
                }
            });
            picker.show();
        } else {
            callback.onAddressInitFailed();
        }
    }

    public interface Callback {

        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
