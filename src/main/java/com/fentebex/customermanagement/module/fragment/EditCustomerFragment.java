/*
 * Loads one customer's record from the server, fills an edit form with it, lets the user change
 * fields through bottom-sheet lists, a region picker, a map search and an employee picker, and
 * sends the whole form back as an edit request. initView builds the fixed choice lists and the
 * contacts list, then calls getCustomInfo, whose success handler stores the record and lets
 * initData copy it into the views and into listData. Saving goes through popSaveDialog, which
 * checks the fields in a fixed order and asks for confirmation, and then toSaveData, which gathers
 * the contact rows into JSON and posts the request. Values picked in other screens come back
 * through onActivityResult into paraEmployeeId, paraAddress, latitude and longitude, which
 * toSaveData sends along with the form.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AddCustomAddContactsAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddCustomAddContactsEntity;
import com.fentebex.customermanagement.model.CustomInfoBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.MapSearchActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.AddressPickTask;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edit form for one customer; the layout comes from getLayoutId and setup runs in initView, while
 * several fields used here (gson, userInfo, disposable, the waiting and save dialogs) are not
 * declared in this class.
 */
public class EditCustomerFragment extends BaseVfourFragment implements View.OnClickListener {

    /**
     * Adapter over listData; each row holds the edit texts for one contact.
     */
    AddCustomAddContactsAdapter adapter;
    /**
     * Each of the four bottom sheets below is built on first tap and then reused, so its adapter
     * and click listener are made only once.
     */
    private BottomSheetDialog setLevelDialog = null;
    private StringListAdapter levelListAdapter;
    /**
     * Labels shown in the level sheet; index-aligned with levelListValue.
     */
    private List<String> levelList;
    /**
     * Codes sent to the server for each level label, at the same index: tapping the label at index
     * 2 stores levelListValue.get(2), "C", in paraLevel.
     */
    private List<String> levelListValue;

    private BottomSheetDialog setTypeDialog = null;
    private StringListAdapter typeListAdapter;
    private List<String> typeList;

    private BottomSheetDialog setIndustryDialog = null;
    private StringListAdapter industryListAdapter;
    private List<String> industryList;

    private BottomSheetDialog setStatusDialog = null;
    private StringListAdapter statusListAdapter;
    private List<String> statusList;

    /**
     * Created on the first region tap; later taps only show its picker again.
     */
    private AddressPickTask task;
    /**
     * The level code to send, not the label; set from the loaded record or from the level sheet.
     */
    private String paraLevel;
    private String paraType;
    private String paraIndustry;
    private String paraAddress;
    private String paraName;
    private String paraEmail;
    private String paraRegion;
    private String paraStatus;
    /**
     * Id of the chosen customer manager; -1 until the record loads or a manager is picked.
     */
    private int paraEmployeeId = -1;
    /**
     * Id of the customer being edited, read from the arguments; stays -1 when no arguments were
     * set.
     */
    private int customer_id = -1;
    private CustomInfoBean.DataBean entity;
    private List<CustomInfoBean.DataBean.ContactsBean> contacts;

    private String paraRelatedCompany = "";
    private int paraCapital = 0;
    private String paraRemark = "";

    /**
     * Kept as strings because they are sent as strings; set to "0" when the loaded record has none
     * and replaced by the map search result.
     */
    private String latitude;
    private String longitude;

    /**
     * Backing list shared with adapter; initData and addContacts append to it and toSaveData falls
     * back to it for rows with no view.
     */
    List<AddCustomAddContactsEntity> listData;

    /**
     * Main-thread handler used to defer the scroll after a contact row is added.
     */
    private Handler mHandler;


