/*
 * Collects a new customer record on one form and submits it to the server as a single request. The
 * manager, address and region fields come from other screens or pickers: the manager picker and
 * the map screen report back through onActivityResult, and the region comes from an address
 * picker. Level, type, industry and status come from bottom-sheet lists. Contact rows live in a
 * RecyclerView backed by listData, and their typed text is copied back from on-screen rows when a
 * row is added and again at save time. Saving runs popSaveDialog's checks first, then a confirm
 * dialog, then toSaveData's network call, which closes the hosting activity on success.
 */
package com.fentebex.customermanagement.module.fragment;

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
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddCustomAddContactsEntity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.MapSearchActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.AddressPickTask;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 客户录入

public class AddCustomFragment extends BaseVfourFragment implements View.OnClickListener {

    /**
     * Made visible in initView; tapping it runs popSaveDialog rather than saving directly.
     */
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Scrolled to its bottom after each new contact row so the empty row comes into view.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    // 客户经理
    @BindView(R.id.tv_saler)
    TextView tvSaler;
    // 客户名称
    @BindView(R.id.et_name)
    EditText etName;
    // 客户等级
    @BindView(R.id.tv_level)
    TextView tvLevel;
    //客户类型
    @BindView(R.id.tv_type)
    TextView tvType;
    // 行业
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    // 客户地址
    @BindView(R.id.et_address)
    TextView etAddress;
    // 区域
    @BindView(R.id.tv_region)
    TextView tvRegion;
    // 状态
    @BindView(R.id.tv_status)
    TextView tvStatus;
    // 关联公司名称
    @BindView(R.id.et_related_company)
    EditText etRelatedCompany;
    // 注册资金
    @BindView(R.id.et_capital)
    EditText etCapital;
    // rv
    @BindView(R.id.contacts_recycler_view)
    RecyclerView contactsRecyclerView;
    // 备注
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Each bottom sheet is built on its first tap and kept, so later taps reopen the same sheet
     * and adapter and skip the inflate work.
     */
    private BottomSheetDialog setLevelDialog = null;

    // 下拉选择列表
    private List<String> levelList;
    /**
     * Parallel to levelList by index: the position tapped in the level sheet reads both lists, so
     * the two must keep the same order and the same length (six entries each).
     */
    private List<String> levelListValue; // 实际data值 A/B/C/D/E
    private StringListAdapter levelListAdapter;
    /**
     * The type, industry and status sheets have no value list; popSaveDialog reads the label shown
     * in the text view back and submits that.
     */
    private BottomSheetDialog setTypeDialog = null;
    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    private BottomSheetDialog setIndustryDialog = null;
    private List<String> industryList;
    private StringListAdapter industryListAdapter;
    private BottomSheetDialog setStatusDialog = null;
    private List<String> statusList;
    private StringListAdapter statusListAdapter;
    /**
     * Created on the first region tap; later taps only reshow the picker it built.
     */
    private AddressPickTask task;
    // 联系人数据
    List<AddCustomAddContactsEntity> listData;
    AddCustomAddContactsAdapter adapter;

    /**
     * Read from the fragment arguments; 0, whether passed in or missing, is replaced by the user's
     * own enterprise id in initView.
     */
    private int mEnterprise_id;
    /**
     * Stays -1 until initView sets it to the logged-in employee; a manager picked later replaces
     * it, or sets -1 again if the result carries no "id".
     */
    private int paraEmployeeId = -1;
    private String paraName;
    /**
     * Set only by the level sheet, so it is null until a level is picked; popSaveDialog does not
     * check it.
     */
    private String paraLevel;
    private String paraType;
    private String paraIndustry;
    private String paraAddress;
    private String paraRegion;
    private String paraStatus;
    private String paraRelatedCompany = "";
    /**
     * Whole-number registered capital parsed in popSaveDialog; a parse failure or zero stops the
     * save there.
     */
    private int paraCapital = 0;
    private String paraRemark = "";

