/*
 * Collects a purchase request (supplier, warehouse, delivery date, goods rows, approvers and copy
 * recipients) and posts it through NetworkRequest. Pickers opened in OneStageNavigationActivity
 * report back through onActivityResult, which branches on the result code and fills the fields,
 * lists and adapters. The goods total is recomputed by calculate() after row changes and by
 * onEvent on EventBus message 10020. When built with a PurchaseDetailBean, initView prefills every
 * section, and that record's purchase_id is sent with the save. Submitting validates the form in a
 * fixed order and asks for confirmation; toSaveData then fills the shared request map, and on
 * success it sets result 35, posts message 10021 and finishes the activity. initView must run
 * before any click or result, since it creates the lists and adapters those paths use.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ExpenseListBean;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.model.GoodsListBean;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseDetailBean;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增采购
 */
public class AddPurchaseFragment extends BaseVfourFragment implements OnStartDragListener, PurchaseGoodsAdapter.OnItemDeleListener, ImgItemTouchAdapter.DeletePerson {
    /**
     * Starts at -1 and is replaced by the logged-in user's enterprise in initView when userInfo
     * exists. The "mEnterprise_id" argument from getInstansce is never read back.
     */
    private int mEnterprise_id = -1;
    private String teamName = "";
    /**
     * Zero for a new purchase and set from the bundled detail when editing. toSaveData sends
     * purchase_id only when it is nonzero.
     */
    private int purchase_id;//采购id

    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private ImgItemTouchAdapter adapterImgItemTouch;
    private GoodsListBean.DataBean.ListBean entity;
    /**
     * Commodity ids of goods added through the picker, each recorded once. Deleting a row removes
     * the matching id.
     */
    private ArrayList<Integer> edIds;
    /**
     * Created once in initView and reused by the warehouse click, so extras set on earlier clicks
     * stay on it between launches.
     */
    private Intent intent;
    private String payment_method;
    /**
     * Percentage returned with result 39. tax() divides it by 100, and the 10020 handler skips
     * tax() while it is zero.
     */
    private double doubleValue;
    /**
     * Rebuilt on each submit from the visible rows and serialized into paraPurchaseGoodsList.
     */
    private List<PurchaseGoodsEntity> paraPurchaseGoods;
    private PurchaseDetailBean.DataBean enityBundle;

    private String delivery_date;
    /**
     * Holds -1 until a supplier is picked (result 30) or prefilled, and is sent as supplier_id.
     */
    private int paraSupplierId = -1;
    private int store_id = -1;
    /**
     * Parsed from the total label on submit. It keeps its previous value when parsing fails.
     */
    private double paraSumMoney = 0;
    private double paraTax = 0;
    /**
     * JSON array sent as commodity_list. It stays "[]" until a submit gets through the goods
     * check.
     */
    private String paraPurchaseGoodsList = "[]";
    private String paraRemarks = "";
    /**
     * Comma-joined ids (and, in the next field, names) of the approvers in adapter order, rebuilt
     * on each submit.
     */
    private String paraApproverId = "";
    private String paraApproverName = "";
    /**
     * Comma-joined copy recipients exactly as returned by the picker or the bundled detail, sent
     * without change.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";


    /**
     * Approvers shown in the draggable grid. The same list instance is handed to
     * adapterImgItemTouch, so edits here are what the grid shows after setmItems.
     */
    private List<ImgTextEntity> ImgTextEntityList;
    private ItemTouchHelper mItemTouchHelper;
    private BottomSheetDialog setTaxDialog = null;
    /**
     * Mirrors the approver ids in ImgTextEntityList so that result 5 can skip people already
     * added. Result 47 rebuilds it, and deletePersonListener removes from it.
     */
    private List<Integer> listId;
    private String paraPurchaseNumber;
    /**
     * Created once and reused for every save, so keys from an earlier attempt stay in it and are
     * overwritten.
     */
    private Map<String, Object> map;


    /**
     * Rounded goods total from the last calculate() or 10020 event. The result-39 branch uses it
     * for its percentage amount.
     */
    private double sumMoney;
    /**
     * Names shown as tags in the copy flow layout and counted in tvCopysCount.
     */
    private List<String> mValsCopyFor;
    private TagAdapter adapterCopyFor;


