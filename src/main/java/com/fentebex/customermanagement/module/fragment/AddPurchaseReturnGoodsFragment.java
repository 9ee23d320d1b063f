/*
 * Builds a purchase-return form where the user picks a supplier or a source purchase order, a
 * warehouse, return and out dates, goods, approvers and copy recipients, then submits it to the
 * server. initView binds the adapters and, when a detail record arrives in the arguments, prefills
 * each section so an existing return can be edited. Pickers are opened through
 * OneStageNavigationActivity, and their results come back to onActivityResult. That method updates
 * the shared lists and ids that saveDate later checks and puts into the request map. The total is
 * kept in sum_money by calculate or by the quantity-change event, and EventBus registration in
 * initView is paired with unregistration in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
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
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail;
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
 * desc  采购退货单
 */
public class AddPurchaseReturnGoodsFragment extends BaseVfourFragment implements OnStartDragListener, ImgItemTouchAdapter.DeletePerson, PurchaseGoodsAdapter.OnItemDeleListener {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.recycler_view_approval)
    RecyclerView recyclerViewApproval;
    @BindView(R.id.iv_add_approval)
    ImageView ivAddApproval;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;


    /**
     * Backs the approver grid; its item list is what saveDate reads to build the comma-joined
     * approver ids and names.
     */
    private ImgItemTouchAdapter adapterImgItemTouch;
    private ItemTouchHelper mItemTouchHelper;
    private List<ImgTextEntity> ImgTextEntityList;
    /**
     * Request parameters for the save call; it is created once in initView and refilled on each
     * save.
     */
    private Map<String, Object> map;
    private int enterprise_id;
    private String remarks;
    private String commodity_list;
    private int store_id;
    private String inDate;
    private int supplier_id;
    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    private String store_name;
    /**
     * One Intent is shared by every picker launch, so extras put by one click stay on it for later
     * launches unless a later click overwrites the same key.
     */
    private Intent intent;
    private PurchaseReturnGoodsDetail.DataBean enityBundle;
    private String returnDate;
    /**
     * Total sent as sum_money on save; it is set by calculate, by the quantity-change event, or by
     * summing the line totals of a chosen purchase order.
     */
    private double sum_money;
    /**
     * Comma-joined copy-recipient ids and names, sent as-is on save; they stay empty strings until
     * a copy picker result or a prefilled record sets them.
     */
    private String paraCopysId = "";
    @BindView(R.id.flow_layout_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    @BindView(R.id.tv_copys_count)
    TextView tvCopysCount;
    private List<String> mValsCopyFor;
    private TagAdapter<String> adapterCopyFor;
    private String paraCopysName = "";

    /**
     * Non-zero only when editing an existing return; saveDate then adds it to the map so the
     * server call refers to that record.
     */
    private int purchase_return_id;
    /**
     * Ids of the approvers already shown, used to skip duplicates when the approver picker returns
     * ids that are already in the grid.
     */
    private List<Integer> listId;
    /**
     * Commodity ids already added, passed to the goods picker in the edIds bundle extra and
     * trimmed again when a goods row is deleted.
     */
    private ArrayList<Integer> edIds;
    private GoodsStoreListBean.DataBean.ListBean entity;


    /**
     * Factory that stores the enterprise id and an optional detail record in the arguments;
     * passing a null record opens an empty form, and a non-null one prefills it in initView.
     */
    public static AddPurchaseReturnGoodsFragment getInstance(int enterprise_id, PurchaseReturnGoodsDetail.DataBean dataBean) {
        AddPurchaseReturnGoodsFragment traceFragment = new AddPurchaseReturnGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id", enterprise_id);

        bundle.putSerializable("enity", dataBean);
        traceFragment.setArguments(bundle);
        return traceFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_return_goods;
    }

    @Override
    public void initView(View view) {
        tvSupplier.setText("供应商");
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            enterprise_id = bundle.getInt("enterprise_id");
            enityBundle = (PurchaseReturnGoodsDetail.DataBean) bundle.getSerializable("enity");
        }
        // Resolution order for the enterprise id: the argument value, then the logged-in user's
        // enterprise when the argument is 0, and in team mode the chosen team id overrides both.
        if (enterprise_id == 0) {
            enterprise_id = userInfo.getEnterprise_id();
        }
        if (BaseApplication.isTeam) {
            enterprise_id = BaseApplication.choose_id;
        }

        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("申请记录");
        titleTvTitle.setText("新增采购退货单");
        mValsCopyFor = new ArrayList<>();
        // Created once and reused by the picker clicks; see the field note on shared extras.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        map = new HashMap<>();
        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        edIds = new ArrayList<>();
        // The adapter gets this fragment both as drag starter and as delete listener, so deletions
        // reach deletePersonListener, which keeps listId in step.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        //设置删除接口
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        // Four approver avatars per row; the ItemTouchHelper attached below lets them be reordered
        // by drag, and that order becomes the order of approvar_ids on save.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewApproval.setLayoutManager(gridLayoutManager);
        //回调
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        //附着
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

        /**
         * desc  采购商品列表
         */
        purchaseGoodsListData = new ArrayList<>();
        // The goods adapter wraps purchaseGoodsListData directly, so code here changes that list
        // and then calls notifyDataSetChanged instead of handing the adapter new data.
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, true);
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);
        // Edit mode: copy the detail record's supplier name, store, dates, goods, remark,
        // approvers and copy recipients into the views and the shared lists.
        if (enityBundle != null) {
            tvPurchaseNum.setText(enityBundle.supplier_name);
            store_id = enityBundle.store_id;
            tvStore.setText(enityBundle.store_name);
            purchase_return_id = enityBundle.purchase_return_id;
            tvReturnDate.setText(enityBundle.return_date);
            tvShopNum.setText(enityBundle.out_date);
            // Each GoodsInfo becomes a PurchaseGoodsEntity with id, price, number, money and name,
            // and calculate then recomputes the total from number times price.
            List<GoodsInfo> goodsList = enityBundle.expense_list;
            if (goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    PurchaseGoodsEntity purchaseGoodsEntity = new PurchaseGoodsEntity();
                    purchaseGoodsEntity.setCommodity_id(goodsList.get(i).commodity_id);
                    purchaseGoodsEntity.setPrice(goodsList.get(i).price);
                    purchaseGoodsEntity.setNumber(goodsList.get(i).number);
                    purchaseGoodsEntity.setCommodity_money(goodsList.get(i).commodity_money);
                    purchaseGoodsEntity.setCommodity_name(goodsList.get(i).commodity_name);
                    purchaseGoodsListData.add(purchaseGoodsEntity);
                }
                adapterPurchaseGoods.notifyDataSetChanged();
                calculate();

            }
            etRemark.setText(enityBundle.remarks);
            List<PurchaseApproverBean> approverBeanList = enityBundle.appList;
            String copyIds = enityBundle.copy_ids;
            String copyNames = enityBundle.copy_names;
            // Approver ids also go into listId so a later picker result cannot add the same person
            // twice.
            if (approverBeanList != null) {
                for (int i = 0; i < approverBeanList.size(); i++) {
                    ImgTextEntity imgTextEntity = new ImgTextEntity();
                    imgTextEntity.setId(approverBeanList.get(i).employee_id);
                    imgTextEntity.setImgUrl(approverBeanList.get(i).head_img);
                    imgTextEntity.setName(approverBeanList.get(i).employee_name);
                    ImgTextEntityList.add(imgTextEntity);
                    listId.add(approverBeanList.get(i).employee_id);
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList);

            }

            // Copy names are split on commas to fill the tag layout, and the count label follows
            // the piece count; for example "a,b,c" shows "3 人".
            if (copyIds != null) {
                paraCopysId = copyIds;
                paraCopysName = copyNames;
                String[] strings = copyNames.split(",");
                mValsCopyFor.clear();
                if (strings != null) {
                    for (int j = 0; j < strings.length; j++) {
                        mValsCopyFor.add(strings[j]);
                    }
                }

                tvCopysCount.setText(mValsCopyFor.size() + " 人");

                final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
                adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray,
                                mFlowLayoutCopyFor, false);
                        tv.setText(s);
                        return tv;
                    }


                };
                mFlowLayoutCopyFor.setAdapter(adapterCopyFor);


            }

        }


    }

    /**
     * One click handler for every tappable row; picker launches use distinct request codes, but
     * onActivityResult mostly branches on the result code the picker returns.
     */
    @OnClick({R.id.iv_add_copys, R.id.tv_choose_rule, R.id.iv_add_approval, R.id.tv_commit_AddPurchaseReturnGoods, R.id.ll_select_purchase_num, R.id.ll_select_return_date, R.id.iv_title_back,
            R.id.tv_save, R.id.ll_select_ship_date, R.id.ll_add_goods, R.id.rl_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_return_date:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String date) {
                        returnDate = date;
                        tvReturnDate.setText(returnDate);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.iv_add_copys:
                // Type 17 opens the copy-recipient picker, whose result is handled under result
                // code 6.
                intent.putExtra("type", 17);
                startActivityForResult(intent, 6);
                break;
            case R.id.tv_choose_rule:
                // Type 211 opens the approval-rule picker; its result code 47 replaces the whole
                // approver list instead of appending to it.
                intent.putExtra("type", 211);
                intent.putExtra("tag",1);
                startActivityForResult(intent, 47);
                break;

            case R.id.iv_add_approval:
                intent.putExtra("type", 15);
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_commit_AddPurchaseReturnGoods:
                saveDate();


                break;
            case R.id.ll_select_purchase_num:
                // Supplier picker; its result is matched in onActivityResult by this request code,
                // 155, in the final branch.
                intent.putExtra("type", 155);
                intent.putExtra("teamName", userInfo.getEnterprise_name());
                intent.putExtra("isShowBtn",true);
                startActivityForResult(intent, 155);
                break;

            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_save:
                Intent intentRecord = new Intent(getActivity(), OneStageNavigationActivity.class);
                intentRecord.putExtra("type", 222);
                intentRecord.putExtra("super_type", 6);
                intentRecord.putExtra("query_type", 2);
                startActivity(intentRecord);
                break;

            case R.id.ll_select_ship_date:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String date) {
                        inDate = date;
                        tvShopNum.setText(inDate);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rl_store:
                intent.putExtra("type", 56);
                intent.putExtra("isCheckStoreId", true);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                startActivityForResult(intent, 184);
                break;
            case R.id.ll_add_goods:
                // Goods can only be chosen within a warehouse, so adding goods is blocked until
                // store_id is set by the store picker, a purchase order or a prefilled record.
                if (store_id == 0) {
                    ToastUtil.showToast("请先选择仓库");
                    return;
                }
                intent.putExtra("type", 200);
              intent.putExtra("isCheckGoodsId", true);
                intent.putExtra("store_name", store_name);
                intent.putExtra("store_id", store_id);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                Bundle bundle = new Bundle();
                // Already-added ids go to the goods picker so it can tell which commodities are on
                // the form.
                bundle.putIntegerArrayList("edIds", edIds); //传递商品id列表
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
                break;


        }
    }

    /**
     * Validates the form, builds the request map and submits it; on success it posts event 10029
     * and closes the activity, and otherwise it shows the server message or a failure toast.
     */
    private void saveDate() {
        String id = "";
        String name = "";
        List<BorrowGoodsEnity> list = new ArrayList<>();
        // Only commodity id, number and price of each row are sent; the name and line money stay
        // on the client.
        for (int i = 0; i < purchaseGoodsListData.size(); i++) {
            BorrowGoodsEnity goodsEnity = new BorrowGoodsEnity();
            goodsEnity.commodity_id = purchaseGoodsListData.get(i).getCommodity_id();
            goodsEnity.number = purchaseGoodsListData.get(i).getNumber();
            goodsEnity.price = purchaseGoodsListData.get(i).getPrice();
            list.add(goodsEnity);

        }
        commodity_list = gson.toJson(list);
        // Dates are read back from the labels, so a date prefilled from an edited record counts
        // even if no picker was opened.
        returnDate = tvReturnDate.getText().toString().trim();
        inDate = tvShopNum.getText().toString().trim();
        // Checks run in a fixed order: store, return date, out date, at least one goods row,
        // supplier, then approvers; the first failure shows its toast and stops the save.
        if (store_id == 0) {
            ToastUtil.showToast("请选择仓库");
            return;
        }
        if (ExampleUtil.isEmpty(returnDate)) {
            ToastUtil.showToast("请选择退货日期");
            return;
        }
        if (ExampleUtil.isEmpty(inDate)) {
            ToastUtil.showToast("请选择出库日期");
            return;
        }
        if (list.size() == 0) {
            ToastUtil.showToast("请选择退货商品");
            return;
        }
        if (supplier_id == 0) {
            ToastUtil.showToast("请选择供应商");
            return;
        }
        try {
            // Joins approver ids and names with commas and drops the trailing comma; for ids 12
            // and 15 this gives "12,15". With an empty list, substring(0, -1) throws, the catch
            // leaves id as "", and the check below asks for an approver.
            List<ImgTextEntity> list1 = adapterImgItemTouch.getmItems();
            if (list1 != null) {
                for (int i = 0; i < list1.size(); i++) {
                    id += list1.get(i).getId() + ",";
                    name += list1.get(i).getName() + ",";
                }
                id = id.trim().substring(0, id.length() - 1);
                name = name.trim().substring(0, name.length() - 1);
            }
        } catch (Exception e) {
        }
        if (ExampleUtil.isEmpty(id)) {
            Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
            return;
        }
        // Copy-recipient strings and the remark may be empty, but every key is always put, so the
        // server receives them even when blank.
        map.put("enterprise_id", enterprise_id);
        map.put("supplier_id", supplier_id);
        map.put("commodity_list", commodity_list);
        map.put("store_id", store_id);
        map.put("remarks", etRemark.getText().toString().trim());
        map.put("return_date", returnDate);
        map.put("out_date", inDate);
        map.put("sum_money", sum_money);
        map.put("approvar_ids", id);
        map.put("approvar_names", name);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("create_id", userInfo.getEmployee_id());
        if (purchase_return_id != 0) {
            map.put("purchase_return_id", purchase_return_id);
        }

        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the toasts and finish() below touch the UI from the main thread.
        disposable = NetworkRequest.getNetworkApi().getPurchaseReturnGoodsList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoDataResult>() {
            @Override
            public void accept(NoDataResult noDataResult) throws Exception {
                // Code 0 means success; any other code shows the server's msg text.
                if (noDataResult.code == 0) {
                    ToastUtil.showToast("操作成功");
                    //刷新列表
                    EventBus.getDefault().post(new EventBusMsg(10029, null));

                    // Event 10029 is posted before finishing so that a list listening for it can
                    // refresh.
                    getActivity().finish();

                } else {
                    ToastUtil.showToast(noDataResult.msg);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any network or parsing error shows the same generic failure toast and leaves the
                // form open with its data.
                ToastUtil.showToast("操作失败");
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are keyed on the picker's result code, except the last one, which uses the
        // request code.
        if (resultCode == 5) {
            //获取到传递的数据
            String id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String imgUrl = data.getStringExtra("imgUrl");
            // Ids, names and image URLs are parallel comma lists matched by index; the image list
            // is split with limit -1 so trailing empty URLs still keep their slots.
            String[] IdData = id.split(",");
            String[] nameData = name.split(",");
            String[] imgData = imgUrl.split(",", -1);
            for (int i = 0; i < IdData.length; i++) {
                ImgTextEntity imgTextEntity = new ImgTextEntity();
                // An id already in listId is skipped; for example, if 12 is shown and "12,15"
                // comes back, only 15 is appended.
                if (IdData[i] != null && !IdData[i].trim().equals("")) {
                    if (listId.contains(Integer.parseInt(IdData[i].trim()))) {
                        continue;
                    }
                    listId.add(Integer.parseInt(IdData[i].trim()));
                    imgTextEntity.setId(Integer.parseInt(IdData[i].trim()));
                } else {
                    // A blank id slot still adds an entry with id -1 so the name and image at that
                    // index are shown.
                    imgTextEntity.setId(-1);
                }
                imgTextEntity.setName("" + nameData[i]);
                imgTextEntity.setImgUrl("" + imgData[i]);
                //在集合中添加数据
                ImgTextEntityList.add(imgTextEntity);
            }
            //通知adapter做更新
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        } else if (resultCode == 47) {
            // An approval rule replaces both the grid items and listId with the rule's list,
            // keeping the two in step.
            List<ImgTextEntity> imgTextEntityList = (List<ImgTextEntity>) data.getSerializableExtra("ApprovalList");
            ImgTextEntityList.clear();
            listId.clear();
            ImgTextEntityList.addAll(imgTextEntityList);
            for (int i = 0; i < ImgTextEntityList.size(); i++) {
                listId.add(ImgTextEntityList.get(i).getId());
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);

        } else if (resultCode == 6) {
            // The id and name strings are stored for saving, while the names are also split into
            // tags for the flow layout and its count label.
            paraCopysId = data.getStringExtra("id");
            paraCopysName = data.getStringExtra("name");
            String str = data.getStringExtra("name");
            String[] strings = str.split(",");
            //清空
            mValsCopyFor.clear();

            if (strings != null) {
                for (int j = 0; j < strings.length; j++) {
                    mValsCopyFor.add(strings[j]);
                }
            }

            tvCopysCount.setText(mValsCopyFor.size() + " 人");

            final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
            adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater1.inflate(R.layout.item_flowlayout_deep_gray,
                            mFlowLayoutCopyFor, false);
                    tv.setText(s);
                    return tv;
                }


            };
            mFlowLayoutCopyFor.setAdapter(adapterCopyFor);

        } else if (resultCode == 38) {
            // Choosing a source purchase order replaces all goods rows and takes over its supplier
            // and store, which satisfies both of those save checks.
            purchaseEntity = (PurchaseBean.DataBean.ListBean) data.getSerializableExtra("entity");
            List<PurchaseBean.DataBean.ListBean.ExpenseListBean> list = purchaseEntity.expense_list;
            if (list != null) {
                // The total is the sum of the order lines' own sum_money values, shown without
                // rounding, rather than a number-times-price result from calculate.
                sum_money = 0;
                purchaseGoodsListData.clear();
                for (int i = 0; i < list.size(); i++) {
                    PurchaseGoodsEntity goodsEntity = new PurchaseGoodsEntity();
                    goodsEntity.setCommodity_id(list.get(i).commodity_id);
                    goodsEntity.setNumber(list.get(i).number);
                    goodsEntity.setCommodity_name(list.get(i).commodity_name);
                    goodsEntity.setPrice(list.get(i).price);
                    sum_money += list.get(i).sum_money;
                    // The order quantity is also stored as surplus_number on each row.
                    goodsEntity.setSurplus_number(list.get(i).number);
                    purchaseGoodsListData.add(goodsEntity);
                }
                adapterPurchaseGoods.notifyDataSetChanged();
                tvSumMoney.setText("" + sum_money);
            }
            tvPurchaseNum.setText(purchaseEntity.supplier_name);
            supplier_id = purchaseEntity.supplier_id;
            tvStore.setText(purchaseEntity.store_name);
            store_id = purchaseEntity.store_id;
            store_name = purchaseEntity.store_name;


        } else if (resultCode == 184) {
            // Store picker result; store_id falls back to 0 when the extra is missing, which keeps
            // the add-goods and save checks blocking.
            store_id = data.getIntExtra("store_id", 0);
            store_name = data.getStringExtra("store_name");
            tvStore.setText(data.getStringExtra("store_name"));


        }else  if(resultCode==36){
            // A goods pick appends one row with quantity 1 and no price set here, so calculate
            // adds nothing for it until a price is filled in.
            entity = (GoodsStoreListBean.DataBean.ListBean) data.getSerializableExtra("entity");
            // The row is appended in both branches; edIds only gains the id once.
            if (edIds.contains(entity.commodity_id)) {


            } else {
                edIds.add(entity.commodity_id); //加入判重集合
            }
            recyclerViewGoods.setVisibility(View.VISIBLE);
            PurchaseGoodsEntity goodsEntity = new PurchaseGoodsEntity();
            goodsEntity.setCommodity_id(entity.commodity_id);
            goodsEntity.setCommodity_name(entity.commodity_name);
            goodsEntity.setNumber(1);
            purchaseGoodsListData.add(goodsEntity);
            adapterPurchaseGoods.notifyDataSetChanged();
            calculate();
        } else if (requestCode == 155) {
            supplier_id = data.getIntExtra("id", 0);
            tvPurchaseNum.setText(data.getStringExtra("name"));
        }


    }

    /**
     * desc  计算商品总金额
     */
    private void calculate() {
        // Recomputes the total as the sum of number times price over the adapter's rows, rounded
        // half-up to two decimals; for example 2 × 10.5 + 1 × 3.25 gives 24.25.
        double sum = 0;
        List<PurchaseGoodsEntity> list = adapterPurchaseGoods.getData();
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    double number = list.get(i).getNumber();
                    double price = list.get(i).getPrice();
                    sum += number * price;
                }
                // BigDecimal is built from the double sum, so rounding starts from its exact
                // binary value before setScale(2, HALF_UP).
                BigDecimal b = new BigDecimal(sum);
                sum = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvSumMoney.setText(String.valueOf(sum));
                sum_money = sum;
            } else {
                // When the adapter returns no list, the label is cleared and the total reset to 0.
                tvSumMoney.setText(null);
                sum_money = 0;
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void deletePersonListener(int position) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(position).getId()));
    }


    /**
     * desc  开始拖拽
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the approver adapter when a drag begins; the helper then moves the item and
        // the new order is kept in the adapter's item list.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Goods delete callback: drops the commodity id from edIds, removes the row at the given
     * position, refreshes the list and recomputes the total; any exception, such as a stale
     * position, is swallowed.
     */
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

    /**
     * Runs on the main thread because it reads item views and writes the total label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg messageEvent) {
        switch (messageEvent.what) {
            case 10020: //采购退货单修改数量之后获取统计总金额
                try {
                    // The total is summed from each row's displayed subtotal text, not from the
                    // data list, so it reflects amounts the rows show after a quantity edit.
                    RecyclerView.LayoutManager llm = recyclerViewGoods.getLayoutManager();
                    int count = adapterPurchaseGoods.getItemCount();
                    double sumPrice = 0;
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            // The loop covers every adapter position and asks the layout manager
                            // for each row's view; any exception ends the recount, is logged, and
                            // leaves the previous total in place.
                            View view = llm.findViewByPosition(i);
                            String s = ((TextView) view.findViewById(R.id.tv_sum_money)).getText().toString().trim();
                            if (!ExampleUtil.isEmpty(s)) {
                                double v = Double.parseDouble(s);
                                sumPrice += v;
                            }

                        }
                        // Same two-decimal half-up rounding as calculate, so both ways of updating
                        // the total give the same format.
                        BigDecimal b = new BigDecimal(sumPrice);
                        sumPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvSumMoney.setText(String.valueOf(sumPrice));
                        sum_money = sumPrice;
                    } else {
                        tvSumMoney.setText(null);
                        sum_money = 0;
                    }
                } catch (Exception e) {
                    Log.d("Exception", "onEvent: " + e);
                }
                break;
        }
    }

    /**
     * Unregisters from EventBus here to pair with the registration in initView, so no events
     * arrive after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