    /**
     * Used only to defer the scroll in addContacts.
     */
    private Handler mHandler;
    /**
     * Coordinates stay "0" unless the map screen returns a result; both are sent as strings in the
     * save request.
     */
    private String longitude = "0";
    private String latitude = "0";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_addcustom;
    }

    /**
     * Stores the enterprise id under "mEnterprise_id", the key initView reads back; passing 0
     * makes initView use the logged-in user's enterprise.
     */
    public static AddCustomFragment getInstance(int enterprise_id){
        AddCustomFragment addCustomFragment = new AddCustomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id",enterprise_id);
        addCustomFragment.setArguments(bundle);
        return addCustomFragment;
    }

    @Override
    public void initView(View view) {
        // Created here on the main thread, so the runnable posted in addContacts runs on the main
        // thread.
        mHandler = new Handler();
        tvSave.setVisibility(View.VISIBLE);
        titleTvTitle.setText("录客户");

        // The display labels; the letter codes actually stored for each come from levelListValue
        // below.
        levelList = new ArrayList<>();
        levelList.add("A (战略客户)");
        levelList.add("B (重要客户)");
        levelList.add("C (次要客户)");
        levelList.add("D (潜在客户)");
        levelList.add("E (绝地求生)");
        levelList.add("未知等级");

        levelListValue = new ArrayList<>();
        levelListValue.add("A");
        levelListValue.add("B");
        levelListValue.add("C");
        levelListValue.add("D");
        levelListValue.add("E");
        levelListValue.add("");



        typeList = new ArrayList<>();
        typeList.add("集成商");
        typeList.add("经销商");
        typeList.add("最终用户");
        typeList.add("制造厂商");

        industryList = new ArrayList<>();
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


        statusList = new ArrayList<>();
        statusList.add("待沟通");
        statusList.add("正在沟通");
        statusList.add("已签约");
        statusList.add("签约失败");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contactsRecyclerView.setLayoutManager(linearLayoutManager);
        // Empty at start, so no contact is sent unless the user taps add; toSaveData then sends
        // "[]".
        listData = new ArrayList<>();
        adapter = new AddCustomAddContactsAdapter(getActivity(), listData);
        contactsRecyclerView.setAdapter(adapter);

        // Defaults the manager to the logged-in employee, so the manager check in popSaveDialog
        // passes unless the name is blank.
        tvSaler.setText(userInfo.getEmployee_name());
        paraEmployeeId = userInfo.getEmployee_id();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mEnterprise_id = bundle.getInt("mEnterprise_id");
        }
        // Also covers a missing bundle, since mEnterprise_id then keeps its default of 0.
        if (mEnterprise_id == 0){
            mEnterprise_id = userInfo.getEnterprise_id();
        }

        // The address field opens the map through this class's onClick instead of a bound click
        // method.
        etAddress.setOnClickListener(this);

    }

    /**
     *  客户经理
     */
    @OnClick(R.id.tv_saler)
    void setSaler() {
        // Request code 32 with type 55; onActivityResult matches the returned result code 32, not
        // the request code, to read the chosen id and name.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 55);
        startActivityForResult(intent,32);
    }

    /**
     *   客户等级
     */
    @OnClick(R.id.tv_level)
    void setCustomLevel() {
        // First tap builds and wires the sheet; every tap ends by showing it.
        if (setLevelDialog == null) {
            setLevelDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            levelListAdapter = new StringListAdapter(getActivity(), levelList);
            levelListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Shows the full label but stores the matching letter, e.g. position 1 shows
                    // "B (重要客户)" and sets paraLevel to "B".
                    tvLevel.setText(levelListAdapter.getDatas().get(position));
                    paraLevel  = levelListValue.get(position);
                    setLevelDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning true consumes the long press so it triggers nothing else.
                    return true;
                }
            });
            recyclerView.setAdapter(levelListAdapter);
            setLevelDialog.setContentView(sheetView);
        }
        setLevelDialog.show();
    }

    /**
     *      客户类型
     */
    @OnClick(R.id.tv_type)
    void setCustomType() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Only the label text is kept; popSaveDialog later reads it back from tvType.
                    tvType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(sheetView);
        }
        setTypeDialog.show();
    }

    /**
     *      行业分类
     */
    @OnClick(R.id.tv_industry)
    void setIndustry() {
        if (setIndustryDialog == null) {
            setIndustryDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            industryListAdapter = new StringListAdapter(getActivity(), industryList);
            industryListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvIndustry.setText(industryListAdapter.getDatas().get(position));
                    setIndustryDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(industryListAdapter);
            setIndustryDialog.setContentView(sheetView);
        }
        setIndustryDialog.show();
    }

    /**
     *      状态
     */
    @OnClick(R.id.tv_status)
    void setCustomStatus() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(sheetView);
        }
        setStatusDialog.show();
    }
    /**
     *      地区选择
     */
    @OnClick(R.id.tv_region)
    void setRegion() {
        // The first tap only starts the task, which builds and shows the picker; later taps reshow
        // it.
        if (task == null) {
            task = new AddressPickTask(getActivity());
            task.setHideProvince(false);
            task.setHideCounty(true);
            task.setCallback(new AddressPickTask.Callback() {
                @Override
                public void onAddressInitFailed() {
                    // If loading fails, getPicker() may stay null, and later taps then do nothing.
                    Toast.makeText(getActivity(), "数据初始化失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    try {
                        // Drops "市" from the city name, e.g. "广州市" becomes "广州"; any exception is
                        // swallowed and leaves the region text as it was.
                        String result = city.getAreaName().replace("市", "");
                        tvRegion.setText(result);
                    } catch (Exception e) {
                    }
                }
            });
            // The two strings are the province and city passed as the picker's starting selection;
            // counties are hidden, so only province and city are chosen.
            task.execute("广东省", "广州市");
        } else {
            // Guards the case where the picker was never built, such as a failed load.
            if (task.getPicker() != null) {
                task.getPicker().show();
            }
        }
    }

    /**
     *      添加联系人
     */
    @OnClick(R.id.btn_add)
    void addContacts() {
        // 将已经输入的数据存入listData
        try {
            // Saves what the user has typed into listData before notifyDataSetChanged rebinds the
            // rows, so typed text is kept when the list grows.
            RecyclerView.LayoutManager layoutManager = contactsRecyclerView.getLayoutManager();
            int childCount = adapter.getItemCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View contentView = layoutManager.findViewByPosition(i);
                    // findViewByPosition returns null for rows not currently laid out; those keep
                    // the values already stored in listData.
                    if (contentView == null) {
                        continue;
                    }
                    EditText etName = (EditText) contentView.findViewById(R.id.et_name);
                    EditText etPhoneNumber = (EditText) contentView.findViewById(R.id.et_phone_number);
                    EditText etPosition = (EditText) contentView.findViewById(R.id.et_position);
                    EditText etTelephone = (EditText) contentView.findViewById(R.id.et_telephone);
                    EditText etQQWeChat = (EditText) contentView.findViewById(R.id.et_qq_wechat);
                    EditText etEmail = (EditText) contentView.findViewById(R.id.et_email);
                    EditText etFax = (EditText) contentView.findViewById(R.id.et_fax);

                    // Writing by index works because the adapter was built on this same listData
                    // instance.
                    listData.get(i).setContacts_name(etName.getText().toString());
                    listData.get(i).setContacts_phone(etPhoneNumber.getText().toString());
                    listData.get(i).setContacts_position(etPosition.getText().toString());
                    listData.get(i).setTelephone(etTelephone.getText().toString());
                    listData.get(i).setQq_wechat(etQQWeChat.getText().toString());
                    listData.get(i).setEmail(etEmail.getText().toString());
                    listData.get(i).setFax(etFax.getText().toString());

                }
            }
        }catch (Exception e){
        }

        // 设置可见并增加一条空数据
        contactsRecyclerView.setVisibility(View.VISIBLE);
        // Every field starts as an empty string, not null, so a row left blank serialises to empty
        // strings.
        AddCustomAddContactsEntity entity = new AddCustomAddContactsEntity();
        entity.setContacts_name("");
        entity.setContacts_phone("");
        entity.setContacts_position("");
        entity.setEmail("");
        entity.setFax("");
        entity.setQq_wechat("");
        entity.setTelephone("");
        listData.add(entity);
        adapter.notifyDataSetChanged();

        // Posted so the scroll runs after the current main-thread work, which lets the list lay
        // out the new row first and makes the bottom include it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });

    }

    /**
     *      显示保存dialog
     */
    @OnClick(R.id.tv_save)
    void popSaveDialog() {
        // Reads every field first; the capital parse runs before the required checks, so a bad
        // amount is reported before any missing field.
        String tvSalerName = tvSaler.getText().toString().trim();
        paraName = etName.getText().toString().trim();
        paraType = tvType.getText().toString().trim();
        paraIndustry = tvIndustry.getText().toString().trim();
        paraAddress = etAddress.getText().toString().trim();
        paraRegion = tvRegion.getText().toString().trim();
        paraStatus = tvStatus.getText().toString().trim();
        paraRelatedCompany = etRelatedCompany.getText().toString().trim();
        String capital = etCapital.getText().toString().trim();
        // A trailing dot is dropped, so "500." becomes "500" and parses to 500, while "12.5" fails
        // parseInt and shows the format toast.
        if (!TextUtils.isEmpty(capital)){
            if (".".equals(capital.substring(capital.length() - 1,capital.length()))){
                capital = capital.substring(0,capital.length() - 1);
            }
            try {
                paraCapital = Integer.parseInt(capital);
                // Zero is rejected with its own message, e.g. "0" or "0." both stop here.
                if (paraCapital == 0){
                    ToastUtil.showToast("金额不可为 0");
                    return;
                }
            }catch (Exception e){
                ToastUtil.showToast("请填写正确金额格式");
                return;
            }
        }
        paraRemark = etRemark.getText().toString().trim();

        // 必填项判断
        if (ExampleUtil.isEmpty(tvSalerName)) {
            Toast.makeText(getActivity(), "请选择客户经理", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(paraName)) {
            Toast.makeText(getActivity(), "请填写客户名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty capital skips the parse above and is stopped here, so registered capital is
        // effectively required.
        if (ExampleUtil.isEmpty(capital)) {
            Toast.makeText(getActivity(), "请填写注册资金", Toast.LENGTH_SHORT).show();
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
        // The remark is required too, although paraRemark starts as "".
        if (ExampleUtil.isEmpty(paraRemark)) {
            Toast.makeText(getActivity(), "请填写备注", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is built only once and reused; the callback handles positive and negative
        // presses, while a cancel simply closes it.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存客户信息？");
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
                        // Runs the network save first, then closes the dialog; the save's own
                        // waiting dialog shows while the request runs.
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
     *      保存
     */
    private void toSaveData() {
        // Stays "[]" when there are no contact rows or when anything in the try block throws.
        String data = "[]";
        List<AddCustomAddContactsEntity> list = new ArrayList<>();
        // 将已经输入的数据 整合成json传过去
        try {
            RecyclerView.LayoutManager layoutManager = contactsRecyclerView.getLayoutManager();
            int childCount = adapter.getItemCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    // Visible rows are read fresh from their EditTexts into new entities, so edits
                    // made after the last addContacts are included.
                    View contentView = layoutManager.findViewByPosition(i);
                    if (contentView == null) {
                        // Rows that are not laid out are sent with their values from the last
                        // addContacts sync.
                        list.add(listData.get(i));
                        continue;
                    }
                    EditText etName = (EditText) contentView.findViewById(R.id.et_name);
                    EditText etPhoneNumber = (EditText) contentView.findViewById(R.id.et_phone_number);
                    EditText etPosition = (EditText) contentView.findViewById(R.id.et_position);
                    EditText etTelephone = (EditText) contentView.findViewById(R.id.et_telephone);
                    EditText etQQWeChat = (EditText) contentView.findViewById(R.id.et_qq_wechat);
                    EditText etEmail = (EditText) contentView.findViewById(R.id.et_email);
                    EditText etFax = (EditText) contentView.findViewById(R.id.et_fax);
                    AddCustomAddContactsEntity entity = new AddCustomAddContactsEntity();
                    entity.setContacts_name(etName.getText().toString());
                    entity.setContacts_phone(etPhoneNumber.getText().toString());
                    entity.setContacts_position(etPosition.getText().toString());
                    entity.setFax(etFax.getText().toString());
                    entity.setEmail(etEmail.getText().toString());
                    entity.setQq_wechat(etQQWeChat.getText().toString());
                    entity.setTelephone(etTelephone.getText().toString());
                    list.add(entity);

                }
                // Uses the gson instance inherited from the base fragment; serialised only when at
                // least one row exists.
                data = gson.toJson(list);
            }
        }catch (Exception e){
        }

        // Logs the contact JSON under the tag "数据".
        Log.i("数据",data);

        // 保存
        if (userInfo != null) {
            // Shows the inherited waiting dialog, creating it from build on first use and
            // reshowing it if it was hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // Runs on the io scheduler and delivers on the main thread; the result is kept in the
            // inherited disposable field.
            disposable = NetworkRequest.getNetworkApi().getAddCoustomMsg(paraEmployeeId,
                    paraName,
                    paraLevel,
                    paraType,
                    paraIndustry,
                    paraAddress,
                    paraRegion,
                    paraStatus,
                    data,
                    mEnterprise_id,
                    paraRelatedCompany,
                    paraCapital,
                    paraRemark,
                    longitude,
                    latitude
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // The server message is shown whether or not the save succeeded.
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // Code 0 counts as success: result code 22 goes to the caller, an
                            // EventBusMsg with code 5 is posted, and the activity finishes.
                            if (noDataResult.code == 0) {
                                Intent mIntent = new Intent();
                                getActivity().setResult(22, mIntent);
                                EventBus.getDefault().post(new EventBusMsg(5, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure, only the waiting dialog is closed; the form stays filled
                            // so the user can retry.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });

        }

    }


    @OnClick(R.id.backImgBtn)
    void back() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the user backs out of the picker or map, leaves every field as it
        // was.
        if (data != null) {
            try {
                // Matches on resultCode: the manager picker returns 32 and the map returns 50.
                if (resultCode == 32){  //客户经理选择返回

                    paraEmployeeId = data.getIntExtra("id", -1);
                    String name = data.getStringExtra("name");
                    tvSaler.setText(name);
                } else if (resultCode == 50){

                    // Sets paraAddress directly, though popSaveDialog later reads it again from
                    // etAddress.
                    paraAddress = data.getStringExtra("address");

                    // Coordinates are turned into strings, e.g. 23.1 becomes "23.1"; a missing
                    // extra gives "0.0", not the initial "0".
                    latitude = data.getDoubleExtra("latitude",0.0) + "";
                    longitude = data.getDoubleExtra("longitude",0.0) + "";


                    etAddress.setText(paraAddress);
                }
            }catch (Exception e){
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_address){
            // Opens the map search with "setChoose" true and request code 50; the result comes
            // back with result code 50, which fills the address and coordinates.
            Intent intent = new Intent(getContext(), MapSearchActivity.class);
            intent.putExtra("setChoose",true);
            startActivityForResult(intent,50);
        }
    }
}
