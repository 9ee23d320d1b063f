/*
 * Lets the user type a place name, pick a matching AMap input tip, and return its coordinates and
 * name to the calling activity. Each text change sends an asynchronous query limited to the city
 * from the LocationInit callback. onGetInputtips then rebuilds the suggestion list from the
 * answer. listString and listLocation are filled in step, so one row position indexes both lists.
 * A tap reads the pair at that position, sets the result and closes the screen.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 自动提示
 */
public class InputtipsActivity extends Activity implements TextWatcher,
        Inputtips.InputtipsListener {
    private AutoCompleteTextView mKeywordText;
    private ListView minputlist;
    /**
     * Coordinates for each visible row, keyed "latitude" and "longitude", at the same index as the
     * row's entry in listString.
     */
    private List<HashMap<String,Double>> listLocation;
    private List<HashMap<String,String>> listString;
    /**
     * Replaced by the location callback. Queries sent before that callback runs carry the initial
     * value.
     */
    private String city="";
    private RelativeLayout mRlRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inputtip);
        listLocation = new ArrayList <>();
        mRlRootView = findViewById(R.id.rl_root_view);
        minputlist =  findViewById(R.id.inputlist);
        mKeywordText =  findViewById(R.id.input_edittext);
        mKeywordText.addTextChangedListener(this);
        LocationInit.LocationInfo.INSTANCE.getLocationInfo(this, new Function1<AMapLocation, Unit>() {
            @Override
            public Unit invoke(AMapLocation aMapLocation) {
                city = aMapLocation.getCity();
                return null;
            }
        });
        // Top padding equal to the status bar height keeps the content below the status bar.
        mRlRootView.setPadding(0, ScreenUtil.getStatusBarHeight(this),0,0);
        minputlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView <?> adapterView, View view, int i, long l) {
                HashMap <String,Double>hashMap = listLocation.get(i);
                String locationName = listString.get(i).get("name");
                Intent intent = new Intent();
                intent.putExtra("latitude",hashMap.get("latitude"));
                intent.putExtra("longitude",hashMap.get("longitude"));
                intent.putExtra("location",locationName);
                // The extras hold latitude and longitude as Double values and the row's name under
                // "location". 20000 is sent as the result code.
                setResult(20000,intent);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    /**
     * 返回用户输入过程中与输入字符串相关的地点
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh trimmed query is built on every text change, with city limiting on. Answers
        // arrive through onGetInputtips, since this activity is the listener.
        String newText = s.toString().trim();
        InputtipsQuery inputquery = new InputtipsQuery(newText, city);
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();//自动调用onGetInputtips方法

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 输入提示结果的回调
     */
    @Override
    public void onGetInputtips(List <Tip> list, int rCode) {
        if (rCode == 1000) {// 正确返回
            // Only this return code rebuilds the lists. Any other code leaves the previous
            // suggestions on screen.
            listString = new ArrayList <HashMap <String, String>>();
            // keep locations aligned with the names shown in the list
            listLocation.clear();
            for (int i = 0; i < list.size(); i++) {
                HashMap <String, String> map = new HashMap <String, String>();
                HashMap <String, Double> mapLocation = new HashMap <String, Double>();
                LatLonPoint mLatLonPoint = list.get(i).getPoint();// 获得经纬度
                // Tips without a point get no row in either list. For example, 5 tips of which 2
                // lack a point give 3 rows, at positions 0 to 2 in both lists.
                if (mLatLonPoint == null) {
                    continue;
                }
                double latitude= mLatLonPoint.getLatitude();
                double longitude =mLatLonPoint.getLongitude();
                mapLocation.put("latitude",latitude);
                mapLocation.put("longitude",longitude);
                map.put("name", list.get(i).getName());
                map.put("address", list.get(i).getDistrict());
                listString.add(map);
                listLocation.add(mapLocation);
            }
            // Each row's "name" and "address" (the tip's district) go into the two text views of
            // the item layout.
            SimpleAdapter aAdapter = new SimpleAdapter(getApplicationContext(), listString,
                    R.layout.item_rlv_search_ams,
                    new String[] { "name", "address" }, new int[] { R.id.tv_title_irsa,
                    R.id.tv_address_irsa });
            minputlist.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        }
    }

}
