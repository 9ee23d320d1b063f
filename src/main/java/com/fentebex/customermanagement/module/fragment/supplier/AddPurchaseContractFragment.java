/*
 * Builds a purchase contract from a chosen purchase list and submits it to the server. initView
 * prepares the pay-way row list and the two fixed choice lists. onViewClicked opens date pickers,
 * bottom sheets and OneStageNavigationActivity screens, and onActivityResult copies what those
 * screens return into the views and the para* fields, branching on the result code. Saving reads
 * the remaining views, checks required entries in a fixed order, asks for confirmation, and then
 * toSaveData sends the collected fields in one request. A purchase list must be picked first: the
 * payment, party-B and save paths each stop with a toast while purchaseEntity is null.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.fentebex.customermanagement.adapter.AddPayWayAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AddPayWayBean;
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增采购合同
 */
public class AddPurchaseContractFragment extends BaseVfourFragment {

    /**
     * Header title; initView gives it its text once.
     */
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_purchase_time)
    TextView tvPurchaseTime;
    @BindView(R.id.tv_purchase_name)
    TextView tvPurchaseName;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_purchase_quantity)
    TextView tvPurchaseQuantity;
    @BindView(R.id.tv_purchase_money)
    TextView tvPurchaseMoney;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_transport)
    EditText etTransport;
    @BindView(R.id.et_express)
    EditText etExpress;
    @BindView(R.id.tv_express_cost)
    TextView tvExpressCost;
    @BindView(R.id.tv_payway_and_invoice)
    TextView tvPaywayAndInvoice;
    @BindView(R.id.tv_payway_and_invoice_value)
    TextView tvPaywayAndInvoiceValue;
    @BindView(R.id.rv_add_pay_way)
    RecyclerView rvAddPayWay;
    @BindView(R.id.rl_add_pay_way)
    RelativeLayout rlAddPayWay;
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    @BindView(R.id.tv_j_name)
    TextView tvJName;
    @BindView(R.id.tv_j_sign)
    TextView tvJSign;
    @BindView(R.id.tv_j_date)
    TextView tvJDate;
    @BindView(R.id.tv_j_tax_num)
    TextView tvJTaxNum;
    @BindView(R.id.tv_j_bank)
    TextView tvJBank;
    @BindView(R.id.tv_j_bank_account)
    TextView tvJBankAccount;
    @BindView(R.id.tv_j_address)
    TextView tvJAddress;
    @BindView(R.id.tv_y_name)
    TextView tvYName;
    @BindView(R.id.tv_y_sign)
    TextView tvYSign;
    @BindView(R.id.tv_y_date)
    TextView tvYDate;
    @BindView(R.id.tv_y_tax_num)
    TextView tvYTaxNum;
    @BindView(R.id.tv_y_bank)
    TextView tvYBank;
    @BindView(R.id.tv_y_bank_account)
    TextView tvYBankAccount;
    @BindView(R.id.tv_y_address)
    TextView tvYAddress;
    /**
     * Both bottom sheets are built on their first click and kept, so each later click shows the
     * same sheet with the adapter and listener created that first time.
     */
    private BottomSheetDialog setWhoDialog = null;
    private BottomSheetDialog setGuaranteeDialog = null;
    private LinearLayoutManager layoutManager;
    /**
     * Rows for the extra payment ways. Each visible row's text is copied back into its bean before
     * a new row is appended, and the list is sent as JSON only when payWayOrOther is still empty.
     */
    private List<AddPayWayBean> listAddPayWay;
    private AddPayWayAdapter addPayWayAdapter;
    /**
     * One picker serves three date fields; setDate replaces its listener on each call so the
     * picked date lands in the field that opened it.
     */
    private DatePicker picker;
    private StringListAdapter whoListAdapter;
    private List<String> whoList;
    private StringListAdapter guaranteeListAdapter;
    private List<String> guaranteeList;
    /**
     * Shared Intent for most child screens. Extras put by one click stay on it for the next launch
     * unless overwritten; the payment-method click builds a separate Intent instead.
     */
    private Intent intent;
    /**
     * 采购清单实体类
     */
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    /**
     * 企业id
     */
    private int mEnterprise_id = -1;
    /**
     * 企业名称
     */
    private String teamName;
    /**
     * 其它付款方式
     */
    private String payWayOrOther;
    /**
     * 采购清单中的总货款
     */
    private double sumMoney = 0;
    /**
     * 交货时间
     */
    private String paraDate = "";
    /**
     * 交货地址
     */
    private String paraAddress = "";
    /**
     * 联系电话ID
     */
    private int paraEmployeeId = -1;
    /**
     * 联系电话
     */
    private String paraPhone = "";
    /**
     * 运输方式
     */
    private String paraTransportWay = "";
    /**
     * 运输快递
     */
    private String paraExpress = "";
    /**
     * 运费承担者（甲方承担|乙方承担）
     */
    private String paraExpressCostWho = "";
    /**
     * 付款方式
     */
    private String paraPaymentMethod = "";
    /**
     * 先验货后付y日付全款
     */
    private String paraCheckDay = "";
    /**
     * 先验货后付y日支付x%,余款交货z日付清
     */
    private String paraCheckProportion = "";
    /**
     * Amount paid up front for payment way 4, worked out from sumMoney and the returned percentage
     * and rounded to two decimals.
     */
    private String paraCheckMoney = "";
    /**
     * x个月月结
     */
    private String paraFullPaymentDay = "";
    /**
     * 保修期
     * 一年：壹；二年：贰，三年：叁，五年：伍，十年：拾，十五年：拾伍
     */
    private String paraPeriod = "";
    /**
     * 甲方名称
     */
    private String paraJName = "";
    /**
     * 甲方签名
     */
    private String paraJSign = "";
    /**
     * 甲方税号
     */
    private String paraJTaxNum = "";
    /**
     * 甲方开户行
     */
    private String paraJBank = "";
    /**
     * 甲方银行账号
     */
    private String paraJBankAccount = "";
    /**
     * 甲方地址
     */
    private String paraJAddress = "";
    /**
     * 甲方签订合同时间
     */
    private String paraJDate = "";
    /**
     * 乙方名称
     */
    private String paraYName = "";
    /**
     * 乙方签名
     */
    private String paraYSign = "";
    /**
     * 乙方签定合同日期
     */
    private String paraYDate = "";
    /**
     * 乙方税号
     */
    private String paraYTaxNum = "";
    /**
     * 乙方开户行
     */
    private String paraYBank = "";
    /**
     * 乙方银行账号
     */
    private String paraYBankAccount = "";
    /**
     * 乙方地址
     */
    private String paraYAddress = "";
    /**
     * 采购合同编号
     */
    private String paraContractNumber;
    /**
     * 甲方Entity
     */
    private DutyListResult.Duty JDutyEntity;
    /**
     * 乙方Entity
     */
    private DutyListResult.Duty YDutyEntity;


    /**
     * Stores the enterprise id and name in the argument Bundle under keys that match the field
     * names. initView later overwrites both fields from userInfo whenever userInfo is non-null.
     */
    public static AddPurchaseContractFragment newInstance(int mEnterpriseId, String teamName) {

        Bundle args = new Bundle();
        args.putInt("mEnterprise_id", mEnterpriseId);
        args.putString("teamName", teamName);
        AddPurchaseContractFragment fragment = new AddPurchaseContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View rootView) {

        titleTvTitle.setText("新增采购合同");
        tvSave.setVisibility(View.VISIBLE);

        // Created once here so every click in onViewClicked that reuses it has a target activity
        // set.
        intent = new Intent(getContext(), OneStageNavigationActivity.class);
        listAddPayWay = new ArrayList<>();

        // The row adapter starts empty; rows reach it only through setData when the add-pay-way
        // row is clicked.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvAddPayWay.setLayoutManager(layoutManager);
        addPayWayAdapter = new AddPayWayAdapter(getActivity());
        rvAddPayWay.setAdapter(addPayWayAdapter);

        // When userInfo is null, mEnterprise_id keeps -1 and teamName stays null, and those values
        // are what the chooser screens and the save request receive.
        if (userInfo != null) {
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName = userInfo.getEnterprise_name();
        }

        // The chosen string itself, not its index, becomes the cost-bearer text that saving stores
        // in paraExpressCostWho.
        whoList = new ArrayList<>();
        whoList.add("甲方承担");
        whoList.add("乙方承担");

        // The order here must match the switch in the guarantee sheet: position 0 (1年) maps to 壹,
        // position 3 (5年) to 伍 and position 5 (15年) to 拾伍, so adding or reordering entries needs
        // that switch changed as well.
        guaranteeList = new ArrayList<>();
        guaranteeList.add("1年");
        guaranteeList.add("2年");
        guaranteeList.add("3年");
        guaranteeList.add("5年");
        guaranteeList.add("10年");
        guaranteeList.add("15年");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_purchase_contract;
    }

    /**
     * 日期选择器
     */
    void setDate(final int type) {
        // The month gets +1 because Calendar.MONTH counts from 0 while the picker takes 1 to 12;
        // March is 2 in Calendar and 3 here.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH) + 1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);

        // The picker is built and styled only once, so today's date is preselected only on that
        // first build; later calls do not reset the selection.
        if (picker == null) {
            picker = new DatePicker(getActivity());
            picker.setCanLoop(true);
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            picker.setRangeStart(1963, 8, 29);
            picker.setRangeEnd(mYear + 10, 12, 31);
            picker.setSelectedItem(mYear, mMonth, mDay);
            picker.setWeightEnable(true);
            LineConfig config = new LineConfig();
            config.setVisible(true);
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));//按下时文字颜色
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));//被选中的文字颜色
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));//确定文字颜色
            config.setAlpha(120);//线透明度
        }

        // type 1 writes party A's signing date, 2 party B's, 3 the delivery date; any other value
        // picks a date without writing it anywhere. The text is the picker's year, month and day
        // strings joined by hyphens.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type == 1) {
                    tvJDate.setText(year + "-" + month + "-" + day);
                } else if (type == 2) {
                    tvYDate.setText(year + "-" + month + "-" + day);
                } else if (type == 3) {
                    tvDate.setText(year + "-" + month + "-" + day);
                }
            }
        });
        picker.show();
    }

    @OnClick({R.id.tv_purchase_time, R.id.tv_date, R.id.tv_express_cost, R.id.tv_payway_and_invoice, R.id.tv_guarantee, R.id.tv_j_date, R.id.tv_y_date
            , R.id.iv_add, R.id.rl_add_pay_way, R.id.tv_save, R.id.tv_y_msg, R.id.tv_j_msg})
    public void onViewClicked(View view) {
        // Each case either launches a child screen with a request code, shows a picker or bottom
        // sheet, or starts the save flow.
        switch (view.getId()) {
            // Launches type 55 with request 32. The reply is handled by the result-code-32 branch
            // of onActivityResult, which fills the contact name, phone and paraEmployeeId.
            case R.id.tv_purchase_time:
                intent.putExtra("type", 55);
                startActivityForResult(intent, 32);
                break;
            // Launches the choosing screen (isChoose true, status 2) for the current enterprise;
            // the picked PurchaseBean list item comes back under result code 38 and prefills most
            // of the form.
            case R.id.iv_add:
                intent.putExtra("type", 184);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                intent.putExtra("isChoose", true);
                intent.putExtra("status", 2);
                startActivityForResult(intent, 38);
                break;
            case R.id.tv_date:
                setDate(3);
                break;
            case R.id.tv_express_cost:
                // Built lazily; the adapter is given whoList by reference, so the two fixed
                // entries from initView are what it shows.
                if (setWhoDialog == null) {
                    setWhoDialog = new BottomSheetDialog(getActivity());
                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
                    //适配器绑定
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    whoListAdapter = new StringListAdapter(getActivity(), whoList);
                    whoListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            // The clicked text is read from the adapter's own data list at the
                            // clicked position, then the sheet closes.
                            tvExpressCost.setText(whoListAdapter.getDatas().get(position));
                            setWhoDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            // Returning true consumes long clicks so they neither select nor fall
                            // through.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(whoListAdapter);
                    setWhoDialog.setContentView(layout);
                }
                setWhoDialog.show();
                break;
            case R.id.tv_payway_and_invoice:
                // Payment way 4 computes its amount from sumMoney, which only the result-code-38
                // branch sets, so the payment screen is blocked until a purchase list exists.
                if (purchaseEntity == null) {
                    Toast.makeText(getContext(), "先添加采购清单", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh Intent, so extras left on the shared intent by earlier clicks are not
                // passed to this screen.
                Intent intentPayWay = new Intent(getContext(), OneStageNavigationActivity.class);
                intentPayWay.putExtra("type", 64);
                startActivityForResult(intentPayWay, 39);
                break;
            case R.id.tv_guarantee:
                if (setGuaranteeDialog == null) {
                    setGuaranteeDialog = new BottomSheetDialog(getActivity());
                    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.recycler_view);
                    //适配器绑定
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    guaranteeListAdapter = new StringListAdapter(getActivity(), guaranteeList);
                    guaranteeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            // The visible text comes from the list, while paraPeriod gets the
                            // numeral from the switch below; the two stay in step only while
                            // guaranteeList keeps its order.
                            tvGuarantee.setText(guaranteeListAdapter.getDatas().get(position));
                            switch (position) {
                                case 0:
                                    paraPeriod = "壹";
                                    break;
                                case 1:
                                    paraPeriod = "贰";
                                    break;
                                case 2:
                                    paraPeriod = "叁";
                                    break;
                                case 3:
                                    paraPeriod = "伍";
                                    break;
                                case 4:
                                    paraPeriod = "拾";
                                    break;
                                case 5:
                                    paraPeriod = "拾伍";
                                    break;
                            }
                            setGuaranteeDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(guaranteeListAdapter);
                    setGuaranteeDialog.setContentView(layout);
                }
                setGuaranteeDialog.show();
                break;
            case R.id.rl_add_pay_way:
                // Copies the text typed in each row back into the matching bean of listAddPayWay
                // before the list is handed to the adapter again. If a row is not laid out,
                // findViewByPosition returns null, the exception is swallowed, and the remaining
                // beans keep their earlier body.
                try {
                    RecyclerView.LayoutManager manager = rvAddPayWay.getLayoutManager();
                    int itemCount = manager.getItemCount();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            EditText payway = (EditText) manager.findViewByPosition(i).findViewById(R.id.et_pay_way);
                            listAddPayWay.get(i).body = payway.getText().toString();
                        }
                    }
                } catch (Exception e) {

                }
                // Appends an empty row and passes the same list object to the adapter again, then
                // redraws all rows.
                AddPayWayBean bean = new AddPayWayBean();
                bean.body = "";
                listAddPayWay.add(bean);
                addPayWayAdapter.setData(listAddPayWay);
                addPayWayAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_j_date:
                setDate(1);
                break;
            case R.id.tv_y_date:
                setDate(2);
                break;
            case R.id.tv_save:
                //保存采购合同
                paraDate = tvDate.getText().toString().trim();
                paraAddress = etAddress.getText().toString().trim();
                tvName.getText().toString().trim();
                paraTransportWay = etTransport.getText().toString().trim();
                paraExpress = etExpress.getText().toString().trim();
                paraExpressCostWho = tvExpressCost.getText().toString().trim();
                // Payment and guarantee are checked by their visible text, which comes either from
                // the picked purchase list or from the payment screen and guarantee sheet.
                String stringPay = tvPaywayAndInvoice.getText().toString().trim();
                String stringGuarantee = tvGuarantee.getText().toString().trim();
                paraYDate = tvYDate.getText().toString().trim();
                paraJDate = tvJDate.getText().toString().trim();
                if (purchaseEntity == null) {
                    Toast.makeText(getActivity(), "请选择采购清单", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraDate)) {
                    Toast.makeText(getActivity(), "请选择交货时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraAddress)) {
                    Toast.makeText(getActivity(), "请填写收货地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraTransportWay)) {
                    Toast.makeText(getActivity(), "请填写运输方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraExpress)) {
                    Toast.makeText(getActivity(), "请填写运输快递", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraExpressCostWho)) {
                    Toast.makeText(getActivity(), "请选择运输费用承担方", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(stringPay)) {
                    Toast.makeText(getActivity(), "请选择付款方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(stringGuarantee)) {
                    Toast.makeText(getActivity(), "请选择保修期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The party entities are only set by the result-code-37 branch, reached through
                // the party A and party B info clicks.
                if (JDutyEntity == null) {
                    Toast.makeText(getActivity(), "请选择甲方信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (YDutyEntity == null) {
                    Toast.makeText(getActivity(), "请选择乙方信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only party B's date is required here; paraJDate is sent as whatever tvJDate
                // holds.
                if (ExampleUtil.isEmpty(paraYDate)) {
                    Toast.makeText(getActivity(), "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirmation dialog is built on the first save attempt and reused
                // afterwards.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存采购合同信息？");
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
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //发布合同信息
                            if (which == DialogAction.POSITIVE) {
                                // The positive button sends the request through toSaveData; the
                                // negative button only closes the dialog and keeps the form as it
                                // is.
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
            case R.id.tv_y_msg:
                // Party B is tied to the purchase list's supplier, so its supplier_id goes out as
                // both id and supplier_id with chooseType 2. The reply arrives under result code
                // 37.
                if (purchaseEntity == null) {
                    Toast.makeText(getContext(), "先添加采购清单", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.putExtra("type", 63);
                intent.putExtra("chooseType", 2);
                intent.putExtra("id", purchaseEntity.supplier_id);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("supplier_id", purchaseEntity.supplier_id);
                intent.putExtra("paraName", purchaseEntity.supplier_name);
                startActivityForResult(intent, 37);
                break;
            case R.id.tv_j_msg:
                // Party A uses the enterprise id, supplier_id -1 and chooseType 1. It shares
                // request 37 with party B; onActivityResult tells the two apart by the returned
                // "type" extra.
                intent.putExtra("type", 63);
                intent.putExtra("chooseType", 1);
                intent.putExtra("id", mEnterprise_id);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("supplier_id", -1);
                intent.putExtra("paraName", teamName);
                startActivityForResult(intent, 37);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 最终保存数据
     */
    private void toSaveData() {
        // Nothing is sent, and no message is shown, when userInfo is null.
        if (userInfo != null) {
            final int employee_id = userInfo.getEmployee_id();
            // The waiting dialog is created from the base class builder on the first save and only
            // shown again on later saves.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Rows are serialized only while payWayOrOther is empty, so a method_list taken from
            // the purchase list wins. Once filled, later saves reuse the same JSON even if the
            // rows change.
            if (TextUtils.isEmpty(payWayOrOther) && listAddPayWay.size() != 0) {
                payWayOrOther = gson.toJson(listAddPayWay);
            }

            // The arguments are positional, so their order must match getSavePurchaseContract's
            // parameters. The request runs on the IO scheduler and both callbacks run on the main
            // thread.
            disposable = NetworkRequest.getNetworkApi()
                    .getSavePurchaseContract(mEnterprise_id, employee_id, purchaseEntity.purchase_id,
                            paraDate, paraAddress, paraEmployeeId, paraTransportWay, paraExpress, paraExpressCostWho, paraPaymentMethod,
                            paraCheckDay, paraCheckProportion, paraCheckMoney, paraFullPaymentDay, paraPeriod, paraJName, paraJSign, paraJTaxNum,
                            paraJBank, paraJBankAccount, paraJAddress, paraJDate, paraYName, paraYSign, paraYTaxNum, paraYBank, paraYBankAccount,
                            paraYAddress, paraYDate, payWayOrOther
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            // The server's msg is shown for every reply; only code 0 leaves the
                            // screen.
                            Toast.makeText(getActivity(), "" + noDataResult.msg, Toast.LENGTH_SHORT).show();

                            // On success the activity returns result 40, EventBus message 10023 is
                            // posted to other listeners, and the activity finishes.
                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(40, intent);
                                EventBus.getDefault().post(new EventBusMsg(10023, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On a network or parsing error the dialog closes and a generic toast
                            // appears. All fields keep their values, so saving again resends the
                            // same data.
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns no data Intent changes nothing here.
        if (data == null) {
            return;
        }
        // Branches are chosen by resultCode, not requestCode. Any exception is swallowed, so
        // fields assigned before the failing line keep their new values.
        try {
            //甲乙双方信息
            if (resultCode == 37) {
                // A missing "type" extra defaults to 1 and is treated as party A; any other value
                // fills party B. Each side copies the same six values into its views and its para
                // fields.
                if (data.getIntExtra("type", 1) == 1) {
                    JDutyEntity = (DutyListResult.Duty) data.getSerializableExtra("entity");
                    if (JDutyEntity != null) {
                        tvJName.setText(JDutyEntity.getName());
                        tvJSign.setText(JDutyEntity.getAutograph());
                        tvJTaxNum.setText(JDutyEntity.getNumber());
                        tvJBank.setText(JDutyEntity.getBank());
                        tvJBankAccount.setText(JDutyEntity.getBank_number());
                        tvJAddress.setText(JDutyEntity.getAddress());
                        paraJName = JDutyEntity.getName();
                        paraJSign = JDutyEntity.getAutograph();
                        paraJTaxNum = JDutyEntity.getNumber();
                        paraJBank = JDutyEntity.getBank();
                        paraJBankAccount = JDutyEntity.getBank_number();
                        paraJAddress = JDutyEntity.getAddress();
                    }
                } else {
                    YDutyEntity = (DutyListResult.Duty) data.getSerializableExtra("entity");
                    if (YDutyEntity != null) {
                        tvYName.setText(YDutyEntity.getName());
                        tvYSign.setText(YDutyEntity.getAutograph());
                        tvYTaxNum.setText(YDutyEntity.getNumber());
                        tvYBank.setText(YDutyEntity.getBank());
                        tvYBankAccount.setText(YDutyEntity.getBank_number());
                        tvYAddress.setText(YDutyEntity.getAddress());
                        paraYName = YDutyEntity.getName();
                        paraYSign = YDutyEntity.getAutograph();
                        paraYTaxNum = YDutyEntity.getNumber();
                        paraYBank = YDutyEntity.getBank();
                        paraYBankAccount = YDutyEntity.getBank_number();
                        paraYAddress = YDutyEntity.getAddress();
                    }
                }
            } else if (resultCode == 38) {
                // Prefills the form from the picked list. Fields set here are read again at save,
                // so editing a view afterwards still overrides the prefilled value.
                purchaseEntity = (PurchaseBean.DataBean.ListBean) data.getSerializableExtra("entity");
                if (purchaseEntity != null) {
                    // create_date is turned into text and cut to its first 16 characters; a value
                    // shaped like yyyy-MM-dd HH:mm:ss (19 characters) shows as yyyy-MM-dd HH:mm.
                    String createDate = "" + purchaseEntity.create_date;
                    if (createDate.length() > 16) {
                        createDate = createDate.substring(0, 16);
                    }
                    tvPurchaseTime.setText(createDate);
                    tvPurchaseName.setText(purchaseEntity.supplier_name);
                    tvPurchaseNum.setText(purchaseEntity.purchase_number);
                    tvPurchaseMoney.setText("￥ " + purchaseEntity.sum_money);
                    etAddress.setText(purchaseEntity.delivery_address);
                    paraEmployeeId = purchaseEntity.delivery_employee_id;
                    etTransport.setText(purchaseEntity.shipping_type);
                    etExpress.setText(purchaseEntity.express);
                    tvExpressCost.setText(purchaseEntity.shipping_cost);
                    tvPaywayAndInvoice.setText(purchaseEntity.payment_method);
                    tvGuarantee.setText(purchaseEntity.period);
                    paraCheckProportion = purchaseEntity.check_proportion;
                    paraCheckDay = purchaseEntity.check_day;
                    paraCheckMoney = purchaseEntity.check_money;
                    paraFullPaymentDay = purchaseEntity.full_payment_day;

                    // The list's method_list is stored as payWayOrOther. The extra pay-way row
                    // editor is shown only when it is empty, and nothing here hides it again.
                    payWayOrOther = purchaseEntity.method_list;

                    paraPeriod = purchaseEntity.period;
                    tvDate.setText(purchaseEntity.delivery_date);
                    if (TextUtils.isEmpty(payWayOrOther)) {
                        rlAddPayWay.setVisibility(View.VISIBLE);
                    }

                    // sumMoney feeds the percentage amount of payment way 4. The quantity is the
                    // sum of each expense item's number: items of 3, 5 and 2 show "10"; a null
                    // list leaves the view unchanged.
                    sumMoney = purchaseEntity.sum_money;
                    List<PurchaseBean.DataBean.ListBean.ExpenseListBean> expense_list = purchaseEntity.expense_list;
                    if (expense_list != null) {
                        int num = 0;
                        for (int i = 0; i < expense_list.size(); i++) {
                            num += expense_list.get(i).number;
                        }
                        tvPurchaseQuantity.setText("" + num);
                    }
                }
            } else if (resultCode == 39) {
                // The chosen way number becomes paraPaymentMethod as text and is shown in
                // brackets, for example 4 shows as "[4]".
                int witch = data.getIntExtra("witch", 0);
                paraPaymentMethod = "" + witch;
                tvPaywayAndInvoice.setText("[" + witch + "]");
                double doubleValue = data.getDoubleExtra("doubleValue", 0);
                // Worked example for way 4: sumMoney 1234.56 with doubleValue 15 gives 185.184,
                // rounded half up to 185.18. paraCheckProportion becomes "15.0" and paraCheckMoney
                // "185.18".
                if (witch == 4) {
                    double mulDouble = sumMoney * (doubleValue / 100);
                    BigDecimal bigDecimal = new BigDecimal(mulDouble);
                    double sumDouble = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    String text = "[4]签订本合同后需方即日付合同全额货款的[" + doubleValue + "]%，即[" + sumDouble + "]元，余款交完货物日付清";
                    tvPaywayAndInvoiceValue.setText(text);
                    paraCheckProportion = "" + doubleValue;
                    paraCheckMoney = "" + sumDouble;

                } else {
                    // Every other way shows the content text the payment screen sent back.
                    String value = data.getStringExtra("content");
                    tvPaywayAndInvoiceValue.setText(value);
                }
                // Clears the payment fields the chosen way does not use. Way 2 stores its day
                // count, so 7 becomes "7.0"; way 5 stores paraFullPaymentDay; way 4 keeps the
                // proportion and money set above. Way numbers outside 1 to 5 leave all four fields
                // as they were.
                switch (witch) {
                    case 1:
                        paraCheckDay = "";
                        paraCheckProportion = "";
                        paraCheckMoney = "";
                        paraFullPaymentDay = "";
                        break;
                    case 2:
                        paraCheckDay = "" + doubleValue;
                        paraCheckProportion = "";
                        paraCheckMoney = "";
                        paraFullPaymentDay = "";

                        break;
                    case 3:
                        paraCheckDay = "";
                        paraCheckProportion = "";
                        paraCheckMoney = "";
                        paraFullPaymentDay = "";

                        break;
                    case 4:
                        paraCheckDay = "";
                        paraFullPaymentDay = "";

                        break;
                    case 5:
                        paraFullPaymentDay = "" + doubleValue;
                        paraCheckDay = "";
                        paraCheckProportion = "";
                        paraCheckMoney = "";
                        break;
                }
            } else if (resultCode == 32) {
                // The returned id becomes paraEmployeeId and is sent at save; the name and phone
                // only fill the views, and a missing id gives -1.
                paraEmployeeId = data.getIntExtra("id", -1);
                String name = data.getStringExtra("name");
                etPhone.setText(data.getStringExtra("phone"));
                tvName.setText(name);
            }
        } catch (Exception e) {
        }
    }
}
