/*
 * Drives a form for a new borrow-for-test order, whose title is set in initView. The user picks a
 * customer, a store, goods, approvers and copy recipients, and the form posts them to the
 * addBorrow endpoint. initView must run first: it registers with EventBus and creates the lists,
 * adapters and shared intent that the other methods use. onViewClicked opens
 * OneStageNavigationActivity with a type extra, and onActivityResult updates the form by the
 * result code that screen returns. connectNet checks the collected fields, builds the request map
 * and closes the activity on success, while calculate and event 10020 keep the total amount in
 * step with the goods rows.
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
import com.fentebex.customermanagement.utils.ToastUtil;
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
 * ClassName: AddOfferFragment
 * Description:  新增借测单
 */
public class AddOfferFragment extends BaseVfourFragment implements OnStartDragListener, ImgItemTouchAdapter.DeletePerson, PurchaseGoodsAdapter.OnItemDeleListener {

    TextView titleTvTitle;
    EditText etCustom;
    RecyclerView recyclerViewGoods;
    TextView tvSumMoney;
    EditText etRemark;// 备注
    TextView tvSave;
    RecyclerView recyclerViewApproval;

    TagFlowLayout mFlowLayoutCopyFor;
    TextView tvCopysCount;

    ImageView ivTitleBack;

    /**
     * One intent is reused for every launch, so extras put for one screen, such as tag or
     * isCheckGoodsId, stay on it for later launches.
     */
    private Intent intent;
    /**
     * Holds the request parameters for addBorrow; the same map is filled again on each save
     * attempt, overwriting its keys.
     */
    private Map<String, Object> map;
    /**
     * Ids of the approvers now in the grid, used to skip duplicates when approvers are added;
     * blank ids stored as -1 are not tracked here.
     */
    private List<Integer> listId;
    private List<String> mValsCopyFor; //抄送人

    private String commodity_list;
    private String remarks;
    private String borrow_name;
    private String borrow_address;
    private String contacts_name;
    private String phone;
    private String borrow_date;
    private String return_date;
    private String returnDate;
    private String inDate;
    private List<ImgTextEntity> ImgTextEntityList;
    private ItemTouchHelper mItemTouchHelper;
    private ImgItemTouchAdapter adapterImgItemTouch;
    /**
     * Raw comma-separated ids and names from the copy-recipient screen, sent as copy_ids and
     * copy_names; both stay empty until that screen returns.
     */
    private String paraCopysId = "";
    private String paraCopysName = "";
    private TagAdapter adapterCopyFor;
    /**
     * Commodity ids already added as goods rows, passed to the goods picker as edIds and trimmed
     * when a row is deleted.
     */
    private ArrayList<Integer> edIds;

    /**
     * 商品列表
     */
    private List<PurchaseGoodsEntity> purchaseGoodsListData;
    private PurchaseGoodsAdapter adapterPurchaseGoods;
    private PurchaseBean.DataBean.ListBean purchaseEntity;
    private String store_name;

    private GoodsStoreListBean.DataBean.ListBean entity;