    TextView titleTvTitle;
    RecyclerView recyclerViewGoods;
    EditText etRemark;
    TextView tvWarehouse;
    TextView tvDate;
    TextView tvSupplier;
    TextView tvSumMoney;
    RecyclerView recyclerViewApproval;
    TagFlowLayout mFlowLayoutCopyFor;
    TextView tvCopysCount;
    TextView tvSave;


    /**
     * Packs the arguments under "mEnterprise_id", "enity" and "team_name", and initView reads back
     * only the last two. enity may be null for a new purchase.
     */
    public static AddPurchaseFragment getInstansce(int mEnterprise_id, String teamName, PurchaseDetailBean.DataBean enity) {
        AddPurchaseFragment view = new AddPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putSerializable("enity", enity);
        bundle.putString("team_name", teamName);
        view.setArguments(bundle);
        return view;
    }

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_purchase;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView, and needed for onEvent to receive messages.
        EventBus.getDefault().register(this);
        map = new HashMap<>();
        titleTvTitle.setText("新增采购");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请记录");

        edIds = new ArrayList<>();
        entity = new GoodsListBean.DataBean.ListBean();
        paraPurchaseGoods = new ArrayList<>();

        //跳转
        intent = new Intent(getContext(), OneStageNavigationActivity.class);
        // userInfo is read first. When arguments exist, the "team_name" argument below overwrites
        // teamName.
        if (userInfo != null) {
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName = userInfo.getTeam_name();
        }

