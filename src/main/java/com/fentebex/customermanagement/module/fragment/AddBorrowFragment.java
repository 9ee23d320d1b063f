/*
 * Builds and submits a new borrow (借测) order. Every choice is made in OneStageNavigationActivity,
 * which is opened with a "type" extra, and its answer comes back to onActivityResult, which
 * branches on resultCode. Those answers fill fields that several methods share: store_id (-1 until
 * a store is chosen, which gates adding goods), edIds (chosen commodity ids, sent back to the
 * goods picker), listId (approver ids, used to skip duplicates) and the copy id/name strings.
 * connectNet reads the form back from its views, checks it, sends addBorrow and, when the result
 * code is 0, posts EventBus message 10029 and finishes the activity. The fragment is registered
 * with EventBus from initView until onDestroyView, so message 10020 can recompute the total.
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
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BorrowGoodsEnity;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.model.ImgTextEntity;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.model.PurchaseGoodsEntity;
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

public class AddBorrowFragment extends BaseVfourFragment implements OnStartDragListener, ImgItemTouchAdapter.DeletePerson, PurchaseGoodsAdapter.OnItemDeleListener {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_borrow_store)
    TextView tvBorrowStore;
    @BindView(R.id.tv_borrow_date)
    TextView tvBorrowDate;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_jia)
    EditText etJia;
    @BindView(R.id.tv_copys_count)
    TextView tvCopysCount;
    @BindView(R.id.iv_add_approval)
    ImageView ivAddApproval;
    @BindView(R.id.tag_flowlayout_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    /**
     * Copy-recipient names shown as tags. The list is cleared and refilled on each return from the
     * copy picker.
     */
    private List<String> mValsCopyFor;
    private ItemTouchHelper mItemTouchHelper;



    /**
     * One Intent to the navigation activity serves every picker launch. Each click case puts its
     * own "type" extra before starting it.
     */
    private Intent intent;

    private ImgItemTouchAdapter adapterImgItemTouch; //审批人
    private TagAdapter adapterCopyFor;

    private List<ImgTextEntity> ImgTextEntityList;

    /**
     * Ids of approvers already in the list. A returning approver picker checks it so that the same
     * person is not added twice.
     */
    private List<Integer> listId;

    /**
     * Request parameters for addBorrow. One map is reused, so each save overwrites the same keys.
     */
    private  Map<String, Object> map;
    private String contacts_name;
    private String phone;
    private String remarks;
    private String borrow_address;
    /**
     * Holds the date picked for tvBorrowDate. connectNet reads that label back as borrow_date.
     */
    private String returnDate;

    @BindView(R.id.recyclerView_approval)
    RecyclerView recyclerViewApproval;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;


    private String borrow_date;
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    /**
     * Holds the date picked for tvShopNum. connectNet reads that label back as return_date.
     */
    private String inDate;
    private String borrow_name;
    private MyCustomListBean.DataBean.ListBean customBean;
    private String return_date;
    private String commodity_list;
    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private GoodsStoreListBean.DataBean.ListBean entity;
    /**
     * Commodity ids already added, with no duplicates. They go to the goods picker in a Bundle and
     * are removed when a row is deleted.
     */
    private ArrayList<Integer> edIds;
    /**
     * Comma-separated copy ids as the picker returned them. They are sent unchanged and stay empty
     * strings if no copies are chosen.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";
    private String store_name;
    /**
     * -1 means no store has been chosen yet, and the add-goods click refuses to open the picker
     * until it changes.
     */
    private int store_id = -1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_borrow;
    }

    @Override
    public void initView(View v) {
        // Registration here is paired with unregister in onDestroyView. It lets onEvent receive
        // message 10020 while the view exists.
        EventBus.getDefault().register(this);

        tvSave.setVisibility(View.VISIBLE);
        titleTvTitle.setText("新增借测单");
        mValsCopyFor = new ArrayList<>();
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);

        map = new HashMap<>();
        edIds = new ArrayList<>();
        entity = new GoodsStoreListBean.DataBean.ListBean();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(manager);

        purchaseGoodsListData = new ArrayList<>();
        // The adapter shares purchaseGoodsListData, so after rows are added to or removed from
        // that list, notifyDataSetChanged is enough to show them.
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, false);
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);


        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        // Passing this as the drag listener sends each drag start from an approver row to
        // onStartDrag, which hands it to mItemTouchHelper.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);

        // Approvers are laid out four per row in a vertical grid.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4);
        manager1.setOrientation(RecyclerView.VERTICAL);
        recyclerViewApproval.setLayoutManager(manager1);

        // The callback wraps the approver adapter so drags can reorder approvers. Order matters
        // because connectNet joins ids and names in adapter order.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);

    }

    @OnClick({R.id.iv_title_back, R.id.tv_save, R.id.tv_choose_costom, R.id.iv_add_approval,
            R.id.ll_select_borrow_store, R.id.ll_select_borrow_date, R.id.ll_select_ship_date,
            R.id.ll_add_goods, R.id.iv_add_copys, R.id.tv_choose_rule})
    public void onViewClicked(View view) {
        // Each case starts a picker with a request code, but onActivityResult switches on
        // resultCode. Each picker must therefore return the code handled below: 5 approvers, 47
        // rule, 6 copies, 48 customer, 184 store, 36 goods.
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_save:
                connectNet();
                break;
            case R.id.ll_select_borrow_store:
                // Type 56 opens the store picker, whose answer is handled under resultCode 184 and
                // sets store_id and store_name.
                intent.putExtra("type", 56);
                intent.putExtra("isCheckStoreId", true);//需要传入true
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                startActivityForResult(intent, 184);
                break;
            case R.id.ll_select_borrow_date:
                // The picked date goes into the label. connectNet reads it back from the label, so
                // an empty label means no date was chosen.
                TimeUtil timeUtils = new TimeUtil(getActivity());
                timeUtils.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void getSelectTime(String time) {
                        returnDate = time;
                        tvBorrowDate.setText(returnDate);
                    }
                });
                break;
            case R.id.ll_select_ship_date:
                TimeUtil timeUtils2 = new TimeUtil(getActivity());
                timeUtils2.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void getSelectTime(String time) {
                        inDate = time;
                        tvShopNum.setText(inDate);
                    }
                });
                break;
            case R.id.ll_add_goods:
                // Goods are chosen inside one store. The picker gets store_id and store_name, so a
                // store must be chosen first.
                if (store_id == -1){
                    ToastUtil.showToast("请先选择仓库");
                    return;
                }

                intent.putExtra("type", 200);
                intent.putExtra("isCheckGoodsId", true);
                intent.putExtra("teamName",store_name);
                intent.putExtra("store_id", store_id);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                Bundle bundle = new Bundle();
                // Sending the ids already added tells the picker which commodities this order
                // already holds.
                bundle.putIntegerArrayList("edIds", edIds);
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
                break;
            case R.id.tv_choose_costom:
                intent.putExtra("type", 1);
                intent.putExtra("intent_flag", 1);
                intent.putExtra("employee_id", userInfo.getEmployee_id());
                intent.putExtra("chooseCustom", true);
                startActivityForResult(intent, 48);
                break;
                case R.id.iv_add_copys://抄送人
                    intent.putExtra("type", 17);
                    startActivityForResult(intent, 6);
                    break;
                case R.id.tv_choose_rule:
                    intent.putExtra("type",211);
                    intent.putExtra("tag",1);
                    startActivityForResult(intent, 47);
                    break;
                case R.id.iv_add_approval:
                    intent.putExtra("type", 15);
                    startActivityForResult(intent, 5);
                    break;




        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Approvers come back as parallel comma-separated id, name and imgUrl strings. For
        // example, if ids are "3,7" and 3 is already in listId, only 7 is added. A blank id is
        // added as -1 and is not recorded in listId, so blanks are never skipped as duplicates.
        if (resultCode == 5) {
            String ids = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String imgurl = data.getStringExtra("imgUrl");

            String[] split = ids.split(",");
            String[] split1 = names.split(",");
            // The -1 limit keeps trailing empty strings, so "a.png," splits into two entries and
            // an empty last URL still lines up with its id.
            String[] splitimg = imgurl.split(",", -1);
            for (int i = 0; i < split.length; i++) {
                ImgTextEntity entity = new ImgTextEntity();
                if (split[i] != null && !split[i].trim().equals("")) {

                    if (listId.contains(Integer.parseInt(split[i].trim()))) {
                        continue;
                    } else {
                        listId.add(Integer.parseInt(split[i].trim()));
                        entity.setId(Integer.parseInt(split[i].trim()));
                    }
                } else {
                    entity.setId(-1);
                }
                entity.setName(split1[i] + "");
                entity.setImgUrl(splitimg[i] + "");
                ImgTextEntityList.add(entity);
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        } else if (resultCode == 47) {
            // A rule choice replaces the whole approver list, and listId is rebuilt from it so
            // later duplicate checks match.
            ArrayList<ImgTextEntity> parcelableArrayListExtra = (ArrayList<ImgTextEntity>) data.getSerializableExtra("ApprovalList");

            ImgTextEntityList.clear();
            listId.clear();
            ImgTextEntityList.addAll(parcelableArrayListExtra);

            for (int i = 0; i < ImgTextEntityList.size(); i++) {
                listId.add(ImgTextEntityList.get(i).getId());
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        } else if (resultCode == 6) { //抄送人
            // The id and name strings are kept unchanged for the request, while the names are
            // split into tags. For example, "A,B,C" gives three tags and the label "3 人".
            paraCopysId = data.getStringExtra("id");
            paraCopysName = data.getStringExtra("name");
            String[] split2 = data.getStringExtra("name").split(",");
            mValsCopyFor.clear();
            if (split2 != null) {
                for (int i = 0; i < split2.length; i++) {
                    mValsCopyFor.add(split2[i]);
                }
            }
            tvCopysCount.setText(mValsCopyFor.size() + " 人");
            final LayoutInflater mInflater1 = LayoutInflater.from(getActivity());
            // A new TagAdapter replaces the previous one, so the tags show only the latest choice.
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
            purchaseEntity = (PurchaseBean.DataBean.ListBean) data.getSerializableExtra("entity");
        } else if (resultCode == 48) { //选择借货方
            // Only the customer's name is used: it fills etJia, which connectNet sends as
            // borrow_name.
            customBean = (MyCustomListBean.DataBean.ListBean) data.getSerializableExtra("custom_info");
            etJia.setText(customBean.customer_name);
        } else if (resultCode == 184) {


            // If the store_id extra is missing, the default 0 is stored, and 0 passes the -1 check
            // in the add-goods click.
            store_id = data.getIntExtra("store_id", 0);
            store_name = data.getStringExtra("store_name");
            tvBorrowStore.setText(data.getStringExtra("store_name"));

        }else if (resultCode == 36) {
            // edIds gets each commodity id once, but a new row with quantity 1 is appended on
            // every return. calculate then refreshes the total.
            entity = (GoodsStoreListBean.DataBean.ListBean) data.getSerializableExtra("entity");
            if (!edIds.contains(entity.commodity_id)) {
                edIds.add(entity.commodity_id);
            }
            recyclerViewGoods.setVisibility(View.VISIBLE);
            PurchaseGoodsEntity entity1 = new PurchaseGoodsEntity();
            entity1.setCommodity_id(entity.commodity_id);
            entity1.setCommodity_name(entity.commodity_name);
            entity1.setNumber(1);
            purchaseGoodsListData.add(entity1);
            adapterPurchaseGoods.notifyDataSetChanged();
            calculate();
        }
    }

    @Override
    public void deletePersonListener(int pos) { //删除
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(pos).getId()));
    }

    /**
     * Called by the approver adapter when a row's drag begins. It starts the ItemTouchHelper drag
     * that reorders approvers.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Reads the form from its views and checks it in a fixed order: borrow date, return date,
     * address, goods, borrower, contact, phone, then approvers. The first check that fails shows a
     * toast and returns without sending anything.
     */
    private void connectNet() {


        String approval_names = "";
        String approvar_ids = "";

        //借测商品
        List<BorrowGoodsEnity> purChaseGoodsEnities = new ArrayList<>();
        for (int i = 0; i < purchaseGoodsListData.size(); i++) {
            BorrowGoodsEnity purchaseGoodsEnity = new BorrowGoodsEnity();
            purchaseGoodsEnity.commodity_id = purchaseGoodsListData.get(i).getCommodity_id();
            purchaseGoodsEnity.number = purchaseGoodsListData.get(i).getNumber();
            purChaseGoodsEnities.add(purchaseGoodsEnity);
        }

        // Goods go to the server as one JSON string: a list with the commodity_id and number of
        // each row.
        commodity_list = gson.toJson(purChaseGoodsEnities);

        borrow_address = etAddress.getText().toString().trim();
        contacts_name = etContact.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        borrow_name = etJia.getText().toString().trim();
        remarks = etRemark.getText().toString().trim();
        borrow_date = tvBorrowDate.getText().toString().trim();
        return_date = tvShopNum.getText().toString().trim();
        if (borrow_date.isEmpty()) {
            ToastUtil.showToast("请选择借货日期");
            return;
        }

        if (return_date.isEmpty()) {
            ToastUtil.showToast("请选择换货日期");
            return;
        }

        if (borrow_address.isEmpty()) {
            ToastUtil.showToast("请输入地址");
            return;
        }
        if (purChaseGoodsEnities.size() == 0) {
            ToastUtil.showToast("请输添加商品");
            return;
        }
        if (borrow_name.isEmpty()) {
            ToastUtil.showToast("请输借测方");
            return;
        }
        if (contacts_name.isEmpty()) {
            ToastUtil.showToast("请输联系人名称");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtil.showToast("请输电话");
            return;
        }

        try {

            List<ImgTextEntity> mItems = adapterImgItemTouch.getmItems();

            if (mItems != null) {
                for (int i = 0; i < mItems.size(); i++) {
                    approvar_ids += mItems.get(i).getId()+",";
                    approval_names += mItems.get(i).getName()+",";
                }

                // Drops the trailing comma, so "3,7," becomes "3,7". With no approvers the string
                // is empty and substring(0, -1) throws. The catch below leaves it empty, and the
                // approver check then stops the save.
                approvar_ids = approvar_ids.trim().substring(0,approvar_ids.length()-1);
                approval_names = approval_names.trim().substring(0,approval_names.length()-1);

            }

        } catch (Exception e) {

        }


        // Without at least one joined approver id, the request is not sent.
        if (ExampleUtil.isEmpty(approvar_ids)) {
            Toast.makeText(getActivity(), "请添加审批人", Toast.LENGTH_SHORT).show();
            return;
        }


        map.put("enterprise_id", userInfo.getEnterprise_id());
        map.put("store_id", store_id);
        map.put("commodity_list", commodity_list);
        map.put("remarks", remarks);
        map.put("borrow_name", borrow_name);//借测方
        map.put("borrow_address", borrow_address);
        map.put("contacts_name", contacts_name);//联系人
        map.put("phone", phone);
        map.put("borrow_date", borrow_date);
        map.put("return_date", return_date);
        map.put("approvar_ids", approvar_ids);
        map.put("approvar_names", approval_names);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("create_id", userInfo.getEmployee_id());//创建人


        // The request runs on the io scheduler, and its result is handled on the main thread so
        // toasts and finish() touch the UI safely.
        disposable = NetworkRequest.getNetworkApi().addBorrow(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) {
                        // Only code 0 is treated as success. Any other code shows nothing and
                        // keeps the form open.
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10029, null));

                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ToastUtil.showToast("操作失败");
                    }
                });

    }

    @Override
    public void setOnDeleListener(int commodity_id, int position) {
        // edIds holds each id at most once (see resultCode 36), so the loop removes a single
        // entry. The row is then removed by its adapter position and the total is recomputed.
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
     * 计算金额
     */
    private void calculate() {
        // Sums getSum_money over the adapter's rows and rounds half-up to two decimals. For
        // example, 12.5 + 7.256 = 19.756 shows as "19.76". String.valueOf drops trailing zeros, so
        // 20.00 shows as "20.0".
        List<PurchaseGoodsEntity> purchaseGoodsEntity = adapterPurchaseGoods.getData();
        double value = 0;
        try {
            if (purchaseGoodsEntity != null) {
                for (int i = 0; i < purchaseGoodsEntity.size(); i++) {
                    value += purchaseGoodsEntity.get(i).getSum_money();
                }
                BigDecimal bigDecimal = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                double doubleValue = bigDecimal.doubleValue();
                tvSumMoney.setText(String.valueOf(doubleValue));
            } else {
                // With no data list, the total label is cleared rather than set to 0.
                tvSumMoney.setText(null);
            }
        } catch (Exception e) {
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Message 10020 recomputes the total from the tv_sum_money text each row view currently
        // shows, not from the data list. Empty texts are skipped. Rows with no laid-out view
        // throw, and the catch leaves the total unchanged.
        switch (msg.what) {
            case 10020: {
                try {
                    RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                    double value = 0;
                    int itemCount = adapterPurchaseGoods.getItemCount();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            View itemView = layoutManager.findViewByPosition(i);
                            TextView tvGoodsAddValue = (TextView) itemView.findViewById(R.id.tv_sum_money);
                            String money = tvGoodsAddValue.getText().toString().trim();
                            if (!ExampleUtil.isEmpty(money)) {
                                value += Double.parseDouble(money);
                            }
                        }
                        BigDecimal bigDecimal = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                        double doubleValue = bigDecimal.doubleValue();
                        tvSumMoney.setText(String.valueOf(doubleValue));
                    } else {
                        tvSumMoney.setText(null);
                    }
                } catch (Exception e) {
                }
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in initView, so no events are delivered to
        // a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

}
