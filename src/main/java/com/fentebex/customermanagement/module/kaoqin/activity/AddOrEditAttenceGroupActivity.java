/*
 * Lets a user fill in a new attendance group setting, or edit an existing one, and send it to the
 * server. initView fills the form from a serialized entity passed in the intent, if there is one,
 * and reads the current Wi-Fi. onViewClicked routes taps to a shared time picker, two child
 * activities, a Wi-Fi re-read or a bottom-sheet range list. Child results come back through
 * onActivityResult into the para* fields. Save checks that each field is filled and asks for
 * confirmation. saveData then copies the values into paraMap, sends it, and on code 0 posts event
 * 10029 and closes.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.AttenceGroupResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.NetStateUtils;
import com.suke.widget.SwitchButton;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加或者编辑考勤设置页面
 */
public class AddOrEditAttenceGroupActivity extends BaseFragmentActivity {
    /**
     * The binding class assigns these view fields before initView runs and nulls them on unbind,
     * so they cannot be private.
     */
    TextView titleTvTitle;
    TextView tvDepart;
    TextView tvOn;
    TextView tvOff;
    TextView tvBanzhi;
    TextView tvAddress;
    TextView tvWifi;
    TextView tvError;
    SwitchButton sbDistance;
    /**
     * Entity being edited. It stays null when adding a group, and then paraMap gets no
     * attendance_group_id.
     */
    private AttenceGroupResult.ListBean entity;
    /**
     * Choices for the range bottom sheet. Each ends in a single "m", which saveData strips before
     * parsing.
     */
    private List<String> distanceList;
    private StringListAdapter distanceListAdapter;
    /**
     * Team id and name are set only by a result with code 11; saveData sends userInfo's enterprise
     * id and name instead.
     */
    private String paraExecutorsTeamId = "";
    private String paraExecutorsTeamName = "";
    /**
     * The para* fields hold the values that are sent. Several are read back from their text views
     * when Save is tapped.
     */
    private String paraOnTime = "";
    private String paraOffTime = "";
    private String paraBanzhi = "";
    private String paraAddress = "";
    /**
     * Coordinates are kept as text and stay "0" until a place is loaded or picked.
     */
    private String paraLatitude = "0";
    private String paraLongitude = "0";
    private String paraWifiName = "";
    private String paraWifiMac = "";
    /**
     * Range in metres, parsed from text such as "200m" to 200. It keeps its previous value, 0 at
     * first, if parsing fails.
     */
    private int paraError = 0;
    /**
     * Set on each save tap: 1 when the switch is on, 0 when it is off.
     */
    private int distance_switch;

    /**
     * One picker shared by the on-time and off-time fields, created lazily by initPicker.
     */
    private TimePicker picker;

    /**
     * Request parameters. The map is created once in initView and reused, so keys from an earlier
     * save attempt stay in it.
     */
    private Map paraMap;

