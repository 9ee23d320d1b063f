/*
 * Screen for filling in and submitting a sales slip: it gathers a customer, project, warehouse,
 * goods lines, approvers and copy recipients, totals the goods amounts, checks the form and posts
 * it to the network API. Most choices come back from child screens that onViewClicked opens for a
 * result; onActivityResult writes them into fields. The commit handler then reads those fields and
 * the goods row views into the para* fields, and toSaveData sends them. When a sale detail entity
 * is passed in the arguments, initView prefills the form from it, and its sale_id is sent with the
 * save. An EventBus registration made in initView is undone in onDestroyView, along with disposing
 * the pending request.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.PurchaseGoodsAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ExpenseListBean;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
import com.fentebex.customermanagement.model.SaleDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own drag-start listener, goods-row delete listener and approver delete listener,
 * so the adapters call back into this fragment to keep its id lists and the total in step.
 */
public class AddSalesSlipFragment extends BaseVfourFragment implements OnStartDragListener, PurchaseGoodsAdapter.OnItemDeleListener, ImgItemTouchAdapter.DeletePerson {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_sumMoney)
    TextView tvSumMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_copysCount)
    TextView tvCopysCount;
    @BindView(R.id.flowLayout_copyFor)
    TagFlowLayout mFlowLayoutCopyFor;
    @BindView(R.id.recycler_view_approval)
    RecyclerView recyclerViewApproval;
    private StringListAdapter equipmentTaxListAdapter;
    private StringListAdapter serviceTaxListAdapter;
    private BottomSheetDialog setEquipmentTaxDialog = null;
    private BottomSheetDialog setServiceTaxDialog = null;
    private Intent intent;
    private TagAdapter adapterCopyFor;
    private ItemTouchHelper mItemTouchHelper;
    private ImgItemTouchAdapter adapterImgItemTouch;
    /**
     * Backing list for the approver grid, shared by reference with adapterImgItemTouch; every path
     * that changes it also calls setmItems afterwards.
     */
    private List<ImgTextEntity> ImgTextEntityList;
    private List<String> mValsCopyFor;
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private ArrayList<String> listCost;
    /**
     * Commodity ids already added as goods rows; the goods picker receives this list, and deleting
     * a row takes its id back out.
     */
    private ArrayList<Integer> edIds;
    /**
     * Employee ids of the approvers now in the grid, used to skip duplicates when more approvers
     * come back from the picker.
     */
    private List<Integer> listId;

    /**
     * Packs the enterprise id, optional sale detail, team name and title into the arguments that
     * initView reads back under the same keys; a null title or entity just leaves the defaults in
     * place.
     */
    public static AddSalesSlipFragment getInstansce(int mEnterprise_id, String teamName, SaleDetailBean.DataBean enity, String title) {
        AddSalesSlipFragment addSlipFragment = new AddSalesSlipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putSerializable("enity", enity);
        bundle.putString("team_name", teamName);
        bundle.putString("title", title);
        addSlipFragment.setArguments(bundle);
        return addSlipFragment;
    }

    private GoodsStoreListBean.DataBean.ListBean entity;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private List<PurchaseGoodsEntity> paraPurchaseGoods;
    /**
     * -1 until initView runs; the value 0 is treated there as "no enterprise given" and replaced
     * by the logged-in user's.
     */
    private int mEnterprise_id = -1;
    private String teamName = "";
    private int paraProjectId = -1;
    /**
     * -1 means no warehouse chosen yet, which the add-goods click checks before opening the goods
     * picker.
     */
    private int store_id = -1;
    private String store_name;
    /**
     * Set from the total text view when the form is committed; if that text does not parse, the
     * previous value is kept.
     */
    private double paraSumMoney = 0;
    /**
     * JSON array of the goods lines, rebuilt on each commit; stays "[]" if no rebuild has
     * succeeded.
     */
    private String paraPurchaseGoodsList = "[]";
    private String paraRemarks = "";
    /**
     * Comma-joined approver ids and names, rebuilt from the approver adapter on each commit and
     * sent as approvar_ids and approvar_names.
     */
    private String paraApproverId = "";
    private String paraApproverName = "";
    private String paraCopysId = "";
    private String paraCopysName = "";
    /**
     * Zero unless the arguments carried a sale detail; only a nonzero value is added to the save
     * request.
     */
    private int sale_id;
    private SaleDetailBean.DataBean enityBundle;
    /**
     * Set only by the customer picker result; while it is 0 the commit stops with a prompt to
     * choose a customer.
     */
    private int customer_id;
    private int delivery_employee_id;
    private MyUtils myUtils;
    /**
     * One map is created here and refilled on every save, so keys written by an earlier save, such
     * as sale_id, stay in it.
     */
    private Map<String, Object> map;

    @Override
    public void initView(View view) {
        // Registration here is paired with unregistering in onDestroyView; without it onEvent
        // would not receive the 10020 messages.
        EventBus.getDefault().register(this);
        map = new HashMap<>();
        // This single Intent is reused for the warehouse picker, so extras put on it by earlier
        // clicks are still present on later launches.
        intent = new Intent(getContext(), OneStageNavigationActivity.class);
        myUtils = new MyUtils();
        titleTvTitle.setText("新增销售单");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请记录");
        listCost = new ArrayList<>();
        listCost.add("甲方");
        listCost.add("乙方");
        edIds = new ArrayList<>();
        listId = new ArrayList<>();

        entity = new GoodsStoreListBean.DataBean.ListBean();
        paraPurchaseGoods = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewGoods.setLayoutManager(layoutManager);
        purchaseGoodsListData = new ArrayList<>();
        // The adapter holds the same list object as purchaseGoodsListData, so code that adds to or
        // removes from that list only needs to call notifyDataSetChanged afterwards.
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, false);
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);

        ImgTextEntityList = new ArrayList<>();
        // The fragment is passed as the drag listener; onStartDrag forwards to the ItemTouchHelper
        // attached a few lines below.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        recyclerViewApproval.setLayoutManager(gridLayoutManager);

        // The callback wraps the approver adapter, so dragging a cell reorders approvers, and the
        // order of the adapter items is the order used for approvar_ids at commit.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        mValsCopyFor = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The fallback default applies only when the key is missing; getInstansce always
            // writes the key, so a caller passing 0 ends up in the userInfo branch below instead.
            mEnterprise_id = bundle.getInt("mEnterprise_id", userInfo.getEnterprise_id());
            teamName = bundle.getString("team_name");
            String title = bundle.getString("title");
            enityBundle = (SaleDetailBean.DataBean) bundle.getSerializable("enity");
            if (!TextUtils.isEmpty(title)) {
                titleTvTitle.setText(title);
            }
        }
        if (userInfo != null) {
            // An enterprise id of 0 from the arguments is replaced with the logged-in user's
            // enterprise and team name; a -1 from a missing bundle is left as is.
            if (mEnterprise_id == 0) {
                mEnterprise_id = userInfo.getEnterprise_id();
                teamName = userInfo.getTeam_name();
            }
        }
        // Prefill path: project, warehouse, goods lines, remark, approvers and copy recipients are
        // all taken from the passed sale detail.
        if (enityBundle != null) {
            sale_id = enityBundle.sale_id;
            tvProject.setText(enityBundle.project_name);
            paraProjectId = enityBundle.project_id;
            store_id = enityBundle.store_id;
            tvWarehouse.setText(enityBundle.store_name);

            List<ExpenseListBean> expense_list = enityBundle.expense_list;
            if (expense_list != null) {
                // Each expense line becomes a goods row with its commodity id, unit price as
                // price, quantity and line amount; calculate then totals the line amounts.
                for (int i = 0; i < expense_list.size(); i++) {
                    PurchaseGoodsEntity entity = new PurchaseGoodsEntity();
                    entity.setCommodity_id(expense_list.get(i).commodity_id);
                    entity.setPrice(expense_list.get(i).unit_price);
                    entity.setNumber(expense_list.get(i).number);
                    entity.setCommodity_money(expense_list.get(i).commodity_money);
                    purchaseGoodsListData.add(entity);
                }
                adapterPurchaseGoods.notifyDataSetChanged();
                calculate();
            }
            etRemark.setText(enityBundle.remarks);
            List<PurchaseApproverBean> appList = enityBundle.appList;
            String copy_ids = enityBundle.copy_ids;
            String copy_names = enityBundle.copy_names;
            // Each approver is added both to the grid list and to listId, so picking the same
            // person again later is skipped.
            if (appList != null) {
                for (int i = 0; i < appList.size(); i++) {
                    ImgTextEntity entity = new ImgTextEntity();
                    entity.setId(appList.get(i).employee_id);
                    entity.setImgUrl(appList.get(i).head_img);
                    entity.setName(appList.get(i).employee_name);
                    ImgTextEntityList.add(entity);
                    listId.add(appList.get(i).employee_id);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            }
            // Copy names are split on commas to show tags and a count; for example the names "A,B"
            // give two tags and the text "2 人", while the raw id and name strings are kept as they
            // are for the save.
            if (copy_ids != null) {
                paraCopysId = copy_ids;
                paraCopysName = copy_names;
                String[] strings = copy_names.split(",");
                mValsCopyFor.clear();
                if (strings != null) {
                    for (int i = 0; i < strings.length; i++) {
                        mValsCopyFor.add(strings[i]);
                    }
                }
                tvCopysCount.setText(mValsCopyFor.size() + " 人");
                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                // Each name is inflated into its own gray tag view under the flow layout.
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
            }

        }

    }

    /**
     * Sends the fields prepared by the commit handler, so it must run after that handler has
     * filled paraPurchaseGoodsList, paraSumMoney, paraRemarks and the approver strings; the
     * confirm dialog is the only caller.
     */
    private void toSaveData() {
        if (userInfo != null) {
            userInfo.getEmployee_id();
            // The progress dialog is created on first use and reshown later only if it is not
            // already visible, so repeated saves do not stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            map.put("customer_id", customer_id);
            map.put("enterprise_id", mEnterprise_id);
            map.put("project_id", paraProjectId);
            map.put("store_id", store_id);
            map.put("commodity_list", paraPurchaseGoodsList);
            map.put("sum_money", paraSumMoney);
            map.put("remarks", paraRemarks);
            map.put("approvar_ids", paraApproverId);
            map.put("approvar_names", paraApproverName);

            map.put("copy_ids", paraCopysId);
            map.put("copy_names", paraCopysName);
            map.put("create_id", userInfo.getEmployee_id());

            // Including sale_id only when it is nonzero lets the same request serve both a new
            // slip and one opened from a sale detail.
            if (sale_id != 0) {
                map.put("sale_id", sale_id);
            }
            // The request runs on the IO scheduler and both callbacks run on the main thread, so
            // they can touch views and the activity directly; the Disposable is kept so
            // onDestroyView can cancel it.
            disposable = NetworkRequest.getNetworkApi().getSaveAddSalesSlip(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        // The server message is shown on every reply; only code 0 sets activity
                        // result 42, posts event 10025 and closes the screen, so any other code
                        // leaves the form open for another try.
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            Log.i("结果", gson.toJson(result));
                            Toast.makeText(getActivity(), result.msg + "", Toast.LENGTH_SHORT).show();
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(42, intent);
                                EventBus.getDefault().post(new EventBusMsg(10025, null));
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // On a network or parse error the progress dialog is closed and a failure
                        // toast is shown, with the form left as it was.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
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
    public int getLayoutId() {
        return R.layout.fragment_add_salesslip;
    }

    /**
     * One click handler for all bound views; each branch either opens a picker screen, whose
     * result is matched in onActivityResult, or acts locally.
     */
    @OnClick({R.id.tv_equipment_tax, R.id.tv_service_tax,
            R.id.iv_add_copys, R.id.tv_commit_AddSalesSlip,
            R.id.r_left, R.id.iv_add_approval, R.id.rl_bottom, R.id.tv_warehouse,
            R.id.tv_project, R.id.tv_choose_rule, R.id.tv_save, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_custom:
                // Customer picker, started with request code 1, which onActivityResult matches on
                // the request code.
                Intent intentCustom = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentCustom.putExtra("type", 1);
                intentCustom.putExtra("chooseCustom", true);
                startActivityForResult(intentCustom, 1);
                break;
            case R.id.tv_warehouse:
                // Warehouse picker; the reply is matched on result code 184, and choosing a
                // different warehouse there clears the goods rows.
                this.intent.putExtra("type", 56);
                this.intent.putExtra("mEnterprise_id", mEnterprise_id);
                this.intent.putExtra("teamName", teamName);
                this.intent.putExtra("isCheckStoreId", true);
                startActivityForResult(intent, 184);

                break;
            case R.id.tv_save:
                // Opens the application record list with no result expected, so nothing on this
                // form changes on return.
                Intent intentAppRecord = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentAppRecord.putExtra("type", 158);
                intentAppRecord.putExtra("mType", 5);
                intentAppRecord.putExtra("selectIndex", 2);
                intentAppRecord.putExtra("super_type", 3);
                startActivity(intentAppRecord);
                break;
            case R.id.tv_project:
                // The project picker is opened only for a logged-in user; otherwise a login prompt
                // is shown.
                if (userInfo != null) {
                    Intent intentChooseProject = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intentChooseProject.putExtra("type", 249);
                    intentChooseProject.putExtra("choose_project", true);
                    startActivityForResult(intentChooseProject, 19);
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_add_copys:
                Intent intentCopys = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentCopys.putExtra("type", 68);
                intentCopys.putExtra("choose_type", 2);
                // Only when the team index is "-1" does the copy picker get told which enterprise
                // to list; otherwise it receives no enterprise extras.
                if ("-1".equals(userInfo.getTeam_index())) {
                    intentCopys.putExtra("mEnterprise_id", mEnterprise_id);
                    intentCopys.putExtra("mEnterprise_name", teamName);
                }
                startActivityForResult(intentCopys, 6);
                break;
            case R.id.r_left:
                getActivity().finish();
                break;
            // Commit: the checks run in order customer, project, warehouse, goods rows, approvers,
            // and the first one that fails shows its prompt and returns, so the confirm dialog
            // appears only for a complete form.
            case R.id.tv_commit_AddSalesSlip:
                String paraProject = tvProject.getText().toString().trim();
                String paraWarehouse = tvWarehouse.getText().toString().trim();
                String paraSumMoneyText = tvSumMoney.getText().toString().trim();
                // A blank or non-numeric total is ignored here, keeping paraSumMoney at its last
                // value, which starts at 0.
                try {
                    paraSumMoney = Double.parseDouble(paraSumMoneyText);
                } catch (Exception e) {
                }
                paraRemarks = etRemark.getText().toString().trim();

                if (customer_id == 0) {
                    ToastUtil.showToast("请选择客户");
                    return;
                }

                if (ExampleUtil.isEmpty(paraProject)) {
                    Toast.makeText(getActivity(), "请选择项目", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraWarehouse)) {
                    Toast.makeText(getActivity(), "请选择出库仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The goods list is rebuilt from scratch on each commit, so a second commit does
                // not send the first commit's lines twice.
                paraPurchaseGoods.clear();
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                    int count = adapterPurchaseGoods.getItemCount();
                    List<PurchaseGoodsEntity> data = adapterPurchaseGoods.getData();
                    // A return inside this try still leaves the whole click handler, so an empty
                    // goods list stops the commit before the approver checks.
                    if (count <= 0) {
                        Toast.makeText(getActivity(), "请添加采购商品信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (data != null) {
                    } else {
                        Toast.makeText(getActivity(), "请添加采购商品信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    for (int i = 0; i < count; i++) {
                        // Quantity and line amount are read from the row views rather than the
                        // data list, so what the user typed into each row is what gets sent; any
                        // exception in this block is swallowed and paraPurchaseGoodsList keeps its
                        // previous JSON.
                        View cItem = layoutManager.findViewByPosition(i);
                        EditText etNumber = cItem.findViewById(R.id.et_number);
                        String number = etNumber.getText().toString().trim();
                        if (ExampleUtil.isEmpty(number)) {
                            Toast.makeText(getActivity(), "请完善商品信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TextView textView = cItem.findViewById(R.id.tv_sum_money);
                        String money = textView.getText().toString().trim();
                        PurchaseGoodsEntity entity = new PurchaseGoodsEntity();
                        entity.setCommodity_id(data.get(i).getCommodity_id());
                        entity.setCommodity_name(data.get(i).getCommodity_name());
                        entity.setPrice(data.get(i).getPrice());
                        // The quantity must parse as an int; text such as "2.5" throws and is
                        // absorbed by the surrounding catch.
                        entity.setNumber(Integer.parseInt(number));
                        // Unit price and price both carry the row's price from the adapter data.
                        entity.setUnit_price(data.get(i).getPrice());
                        entity.setCommodity_money(Double.parseDouble(money));
                        paraPurchaseGoods.add(entity);
                    }
                    paraPurchaseGoodsList = gson.toJson(paraPurchaseGoods);
                } catch (Exception e) {
                }

                // Cleared before rebuilding so that removed approvers do not linger from an
                // earlier commit.
                paraApproverId = "";
                paraApproverName = "";
                try {
                    List<ImgTextEntity> mItems = adapterImgItemTouch.getmItems();
                    if (mItems != null) {
                        for (int i = 0; i < mItems.size(); i++) {
                            paraApproverId += mItems.get(i).getId() + ",";
                            paraApproverName += mItems.get(i).getName() + ",";
                        }
                        // Drops the trailing comma, so ids 3 and 7 become "3,7," and then "3,7";
                        // with no approvers the empty string makes substring(0, -1) throw, the
                        // catch leaves "" in place, and the check below asks for an approver.
                        paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                        paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                    }
                } catch (Exception e) {
                }
                if (ExampleUtil.isEmpty(paraApproverId)) {
                    Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The confirm dialog and its builder are created once and reused on later commits.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存采购信息？");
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
                            // Saving starts the request and closes the dialog at once; the result
                            // toast comes later from the network callback.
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
            // Approver picker; its reply is matched on result code 45 and adds people to the grid
            // rather than replacing it.
            case R.id.iv_add_approval:
                Intent intentApp = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentApp.putExtra("type", 68);
                intentApp.putExtra("choose_type", 7);
                if ("-1".equals(userInfo.getTeam_index())) {
                    intentApp.putExtra("mEnterprise_id", mEnterprise_id);
                    intentApp.putExtra("mEnterprise_name", teamName);
                }
                startActivityForResult(intentApp, 45);
                break;
            case R.id.rl_bottom:
                // Goods can be added only after a warehouse has been chosen, judged both by the
                // shown name and by store_id still being -1.
                if (ExampleUtil.isEmpty(tvWarehouse.getText().toString().trim()) || store_id == -1) {
                    Toast.makeText(getContext(), "请先选择仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent1.putExtra("type", 200);
                intent1.putExtra("mEnterprise_id", mEnterprise_id);
                intent1.putExtra("teamName", teamName);
                intent1.putExtra("store_name", store_name);
                intent1.putExtra("isCheckGoodsId", true);
                intent1.putExtra("store_id", store_id);
                Bundle bundle1 = new Bundle();
                // The ids already on the slip go to the goods picker under the edIds key.
                bundle1.putIntegerArrayList("edIds", edIds);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 36);
                break;
            case R.id.tv_choose_rule:
                // Approval rule picker; its reply, result code 47, replaces the whole approver
                // list.
                Intent intentAllApp = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentAllApp.putExtra("type", 211);
                intentAllApp.putExtra("tag", 1);
                startActivityForResult(intentAllApp, 47);
                break;
            // The tax sheet is built on first click and reused; choosing an item only dismisses
            // the sheet.
            case R.id.tv_equipment_tax:
                if (setEquipmentTaxDialog == null) {
                    setEquipmentTaxDialog = new BottomSheetDialog(getActivity());
                    View equipmentTaxDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = equipmentTaxDialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    // Both tax sheets list the same BaseApplication.taxList.
                    equipmentTaxListAdapter = new StringListAdapter(getActivity(), BaseApplication.taxList);
                    equipmentTaxListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            setEquipmentTaxDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(equipmentTaxListAdapter);
                    setEquipmentTaxDialog.setContentView(equipmentTaxDialogView);
                }
                setEquipmentTaxDialog.show();
                break;
            // Built and behaving the same way as the equipment tax sheet, with its own dialog and
            // adapter.
            case R.id.tv_service_tax:
                if (setServiceTaxDialog == null) {
                    setServiceTaxDialog = new BottomSheetDialog(getActivity());
                    View serviceTaxDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = serviceTaxDialogView.findViewById(R.id.recycler_view);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    serviceTaxListAdapter = new StringListAdapter(getActivity(), BaseApplication.taxList);
                    serviceTaxListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            setServiceTaxDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return true;
                        }
                    });
                    recyclerView.setAdapter(serviceTaxListAdapter);
                    setServiceTaxDialog.setContentView(serviceTaxDialogView);
                }
                setServiceTaxDialog.show();
                break;
        }
    }

    /**
     * Called by the approver adapter when a cell's drag handle is touched, starting the drag on
     * the helper attached in initView.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Called by the goods adapter when a row is deleted: the commodity id leaves edIds so the
     * picker can offer it again, the row is removed by position, and the total is recomputed; any
     * exception, such as a stale position, is swallowed.
     */
    @Override
    public void setOnDeleListener(int id, int position) {
        try {
            if (edIds.contains(id)) {
                for (int i = 0; i < edIds.size(); i++) {
                    if (edIds.get(i) == id) {
                        edIds.remove(i);
                    }
                }
            }
            purchaseGoodsListData.remove(position);
            adapterPurchaseGoods.notifyDataSetChanged();
            calculate();
        } catch (Exception e) {

        }
    }

    /**
     * Totals the line amounts held in the adapter data, not the row views, and rounds half up to
     * two places; for example amounts 0.125 and 1.0 sum to 1.125, which is exact in binary, and
     * show as 1.13.
     */
    private void calculate() {
        List<PurchaseGoodsEntity> data = adapterPurchaseGoods.getData();
        try {
            if (data != null) {
                double sum = 0;
                for (int i = 0; i < data.size(); i++) {
                    sum += data.get(i).getCommodity_money();
                }
                // Going through BigDecimal only rounds the double sum for display; the addition
                // itself is still done in double.
                BigDecimal bigDecimal = new BigDecimal(sum);
                sum = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvSumMoney.setText(String.valueOf(sum));
            } else {
                // A null data list clears the total text.
                tvSumMoney.setText(null);
            }
        } catch (Exception e) {

        }
    }

    //事件总线方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // Only message 10020 is handled; it re-sums the amounts from the row views, skipping blank
        // ones, and rounds the sum half up to two places the same way calculate does.
        if (eventBusMsg.what == 10020) {
            try {
                RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                int itemCount = adapterPurchaseGoods.getItemCount();
                // With no rows the field total is cleared instead of set to 0.
                if (itemCount > 0) {
                    double sumMoney = 0;
                    for (int i = 0; i < itemCount; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        TextView tvSumMoney = view.findViewById(R.id.tv_sum_money);
                        String string = tvSumMoney.getText().toString().trim();
                        if (!ExampleUtil.isEmpty(string)) {
                            sumMoney += Double.parseDouble(string);
                        }
                    }

                    BigDecimal bigDecimal = new BigDecimal(sumMoney);
                    sumMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvSumMoney.setText(String.valueOf(sumMoney));
                } else {
                    tvSumMoney.setText(null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Branches for the project and customer are matched on the request code, all the others on the
     * result code; a null data Intent returns early, and any exception in a branch is swallowed,
     * leaving the form partly updated.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        try {
            // A missing projectId stores -1 but leaves the shown project name unchanged.
            if (requestCode == 19) {//选择项目
                int projectId = data.getIntExtra("projectId", -1);
                String projectName = data.getStringExtra("projectName");
                paraProjectId = projectId;
                if (projectId != -1) {
                    tvProject.setText(projectName);
                }
            } else if (resultCode == 184) {//出货仓库
                // Choosing a different warehouse empties the goods rows and the total, because
                // goods are picked per warehouse; choosing the same one keeps them.
                int store_id1 = data.getIntExtra("store_id", 0);
                if (store_id1 != this.store_id) {
                    adapterPurchaseGoods.clearData();
                    calculate();
                }
                store_id = data.getIntExtra("store_id", 0);
                store_name = data.getStringExtra("store_name");
                tvWarehouse.setText(store_name);


            } else if (resultCode == 45) {//添加审批人
                // Ids, names and image URLs arrive as parallel comma lists. The URLs are split
                // with limit -1 so trailing empty entries keep their positions, and an id already
                // in listId is skipped. For example, ids "3,,5" with names "A,B,C" add 3, then -1
                // for the blank id, then 5, unless 3 or 5 are already in the grid.
                String id = data.getStringExtra("id");
                String name = data.getStringExtra("name");
                String imgUrl = data.getStringExtra("imgUrl");
                String[] split = id.split(",");
                String[] split1 = name.split(",");
                String[] imgUrlSplit = imgUrl.split(",", -1);
                for (int i = 0; i < split.length; i++) {
                    ImgTextEntity entity = new ImgTextEntity();
                    if (split[i] != null && !split[i].trim().equals("")) {
                        if (listId.contains(Integer.parseInt(split[i].trim()))) {
                            continue;
                        }
                        listId.add(Integer.parseInt(split[i].trim()));
                        entity.setId(Integer.parseInt(split[i].trim()));
                    } else {
                        entity.setId(-1);
                    }
                    entity.setName(split1[i] + "");
                    entity.setImgUrl(imgUrlSplit[i] + "");
                    ImgTextEntityList.add(entity);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            } else if (resultCode == 6) {
                // Copy recipients are replaced wholesale, not merged, and the tag adapter is
                // rebuilt over the refreshed name list.
                paraCopysId = data.getStringExtra("id");
                paraCopysName = data.getStringExtra("name");
                String name = data.getStringExtra("name");
                String[] split = name.split(",");
                mValsCopyFor.clear();
                if (split != null) {
                    for (int i = 0; i < split.length; i++) {
                        mValsCopyFor.add(split[i]);
                    }
                }
                tvCopysCount.setText(mValsCopyFor.size() + " 人");

                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
            } else if (resultCode == 36) {
                // Each picked commodity becomes a new row with quantity 1 and no price set here;
                // its id joins edIds only once, though the row is added even if that id is already
                // on the slip.
                entity = (GoodsStoreListBean.DataBean.ListBean) data.getSerializableExtra("entity");
                if (entity != null) {
                    if (!edIds.contains(entity.commodity_id)) {
                        edIds.add(entity.commodity_id);
                    }
                    PurchaseGoodsEntity entity1 = new PurchaseGoodsEntity();
                    entity1.setCommodity_id(entity.commodity_id);
                    entity1.setCommodity_name(entity.commodity_name);
                    entity1.setNumber(1);
                    purchaseGoodsListData.add(entity1);
                    adapterPurchaseGoods.notifyDataSetChanged();
                    calculate();
                }
            } else if (resultCode == 47) {//审批规则返回 列表全替换
                ArrayList<ImgTextEntity> list = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
                ImgTextEntityList.clear();
                listId.clear();
                ImgTextEntityList.addAll(list);
                for (int i = 0; i < ImgTextEntityList.size(); i++) {
                    listId.add(ImgTextEntityList.get(i).getId());
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            } else if (requestCode == 1) {//客户
                MyCustomListBean.DataBean.ListBean enity = (MyCustomListBean.DataBean.ListBean) data.getSerializableExtra("custom_info");
                tvCustom.setText(enity.customer_name);
                customer_id = enity.customer_id;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Undoes the EventBus registration from initView and cancels an in-flight save, so a reply
     * arriving later does not touch a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Keeps listId in step when an approver cell is deleted, so that person can be picked again
     * from the approver picker; the argument is used as an index into the adapter's items.
     */
    @Override
    public void deletePersonListener(int id) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(id).getId()));
    }
}