    @BindView(R.id.contacts_recyclerView)
    RecyclerView contactsRecyclerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_saler)
    TextView tvSaler;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.et_related_company)
    EditText etRelatedCompany;
    @BindView(R.id.et_capital)
    EditText etCapital;
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Puts the id and the record into the arguments; initView reads back only "customer_id" and
     * reloads the record from the server.
     */
    public static EditCustomerFragment newInstance(int id, CustomInfoBean.DataBean entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        bundle.putInt("customer_id", id);
        EditCustomerFragment fragment = new EditCustomerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addcustom;
    }

    @Override
    public void initView(View view) {
        // Without arguments customer_id keeps -1 and the request below still runs with that id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            customer_id = bundle.getInt("customer_id", -1);
        }

        mHandler = new Handler();

        tvSave.setVisibility(View.VISIBLE);
        titleTvTitle.setText("编辑客户信息");

        //初始化客户等级
        levelList = new ArrayList<String>();
        levelList.add("A (战略客户)");
        levelList.add("B (重要客户)");
        levelList.add("C (次要客户)");
        levelList.add("D (潜在客户)");
        levelList.add("E (绝地求生)");
        levelList.add("未知等级");

        levelListValue = new ArrayList<String>();
        levelListValue.add("A");
        levelListValue.add("B");
        levelListValue.add("C");
        levelListValue.add("D");
        levelListValue.add("E");
        // Last level carries no code, so it stays aligned with the sixth label.
        levelListValue.add("");

        //初始化客户类型
        typeList = new ArrayList<String>();
        typeList.add("集成商");
        typeList.add("经销商");
        typeList.add("最终用户");
        typeList.add("制造厂商");

        //初始化客户行业
        industryList = new ArrayList<String>();
        industryList.add("制造业");
        industryList.add("地产景区");
        industryList.add("酒店商超");
        industryList.add("广电互联网");
        industryList.add("工商税务");
        industryList.add("卫生医疗");
        industryList.add("能源");
        industryList.add("交通运输");
        industryList.add("政府综合");
        industryList.add("教育");
        industryList.add("其他");

        // 初始化客户当前状态
        statusList = new ArrayList<String>();
        statusList.add("待沟通");
        statusList.add("正在沟通");
        statusList.add("已签约");
        statusList.add("签约失败");


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactsRecyclerView.setLayoutManager(layoutManager);

        listData = new ArrayList<>();
        adapter = new AddCustomAddContactsAdapter(getActivity(), listData);
        contactsRecyclerView.setAdapter(adapter);

        // Called after the adapter is attached, because the success handler runs initData, which
        // adds to listData and notifies adapter.
        getCustomInfo(customer_id);

        // The address field opens the map search through onClick rather than taking typed text.
        etAddress.setOnClickListener(this);
    }



    /**
     * Copies the loaded record into the views and turns each contact into a row; does nothing
     * until getCustomInfo has stored entity.
     */
    private void initData() {
        if (entity != null) {
            etName.setText(entity.customer_name);
            if (entity.customer_rank != null) {
                // paraLevel keeps the rank even when it matches none of A to E, in which case
                // tvLevel keeps its layout text.
                paraLevel = entity.customer_rank;
                if (entity.customer_rank.equals("A")) {
                    tvLevel.setText("A (战略客户)");
                } else if (entity.customer_rank.equals("B")) {
                    tvLevel.setText("B (重要客户)");
                } else if (entity.customer_rank.equals("C")) {
                    tvLevel.setText("C (次要客户)");
                } else if (entity.customer_rank.equals("D")) {
                    tvLevel.setText("D (潜在客户)");
                } else if (entity.customer_rank.equals("E")) {
                    tvLevel.setText("E (绝地求生)");
                }
            }

            // Type, industry and status are shown as received; popSaveDialog later reads these
            // labels back as the values to send.
            tvType.setText(entity.customer_type);
            tvIndustry.setText(entity.industry);
            etAddress.setText(entity.address);
            tvRegion.setText(entity.region);
            tvStatus.setText(entity.status);
            paraEmployeeId = entity.employee_id;
            tvSaler.setText(entity.employee_name);
            etRelatedCompany.setText(entity.related_company);
            // setText with a String here; the capital field is parsed back into an int only when
            // saving.
            etCapital.setText(entity.capital);
            contacts = entity.contacts;
            // With no contacts the list keeps its layout visibility and listData stays empty.
            if (contacts != null && contacts.size() > 0) {
                contactsRecyclerView.setVisibility(View.VISIBLE);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                for (int i = 0; i < contacts.size(); i++) {
                    AddCustomAddContactsEntity carDetailEntity = new AddCustomAddContactsEntity();
                    carDetailEntity.setContacts_name(contacts.get(i).contacts_name);
                    carDetailEntity.setContacts_phone(contacts.get(i).contacts_phone);
                    carDetailEntity.setContacts_position(contacts.get(i).contacts_position);
                    carDetailEntity.setTelephone(contacts.get(i).telephone);
                    carDetailEntity.setQq_wechat(contacts.get(i).qq_wechat);
                    carDetailEntity.setEmail(contacts.get(i).email);
                    carDetailEntity.setFax(contacts.get(i).fax);
                    // Rows are appended, so a second call would add the same contacts again.
                    listData.add(carDetailEntity);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the map search in choose mode; the chosen place comes back in onActivityResult
            // under result code 50.
            case R.id.et_address:
                Intent intent = new Intent(getContext(), MapSearchActivity.class);
                intent.putExtra("setChoose", true);
                startActivityForResult(intent, 50);
                break;
        }
    }

    @OnClick(R.id.ll_saler)
    void setSaler() {
        // Opens the employee picker; onActivityResult reads its answer only when the result code
        // is 32.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 55);
        startActivityForResult(intent, 32);
    }

    @OnClick(R.id.ll_level)
    void setCustomLevel() {
        if (setLevelDialog == null) {
            setLevelDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView valueRv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            valueRv.setLayoutManager(layoutManager);
            levelListAdapter = new StringListAdapter(getActivity(), levelList);
            levelListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The label comes from the adapter list and the code from levelListValue at
                    // the same position.
                    tvLevel.setText(levelListAdapter.getDatas().get(position));
                    paraLevel = levelListValue.get(position);
                    setLevelDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            valueRv.setAdapter(levelListAdapter);
            setLevelDialog.setContentView(contentView);
        }
        setLevelDialog.show();
    }

    @OnClick(R.id.ll_type)
    void setCustomType() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView valueRv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            valueRv.setLayoutManager(layoutManager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Only the label is stored; popSaveDialog reads tvType to get the value to
                    // send.
                    tvType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            valueRv.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(contentView);
        }
        setTypeDialog.show();
    }

    @OnClick(R.id.ll_status)
    void setCustomStatus() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView valueRv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            valueRv.setLayoutManager(layoutManager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // As with type, the chosen status is kept only as the text of tvStatus.
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            valueRv.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(contentView);
        }
        setStatusDialog.show();
    }

    @OnClick(R.id.ll_industry)
    void setIndustry() {
        if (setIndustryDialog == null) {
            setIndustryDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView valueRv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            valueRv.setLayoutManager(layoutManager);
            industryListAdapter = new StringListAdapter(getActivity(), industryList);
            industryListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The chosen industry is kept only as the text of tvIndustry.
                    tvIndustry.setText(industryListAdapter.getDatas().get(position));
                    setIndustryDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            valueRv.setAdapter(industryListAdapter);
            setIndustryDialog.setContentView(contentView);
        }
        setIndustryDialog.show();
    }

    @OnClick(R.id.ll_region)
    void setRegion() {
        if (task == null) {
            task = new AddressPickTask(getActivity());
            task.setHideProvince(false);
            task.setHideCounty(false);
            task.setCallback(new AddressPickTask.Callback() {
                @Override
                public void onAddressInitFailed() {
                    Toast.makeText(getActivity(), "数据初始化失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Without a county the region is province and city names joined with no
                    // separator; with one, all three names are joined.
                    if (county == null) {
                        tvRegion.setText(province.getAreaName() + city.getAreaName());
                    } else {
                        tvRegion.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    }
                }
            });
            task.execute("广东省", "广州市", "天河区");
        } else {
            task.getPicker().show();
        }
    }


    @OnClick(R.id.tv_add)
    void addContacts() {
        Log.i("联系人", "haha");
        try {
            // Text typed into existing rows lives only in their views, so it is copied into
            // listData first, before the refresh below rebinds the rows.
            RecyclerView.LayoutManager manager = contactsRecyclerView.getLayoutManager();
            int size = adapter.getItemCount();
            Log.i("联系人", size + "size");
            if (size > 0) {
                // keep what was already typed into the visible contact rows
                for (int i = 0; i < size; i++) {
                    // Returns null for a row with no laid-out view; that row keeps its earlier
                    // listData values and the copy goes on with the next row.
                    View view = manager.findViewByPosition(i);
                    if (view == null) {
                        continue;
                    }
                    EditText etContactsName = (EditText) view.findViewById(R.id.et_contacts_name);
                    EditText etContactsPhone = (EditText) view.findViewById(R.id.et_contacts_phone);
                    EditText etContactsPosition = (EditText) view.findViewById(R.id.et_contacts_position);
                    EditText etTelephone = (EditText) view.findViewById(R.id.et_telephone);
                    EditText etQQ = (EditText) view.findViewById(R.id.et_qq);
                    EditText etEmail = (EditText) view.findViewById(R.id.et_email);
                    EditText etFax = (EditText) view.findViewById(R.id.et_fax);
                    listData.get(i).setContacts_name(etContactsName.getText().toString());
                    listData.get(i).setContacts_phone(etContactsPhone.getText().toString());
                    listData.get(i).setContacts_position(etContactsPosition.getText().toString());
                    listData.get(i).setTelephone(etTelephone.getText().toString());
                    listData.get(i).setFax(etFax.getText().toString());
                    listData.get(i).setEmail(etEmail.getText().toString());
                    listData.get(i).setQq_wechat(etQQ.getText().toString());
                }
            }
        } catch (Exception e) {
        }
        contactsRecyclerView.setVisibility(View.VISIBLE);
        // Only name, phone and position are set to empty strings; the other fields are left unset.
        AddCustomAddContactsEntity entity = new AddCustomAddContactsEntity();
        entity.setContacts_name("");
        entity.setContacts_phone("");
        entity.setContacts_position("");
        listData.add(entity);
        adapter.notifyDataSetChanged();
        // Posted so the scroll runs after this click has been handled, when the new row can be
        // part of the layout.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    @OnClick(R.id.tv_save)
    void popSaveDialog() {
        // The manager check uses the displayed name, not paraEmployeeId.
        String saler = tvSaler.getText().toString().trim();
        paraName = etName.getText().toString().trim();
        paraType = tvType.getText().toString().trim();
        paraIndustry = tvIndustry.getText().toString().trim();
        paraAddress = etAddress.getText().toString().trim();
        paraRegion = tvRegion.getText().toString().trim();
        paraStatus = tvStatus.getText().toString().trim();
        paraRelatedCompany = etRelatedCompany.getText().toString().trim();
        String capital = etCapital.getText().toString().trim();
        // A non-empty value that is not a whole int, e.g. "12.5" or "99999999999", stops the
        // save with a toast. The empty check follows below.
        try {
            // "1500" gives paraCapital 1500; a parse failure on an empty field leaves paraCapital
            // at its previous value, and the empty check further down handles that case.
            paraCapital = Integer.parseInt(capital);
        } catch (Exception e) {
            if (!ExampleUtil.isEmpty(capital)) {
                Toast.makeText(getActivity(), "请填写正确的注册资金", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        paraRemark = etRemark.getText().toString().trim();

        // The order of these checks decides which message the user sees first: manager, name,
        // capital, level, type, industry, address, region, status, remark.
        if (ExampleUtil.isEmpty(saler)) {
            Toast.makeText(getActivity(), "请选择客户经理", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraName)) {
            Toast.makeText(getActivity(), "请填写客户名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(capital)) {
            Toast.makeText(getActivity(), "请填写注册资金", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraLevel)) {
            Toast.makeText(getActivity(), "请选择客户等级", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraType)) {
            Toast.makeText(getActivity(), "请选择客户类型", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraIndustry)) {
            Toast.makeText(getActivity(), "请填写行业", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraAddress)) {
            Toast.makeText(getActivity(), "请填写住址", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraRegion)) {
            Toast.makeText(getActivity(), "请选择区域", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraStatus)) {
            Toast.makeText(getActivity(), "请选择客户状态", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraRemark)) {
            Toast.makeText(getActivity(), "请填写备注", Toast.LENGTH_SHORT).show();
            return;
        }

        // The confirm dialog is built on the first save and shown again on later ones.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            //标题颜色
            saveBuilder.titleColor(Color.parseColor("#000000"));
            //内容
            saveBuilder.content("确定保存客户信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            //确认
            saveBuilder.positiveText("保存");
            //确认键颜色自定义
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            //标题位置
            saveBuilder.titleGravity(GravityEnum.CENTER);
            //按钮位置
            saveBuilder.buttonsGravity(GravityEnum.START);
            //取消
            saveBuilder.negativeText("取消");
            //取消键颜色自定义
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // Save sends the request and closes the dialog; cancel only closes it.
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
    }


    /**
     * Builds the contacts JSON from the rows, then sends the edit request and handles the reply on
     * the main thread.
     */
    private void toSaveData() {
        // Stays "[]" when there are no rows or when reading the rows throws, so the request then
        // carries an empty JSON array.
        String contactsList = "[]";
        List<AddCustomAddContactsEntity> contactsEntities = new ArrayList<>();
        try {
            RecyclerView.LayoutManager manager = contactsRecyclerView.getLayoutManager();
            int size = adapter.getItemCount();
            if (size > 0) {
                // Contacts are taken from the row views; a row with no laid-out view is sent
                // from listData.
                for (int i = 0; i < size; i++) {
                    // With three rows and the third scrolled off, rows one and two come from their
                    // edit texts and row three from listData, which holds whatever addContacts or
                    // initData stored.
                    View view = manager.findViewByPosition(i);
                    if (view == null) {
                        contactsEntities.add(listData.get(i));
                        continue;
                    }
                    EditText etContactsName = (EditText) view.findViewById(R.id.et_contacts_name);
                    EditText etContactsPhone = (EditText) view.findViewById(R.id.et_contacts_phone);
                    EditText etContactsPosition = (EditText) view.findViewById(R.id.et_contacts_position);
                    EditText etTelephone = (EditText) view.findViewById(R.id.et_telephone);
                    EditText etQQ = (EditText) view.findViewById(R.id.et_qq);
                    EditText etEmail = (EditText) view.findViewById(R.id.et_email);
                    EditText etFax = (EditText) view.findViewById(R.id.et_fax);
                    // A new object per visible row, so listData itself is not changed by saving.
                    AddCustomAddContactsEntity contactDetailEntity = new AddCustomAddContactsEntity();
                    contactDetailEntity.setContacts_name(etContactsName.getText().toString());
                    contactDetailEntity.setContacts_phone(etContactsPhone.getText().toString());
                    contactDetailEntity.setContacts_position(etContactsPosition.getText().toString());
                    contactDetailEntity.setTelephone(etTelephone.getText().toString());
                    contactDetailEntity.setQq_wechat(etQQ.getText().toString());
                    contactDetailEntity.setEmail(etEmail.getText().toString());
                    contactDetailEntity.setFax(etFax.getText().toString());
                    contactsEntities.add(contactDetailEntity);
                }
                contactsList = gson.toJson(contactsEntities);
            }
        } catch (Exception e) {
        }
        Log.i("数据",contactsList);
        // Without userInfo no request is made and no message is shown.
        if (userInfo != null) {
            // The waiting dialog is created on first use and only shown again when it is not
            // already showing.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getEditCoustomMsg(customer_id,paraEmployeeId, paraName, paraLevel, paraType, paraIndustry,
                    null, paraEmail, paraAddress, paraRegion, paraStatus, contactsList,
                    userInfo.getEnterprise_id(), paraRelatedCompany, paraCapital, paraRemark,longitude,latitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // The server message is shown for every reply, whether or not it
                            // succeeded.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            // On code 0 the activity gets result code 16, an event with code 10019
                            // is posted, and the activity closes.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(16, intent);
                                EventBus.getDefault().post(new EventBusMsg(10019, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network error only hides the waiting dialog; no message is shown.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }


    /**
     * Fetches the customer and, on code 0, stores the record and fills the form; any other code
     * leaves the form empty and shows the server message when one exists.
     */
    private void getCustomInfo(int customer_id) {
        disposable = NetworkRequest.getNetworkApi().getCustomInfo(customer_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomInfoBean>() {
                    @Override
                    public void accept(CustomInfoBean result) throws Exception {
                        if (result.code != 0) {
                            if (result.msg != null) {
                                // Toasts here use the application context rather than
                                // getActivity().
                                Toast.makeText(BaseApplication.getApplication(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        CustomInfoBean.DataBean entity = result.data;
                        // An empty or missing coordinate becomes "0", so a save without a new map
                        // pick sends "0" for it.
                        latitude = TextUtils.isEmpty(entity.latitude) ? "0" : entity.latitude;
                        longitude = TextUtils.isEmpty(entity.longitude) ? "0" : entity.longitude;
                        // Stored in the field before initData, which reads entity rather than
                        // taking it as a parameter.
                        EditCustomerFragment.this.entity = entity;
                        initData();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.title_back)
    void back() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (resultCode == 32) {
                    // A missing "id" extra sets paraEmployeeId back to -1 while the name is still
                    // shown.
                    paraEmployeeId = data.getIntExtra("id", -1);
                    String name = data.getStringExtra("name");
                    tvSaler.setText(name);
                } else if (resultCode == 50) {
                    paraAddress = data.getStringExtra("address");
                    // Doubles become strings by concatenation, so 23.1 gives "23.1" and a missing
                    // extra gives "0.0".
                    latitude = data.getDoubleExtra("latitude", 0) + "";
                    longitude = data.getDoubleExtra("longitude", 0) + "";
                    etAddress.setText(paraAddress);
                }
            } catch (Exception e) {

            }

        }
    }
}
