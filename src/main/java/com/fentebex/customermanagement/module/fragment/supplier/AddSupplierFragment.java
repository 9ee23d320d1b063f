/*
 * Shows a form for adding or editing a supplier, prefilled from an optional entity passed through
 * newInstance, and sends it to the server through NetworkRequest. initView builds the fixed choice
 * lists and the contacts RecyclerView, fills the fields and contact rows when an entity is
 * present, then asks for fine location permission and starts a location request whose listener
 * feeds the city picker. onViewClicked handles every tap: it opens bottom sheets, the city picker
 * or the category screen, or shows a confirm dialog whose positive button runs toSaveData. Contact
 * values are read back from the visible row views, and onDestroyView detaches the location
 * listener and cancels a pending request.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AddCustomAddContactsAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddCustomAddContactsEntity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.SupplierInfoBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * getLayoutId and initView override BaseVfourFragment, and userInfo, gson, watingDialog, build,
 * disposable, saveBuilder and saveMaterialDialog are used here without being declared in this
 * class.
 */
public class AddSupplierFragment extends BaseVfourFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_credit_rating)
    TextView tvCreditRating;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    /**
     * Holds one editable row per entry of listData; the add and save paths find the name, phone
     * and email EditTexts inside each row view by its adapter position.
     */
    @BindView(R.id.contacts_recyclerView)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_nature)
    EditText etNature;


    /**
     * Fixed choice lists for the three bottom sheets; they are filled once in initView and wrapped
     * in an adapter only when their sheet is first opened.
     */
    private List<String> creditRatingList;
    private List<String> payWayList;
    private List<String> priorityList;
    private StringListAdapter creditRatingListAdapter;
    private StringListAdapter payWayListAdapter;
    private StringListAdapter priorityListAdapter;

    /**
     * Each sheet is created on its first tap and then reused, so its adapter and click listener
     * are built once per fragment.
     */
    private BottomSheetDialog setCreditRatingDialog = null;
    private BottomSheetDialog setPayWayDialog = null;
    private BottomSheetDialog setPriorityDialog = null;

    /**
     * City name from the last location fix with the city character removed, or a failure text;
     * onPick falls back to it when the picker reports a null city.
     */
    private String locationCity;

    /**
     * Request parameters for the save call; created once in initView and reused by every
     * toSaveData call, which puts keys but never clears the map.
     */
    private Map<String, Object> map;
    /**
     * Set only in edit mode from entity.supplier_id; toSaveData sends it only when it is
     * non-empty.
     */
    private String supplier_id;
    /**
     * Trimmed form text captured when Save is tapped, before the confirm dialog; toSaveData uses
     * these captured values, not the views at confirm time.
     */
    private String paraName;
    private String paraCategory;
    private String paraRemarks;
    private String paraPhone;
    private String paraAddress;
    /**
     * listData backs the contacts adapter; rows come from the edit prefill and from iv_add, which
     * first copies typed text back into the existing entries.
     */
    AddCustomAddContactsAdapter adapter;
    List<AddCustomAddContactsEntity> listData;
    /**
     * Used to defer the scroll to the bottom until after the new contact row has been added and
     * laid out.
     */
    private Handler mHandler;

    /**
     * Supplier being edited, or null when adding; read from the arguments in initView.
     */
    private SupplierInfoBean.DataBean entity;
    /**
     * Enterprise the supplier belongs to; a zero value after reading the arguments falls back to
     * the logged-in user's enterprise.
     */
    private int enterprise_id;

    /**
     * Packs the enterprise id and the optional entity into the fragment arguments, which Android
     * keeps across fragment recreation; a null entity opens the form in add mode.
     */
    public static AddSupplierFragment newInstance(int enterprise_id, SupplierInfoBean.DataBean entity) {
        AddSupplierFragment f = new AddSupplierFragment();
        Bundle args = new Bundle();
        args.putInt("enterprise_id", enterprise_id);
        args.putSerializable("entity", entity);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_supplier;
    }

    /**
     * Order matters here: the arguments are read first, then the choice lists and contacts adapter
     * are built, and only then does the edit prefill add rows and notify that adapter; location
     * permission and the first fix are requested last.
     */
    @Override
    public void initView(View view) {
        map = new HashMap<>();
        mHandler = new Handler();
        mTvTitle.setText("新增供应商");
        tvSave.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt falls back to the field's current value, which is zero on a fresh fragment,
            // so a missing key also leads to the userInfo fallback below.
            enterprise_id = bundle.getInt("enterprise_id", enterprise_id);
            entity = (SupplierInfoBean.DataBean) bundle.getSerializable("entity");
        }
        // Example: newInstance(0, null) stores 0, so the id is taken from
        // userInfo.getEnterprise_id() here.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        creditRatingList = new ArrayList<>();
        creditRatingList.add("AAA");
        creditRatingList.add("AA");
        creditRatingList.add("A");
        creditRatingList.add("BBB");
        creditRatingList.add("BB");
        creditRatingList.add("B");
        creditRatingList.add("CCC");
        creditRatingList.add("CC");
        creditRatingList.add("C");
        creditRatingList.add("D");
        payWayList = new ArrayList<>();
        payWayList.add("支付宝");
        payWayList.add("微信");
        payWayList.add("银行卡");
        payWayList.add("现金");
        priorityList = new ArrayList<>();
        priorityList.add("P1");
        priorityList.add("P2");
        priorityList.add("P3");
        LinearLayoutManager contactsLayoutManager = new LinearLayoutManager(getActivity());
        contactsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactsRecyclerView.setLayoutManager(contactsLayoutManager);
        listData = new ArrayList<>();
        adapter = new AddCustomAddContactsAdapter(getActivity(), listData);
        contactsRecyclerView.setAdapter(adapter);
        //编辑
        if (entity != null) {
            mTvTitle.setText("编辑供应商");
            // Concatenating with an empty string turns the numeric id into text, which is
            // non-empty, so toSaveData will include supplier_id.
            supplier_id = entity.supplier_id + "";
            etName.setText(entity.supplier_name);
            tvCategory.setText(entity.type);
            etAddress.setText(entity.address);
            etPhone.setText(entity.phone);
            etRemarks.setText(entity.remarks);

            tvCity.setText(entity.region);
            region = entity.region;

            List<SupplierInfoBean.DataBean.ContactsListBean> contacts_list = entity.contacts_list;
            // Only name, phone and email are copied into each row; a null contacts_list leaves the
            // list empty and skips the refresh.
            if (contacts_list != null) {
                for (int k = 0; k < contacts_list.size(); k++) {
                    AddCustomAddContactsEntity addCustomAddContactsEntity = new AddCustomAddContactsEntity();
                    SupplierInfoBean.DataBean.ContactsListBean contactsListBean = contacts_list.get(k);
                    addCustomAddContactsEntity.setContacts_name(contactsListBean.contacts_name);
                    addCustomAddContactsEntity.setContacts_phone(contactsListBean.contacts_phone);
                    addCustomAddContactsEntity.setEmail(contactsListBean.email);
                    listData.add(addCustomAddContactsEntity);
                }
                adapter.notifyDataSetChanged();
            }
        }
        // The theme and animation styles are kept for the city picker, which is built when tv_city
        // is tapped.
        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;
        getActivity().setTheme(theme);
        // Fixed hot-city entries shown by the picker; the three arguments of each are passed as
        // given.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Requests fine location; on grant getLocation runs again, and on denial the picker is
        // told locating failed. Results come through onRequestPermissionsResult, which forwards
        // them to this request object.
        mGpsPermissionRequest = PermissionUtil.with(this).request(Manifest.permission.ACCESS_FINE_LOCATION).onAllGranted(
                new Func() {
                    @Override
                    protected void call() {
                        doOnPermissionGranted(REQUEST_CODE_GPS);
                    }
                }
        ).onAnyDenied(
                new Func() {
                    @Override
                    protected void call() {
                        doOnPermissionDenied("Gps");
                    }
                }
        ).ask(REQUEST_CODE_GPS);
        // The client uses the application context, and the listener is registered before
        // getLocation starts the client so the first fix reaches mListener.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        getLocation();
    }

    /**
     * One handler bound by ButterKnife to eight views; the switch on the view id picks one
     * independent case per tap.
     */
    @OnClick({R.id.iv_back, R.id.tv_category, R.id.tv_save, R.id.tv_city, R.id.tv_credit_rating, R.id.tv_priority, R.id.tv_pay_way,R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_category:
                // Opens the category chooser with type 47 and request code 26; onActivityResult
                // reads the chosen name back when the returned result code is 26.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 47);
                startActivityForResult(intent, 26);
                break;
            case R.id.tv_city:
                // The picker is rebuilt while it is null or no located city is known, so after a
                // location fix the next tap builds it with that city and later taps reuse it.
                if (cityPicker == null || locatedCity == null) {
                    cityPicker = CityPicker.getInstance()
                            .setFragmentManager(getActivity().getSupportFragmentManager())
                            .enableAnimation(true)
                            .setAnimationStyle(anim)
                            .setLocatedCity(locatedCity)
                            .setHotCities(hotCities)
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City city) {
                                    // A null city falls back to the last located name, which can
                                    // be the failure text if locating did not succeed.
                                    region = city == null ? locationCity : city.getName();
                                    tvCity.setText(city == null ? locationCity : city.getName());
                                }

                                @Override
                                public void onLocate() {
                                    // Tapping locate inside the picker repeats the permission
                                    // request; the new request object replaces the field, so
                                    // onRequestPermissionsResult forwards results to it.
                                    mGpsPermissionRequest = PermissionUtil.with(AddSupplierFragment.this).request(Manifest.permission.ACCESS_FINE_LOCATION).onAllGranted(
                                            new Func() {
                                                @Override
                                                protected void call() {
                                                    doOnPermissionGranted(REQUEST_CODE_GPS);
                                                }
                                            }
                                    ).onAnyDenied(
                                            new Func() {
                                                @Override
                                                protected void call() {
                                                    doOnPermissionDenied("Gps");
                                                }
                                            }
                                    ).ask(REQUEST_CODE_GPS);
                                }
                            });
                }
                cityPicker.show();
                break;
            case R.id.tv_credit_rating:
                // Built once: inflates the shared list layout, shows the credit ratings in a
                // vertical list, and on a pick writes the chosen text into tvCreditRating and
                // dismisses the sheet.
                if (setCreditRatingDialog == null) {
                    setCreditRatingDialog = new BottomSheetDialog(getActivity());
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    creditRatingListAdapter = new StringListAdapter(getActivity(), creditRatingList);
                    creditRatingListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // getDatas returns the list the adapter was built with, so the clicked
                            // position indexes creditRatingList directly.
                            tvCreditRating.setText(creditRatingListAdapter.getDatas().get(position));
                            setCreditRatingDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning true consumes long clicks so that they have no effect.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(creditRatingListAdapter);
                    setCreditRatingDialog.setContentView(dialogView);
                }
                setCreditRatingDialog.show();
                break;
            case R.id.tv_priority:
                // Same pattern as the credit rating sheet, listing the priority values P1 to P3
                // and writing the pick into tvPriority.
                if (setPriorityDialog == null) {
                    setPriorityDialog = new BottomSheetDialog(getActivity());
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    priorityListAdapter = new StringListAdapter(getActivity(), priorityList);
                    priorityListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            tvPriority.setText(priorityListAdapter.getDatas().get(position));
                            setPriorityDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(priorityListAdapter);
                    setPriorityDialog.setContentView(dialogView);
                }
                setPriorityDialog.show();
                break;
            case R.id.tv_pay_way:
                // Same pattern again for the four payment choices, writing the pick into tvPayWay.
                if (setPayWayDialog == null) {
                    setPayWayDialog = new BottomSheetDialog(getActivity());
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    payWayListAdapter = new StringListAdapter(getActivity(), payWayList);
                    payWayListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            tvPayWay.setText(payWayListAdapter.getDatas().get(position));
                            setPayWayDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(payWayListAdapter);
                    setPayWayDialog.setContentView(dialogView);
                }
                setPayWayDialog.show();
                break;
            case R.id.tv_save:
                // Values are captured now because saving runs later from the confirm dialog; only
                // the name is required, and every other field may be empty.
                paraName = etName.getText().toString().trim();
                paraRemarks = etRemarks.getText().toString().trim();
                paraCategory = tvCategory.getText().toString().trim();
                paraPhone = etPhone.getText().toString().trim();
                paraAddress = etAddress.getText().toString().trim();
                // A blank name shows a prompt and returns before the confirm dialog is built or
                // shown.
                if (ExampleUtil.isEmpty(paraName)) {
                    Toast.makeText(getActivity(), "请填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirm dialog is built on the first save tap with a valid name and reused
                // afterwards; only the positive button leads to toSaveData.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存供应商信息？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("保存");
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity(GravityEnum.CENTER);
                    saveBuilder.buttonsGravity(GravityEnum.START);
                    saveBuilder.negativeText("取消");
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);
                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                toSaveData();
                                saveMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                saveMaterialDialog.show();
                break;
            case R.id.iv_add:
                // Copies each row's typed text back into listData before a new row is added, so
                // the stored entries match what was typed when notifyDataSetChanged rebinds the
                // rows.
                try {
                    RecyclerView.LayoutManager manager = contactsRecyclerView.getLayoutManager();
                    int count = adapter.getItemCount();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            // findViewByPosition returns null for a position without a laid-out
                            // view; any exception here ends the loop through the empty catch,
                            // keeping the entries already copied.
                            View view1 = manager.findViewByPosition(i);
                            EditText name_tv = (EditText) view1.findViewById(R.id.et_name);
                            EditText phone_tv = (EditText) view1.findViewById(R.id.et_phone);
                            EditText email_tv = (EditText) view1.findViewById(R.id.et_email);
                            listData.get(i).setContacts_name(name_tv.getText().toString());
                            listData.get(i).setContacts_phone(phone_tv.getText().toString());
                            listData.get(i).setEmail(email_tv.getText().toString());
                        }
                    }
                } catch (Exception e) {
                }
                // The new contact starts with every field set to empty text, and the list is then
                // refreshed to show it.
                AddCustomAddContactsEntity listDataBean = new AddCustomAddContactsEntity();
                listDataBean.setContacts_name("");
                listDataBean.setContacts_phone("");
                listDataBean.setEmail("");
                listDataBean.setQq_wechat("");
                listDataBean.setContacts_position("");
                listDataBean.setFax("");
                listDataBean.setTelephone("");
                listData.add(listDataBean);
                adapter.notifyDataSetChanged();
                // Posting runs the scroll after the current message, by which time the new row has
                // been added, so the scroll view moves to the bottom.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                });
                break;
        }
    }

    /**
     * Builds the request from the captured form values and the contact rows, shows the waiting
     * dialog and sends it to the add-supplier endpoint; nothing is sent when userInfo is null.
     */
    private void toSaveData() {
        String array = "";
        List<AddCustomAddContactsEntity> addCustomEntityList = new ArrayList<>();
        try {
            // Contacts are read from the row views rather than from listData, so text typed since
            // the last add is included.
            RecyclerView.LayoutManager manager = contactsRecyclerView.getLayoutManager();
            int count = adapter.getItemCount();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    View view = manager.findViewByPosition(i);
                    EditText name_tv = (EditText) view.findViewById(R.id.et_name);
                    EditText phone_tv = (EditText) view.findViewById(R.id.et_phone);
                    EditText email_tv = (EditText) view.findViewById(R.id.et_email);
                    String name = name_tv.getText().toString();
                    String phone = phone_tv.getText().toString();
                    String email = email_tv.getText().toString();
                    // A row is kept when any of name, phone or email is non-empty; for example, an
                    // all-blank row and a row with only a phone give a list holding just the
                    // second row.
                    if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(email)) {
                        AddCustomAddContactsEntity bean = new AddCustomAddContactsEntity();
                        bean.setContacts_name(name_tv.getText().toString());
                        bean.setContacts_phone(phone_tv.getText().toString());
                        bean.setEmail(email_tv.getText().toString());
                        addCustomEntityList.add(bean);
                    }
                }
                // When no row passes the filter, array stays empty and contacts_list is left out
                // of the map; an exception while reading rows also resets it to empty.
                if (addCustomEntityList.size() != 0) {
                    array = gson.toJson(addCustomEntityList);
                }
            }
        } catch (Exception e) {
            array = "";
        }
        Log.i("数据", array);
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            String employee_name = userInfo.getEmployee_name() + "";
            // The waiting dialog is created from build on the first save and shown again on later
            // saves if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Optional values are put only when non-empty, while create_id, create_name,
            // enterprise_id, supplier_name and address are put every time, address even when
            // empty.
            if (!TextUtils.isEmpty(supplier_id)) {
                map.put("supplier_id", supplier_id);
            }
            map.put("create_id", employee_id);
            map.put("create_name", employee_name);
            map.put("enterprise_id", enterprise_id);
            map.put("supplier_name", paraName);
            if (!TextUtils.isEmpty(paraCategory)) {
                map.put("type", paraCategory);
            }
            if (!TextUtils.isEmpty(array)) {
                map.put("contacts_list", array);
            }
            if (!TextUtils.isEmpty(paraRemarks)) {
                map.put("remarks", paraRemarks);
            }
            map.put("address", paraAddress);
            // The check reads the phone view again, but the value sent is paraPhone, captured when
            // Save was tapped.
            if (!TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                map.put("phone", paraPhone);
            }
            if (!TextUtils.isEmpty(region)) {
                map.put("region", region);
            }
            // The request runs on the io scheduler and both callbacks run on the main thread; the
            // disposable is kept so onDestroyView can cancel it.
            disposable = NetworkRequest.getNetworkApi().getAddSupplier(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            gson.toJson(result);
                            Toast.makeText(getActivity(), result.msg + "", Toast.LENGTH_SHORT).show();
                            // Only code 0 counts as success: the activity result is set to 27,
                            // event 10029 is posted on the default EventBus and the activity
                            // finishes. Any other code shows only the server message and leaves
                            // the form open.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(27, intent);
                                EventBus.getDefault().post(new EventBusMsg(10029, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Network or parsing errors close the waiting dialog and show a generic
                        // failure toast; the form stays open for another try.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Only result code 26 with non-null data is handled, and only the category label changes; the
     * request code is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 26) {
            try {
                String name = data.getStringExtra("name");
                tvCategory.setText(name);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Forwards permission results to the current PermissionUtil request so that its grant or deny
     * callback runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Created in initView, and again in getLocation if it is still null.
     */
    public LocationClient mLocationClient = null;
    private LocationClientOption mOption, DIYoption;
    /**
     * Request code used both when asking for location permission and when checking the granted
     * callback.
     */
    private static final int REQUEST_CODE_GPS = 1;
    private List<HotCity> hotCities;
    CityPicker cityPicker;
    private String region;
    private int theme, anim;
    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;
    /**
     * Set by mListener on a successful fix; while it is null, every tv_city tap rebuilds the
     * picker.
     */
    private LocatedCity locatedCity;

    /**
     * Starts locating again once permission is granted; any other request code is ignored.
     */
    private void doOnPermissionGranted(int requestCode) {
        if (requestCode == REQUEST_CODE_GPS) {
            getLocation();
        }
    }

    /**
     * Tells the picker that locating failed by passing an empty located city with the failure
     * state.
     */
    private void doOnPermissionDenied(String permissionName) {
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
    }

    /**
     * Applies the default options each time, then starts the client, or restarts it if it is
     * already running, so a request made after permission is granted asks for a fresh fix.
     */
    private void getLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }
        mLocationClient.setLocOption(getDefaultLocationClientOption());
        if (mLocationClient != null) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();
            } else {
                mLocationClient.restart();
            }
        }
    }

    /**
     * Handles each fix. Type 167, a null location or a null city set the failure text without
     * changing locatedCity or notifying the picker; otherwise the name is trimmed, locatedCity is
     * rebuilt and the picker is told of success.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                int locType = location.getLocType();
                if (locType == 167) {
                    locationCity = "定位失败";
                } else {
                    if (location.getCity() != null) {
                        // replace removes every occurrence of that character in the city name, not
                        // only a trailing one.
                        locationCity = location.getCity().replace("市", "");
                        locatedCity = new LocatedCity(locationCity, location.getProvince(), location.getCityCode());
                        cityPickerLocateComplete();
                    } else {
                        locationCity = "定位失败";
                    }
                }
            } else {
                locationCity = "定位失败";
            }
        }
    };

    /**
     * Pushes the located city into the picker as a success, or an empty entry with the failure
     * state when none exists; any exception is swallowed by the empty catch.
     */
    private void cityPickerLocateComplete() {
        try {
            if (CityPicker.getInstance() != null) {
                if (locatedCity != null) {
                    CityPicker.getInstance()
                            .setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(locatedCity, LocateState.SUCCESS);
                } else {
                    CityPicker.getInstance()
                            .setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the options once and caches them in mOption for later calls, asking for high-accuracy
     * mode, bd09ll coordinates, a scan span of 0 and address details, which is what makes getCity
     * available in the listener.
     */
    private LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /**
     * Detaches the location listener and cancels an unfinished save request, so neither delivers
     * callbacks to the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