    private MyCustomListBean.DataBean.ListBean customBean;
    /**
     * A value of -1 means no store has been chosen yet; adding goods is refused until a store
     * result sets this.
     */
    private int store_id = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_offer;
    }
    @Override
    public void initView(View view) {
        // Registration is undone in onDestroyView, so each initView is paired with that call.
        EventBus.getDefault().register(this);

        tvSave.setVisibility(View.VISIBLE);
        titleTvTitle.setText("新增借测单");

        mValsCopyFor = new ArrayList<>();

        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        map = new HashMap<>();
        edIds = new ArrayList<>();
        entity = new GoodsStoreListBean.DataBean.ListBean();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(layoutManager);
        purchaseGoodsListData = new ArrayList<>();
        // The adapter shares purchaseGoodsListData, so rows added to or removed from this list
        // appear after notifyDataSetChanged.
        adapterPurchaseGoods = new PurchaseGoodsAdapter(getActivity(), purchaseGoodsListData, false);
        recyclerViewGoods.setAdapter(adapterPurchaseGoods);
        adapterPurchaseGoods.setOnItemDeleListener(this);

        ImgTextEntityList = new ArrayList<>();
        listId = new ArrayList<>();
        // The approver adapter shares ImgTextEntityList and gets this fragment both as the drag
        // starter and as the delete listener.
        adapterImgItemTouch = new ImgItemTouchAdapter(getActivity(), this, ImgTextEntityList);
        adapterImgItemTouch.setOnDeletePersonListener(this);
        recyclerViewApproval.setHasFixedSize(true);
        recyclerViewApproval.setAdapter(adapterImgItemTouch);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewApproval.setLayoutManager(gridLayoutManager);

        // The touch helper lets approvers be reordered by dragging in the four-column grid; the
        // adapter's item order becomes the order sent in approvar_ids.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapterImgItemTouch);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval);
    }

    /**
     * Each launch uses the type extra to choose a screen in OneStageNavigationActivity.
     * onActivityResult then dispatches on the returned result code, not on the request code given
     * here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_costom:
                intent.putExtra("type",1);
                intent.putExtra("intent_flag", 1);
                intent.putExtra("employee_id", userInfo.getEmployee_id());//员工id
                intent.putExtra("chooseCustom", true);//传递一个选择客户的标识
                startActivityForResult(intent,48);
                break;
            case R.id.tv_save:
                connectNet();
                break;

            case R.id.tv_choose_rule:
                intent.putExtra("type", 211);
                intent.putExtra("tag", 1);
                startActivityForResult(intent, 47);
                break;
            case R.id.iv_add_approval:
                intent.putExtra("type",15);
                startActivityForResult(intent,5);
                break;
            case R.id.iv_add_copys:
                intent.putExtra("type",17);
                startActivityForResult(intent,6);
                break;
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.ll_add_goods:
                // Goods are chosen per store, so the picker receives store_id and store_name and
                // is blocked while store_id is still -1.
                if (store_id == -1) {
                    ToastUtil.showToast("请先选择仓库");
                    return;
                }
                intent.putExtra("type", 200);
                intent.putExtra("isCheckGoodsId", true);
                intent.putExtra("teamName", store_name);
                intent.putExtra("store_id", store_id);
                intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                Bundle bundle = new Bundle();
                // The ids already added are passed along under edIds so the picker receives the
                // current selection.
                bundle.putIntegerArrayList("edIds",edIds);
                intent.putExtras(bundle);
                startActivityForResult(intent, 36);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ids, names and image urls arrive as parallel comma-separated strings and are read by the
        // same index i.
        if (resultCode == 5) {//选择审批人
            String ids = intent.getStringExtra("id");
            String names = intent.getStringExtra("name");
            String imgUrls = intent.getStringExtra("imgUrl");
            String[] id = ids.split(",");
            String[] name = names.split(",");
            // The -1 limit keeps trailing empty urls, so the array still lines up with the ids:
            // "u1," gives [u1, ""] instead of [u1].
            String[] imgUrl = imgUrls.split(",", -1);
            for (int i = 0; i < id.length; i++) {
                ImgTextEntity textEntity = new ImgTextEntity();
                // Example: ids "3,,7" with names "A,B,C" add entities with ids 3, -1 and 7. A
                // later result that contains 3 again skips it, because listId already holds 3.
                if (id[i] != null && !id[i].trim().equals("")) {
                    if (listId.contains(Integer.parseInt(id[i].trim()))) {
                        continue;
                    }
                    listId.add(Integer.parseInt(id[i].trim()));
                    textEntity.setId(Integer.parseInt(id[i].trim()));
                }else{
                    textEntity.setId(-1);
                }
                textEntity.setName(name[i] + "");
                textEntity.setImgUrl(imgUrl[i] + "");
                ImgTextEntityList.add(textEntity);
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        }else if (resultCode == 47) {
            // Result 47 replaces the whole approver list with the list returned under ApprovalList
            // and rebuilds listId to match.
            ArrayList<ImgTextEntity> data = (ArrayList<ImgTextEntity>) intent.getSerializableExtra("ApprovalList");
            ImgTextEntityList.clear();
            listId.clear();
            ImgTextEntityList.addAll(data);
            for (int i = 0; i < ImgTextEntityList.size(); i++) {
                listId.add(ImgTextEntityList.get(i).getId());
            }
            adapterImgItemTouch.setmItems(ImgTextEntityList);
        }else if (resultCode == 6) {//选择抄送人
            paraCopysId = intent.getStringExtra("id");
            paraCopysName = intent.getStringExtra("name");
            // The count shown is the number of comma-separated names; for example, "A,B" shows "2
            // 人".
            String[] names = intent.getStringExtra("name").split(",");

            //流式布局名字抄送人
            mValsCopyFor.clear();
            if (names != null) {
                for (int i = 0; i < names.length; i++) {
                    mValsCopyFor.add(names[i]);
                }
            }
            tvCopysCount.setText(mValsCopyFor.size() + " 人");
            //设置TagFlowLayout的Adapter以显示子View
            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            // A new TagAdapter is built on each result, so the flow layout shows only the latest
            // selection.
            adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_flowlayout_deep_gray,
                            mFlowLayoutCopyFor, false);
                    tv.setText(s);
                    return tv;
                }
            };
            mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
        }else if (resultCode == 38) {
            purchaseEntity = (PurchaseBean.DataBean.ListBean) intent.getSerializableExtra("entity");

        }else if (resultCode == 48) {
            customBean = (MyCustomListBean.DataBean.ListBean) intent.getSerializableExtra("custom_info");
            // Only the customer name is shown here; connectNet sends the text of etCustom as
            // borrow_name, not a field of customBean.
            etCustom.setText(customBean.customer_name);
        }else if (resultCode == 184) {//选择仓库

            // Sets the store that ll_add_goods requires; a missing extra yields 0, not -1.
            store_id = intent.getIntExtra("store_id", 0);
            store_name = intent.getStringExtra("store_name");

        }else if (resultCode == 36) {
            // edIds records a commodity id only once, but a new row with quantity 1 is appended on
            // every result, and then the total is recomputed.
            entity = (GoodsStoreListBean.DataBean.ListBean) intent.getSerializableExtra("entity");
            if(!edIds.contains(entity.commodity_id)){
                edIds.add(entity.commodity_id);
            }
            recyclerViewGoods.setVisibility(View.VISIBLE);
            PurchaseGoodsEntity goodsEntity = new PurchaseGoodsEntity();
            goodsEntity.setCommodity_id(entity.commodity_id);
            goodsEntity.setCommodity_name(entity.commodity_name);
            goodsEntity.setNumber(1);
            purchaseGoodsListData.add(goodsEntity);
            adapterPurchaseGoods.notifyDataSetChanged();

            calculate();
        }
    }

    @Override
    public void deletePersonListener(int id) {
        // The item is still in the adapter here, so its id is removed by value.
        listId.remove(Integer.valueOf(adapterImgItemTouch.getmItems().get(id).getId()));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the approver adapter when a drag begins; it hands the row to the touch helper
        // attached in initView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    private void connectNet() {
        // Each goods row is turned into an id and number pair, and the list is serialized with
        // gson into commodity_list.
        List<BorrowGoodsEnity> goodsList = new ArrayList<>();

        for (int i = 0; i < purchaseGoodsListData.size(); i++) {
            BorrowGoodsEnity goodsEnity = new BorrowGoodsEnity();
            goodsEnity.commodity_id = purchaseGoodsListData.get(i).getCommodity_id();
            goodsEnity.number = purchaseGoodsListData.get(i).getNumber();
            goodsList.add(goodsEnity);
        }
        commodity_list = gson.toJson(goodsList);
        borrow_name = etCustom.getText().toString().trim();
        remarks = etRemark.getText().toString().trim();
        // The checks run in this order and stop at the first one that fails, showing its toast; no
        // request is sent unless every check passes.
        if (borrow_date == null) {
            ToastUtil.showToast("请选择借货日期");
            return;
        }
        if (return_date == null) {
            ToastUtil.showToast("请选择换货日期");
            return;
        }
        if (borrow_address == null) {
            ToastUtil.showToast("请输入地址");
            return;
        }
        if (goodsList.size() == 0) {
            ToastUtil.showToast("请输添加商品");
            return;
        }
        if (borrow_name == null) {
            ToastUtil.showToast("请输借测方");
            return;
        }
        if (contacts_name == null) {
            ToastUtil.showToast("请输联系人名称");
            return;
        }

        if (phone == null) {
            ToastUtil.showToast("请输电话");
            return;
        }

        // Builds comma-separated approver ids and names in adapter order: ids 3 and 7 give "3,7,",
        // and the trailing comma is cut to leave "3,7". With no items, substring throws and the
        // exception is swallowed, so the empty string makes the check below stop the save.
        String approvar_ids = "";
        String approvar_names = "";
        try {
            List<ImgTextEntity> mItems = adapterImgItemTouch.getmItems();
            if (mItems != null) {
                for (int j = 0; j < mItems.size(); j++) {
                    approvar_ids += mItems.get(j).getId() + ",";
                    approvar_names += mItems.get(j).getName() + ",";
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

        // The map combines the typed form values with the enterprise and employee ids of the
        // logged-in user from userInfo.
        map.put("enterprise_id", userInfo.getEnterprise_id());
        map.put("store_id", store_id);
        map.put("commodity_list", commodity_list);
        map.put("remarks", remarks);
        map.put("borrow_name", borrow_name);
        map.put("borrow_address", borrow_address);
        map.put("contacts_name", contacts_name);
        map.put("phone", phone);
        map.put("borrow_date", borrow_date);
        map.put("return_date", return_date);
        map.put("approvar_ids", approvar_ids);
        map.put("approvar_names", approvar_names);
        map.put("copy_ids", paraCopysId);
        map.put("copy_names", paraCopysName);
        map.put("create_id", userInfo.getEmployee_id());


        // The request runs on an io thread and its result is handled on the main thread; the
        // subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi().addBorrow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        // Only code 0 counts as success: it posts event 10029 and closes the
                        // activity. Any other code leaves the form open without a message.
                        if (result.code == 0) {
                            ToastUtil.showToast("操作成功");
                            EventBus.getDefault().post(new EventBusMsg(10029, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a thrown error, such as a failed network call, reaches this toast.
                        ToastUtil.showToast("操作失败");
                    }
                });

    }

    /**
     * 商品删除
     */
    @Override
    public void setOnDeleListener(int id, int position) {
        // Removes the deleted commodity's id from edIds, then removes the row at position and
        // recomputes the total. Any exception is swallowed, leaving the list as far as the steps
        // got.
        try {
            if (edIds.contains(id)) {
                for (int j = 0; j < edIds.size(); j++) {
                    if(edIds.get(j) == id){
                        edIds.remove(j);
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
        // The total is the sum of each row's sum_money, rounded half up to two places: rows of 1.2
        // and 2.256 sum to about 3.456 and are shown as 3.46.
        List<PurchaseGoodsEntity> list = adapterPurchaseGoods.getData();
        try {
            if (list != null) {
                double sum = 0;
                for (int i = 0; i < list.size(); i++) {
                    PurchaseGoodsEntity purchaseGoodsEntity = list.get(i);
                    sum += purchaseGoodsEntity.getSum_money();
                }

                BigDecimal decimal = new BigDecimal(sum);
                double sum_money = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tvSumMoney.setText(String.valueOf(sum_money));
            } else {
                // Without a data list the total text is cleared instead of showing 0.
                tvSumMoney.setText(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Event 10020 recomputes the total from the sum text shown in each goods row, reading the rows
     * through the layout manager rather than from the entities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10020:

                try {
                    RecyclerView.LayoutManager layoutManager = recyclerViewGoods.getLayoutManager();
                    int itemCount = adapterPurchaseGoods.getItemCount();
                    double sum_money = 0;
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            View view = layoutManager.findViewByPosition(i);
                            TextView tvSumMoney = (TextView) view.findViewById(R.id.tv_sum_money);
                            String money = tvSumMoney.getText().toString().trim();
                            // Empty sum texts count as zero, and the result is rounded half up to
                            // two places, the same way calculate does it.
                            if (!ExampleUtil.isEmpty(money)) {
                                sum_money += Double.parseDouble(money);
                            }
                        }

                        BigDecimal decimal = new BigDecimal(sum_money);
                        sum_money = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        tvSumMoney.setText(String.valueOf(sum_money));
                    } else {
                        tvSumMoney.setText(null);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters what initView registered, so no events reach the fragment after its view is
        // gone.
        EventBus.getDefault().unregister(this);
    }


}
