/*
 * A form screen for creating a sales contract, which sends the collected fields to the server in
 * one request when the user saves. The user first picks a sales list, and then party A and party B
 * records, each in a chooser screen. onActivityResult copies each returned entity into the views
 * and into the para* fields. Tapping save reads the editable views into the para* fields, checks
 * them in a fixed order and asks for confirmation. toSaveData then posts everything, and on
 * success it sets a result, broadcasts an EventBus message and closes the host activity.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddSalesContractFragment extends BaseVfourFragment{
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_transport)
    EditText etTransport;
    @BindView(R.id.et_express)
    EditText etExpress;

    @BindView(R.id.tv_express_cost)
    TextView tvExpressCost;
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.et_sum_money)
    EditText etSumMoney;
    @BindView(R.id.et_day)
    EditText etDay;

    @BindView(R.id.tv_sales_time)
    TextView tvSalesTime;
    @BindView(R.id.tv_sales_name)
    TextView tvSalesName;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_sales_money)
    TextView tvSalesMoney;
    @BindView(R.id.tv_sales_quantity)
    TextView tvSalesQuantity;


    @BindView(R.id.tv_j_name)
    TextView tvJName;
    @BindView(R.id.tv_j_sign)
    TextView tvJSign;
    @BindView(R.id.tv_j_tax_num)
    TextView tvJTaxNum;
    @BindView(R.id.tv_j_bank)
    TextView tvJBank;
    @BindView(R.id.tv_j_bank_account)
    TextView tvJBankAccount;
    @BindView(R.id.tv_j_address)
    TextView tvJAddress;
    @BindView(R.id.tv_j_phone)
    TextView tvJPhone;
    @BindView(R.id.tv_j_fax)
    TextView tvJFax;
    @BindView(R.id.tv_j_date)
    TextView tvJDate;

    @BindView(R.id.tv_y_name)
    TextView tvYName;
    @BindView(R.id.tv_y_sign)
    TextView tvYSign;
    @BindView(R.id.tv_y_tax_num)
    TextView tvYTaxNum;
    @BindView(R.id.tv_y_bank)
    TextView tvYBank;
    @BindView(R.id.tv_y_bank_account)
    TextView tvYBankAccount;
    @BindView(R.id.tv_y_address)
    TextView tvYAddress;
    @BindView(R.id.tv_y_phone)
    TextView tvYPhone;
    @BindView(R.id.tv_y_fax)
    TextView tvYFax;
    @BindView(R.id.tv_y_date)
    TextView tvYDate;

    /**
     * Zero means no enterprise was passed in the arguments; initView then falls back to the
     * logged-in user's enterprise.
     */
    private int mEnterprise_id = 0;
    private DatePicker picker;
    /**
     * One Intent is reused for every chooser launch, so extras put by an earlier launch stay on it
     * unless a later case overwrites the same key.
     */
    private Intent intent;
    private BottomSheetDialog setWhoDialog = null;
    private BottomSheetDialog setGuaranteeDialog = null;
    private StringListAdapter whoListAdapter;
    private StringListAdapter guaranteeListAdapter;
    private List<String> whoList;
    private List<String> guaranteeList;

    /**
     * Set only from a result with resultCode 43; save is refused while it is null, and its sale_id
     * is the sales list sent to the server.
     */
    private SaleListBean.DataBean.ListBean salesEntity;
    /**
     * Party A record, filled from a result with resultCode 37 and type 3; the paraJ* fields are
     * copied from it in the same step.
     */
    private DutyListResult.Duty JDutyEntity;
    /**
     * Party B record, filled from a result with resultCode 37 and type 1; the paraY* fields are
     * copied from it in the same step.
     */
    private DutyListResult.Duty YDutyEntity;
    private double sumMoney = 0;

    private String teamName;

    /**
     * Snapshot of the form sent by toSaveData; the plain fields are refreshed on each save tap,
     * and the party fields are refreshed on each chooser result.
     */
    private String paraDate ="";
    private String paraAddress ="";
    private String paraEmployeeName ="";
    private String paraEmployeePhone ="";
    private String paraTransportWay ="";
    private String paraExpress ="";
    private String paraExpressCostWho ="";
    private String paraPercent ="";
    private String paraSumMoney ="";
    private String paraDay ="";

    private String paraJName ="";
    private String paraJSign ="";
    private String paraJTaxNum ="";
    private String paraJBank ="";
    private String paraJBankAccount ="";
    private String paraJAddress ="";
    private String paraJPhone ="";
    private String paraJFax ="";
    private String paraJDate ="";


    private String paraYName ="";
    private String paraYSign ="";
    private String paraYTaxNum ="";
    private String paraYBank ="";
    private String paraYBankAccount ="";
    private String paraYAddress ="";
    private String paraYPhone ="";
    private String paraYFax ="";
    private String paraYDate ="";

    private String paraContractNumber;

    /**
     * Packs the enterprise id and team name into the arguments bundle so initView can read them
     * back under the same keys.
     */
    public static AddSalesContractFragment newInstance(int id, String teamName){
        Bundle b = new Bundle();
        b.putInt("mEnterprise_id", id);
        b.putString("teamName",teamName);
        AddSalesContractFragment f = new AddSalesContractFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_sales_contract;
    }

    /**
     * Sets the title, shows the save button, builds the shared chooser Intent, resolves the
     * enterprise, and fills the fixed choice lists used by the bottom sheets.
     */
    @Override
    public void initView(View view) {
        titleTvTitle.setText("新增销售合同");
        tvSave.setVisibility(View.VISIBLE);

        intent = new Intent(getContext(), OneStageNavigationActivity.class);
        Bundle b = this.getArguments();
        if (b != null) {
            // The current field values serve as defaults, so a missing key leaves the id at 0 and
            // the team name null.
            mEnterprise_id = b.getInt("mEnterprise_id", mEnterprise_id);
            teamName = b.getString("teamName", teamName);
        }
        // Only an id of 0 triggers the fallback, so a nonzero id from the arguments always wins
        // over the user's own enterprise.
        if (userInfo != null && mEnterprise_id == 0) {
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName = userInfo.getEnterprise_name();
        }

        // Two choices for which party bears the shipping cost; the chosen text is written as is
        // into tvExpressCost and sent as that field.
        whoList = new ArrayList<>();
        whoList.add("甲方承担");
        whoList.add("乙方承担");

        guaranteeList = new ArrayList<>();
        guaranteeList.add("1年");
        guaranteeList.add("2年");
        guaranteeList.add("3年");
        guaranteeList.add("5年");
        guaranteeList.add("10年");
        guaranteeList.add("15年");



    }

    /**
     * Handles every clickable view by id: back, save, the sales list picker, the two party
     * pickers, the three date pickers and the shipping-cost sheet.
     */
    @OnClick({R.id.title_fl_left, R.id.tv_express_cost,R.id.tv_y_date, R.id.tv_j_date,R.id.tv_y_msg,R.id.tv_j_msg,
            R.id.iv_add,R.id.tv_save, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_fl_left:
                getActivity().finish();
                break;
            case R.id.tv_save:
                // The values are trimmed, so a field holding only spaces counts as empty in the
                // checks below.
                paraDate = tvDate.getText().toString().trim();
                paraAddress = etAddress.getText().toString().trim();
                paraEmployeeName = etName.getText().toString().trim();
                paraEmployeePhone = etPhone.getText().toString().trim();
                paraTransportWay = etTransport.getText().toString().trim();
                paraExpress = etExpress.getText().toString().trim();
                paraExpressCostWho = tvExpressCost.getText().toString().trim();
                paraPercent = etPercent.getText().toString().trim();
                paraSumMoney = etSumMoney.getText().toString().trim();
                paraDay = etDay.getText().toString().trim();

                // Both signing dates are read here, but only party B's date is checked before
                // saving.
                paraYDate = tvYDate.getText().toString().trim();
                paraJDate = tvJDate.getText().toString().trim();


                // The checks stop at the first failure with one toast, so the user fixes fields
                // one at a time in this order: sales list, delivery fields, payment fields, party
                // A, party B, then party B's date.
                if(salesEntity == null){
                    Toast.makeText(getActivity(),"请选择销售清单",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraDate)){
                    Toast.makeText(getActivity(),"请选择交货时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraAddress)){
                    Toast.makeText(getActivity(),"请填写收货地址",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraEmployeeName)){
                    Toast.makeText(getActivity(),"请填写收货人",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraEmployeePhone)){
                    Toast.makeText(getActivity(),"请填写联系电话",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraTransportWay)){
                    Toast.makeText(getActivity(),"请填写运输方式",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraExpress)){
                    Toast.makeText(getActivity(),"请填写运输快递",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraExpressCostWho)){
                    Toast.makeText(getActivity(),"请选择运输费用承担方",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraPercent)){
                    Toast.makeText(getActivity(),"请填写支付比例",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraSumMoney)){
                    Toast.makeText(getActivity(),"请填写支付金额",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraDay)){
                    Toast.makeText(getActivity(),"请填写延期支票(天数)",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(JDutyEntity == null){
                    Toast.makeText(getActivity(),"请选择甲方信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(YDutyEntity == null){
                    Toast.makeText(getActivity(),"请选择乙方信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(ExampleUtil.isEmpty(paraYDate)){
                    Toast.makeText(getActivity(),"请选择日期",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The confirmation dialog is built on the first save tap only and shown again on
                // later taps.
                if(saveMaterialDialog == null){
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存销售合同信息？");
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
                                toSaveData();//保存销售合同信息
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
                // Opens the chooser screen in selection mode for this enterprise; the picked sales
                // list comes back to onActivityResult with resultCode 43.
                intent.putExtra("type", 190);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                intent.putExtra("isChoose", true);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 43);
                break;
            case R.id.tv_j_msg:
                // Party A is looked up by the customer on the chosen sales list, so a sales list
                // must be picked first or only a toast is shown.
                if(salesEntity == null){
                    Toast.makeText(getContext(),"先添加销售清单",Toast.LENGTH_SHORT).show();
                }else {
                    intent.putExtra("type", 63);
                    intent.putExtra("chooseType", 3);
                    intent.putExtra("id", salesEntity.customer_id);
                    intent.putExtra("mEnterprise_id", mEnterprise_id);
                    intent.putExtra("supplier_id",-1);
                    intent.putExtra("customer_id",salesEntity.customer_id);
                    intent.putExtra("paraName",salesEntity.customer_name);
                    startActivityForResult(intent, 37);
                }
                break;
            case R.id.tv_y_msg:
                // Party B is looked up by the current enterprise itself, so no sales list is
                // needed; chooseType 1 here and 3 above match the type values that
                // onActivityResult expects back.
                intent.putExtra("type", 63);
                intent.putExtra("chooseType", 1);
                intent.putExtra("id", mEnterprise_id);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("supplier_id",-1);
                intent.putExtra("customer_id",-1);
                intent.putExtra("paraName",teamName);
                startActivityForResult(intent, 37);
                break;
            case R.id.tv_date:
                // The argument selects the target view in setDate: 3 is the delivery date, 1 is
                // party A's date and 2 is party B's date.
                setDate(3);
                break;
            case R.id.tv_j_date:
                setDate(1);
                break;
            case R.id.tv_y_date:
                setDate(2);
                break;
            case R.id.tv_express_cost:
                // The bottom sheet and its adapter are created on the first tap only; later taps
                // just show the same sheet.
                if(setWhoDialog == null){
                    setWhoDialog = new BottomSheetDialog(getActivity());
                    View view2 = LayoutInflater.from(getActivity())
                            .inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    whoListAdapter = new StringListAdapter(getActivity(), whoList);
                    whoListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Writes the tapped label into tvExpressCost, which the save check
                            // then reads as the chosen cost bearer.
                            tvExpressCost.setText(whoListAdapter.getDatas().get(position));
                            setWhoDialog.dismiss();

                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning true consumes long presses so they do nothing.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(whoListAdapter);
                    setWhoDialog.setContentView(view2);

                }
                setWhoDialog.show();
                break;
        }
    }

    /**
     * Shows one shared date picker and writes the picked date, as year-month-day joined by dashes,
     * into the view chosen by type.
     */
    void setDate(final int type){
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);      //获取年月日时分秒
        int month = cal.get(Calendar.MONTH)+1;   //获取到的月份是从0开始计数
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        // The picker is configured only when it is first built, so the range end and the initial
        // selection come from the date of that first call.
        if(picker == null){
            picker = new DatePicker(getActivity());
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            // Only dates inside this range can be picked; the end follows the current year.
            picker.setRangeStart(1963, 8, 29);//开始范围
            picker.setRangeEnd(year + 10, 12, 31);//结束范围
            picker.setSelectedItem(year, month, day);
            picker.setWeightEnable(true);
            LineConfig lineConfig = new LineConfig();
            lineConfig.setVisible(true);//显示线
            lineConfig.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            lineConfig.setAlpha(120);//线透明度
        }

        // The listener is replaced on every call so the picked date goes to the view of the latest
        // tap and not to an earlier one.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if(type == 1){
                    tvJDate.setText(year + "-" + month +  "-" +  day);
                }else if(type == 2){
                    tvYDate.setText(year + "-" + month +  "-" +  day);
                }else if(type == 3){
                    tvDate.setText(year + "-" + month +  "-" +  day);
                }


            }
        });
        picker.show();
    }


    /**
     * Sends the whole contract in one call, using the values gathered by the last save tap and the
     * party fields set by onActivityResult.
     */
    private void toSaveData() {
            // Without a logged-in user nothing happens: no waiting dialog and no request.
            if (userInfo != null) {
                int employee_id = userInfo.getEmployee_id();
                // The waiting dialog is created once and reshown later, and only if it is not
                // already visible.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
                // The request runs on the io scheduler, and its result is handled on the main
                // thread, because the callbacks touch views and the activity.
                disposable = NetworkRequest.getNetworkApi().getSaveSalesContract(mEnterprise_id, employee_id,paraContractNumber,
                        salesEntity.sale_id, paraDate, paraAddress, paraEmployeeName,paraEmployeePhone, paraTransportWay, paraExpress,
                        paraExpressCostWho,paraPercent,paraSumMoney,paraDay,paraJName, paraJSign, paraJTaxNum, paraJBank,
                        paraJBankAccount,paraJAddress, paraJPhone, paraJFax, paraJDate,paraYName, paraYSign,
                        paraYTaxNum, paraYBank,paraYBankAccount, paraYAddress, paraYPhone, paraYFax,
                        paraYDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(NoDataResult obj) throws Exception {
                                // Both the success and the error callback close the waiting dialog
                                // first, so it never stays open after a reply.
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                // The server message is shown whatever the code; a null msg prints
                                // as "null" because of the string join.
                                Toast.makeText(getActivity(), "" + obj.msg, Toast.LENGTH_SHORT).show();
                                // Only code 0 counts as saved: the host activity gets result 44,
                                // other listeners receive EventBus message 10023, and the screen
                                // closes; any other code leaves the form open for another try.
                                if (obj.code == 0) {
                                    Intent intent = new Intent();
                                    getActivity().setResult(44, intent);
                                    EventBus.getDefault().post(new EventBusMsg(10023,null));
                                    getActivity().finish();

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                // A network or parse failure shows a fixed failure toast and
                                // leaves the form as it was.
                                Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();

                            }
                        });

            }
        }

    /**
     * Dispatches on resultCode, not on requestCode: 37 carries a party record and 43 carries a
     * sales list. A null data Intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                if (resultCode == 37) {
                    //甲乙方
                    int type = data.getIntExtra("type", 1);
                    // Type 3 fills party A. Each party's views and para* fields are set from the
                    // same entity in one pass, so what is shown always matches what is sent.
                    if(type == 3){
                        JDutyEntity = (DutyListResult.Duty)data.getSerializableExtra("entity");
                        if(JDutyEntity != null){
                            tvJName.setText(JDutyEntity.getName());
                            tvJSign.setText(JDutyEntity.getAutograph());
                            tvJTaxNum.setText(JDutyEntity.getNumber());
                            tvJBank.setText(JDutyEntity.getBank());
                            tvJBankAccount.setText(JDutyEntity.getBank_number());
                            tvJAddress.setText(JDutyEntity.getAddress());
                            tvJPhone.setText(JDutyEntity.getPhone());
                            tvJFax.setText(JDutyEntity.getFax());

                            paraJName = JDutyEntity.getName();
                            paraJSign = JDutyEntity.getAutograph();
                            paraJTaxNum = JDutyEntity.getNumber();
                            paraJBank = JDutyEntity.getBank();
                            paraJBankAccount = JDutyEntity.getBank_number();
                            paraJAddress = JDutyEntity.getAddress();
                            paraJPhone = JDutyEntity.getPhone();
                            paraJFax = JDutyEntity.getFax();
                        }
                    }else if(type == 1){
                        // A later pick for the same party replaces all of its fields; a null
                        // entity leaves the previous pick in place.
                        YDutyEntity = (DutyListResult.Duty)data.getSerializableExtra("entity");
                        if(YDutyEntity != null){
                            tvYName.setText(YDutyEntity.getName());
                            tvYSign.setText(YDutyEntity.getAutograph());
                            tvYTaxNum.setText(YDutyEntity.getNumber());
                            tvYBank.setText(YDutyEntity.getBank());
                            tvYBankAccount.setText(YDutyEntity.getBank_number());
                            tvYAddress.setText(YDutyEntity.getAddress());
                            tvYPhone.setText(YDutyEntity.getPhone());
                            tvYFax.setText(YDutyEntity.getFax());

                            paraYName = YDutyEntity.getName();
                            paraYSign = YDutyEntity.getAutograph();
                            paraYTaxNum = YDutyEntity.getNumber();
                            paraYBank = YDutyEntity.getBank();
                            paraYBankAccount = YDutyEntity.getBank_number();
                            paraYAddress = YDutyEntity.getAddress();
                            paraYPhone = YDutyEntity.getPhone();
                            paraYFax = YDutyEntity.getFax();
                        }
                    }
                }else if(resultCode == 43){
                    // A picked sales list prefills the delivery and payment fields, overwriting
                    // anything the user typed; the user can still edit them before saving.
                    salesEntity = (SaleListBean.DataBean.ListBean) data.getSerializableExtra("entity");
                    if(salesEntity != null){
                        // Joining with "" turns a null date into the text "null". Anything longer
                        // than 16 characters keeps only its first 16, so a 19-character timestamp
                        // drops its last three characters.
                        String time = salesEntity.create_date + "";
                        if(time.length() > 16){
                            time = time.substring(0,16);
                        }
                        tvSalesTime.setText(time);
                        tvSalesName.setText(salesEntity.customer_name);
                        tvSalesNum.setText(salesEntity.sale_number);
                        tvSalesMoney.setText("￥ " + salesEntity.sum_money);
                        tvDate.setText(salesEntity.delivery_date);
                        etAddress.setText(salesEntity.delivery_address);
                        etName.setText(salesEntity.delivery_employee_name);
                        etTransport.setText(salesEntity.shipping_type);
                        etExpress.setText(salesEntity.express);
                        tvExpressCost.setText(salesEntity.shipping_cost);
                        etPhone.setText(salesEntity.delivery_employee_phone);
                        etPercent.setText(salesEntity.check_proportion);
                        etSumMoney.setText(salesEntity.check_money);
                        etDay.setText(salesEntity.full_payment_day);
                        sumMoney = salesEntity.sum_money;
                        List<SaleListBean.DataBean.ListBean.CommodityListBean> commodityList = salesEntity.commodity_list;
                        if(commodityList != null){
                            // The shown quantity is the sum of the number field over every
                            // commodity, so items with 2 and 5 show 7; with a null list the view
                            // keeps its old text.
                            int total = 0;
                            for(int i=0;i<commodityList.size();i++){
                                total = total + commodityList.get(i).number;
                            }
                            tvSalesQuantity.setText(total + "");
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }
}