        //商品列表
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());
        linearManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewGoods.setLayoutManager(linearManager);
        purchaseGoodsListData = new ArrayList<>();
        // The adapter holds purchaseGoodsListData itself, so rows added to or removed from that
        // list appear after notifyDataSetChanged.
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, false);
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);
        //审批人
        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        // The second argument is this fragment as OnStartDragListener, which lets grid items start
        // a drag through mItemTouchHelper.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager gridManager = new GridLayoutManager(getActivity(), 4);
        gridManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewApproval.setLayoutManager(gridManager);
        // The callback wraps the approver adapter, so dragging reorders approvers. That order is
        // the one submit joins into approvar_ids.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);
        //抄送人
        mValsCopyFor = new ArrayList<>();

        //初始化数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If the key is absent, teamName becomes null here and the userInfo value is lost.
            teamName = bundle.getString("team_name");
            enityBundle = (PurchaseDetailBean.DataBean) bundle.getSerializable("enity");
        }
        // Editing path: copies each section of the existing purchase into the form and into the
        // fields sent on save.
        if (enityBundle != null) {
            purchase_id = enityBundle.purchase_id;
            tvSupplier.setText(enityBundle.supplier_name);
            paraSupplierId = enityBundle.supplier_id;
            tvWarehouse.setText(enityBundle.store_name);
            store_id = enityBundle.store_id;

            List<ExpenseListBean> expense_list = enityBundle.expense_list;
            if (expense_list != null) {
                // Each expense line becomes a row that keeps its stored sum_money, so calculate()
                // totals the saved line amounts.
                for (int i = 0; i < expense_list.size(); i++) {
                    PurchaseGoodsEntity entity = new PurchaseGoodsEntity();
                    entity.setCommodity_id(expense_list.get(i).commodity_id);
                    entity.setCommodity_name(expense_list.get(i).commodity_name);
                    entity.setPrice(expense_list.get(i).price);
                    entity.setNumber(expense_list.get(i).number);
                    entity.setSum_money(expense_list.get(i).sum_money);
                    purchaseGoodsListData.add(entity);
                }
                adapterPurchaseGoods.notifyDataSetChanged();
                calculate();
            }

            // paraTax is only stored and is not put into the save map.
            if(enityBundle.tax_amount!=null){
                paraTax = Double.parseDouble(enityBundle.tax_amount);
            }
            tvDate.setText(enityBundle.delivery_date);
            delivery_date = enityBundle.delivery_date;

            etRemark.setText(enityBundle.remarks);
            List<PurchaseApproverBean> appList = enityBundle.appList;//审批人
            String copy_ids = enityBundle.copy_ids;
            String copy_names = enityBundle.copy_names;

            // Ids also go into listId, so later approver picks do not duplicate the prefilled
            // people.
            if (appList != null) {
                for (int i = 0; i < appList.size(); i++) {
                    ImgTextEntity imgTextEntity = new ImgTextEntity();
                    imgTextEntity.setId(appList.get(i).employee_id);
                    imgTextEntity.setImgUrl(appList.get(i).head_img);
                    imgTextEntity.setName(appList.get(i).employee_name);
                    ImgTextEntityList.add(imgTextEntity);

                    listId.add(appList.get(i).employee_id);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);
            }

            // The count label and tags come from copy_names split on commas. For example, "A,B"
            // shows "2 人" with two tags.
            if (copy_ids != null) {
                paraCopysId = copy_ids;
                paraCopysName = copy_names;
                String[] names = copy_names.split(",");
                mValsCopyFor.clear();
                if (names != null) {
                    for (int i = 0; i < names.length; i++) {
                        mValsCopyFor.add(names[i]);
                    }
                }
                tvCopysCount.setText(mValsCopyFor.size() + " 人");
                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                // Inflates one gray tag view per name. The result-6 branch builds the same
                // adapter.
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView view1 = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                        view1.setText(s);
                        return view1;
                    }
                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
            }
        }
    }

    /**
     * 保存
     */
    private void toSaveData() {
        // Saving needs a logged-in user for create_id. Without one, nothing is sent.
        if (userInfo != null) {
            userInfo.getEmployee_id();
        } else
            return;

        // The waiting dialog is created from build on first use and shown again on later saves.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // Every value comes from fields set by the submit validation and the pickers, so this must
        // run after a submit that passed validation.
        map.put("enterprise_id", mEnterprise_id);
        map.put("supplier_id", paraSupplierId);
        map.put("store_id", store_id);
        map.put("commodity_list", paraPurchaseGoodsList);
        map.put("sum_money", paraSumMoney);
        map.put("remarks", paraRemarks);
        map.put("delivery_date", delivery_date);
        map.put("approvar_ids", paraApproverId);
        map.put("approvar_names", paraApproverName);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("create_id", userInfo.getEmployee_id());
        // Only an edited purchase carries a nonzero id, so new purchases omit this key.
        if (purchase_id != 0) {
            map.put("purchase_id", purchase_id);
        }

        // The request runs on the io scheduler and both callbacks run on the main thread.
        // disposable is kept so that onDestroyView can cancel it.
        disposable = NetworkRequest.getNetworkApi()
                .getSaveAddPurchase(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        Log.i("结果", gson.toJson(result));
                        Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                        // Code 0 is treated as success: result 35 goes to the host activity,
                        // message 10021 is posted and the activity finishes. Any other code only
                        // shows the server message.
                        if (result.code == 0) {
                            Intent intent = new Intent();
                            getActivity().setResult(35, intent);
                            EventBus.getDefault().post(new EventBusMsg(10021, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a transport or parsing error the form stays open with its data, ready
                        // for another attempt.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Dispatches clicks by view id. Pickers are launched for a result, which onActivityResult
     * handles.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;

            case R.id.tv_commit_AddPurchase: //提交申请
                String supplier = tvSupplier.getText().toString().trim();
                String warehouse = tvWarehouse.getText().toString().trim();
                String sumMoney = tvSumMoney.getText().toString().trim();//总计
                // A blank or non-numeric total throws and is swallowed, so paraSumMoney keeps its
                // last value.
                try {
                    paraSumMoney = Double.parseDouble(sumMoney == null ? "" : sumMoney);//总计
                } catch (Exception e) {
                }

                paraRemarks = etRemark.getText().toString().trim();//备注

                // Checks run in a fixed order: date, supplier, warehouse, goods, then approvers.
                // The first failure shows a toast and stops the submit.
                if (ExampleUtil.isEmpty(delivery_date)) {
                    Toast.makeText(getActivity(), "请选择交货时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(supplier)) {
                    Toast.makeText(getActivity(), "请选择供应商", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(warehouse)) {
                    Toast.makeText(getActivity(), "请选择入货仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                //校验采购商品
                paraPurchaseGoods.clear();
                try {
                    // Quantity and line total are read from each row's views, since edits made
                    // there may not be in the entity list. Price and identity come from the
                    // adapter data.
                    RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                    int goodsCount = adapterPurchaseGoods.getItemCount();
                    List<PurchaseGoodsEntity> itemList = adapterPurchaseGoods.getData();

                    if (goodsCount > 0) {
                        if (itemList != null) {
                            for (int i = 0; i < goodsCount; i++) {
                                View views = layoutManager.findViewByPosition(i);
                                EditText etAmount = views.findViewById(R.id.et_number);
                                String number = etAmount.getText().toString().trim();
                                // A blank quantity in any row blocks the submit.
                                if (ExampleUtil.isEmpty(number)) {
                                    Toast.makeText(getActivity(), "请完善商品信息", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                TextView tvPrie = views.findViewById(R.id.tv_sum_money);
                                String price = tvPrie.getText().toString().trim();


                                PurchaseGoodsEntity entity = new PurchaseGoodsEntity();
                                entity.setCommodity_id(itemList.get(i).getCommodity_id());
                                entity.setCommodity_name(itemList.get(i).getCommodity_name());
                                entity.setPrice(itemList.get(i).getPrice());
                                entity.setNumber(Integer.parseInt(number));
                                // tv_sum_money holds the row's line total (the total event below sums
                                // it), so it becomes sum_money, not the unit price.
                                entity.setSum_money(Double.parseDouble(price));
                                paraPurchaseGoods.add(entity);
                            }
                            // The rebuilt rows are stored as one JSON string for commodity_list.
                            paraPurchaseGoodsList = gson.toJson(paraPurchaseGoods);
                        } else {
                            Toast.makeText(getActivity(), "请添加采购商品信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        Toast.makeText(getActivity(), "请添加采购商品信息", Toast.LENGTH_SHORT).show();
                        return;

                    }
                } catch (Exception e) {
                }

                //校验审批人
                paraApproverId = "";
                paraApproverName = "";

                try {
                    List<ImgTextEntity> list = adapterImgItemTouch.getmItems();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Each id and name gets a trailing comma. For example, ids 12 and 34
                            // give "12,34,".
                            paraApproverId += list.get(i).getId() + "" + ",";
                            paraApproverName += list.get(i).getName() + "" + ",";
                        }
                        //去掉末尾的逗号
                        paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length() - 1);
                        paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length() - 1);
                    }
                } catch (Exception e) {
                }

                if (ExampleUtil.isEmpty(paraApproverId)) {
                    Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The confirm dialog is built on the first submit and reused after that. Only the
                // positive button calls toSaveData.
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
                            if (which == DialogAction.POSITIVE) {
                                //保存填写的数据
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

            // The picker (One:180) reads its preselected goods as beans and opens with none here; each pick
            // adds rows. The pick comes back with result 36.
            case R.id.rl_bottom: { //采购商品
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 180);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                intent.putExtra("isCheckGoodsId", true);
                Bundle bundle = new Bundle();
                bundle.putSerializable("edIds", new ArrayList<GoodsList2Bean.DataBean.ListBean>());
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
                break;
            }


            case R.id.tv_supplier: { //供应商
                // A picked supplier returns with result code 30, which sets paraSupplierId and the
                // label.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 155);
                intent.putExtra("isShowBtn", true);
                startActivityForResult(intent, 30);
                break;
            }

            case R.id.tv_warehouse://入货仓库
                // Reuses the shared intent from initView instead of a new one. The picked store
                // returns with result code 184.
                intent.putExtra("type", 56);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("teamName", teamName);
                intent.putExtra("isCheckStoreId", true);
                startActivityForResult(intent, 184);
                break;

            case R.id.tv_shenqing: { //申请记录
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 158);
                intent.putExtra("mType", 4);
                intent.putExtra("selectIndex", 2);
                intent.putExtra("super_type", 2);
                // Started without a result, so nothing on this form changes when that screen
                // closes.
                startActivity(intent);
                break;
            }

            case R.id.tv_date: //交货时间
                TimeUtil timeUtil = new TimeUtil(getActivity());
                // The picked date string is stored as delivery_date and shown. It is sent
                // unchanged on save.
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String str) {
                        delivery_date = str;
                        tvDate.setText(delivery_date);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;

            case R.id.tv_choose_rule: {
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Request 47. Its result replaces the whole approver list.
                intent.putExtra("type", 211);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 47);
                break;
            }

            case R.id.iv_add_approval: { //添加审批人
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 15);
                // Picks come back as result 5 and are appended to the approvers, skipping ids
                // already present.
                startActivityForResult(intent, 5);
                break;
            }

            case R.id.iv_add_copys: { //添加抄送人
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 17);
                // Result 6 replaces the copy recipients rather than adding to them.
                startActivityForResult(intent, 6);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called through OnStartDragListener by the approver adapter. It hands the holder to the
        // ItemTouchHelper attached in initView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    //item删除商品
    @Override
    public void setOnDeleListener(int textTag, int i) {
        // textTag is treated as a commodity id and i as the row position. The id leaves edIds, the
        // row leaves the list and the total is recomputed; any exception is swallowed.
        try {
            if (edIds.contains(textTag)) {
                for (int j = 0; j < edIds.size(); j++) {
                    if (edIds.get(j) == textTag) {
                        edIds.remove(j);
                    }
                }
            }
            purchaseGoodsListData.remove(i);
            adapterPurchaseGoods.notifyDataSetChanged();
            calculate();
        } catch (Exception e) {
        }
    }

    /**
     * Totals the stored sum_money of every row and rounds half up to two places. For example,
     * 10.125 + 5.5 = 15.625 shows "15.63". The rounded value goes to sumMoney and then to tax().
     */
    private void calculate() {
        List<PurchaseGoodsEntity> purchaseGoodsList = adapterPurchaseGoods.getData();
        double sumaryMoney = 0;
        try {
            if (purchaseGoodsList != null) {
                for (int i = 0; i < purchaseGoodsList.size(); i++) {
                    sumaryMoney += purchaseGoodsList.get(i).getSum_money();
                }
                // Rounding through BigDecimal keeps the label at two decimals instead of binary
                // fractions such as 0.30000000000000004.
                BigDecimal bigDecimalSum = new BigDecimal(sumaryMoney);
                bigDecimalSum = bigDecimalSum.setScale(2, BigDecimal.ROUND_HALF_UP);
                double sumaryMoneyD = bigDecimalSum.doubleValue();
                tvSumMoney.setText(String.valueOf(sumaryMoneyD));
                sumMoney = sumaryMoneyD;

                tax(sumMoney);
            } else {
                // Reached only when the adapter returns no data list.
                tvSumMoney.setText(null);
                tax(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes doubleValue percent of money and rounds it to two places, then builds the payment
     * clause text. For example, 15.63 at 30 percent is 4.689, which becomes 4.69.
     */
    private void tax(double money) {
        double tax = money * (doubleValue / 100);
        BigDecimal bigDecial = new BigDecimal(tax);
        bigDecial = bigDecial.setScale(2, BigDecimal.ROUND_HALF_UP);
        tax = bigDecial.doubleValue();
        String str5 = "[4]签订本合同后需方即日付合同全额货款的[" + doubleValue + "]%，即[" + tax + "]元，余款交完货物日付清";
    }

    /**
     * Runs on the main thread because it reads and writes row views and labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10020:
                try {
                    // Recomputes the total from the text shown in each row's tv_sum_money rather than
                    // from the entity list, so edits typed into rows are counted. Blank prices add
                    // nothing.
                    RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                    int goodsCount = adapterPurchaseGoods.getItemCount();
                    if (goodsCount > 0) {
                        double sumMoney = 0;
                        for (int i = 0; i < goodsCount; i++) {
                            View views = layoutManager.findViewByPosition(i);
                            TextView tvPrie = views.findViewById(R.id.tv_sum_money);
                            String price = tvPrie.getText().toString().trim();

                            if (!ExampleUtil.isEmpty(price)) {
                                sumMoney += Double.parseDouble(price);
                            }
                        }
                        // Rounded as in calculate(). For example, row totals 10.125 and 5.5 give
                        // 15.63.
                        BigDecimal bigDecimalSum = new BigDecimal(sumMoney);
                        bigDecimalSum = bigDecimalSum.setScale(2, BigDecimal.ROUND_HALF_UP);
                        double sumMoneyD = bigDecimalSum.doubleValue();
                        tvSumMoney.setText(String.valueOf(sumMoneyD));
                        this.sumMoney = sumMoneyD;
                        // Until a percentage has been returned, the tax step is skipped.
                        if (doubleValue != 0) {
                            tax(sumMoneyD);
                        }
                    } else {
                        // With zero rows the total label is cleared, while sumMoney keeps its
                        // previous value.
                        tvSumMoney.setText(null);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            try {
                if (resultCode == 30) { //供应商
                    paraSupplierId = data.getIntExtra("id", -1);
                    String name = data.getStringExtra("name");
                    tvSupplier.setText(name);
                } else if (resultCode == 184) { //入货仓库
                    // A missing store_id becomes 0 rather than -1.
                    store_id = data.getIntExtra("store_id", 0);
                    String store_name = data.getStringExtra("store_name");
                    tvWarehouse.setText(store_name);
                } else if (resultCode == 5) { //添加审批人的回调
                    String id = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    String imgUrl = data.getStringExtra("imgUrl");
                    // Ids and names are split plainly, but the -1 limit keeps trailing empty URLs
                    // so that each index lines up with its id. For example, "a.png," gives two
                    // entries.
                    String[] ids = id.split(",");
                    String[] names = name.split(",");
                    String[] imgUrls = imgUrl.split(",", -1);

                    for (int i = 0; i < ids.length; i++) {
                        ImgTextEntity temp = new ImgTextEntity();
                        // A blank id is kept with id -1 and bypasses the duplicate check. A known
                        // id is skipped entirely, so picking 7 twice adds one approver.
                        if (ids[i] != null && !ids[i].trim().equals("")) {
                            if (listId.contains(Integer.parseInt(ids[i].trim()))) {
                                continue;
                            }
                            listId.add(Integer.parseInt(ids[i].trim()));
                            temp.setId(Integer.parseInt(ids[i].trim()));
                        } else {
                            temp.setId(-1);
                        }
                        temp.setName("" + names[i]);
                        temp.setImgUrl("" + imgUrls[i]);
                        ImgTextEntityList.add(temp);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                } else if (resultCode == 6) { //抄送人
                    // The raw strings are stored for the request, and only the names are split for
                    // display.
                    paraCopysId = data.getStringExtra("id");
                    paraCopysName = data.getStringExtra("name");
                    String[] names = data.getStringExtra("name").split(",");
                    mValsCopyFor.clear();
                    if (names != null) {
                        for (int i = 0; i < names.length; i++) {
                            mValsCopyFor.add(names[i]);
                        }
                    }
                    tvCopysCount.setText(mValsCopyFor.size() + " 人");
                    final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView view = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray,
                                    mFlowLayoutCopyFor, false);
                            view.setText(s);
                            return view;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
                } else if (resultCode == 36) {//选择商品的回调
                    // The picker (One:180) sends its selection under "list": each goods appends a
                    // row with the quantity and price set there. edIds records the commodity id only once.
                    for (GoodsList2Bean.DataBean.ListBean entity : (List<GoodsList2Bean.DataBean.ListBean>) data.getSerializableExtra("list")) {
                        if (!edIds.contains(entity.commodity_id)) {
                            edIds.add(entity.commodity_id);
                        }
                        PurchaseGoodsEntity entity1 = new PurchaseGoodsEntity();
                        entity1.setCommodity_id(entity.commodity_id);
                        entity1.setCommodity_name(entity.commodity_name);
                        entity1.setPrice(entity.price);
                        entity1.setNumber(entity.select_num);
                        // The line total is unit price times picked quantity. For example, 2.5 × 4
                        // = 10.0.
                        entity1.setSum_money(entity.price * entity.select_num);
                        purchaseGoodsListData.add(entity1);
                        adapterPurchaseGoods.notifyDataSetChanged();
                        // Runs once per picked item, so the total is recomputed after each
                        // appended row.
                        calculate();
                    }
                } else if (resultCode == 32) {

                } else if (resultCode == 39) {
                    // witch selects the payment option and is kept as text in payment_method.
                    // doubleValue is stored for later tax() calls.
                    int witch = data.getIntExtra("witch", 0);
                    payment_method = witch + "";
                    doubleValue = data.getDoubleExtra("doubleValue", 0);
                    if (witch == 4) {
                        // For option 4 the amount is the percentage of the current total, rounded
                        // half up as in tax().
                        double money = sumMoney * (doubleValue / 100);
                        BigDecimal bigDecial = new BigDecimal(money);
                        bigDecial = bigDecial.setScale(2, BigDecimal.ROUND_HALF_UP);
                        money = bigDecial.doubleValue();
                        String str = "[4]签订本合同后需方即日付合同全额货款的[" + doubleValue + "]%，即[" + money + "]元，余款交完货物日付清";
                    } else {
                        String other = data.getStringExtra("content");
                    }
                } else if (resultCode == 47) {
                    // Replaces the approvers wholesale and rebuilds listId to match, which keeps
                    // the duplicate check in step.
                    ArrayList<ImgTextEntity> ApprovalList = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
                    ImgTextEntityList.clear();
                    listId.clear();
                    ImgTextEntityList.addAll(ApprovalList);
                    for (int i = 0; i < ImgTextEntityList.size(); i++) {
                        listId.add(ImgTextEntityList.get(i).getId());
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Disposing stops a pending save from delivering its result after the view is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void deletePersonListener(int position) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));
    }
}