    /**
     * The confirm dialog is built on the first save tap that passes the checks, and reused after
     * that.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_attence_group;
    }

    @Override
    public void initView() {
        titleTvTitle.setText("设置考勤");
        Intent intent = getIntent();
        if (intent != null) {
            entity = (AttenceGroupResult.ListBean) intent.getSerializableExtra("entity");
        }
        if (userInfo != null) {
            tvDepart.setText(userInfo.getEnterprise_name());
        }
        // Reads the MAC and name of the current Wi-Fi the same way the wifi tap does, so a new
        // group starts with the current network.
        paraWifiMac = MyUtils.getConnectedWifiMacAddress(this);
        paraWifiName = MyUtils.ssid;
        tvWifi.setText(paraWifiName);

        //初始化误差范围数据
        distanceList = new ArrayList<>();
        distanceList.add("100m");
        distanceList.add("200m");
        distanceList.add("500m");
        //设置参数
        paraMap = new HashMap();

        // Editing: shows the stored values and puts the id and coordinates into paraMap now.
        // saveData later overwrites the coordinates with paraLatitude and paraLongitude, which are
        // set from the same entity here.
        if (entity != null) {
            tvDepart.setText(entity.team_name);
            tvOn.setText(entity.to_time);
            tvOff.setText(entity.off_time);
            paraBanzhi = entity.class_system;
            tvBanzhi.setText(entity.class_system);
            tvAddress.setText(entity.address);
            paraAddress = entity.address;
            paraLatitude = entity.latitude;
            paraLongitude = entity.longitude;
            tvWifi.setText(entity.wifi);
            // The range is shown with an "m" suffix, e.g. 200 as "200m", so that saveData can
            // strip it back off.
            tvError.setText(entity.range + "m");
            paraMap.put("attendance_group_id", entity.attendance_group_id);
            paraMap.put("longitude", entity.longitude);
            paraMap.put("latitude", entity.latitude);
            // Only turns the switch on. Any value other than 1 leaves the switch in its layout
            // default.
            if (entity.distance_switch == 1) {
                sbDistance.setChecked(true);
            }
        }
    }

    /**
     * 选择时间
     */
    private void initPicker() {
        // Built only once. Each tap on the on-time or off-time field replaces the listener before
        // showing the picker.
        if (picker == null) {
            picker = new TimePicker(this, 3);
            // Allows 00:00 to 23:59 and starts at 09:00.
            picker.setRangeStart(0, 0);
            picker.setRangeEnd(23, 59);
            picker.setSelectedItem(9, 0);
            picker.setTopLineVisible(false);
            picker.setLineVisible(false);
            picker.setWheelModeEnable(false);
            LineConfig config = new LineConfig();
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));//隐藏默认的title
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        }
    }

    /**
     * Click handler for every view that the binding class wires up, switched on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_depart://选择考勤部门
                break;
            case R.id.tv_on://选择上班时间
                initPicker();
                // The listener is replaced on every tap so the shared picker writes to the field
                // that was tapped, with hour and minute joined by a colon.
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tvOn.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.tv_off://选择下班时间
                initPicker();
                picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                    @Override
                    public void onTimePicked(String hour, String minute) {
                        tvOff.setText(hour + ":" + minute);
                    }
                });
                picker.show();
                break;
            case R.id.tv_banzhi://选择班制
                // Sends the current class_system under "isChoosed".
                Intent intent1 = new Intent(this, ChooseWeeksActivity.class);
                intent1.putExtra("isChoosed", paraBanzhi);
                // onActivityResult branches on resultCode, so ChooseWeeksActivity must reply with
                // result code 49 for its value to be taken.
                startActivityForResult(intent1, 49);
                break;
            case R.id.tv_address://选择考勤地点
                Intent intent = new Intent(this, MapSearchActivity.class);
                // MapSearchActivity must reply with result code 50 and the extras address,
                // latitude and longitude, the last two as doubles.
                intent.putExtra("setChoose", true);
                startActivityForResult(intent, 50);
                break;
            case R.id.tv_wifi://选择考勤wifi
                //判断网络是否是无线，
                if (NetStateUtils.isNetworkConnected(this) && NetStateUtils.isWifi(this)) {
                    paraWifiMac = MyUtils.getConnectedWifiMacAddress(this);
                    paraWifiName = MyUtils.ssid;
                    tvWifi.setText(paraWifiName);
                } else {
                    Toast.makeText(this, "请连接无线网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_error://选择考勤距离误差
                // The sheet is built on the first tap and reused; its field is declared below this
                // method.
                if (setDistanceDialog == null) {
                    setDistanceDialog = new BottomSheetDialog(this);
                    final View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    distanceListAdapter = new StringListAdapter(this, distanceList);
                    distanceListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Shows the tapped entry, e.g. "500m". The text is only parsed into
                            // paraError in saveData.
                            tvError.setText(distanceListAdapter.getDatas().get(position));
                            setDistanceDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Long presses are consumed and do nothing.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(distanceListAdapter);
                    setDistanceDialog.setContentView(dialogView);
                }
                setDistanceDialog.show();
                break;
            case R.id.save://保存考勤设置
                // Values are read back from the views at save time, so text loaded from the entity
                // counts as filled.
                String departStr = tvDepart.getText().toString().trim();
                paraOnTime = tvOn.getText().toString().trim();
                paraOffTime = tvOff.getText().toString().trim();
                String banzhiStr = tvBanzhi.getText().toString().trim();
                String addressStr = tvAddress.getText().toString().trim();
                paraWifiName = tvWifi.getText().toString().trim();
                String errorStr = tvError.getText().toString().trim();

                if (sbDistance.isChecked()) {
                    distance_switch = 1;
                } else {
                    distance_switch = 0;
                }

                // Checks run in form order and stop at the first empty field with a toast. The
                // Wi-Fi check tests paraWifiMac, not the shown name, so it fails whenever no MAC
                // was read.
                if (TextUtils.isEmpty(departStr)) {
                    Toast.makeText(this, "请选择考勤部门", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(paraOnTime)) {
                    Toast.makeText(this, "请选择上班时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(paraOffTime)) {
                    Toast.makeText(this, "请选择下班时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(banzhiStr)) {
                    Toast.makeText(this, "请选择班制", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(addressStr)) {
                    Toast.makeText(this, "请选择考勤地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(paraWifiMac)) {
                    Toast.makeText(this, "请选择考勤Wifi", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(errorStr)) {
                    Toast.makeText(this, "请选择误差范围", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The callback calls saveData, which reads the range field again and builds the
                // request.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(this);

                    saveBuilder.title("提示");//设置标题
                    saveBuilder.titleColor(Color.parseColor("#000000"));//标题颜色
                    saveBuilder.content("确定保存该考勤设置？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));

                    saveBuilder.positiveText("保存");//肯定按钮
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity(GravityEnum.CENTER);//标题位置
                    saveBuilder.buttonsGravity(GravityEnum.START);//按钮位置
                    saveBuilder.negativeText("取消");//否定按钮
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);//是否可取消

                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The positive button saves and then closes the dialog; the negative
                            // button only closes it.
                            if (which == DialogAction.POSITIVE) {
                                saveData();
                                saveMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                saveMaterialDialog.show();
                break;
        }
    }


    /**
     * Bottom sheet for the range list, null until the first tap on the range field.
     */
    private BottomSheetDialog setDistanceDialog = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        try {
            if (resultCode == 11) {
                // The int extra becomes text; a missing extra gives "0".
                paraExecutorsTeamId = "" + intent.getIntExtra("heigher_id", 0);
                paraExecutorsTeamName = intent.getStringExtra("heigher_name");
                tvDepart.setText(paraExecutorsTeamName);
            } else if (resultCode == 49) {
                paraBanzhi = intent.getStringExtra("isChoosed");
                tvBanzhi.setText(paraBanzhi);
            } else if (resultCode == 50) {
                paraAddress = intent.getStringExtra("address");
                // Doubles are stored as text, e.g. 31.2 becomes "31.2"; a missing extra gives
                // "0.0".
                paraLatitude = "" + intent.getDoubleExtra("latitude", 0);
                paraLongitude = "" + intent.getDoubleExtra("longitude", 0);
                tvAddress.setText(paraAddress);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Parses the range, fills paraMap and posts it. Nothing is sent, and no dialog is shown, when
     * userInfo is null.
     */
    private void saveData() {
        try {
            String errStr = tvError.getText().toString().trim();
            // Drops the last character, the unit, before parsing: "100m" gives 100. If parsing
            // fails, e.g. "m" leaves an empty string, paraError keeps its old value.
            paraError = Integer.parseInt(errStr.substring(0, errStr.length() - 1));
        } catch (Exception e) {
        }
        if (userInfo != null) {
            // team_id and team_name come from the logged-in user's enterprise, not from the
            // entity.
            paraMap.put("team_id", userInfo.getEnterprise_id());
            paraMap.put("team_name", userInfo.getEnterprise_name());
            paraMap.put("to_time", paraOnTime);
            paraMap.put("off_time", paraOffTime);
            paraMap.put("class_system", paraBanzhi);
            paraMap.put("address", paraAddress);
            // Replaces the coordinates that initView put in with the current para values.
            paraMap.put("longitude", paraLongitude);
            paraMap.put("latitude", paraLatitude);
            paraMap.put("wifi", paraWifiName);
            paraMap.put("wifimac", paraWifiMac);
            paraMap.put("range", paraError);
            paraMap.put("distance_switch", distance_switch);
            paraMap.put("create_id", userInfo.getEmployee_id());

            // Shows the waiting dialog from build on the first call; later calls show the existing
            // dialog again if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the io scheduler and the result is handled on the main thread,
            // so the callbacks may touch views and show toasts. The subscription is kept in
            // disposable.
            disposable = NetworkRequest.getNetworkApi().getSetAttence(paraMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 means saved: event 10029 with a null payload is posted before
                            // the screen finishes.
                            if (result.code == 0) {
                                Toast.makeText(AddOrEditAttenceGroupActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventBusMsg(10029, null));
                                finish();
                            } else {
                                // Any other code shows the server's msg, and the screen stays open
                                // for another try.
                                Toast.makeText(AddOrEditAttenceGroupActivity.this, "" + result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // Network or parsing failures close the waiting dialog and ask the
                            // user to retry.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(AddOrEditAttenceGroupActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

}
