/*
 * Runs a form that creates a sales return, or edits one when a detail bean is passed in through
 * getInstance. Pickers for customer, warehouse, goods, approvers, approval rule and copy
 * recipients are opened in OneStageNavigationActivity for a result. onActivityResult folds each
 * result back into the lists that the two RecyclerView adapters share with this fragment, and
 * calculate refreshes the total. saveDate checks the form, serializes the goods and sends
 * everything in one request; on success it posts EventBusMsg 10029 and finishes the activity. The
 * EventBus registration made in initView is paired with the unregister call in onDestroyView, and
 * event 10020 recomputes the total from the visible goods rows.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter;
import com.fentebex.customermanagement.adapter.PurchaseGoodsAdapter;
import com.fentebex.customermanagement.adapter.base.OnStartDragListener;
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BorrowGoodsEnity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsInfo;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.BindView;
import butterknife.OnClick;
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
 * Acts as its own listener for three things: starting a drag in the approver grid, deleting an
 * approver, and deleting a goods row.
 */
public class AddSaleReturnGoodsFragment extends BaseVfourFragment implements OnStartDragListener, ImgItemTouchAdapter.DeletePerson, PurchaseGoodsAdapter.OnItemDeleListener {


    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;

    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.iv_add_approval)
    ImageView ivAddApproval;
    @BindView(R.id.recyclerView_approval)
    RecyclerView recyclerViewApproval;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;

    @BindView(R.id.tv_store)
    TextView tvStore;

    @BindView(R.id.tv_goods_date_lable)
    TextView tvGoodsDateLable;
    @BindView(R.id.tv_num_label)
    TextView tvNumLabel;


    @BindView(R.id.tab_FlowLayout_copyFor)
    TagFlowLayout mFlowLayoutCopyFor;

    @BindView(R.id.tv_copys_count)
    TextView tvCopysCount;
    /**
     * Detail of an existing return passed as the "enity" argument; when it is non-null, initView
     * prefills every field from it.
     */
    private SaleReturnGoodsDetailBean.DataBean enityBundle;
    /**
     * Taken from the arguments, replaced by the user's enterprise when it is 0, and replaced again
     * by BaseApplication.choose_id in team mode.
     */
    private int enterprise_id;
    /**
     * One Intent is reused for most pickers, so extras put by one click stay on it for later
     * launches.
     */
    private Intent intent;
    /**
     * Approvers shown in the grid; the same list object is passed to adapterImgItemTouch and set
     * on it again after each change.
     */
    private List<ImgTextEntity> ImgTextEntityList;
    /**
     * Ids of the approvers already chosen; picker results whose id is already here are skipped,
     * which keeps approvers unique.
     */
    private List<Integer> listId;
    private ImgItemTouchAdapter adapterImgItemTouch;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Commodity ids already added, handed to the goods picker as "edIds"; rows are removed from it
     * in setOnDeleListener.
     */
    private ArrayList<Integer> edIds;
    /**
     * Goods rows; the same list object is given to adapterPurchaseGoods, so edits here show after
     * a notify call.
     */
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private GoodsStoreListBean.DataBean.ListBean entity;
    /**
     * Request parameters, reused across saves; each key is overwritten on every call to saveDate.
     */
    private Map<String, Object> map;
    private String commodity_list, returnDate, inDate;
    /**
     * A value of 0 means not chosen yet; saveDate refuses to send while either one is 0.
     */
    private int customer_id, store_id;
    /**
     * Rounded total as last computed by calculate or onEvent; sent as sum_money.
     */
    private double sum_money;
    /**
     * Comma-separated ids of the copy recipients, and empty when there are none; sent unchanged as
     * copy_ids.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";//抄送人姓名

    private TagAdapter adapterCopyFor;
    private List<String> mValsCopyFor;
    private SaleListBean.DataBean.ListBean salesEntity;
    /**
     * Non-zero only when editing, and only then added to the request.
     */
    private int sale_return_id;
    /**
     * Set by the warehouse and sale-order results, then passed to the goods picker.
     */
    private String store_name;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_return_goods;
    }

    @Override
    public void initView(View view) {
        // The layout is shared with the purchase-return screen, so these labels are rewritten
        // here: the date label becomes the warehouse-entry date and the number label becomes the
        // customer.
        tvGoodsDateLable.setText("入库日期");
        tvNumLabel.setText("客户");

        titleTvTitle.setText("新增销售退货单");
        // Registered here and unregistered in onDestroyView, so events are delivered only while
        // the view exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The header save view becomes a link that opens the application records; see the tv_save
        // case in onViewClicked.
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请记录");

        mValsCopyFor = new ArrayList<>();
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        map = new HashMap<>();
        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        edIds = new ArrayList<>();
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);

        // Approvers are laid out four to a row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(manager);
        // The touch helper lets approvers be reordered by drag; onStartDrag hands the drag to it,
        // and saveDate reads the adapter's order.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        purchaseGoodsListData = new ArrayList<>();
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, false);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);
        // Edit mode: the fields are filled from the passed detail, and the ids and lists are
        // seeded so that later picker results merge with them.
        if (bundle != null) {
            enterprise_id = bundle.getInt("enterprise_id");
            enityBundle = (SaleReturnGoodsDetailBean.DataBean) bundle.getSerializable("enity");
            if (enityBundle != null) {
                sale_return_id = enityBundle.sale_return_id;

                tvPurchaseNum.setText(enityBundle.sale_number);

                store_id = enityBundle.store_id;
                tvStore.setText(enityBundle.store_name);
                tvReturnDate.setText(enityBundle.return_date);
                tvShopNum.setText(enityBundle.enter_date);
                // Each row's money is price × number, e.g. price 12.5 and number 4 give 50.0;
                // calculate then totals the rows from the adapter's data.
                List<GoodsInfo> purchase_goods_list = enityBundle.expense_list;
                if (purchase_goods_list != null) {
                    for (int i = 0; i < purchase_goods_list.size(); i++) {
                        PurchaseGoodsEntity entity = new PurchaseGoodsEntity();
                        entity.setCommodity_id(purchase_goods_list.get(i).commodity_id);
                        entity.setPrice(purchase_goods_list.get(i).price);
                        entity.setNumber(purchase_goods_list.get(i).number);
                        entity.setCommodity_money(purchase_goods_list.get(i).price * purchase_goods_list.get(i).number);
                        entity.setCommodity_name(purchase_goods_list.get(i).commodity_name);
                        purchaseGoodsListData.add(entity);
                    }
                    adapterPurchaseGoods.notifyDataSetChanged();
                    calculate();
                }
                etRemark.setText(enityBundle.remarks);
                List<PurchaseApproverBean> approvar_list = enityBundle.appList;
                String copy_id = enityBundle.copy_ids;
                String copy_name = enityBundle.copy_names;

                // Seeding listId along with the list makes approvers already on the return be
                // skipped if the picker returns them again.
                if (approvar_list != null) {

                    for (int i = 0; i < approvar_list.size(); i++) {
                        ImgTextEntity entity = new ImgTextEntity();
                        entity.setId(approvar_list.get(i).employee_id);
                        entity.setImgUrl(approvar_list.get(i).head_img);
                        entity.setName(approvar_list.get(i).employee_name);
                        ImgTextEntityList.add(entity);
                        listId.add(approvar_list.get(i).employee_id);
                    }
                    adapterImgItemTouch.setmItems(ImgTextEntityList);

                }
                // Copy names are split on commas for the tag view, so "a,b" shows two tags and "2
                // 人"; the raw id and name strings are kept for the request.
                if (copy_id != null) {
                    paraCopysId = copy_id;
                    paraCopysName = copy_name;
                    String[] mNames = copy_name.split(",");
                    mValsCopyFor.clear();
                    if (mNames != null) {
                        for (int i = 0; i < mNames.length; i++) {
                            mValsCopyFor.add(mNames[i]);
                        }
                    }
                    tvCopysCount.setText(mValsCopyFor.size() + " 人");
                    final LayoutInflater inflater = LayoutInflater.from(getActivity());

                    // Each name is inflated as a TextView tag from item_flowlayout_deep_gray.
                    adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) inflater.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                            tv.setText(s);
                            return tv;
                        }
                    };
                    mFlowLayoutCopyFor.setAdapter(adapterCopyFor);

                }
            }

        }
        // Falls back to the user's enterprise when no id came in, and team mode takes precedence
        // over both.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        //团队开单
        if (BaseApplication.isTeam) {
            //团队 拿到团队的id
            enterprise_id = BaseApplication.choose_id;
        }
    }


    @OnClick({R.id.tv_save, R.id.iv_add_approval, R.id.tv_commit_AddPurchaseReturnGoods, R.id.iv_title_back,
            R.id.ll_add_goods, R.id.ll_select_return_date, R.id.ll_select_ship_date, R.id.ll_select_purchase_num, R.id.rl_store,
            R.id.tv_choose_rule, R.id.iv_add_copys})
    public void onViewClicked(View view) {
        // Most cases launch the shared intent with a request code. onActivityResult branches on
        // the returned resultCode, and only the customer branch checks the request code.
        switch (view.getId()) {
            case R.id.tv_save: {
                // A fresh Intent is used here, so these extras do not leak into the shared intent.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 222);
                intent.putExtra("super_type", 7);
                intent.putExtra("query_type", 2);
                startActivity(intent);
                break;
            }
            case R.id.tv_commit_AddPurchaseReturnGoods:
                saveDate();
                break;
            case R.id.iv_add_copys:
                //抄送人
                intent.putExtra("type", 17);
                startActivityForResult(intent, 6);
                break;
            case R.id.iv_add_approval:
                //审批人列表
                intent.putExtra("type", 15);
                startActivityForResult(intent, 5);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;

            case R.id.ll_add_goods:
                //添加商品
                if (store_id == 0) {
                    ToastUtil.showToast("请先选择仓库");
                    return;
                }
                intent.putExtra("type", 200);
                intent.putExtra("isCheckGoodsId", true);
                intent.putExtra("store_name", store_name);
                intent.putExtra("store_id", store_id);
                // Passes the user's own enterprise id, not the enterprise_id field.
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("edIds", edIds);
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
                break;

            case R.id.ll_select_return_date:

                //选择退货日期
                TimeUtil timeUtil = new TimeUtil(getActivity());
                // The chosen date is written to the label, and saveDate reads the label back, so
                // prefilled and picked dates are treated alike.
                TimeUtil.SelectTime selectTime = new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String selectTime) {
                        returnDate = selectTime;
                        tvReturnDate.setText(returnDate);
                    }

                    @Override
                    public void dismiss() {

                    }
                };
                timeUtil.selectYearMonthDay(selectTime);

                break;
            case R.id.ll_select_ship_date:
                TimeUtil timeUtilin = new TimeUtil(getActivity());
                // Same as the return-date picker, but it fills the warehouse-entry date shown in
                // tvShopNum.
                TimeUtil.SelectTime selectTimein = new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String selectTime) {
                        inDate = selectTime;
                        tvShopNum.setText(inDate);

                    }

                    @Override
                    public void dismiss() {

                    }
                };
                timeUtilin.selectYearMonthDay(selectTimein);
                break;
            case R.id.ll_select_purchase_num:
                // Opens the user's own customer list; the choice is handled by the requestCode 1
                // branch of onActivityResult.
                intent.putExtra("type", 1);
                intent.putExtra("title_name", userInfo.getEmployee_name() + "的客户");
                intent.putExtra("employee_id", userInfo.getEmployee_id());
                intent.putExtra("intent_flag", 1);
                intent.putExtra("chooseCustom", true);
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_store:
                //选择仓库
                intent.putExtra("type", 56);
                intent.putExtra("isCheckStoreId", true);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                startActivityForResult(intent, 184);
                break;

            case R.id.tv_choose_rule:
                // An approval rule comes back with resultCode 47 and replaces the whole approver
                // list.
                intent.putExtra("type", 211);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 47);
                break;
        }
    }

    /**
     * Validates in a fixed order: customer, warehouse, return date, entry date, goods, then
     * approvers. The first failure shows a toast and returns before any request is made.
     */
    private void saveDate() {
        String approvar_ids = "";
        String approvar_names = "";
        ArrayList<BorrowGoodsEnity> arrayList = new ArrayList<>();
        // Rows are copied to BorrowGoodsEnity with id, number, price and money only, and the list
        // is serialized to JSON with the inherited gson.
        for (int i = 0; i < purchaseGoodsListData.size(); i++) {
            BorrowGoodsEnity entity = new BorrowGoodsEnity();
            entity.commodity_id = purchaseGoodsListData.get(i).getCommodity_id();
            entity.number = purchaseGoodsListData.get(i).getNumber();
            entity.price = purchaseGoodsListData.get(i).getPrice();
            entity.commodity_money = purchaseGoodsListData.get(i).getCommodity_money();
            arrayList.add(entity);
        }
        commodity_list = gson.toJson(arrayList);
        // Dates are read back from the labels, so a date prefilled in edit mode counts without
        // being picked again.
        returnDate = tvReturnDate.getText().toString().trim();
        inDate = tvShopNum.getText().toString().trim();
        if (customer_id == 0) {
            ToastUtil.showToast("请选择客户");
            return;
        }
        if (store_id == 0) {
            ToastUtil.showToast("请选择仓库");
            return;
        }
        if (ExampleUtil.isEmpty(returnDate)) {
            ToastUtil.showToast("请选择退货日期");
            return;
        }
        if (ExampleUtil.isEmpty(inDate)) {
            ToastUtil.showToast("请选择入库日期");
            return;
        }
        if (arrayList.size() == 0) {
            ToastUtil.showToast("请选择退货商品");
            return;
        }
        try {
            List<ImgTextEntity> approverList = adapterImgItemTouch.getmItems();
            if (approverList != null) {

                // Ids and names are joined with a trailing comma that is then cut off, e.g. ids 3
                // and 7 give "3,7," and then "3,7". With no approvers, substring(0, -1) throws,
                // the catch leaves approvar_ids empty, and the check below stops the save.
                for (int i = 0; i < approverList.size(); i++) {

                    approvar_ids = approvar_ids + approverList.get(i).getId() + ",";
                    approvar_names = approvar_names + approverList.get(i).getName() + ",";

                }
                approvar_ids = approvar_ids.trim().substring(0, approvar_ids.length() - 1);
                approvar_names = approvar_names.trim().substring(0, approvar_names.length() - 1);

            }

        } catch (Exception e) {
        }

        if (ExampleUtil.isEmpty(approvar_ids)) {
            Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        map.put("customer_id", customer_id);
        map.put("enterprise_id", enterprise_id);
        map.put("commodity_list", commodity_list);
        map.put("store_id", store_id);
        map.put("remarks", etRemark.getText().toString().trim());
        map.put("return_date", returnDate);
        map.put("enter_date", inDate);
        map.put("sum_money", sum_money);
        map.put("approvar_ids", approvar_ids);
        map.put("approvar_names", approvar_names);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("create_id", userInfo.getEmployee_id());
        // Adding sale_return_id only in edit mode makes the same call serve both creating and
        // updating a return.
        if (sale_return_id != 0) {
            map.put("sale_return_id", sale_return_id);
        }
        // The request runs on the io scheduler and its result is handled on the main thread; the
        // Disposable is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().addSaleReturnGoodsList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        // Code 0 means success: event 10029 is posted for other subscribers, then
                        // the host activity is closed. Any other code shows the returned msg.
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10029, null));
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast(result.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors only show a generic failure toast, and the
                        // form stays as it was.
                        ToastUtil.showToast("操作失败");
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent and changes nothing.
        if (data == null) {
            return;
        }
        // The approver picker returns parallel comma lists of ids, names and image URLs. Images
        // are split with limit -1 so empty trailing URLs keep their slot: "a.png,," gives three
        // entries rather than one, which keeps mImgs[i] aligned with mIds[i].
        if (resultCode == 5) {
            String appName = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String imgUrl = data.getStringExtra("imgUrl");
            String[] mIds = appName.split(",");
            String[] mNames = name.split(",");
            String[] mImgs = imgUrl.split(",", -1);
            for (int i = 0; i < mIds.length; i++) {
                ImgTextEntity entity = new ImgTextEntity();
                // Ids already in listId are skipped, so repeats are dropped; a blank id is added
                // with id -1 and is not tracked in listId.
                if (mIds[i] != null && !mIds[i].trim().equals("")) {
                    if (listId.contains(Integer.parseInt(mIds[i].trim()))) {
                        continue;
                    }
                    listId.add(Integer.parseInt(mIds[i].trim()));
                    entity.setId(Integer.parseInt(mIds[i].trim()));
                } else {
                    entity.setId(-1);
                }

                entity.setName(mNames[i] + "");
                entity.setImgUrl(mImgs[i] + "");
                ImgTextEntityList.add(entity);
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);

        } else if (resultCode == 47) {

            // A rule result replaces the approvers wholesale, and listId is rebuilt from the new
            // list so the duplicate checks stay in step.
            ArrayList<ImgTextEntity> ApprovalList = (ArrayList) data.getSerializableExtra("ApprovalList");
            ImgTextEntityList.clear();
            listId.clear();
            ImgTextEntityList.addAll(ApprovalList);
            for (int i = 0; i < ImgTextEntityList.size(); i++) {
                listId.add(ImgTextEntityList.get(i).getId());
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);

        } else if (resultCode == 6) {
            // Copy recipients replace the previous set, and the tags are rebuilt as in initView.
            paraCopysId = data.getStringExtra("id");
            paraCopysName = data.getStringExtra("name");

            String[] mNames = data.getStringExtra("name").split(",");
            mValsCopyFor.clear();
            if (mNames != null) {
                for (int i = 0; i < mNames.length; i++) {
                    mValsCopyFor.add(mNames[i]);
                }
            }
            tvCopysCount.setText(mValsCopyFor.size() + " 人");
            final LayoutInflater inflater = LayoutInflater.from(getActivity());

            adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutCopyFor.setAdapter(adapterCopyFor);

        } else if (resultCode == 184) {
            // The store id defaults to 0 when the extra is missing, which leaves the warehouse
            // unchosen for saveDate.
            store_id = data.getIntExtra("store_id", 0);
            store_name = data.getStringExtra("store_name");
            tvStore.setText(data.getStringExtra("store_name"));

        }
        // 选择商品
        else if (resultCode == 36) {
            // One commodity is added per result with number 1 and no price set, so it adds nothing
            // to the total until the row is edited. The contains check guards only edIds; the row
            // itself is always appended.
            entity = (GoodsStoreListBean.DataBean.ListBean) data.getSerializableExtra("entity");

            if (!edIds.contains(entity.commodity_id)) {
                edIds.add(entity.commodity_id);
            }
            recyclerViewGoods.setVisibility(View.VISIBLE);
            PurchaseGoodsEntity purchaseGoodsEntity = new PurchaseGoodsEntity();
            purchaseGoodsEntity.setCommodity_id(entity.commodity_id);
            purchaseGoodsEntity.setCommodity_name(entity.commodity_name);
            purchaseGoodsEntity.setNumber(1);
            purchaseGoodsListData.add(purchaseGoodsEntity);
            adapterPurchaseGoods.notifyDataSetChanged();
            calculate();
        } else if (resultCode == 43) {
            // 销售单
            salesEntity = (SaleListBean.DataBean.ListBean) data.getSerializableExtra("entity");
            tvPurchaseNum.setText(salesEntity.sale_number);
            tvStore.setText(salesEntity.store_name);
            store_id = salesEntity.store_id;
            store_name = salesEntity.store_name;
            List<SaleListBean.DataBean.ListBean.CommodityListBean> purchase_goods_list = salesEntity.commodity_list;

            purchaseGoodsListData.clear();
            for (int i = 0; i < purchase_goods_list.size(); i++) {
                SaleListBean.DataBean.ListBean.CommodityListBean goodListBean = purchase_goods_list.get(i);
                PurchaseGoodsEntity goodsEntity = new PurchaseGoodsEntity();
                goodsEntity.setPrice(goodListBean.unit_price);
                goodsEntity.setCommodity_money(goodListBean.number * goodListBean.unit_price);
                goodsEntity.setNumber(goodListBean.number);
                goodsEntity.setCommodity_id(goodListBean.commodity_id);
                goodsEntity.setCommodity_name(goodListBean.commodity_name);
                purchaseGoodsListData.add(goodsEntity);
            }
            adapterPurchaseGoods.setData(purchaseGoodsListData);
            calculate();

        } else if (requestCode == 1) {
            // The customer's name is shown in tvPurchaseNum, which initView relabels as the
            // customer field; customer_id becomes non-zero and passes the check in saveDate.
            MyCustomListBean.DataBean.ListBean custom_info = (MyCustomListBean.DataBean.ListBean) data.getSerializableExtra("custom_info");
            customer_id = custom_info.customer_id;
            tvPurchaseNum.setText(custom_info.customer_name);
        }

    }

    //计算总额
    private void calculate() {
        // Sums number × price over the adapter's data and rounds half-up to two places; e.g. 3 ×
        // 19.999 = 59.997, which is shown as "60.0". When the data is null, the label is cleared
        // and the total is set to 0.
        List<PurchaseGoodsEntity> data = adapterPurchaseGoods.getData();

        if (data != null) {
            double mMoney = 0.0;
            try {
                for (int i = 0; i < data.size(); i++) {
                    mMoney = mMoney + data.get(i).getNumber() * data.get(i).getPrice();

                }
                // BigDecimal takes the exact binary value of the double, and setScale then does
                // the rounding to cents.
                BigDecimal b = new BigDecimal(mMoney);
                double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvSumMoney.setText(String.valueOf(f));
                sum_money = f;
            } catch (Exception e) {
                return;
            }
        } else {
            try {
                tvSumMoney.setText(null);
                sum_money = 0.0d;
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void deletePersonListener(int psotion) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(psotion).getId()));
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the approver adapter when a drag handle is pressed; this hands the drag to the
        // touch helper attached in initView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Passes a null enity to open a blank form, or a detail bean to edit; the two keys are the
     * ones initView reads.
     */
    public static AddSaleReturnGoodsFragment getInstance(int enterprise_id, SaleReturnGoodsDetailBean.DataBean enity) {
        AddSaleReturnGoodsFragment addPOItemFragment = new AddSaleReturnGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putSerializable("enity", enity);
        addPOItemFragment.setArguments(bundle);
        return addPOItemFragment;
    }


    @Override
    public void setOnDeleListener(int commodity_id, int position) {
        try {
            if (edIds.contains(commodity_id)) {
                for (int i = 0; i < edIds.size(); i++) {
                    if (edIds.get(i) == commodity_id) {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 10020) {
            try {
                LinearLayoutManager layout = (LinearLayoutManager) recyclerViewGoods.getLayoutManager();
                int visibleItemCount = adapterPurchaseGoods.getItemCount();
                if (visibleItemCount > 0) {
                    double mMoney = 0;
                    for (int i = 0; i < visibleItemCount; i++) {
                        View view = layout.findViewByPosition(i);
                        TextView textView = (TextView) view.findViewById(R.id.tv_sum_money);
                        String s = textView.getText().toString().trim();
                        if (!ExampleUtil.isEmpty(s)) {
                            mMoney = mMoney + Double.parseDouble(s);
                        }
                    }
                    BigDecimal b = new BigDecimal(mMoney);
                    double f = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvSumMoney.setText(String.valueOf(f));
                    sum_money = f;
                } else {
                    tvSumMoney.setText(null);
                    sum_money = 0.0;
                }

            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus to match the register call in initView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
