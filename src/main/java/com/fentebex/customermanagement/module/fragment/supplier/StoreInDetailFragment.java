/*
 * Shows one purchase's stock-in detail and lets the user attach codes to its items and submit
 * them. initView reads purchase_id, sets up the list and pull-to-refresh, and calls connetNet.
 * connetNet loads the header fields and the item list, and uses the status to decide whether rows
 * can be edited and the submit button is shown. Codes reach a row either as typed comma-separated
 * text in the overlay window or from the scan screen through onActivityResult. Both paths write to
 * the row stored in scanPosition by the adapter callback. Submitting posts one InStoreSaveBean per
 * row as JSON through saveData.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreInDetailAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.InStoreSaveBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StoreInDetail;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreInDetailFragment extends BaseVfourFragment implements StoreInDetailAdapter.ScanCodeListener {
    TextView titleTvTitle;
    TextView tvCaigouNum;
    TextView tvSupplier;
    TextView tvStore;
    TextView tvData;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    TextView tvCommit;
    TextView tvState;

    EditText etScanCode;
    FrameLayout flWindow;


    private int purchase_id;
    private List<StoreInDetail.DataBean.CommodityListBean> commodity_list;
    private StoreInDetailAdapter adapter;
    /**
     * Whether rows can be edited. connetNet sets it from the status, true for 2 and false for 4,
     * and hands it to the adapter.
     */
    private boolean isShow;
    private List<InStoreSaveBean> itemList;
    private Intent mIntent;
    /**
     * Reused buffer that holds the de-duplicated typed codes for one confirmation.
     */
    private ArrayList<String> temp;
    /**
     * Adapter row that asked for codes most recently; the typed path and the scan-result path both
     * append to this row.
     */
    private int  scanPosition;
    /**
     * Set once a load shows status 2, so a later load showing status 4 posts event 10024 only when
     * the status changed while this fragment was open.
     */
    private boolean postMsg;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in_detail;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                // The item count matches the adapter list, which the loop indexes with the same i.
                int childCount = mRv.getLayoutManager().getItemCount();
                // Clearing first keeps rows from an earlier submit attempt out of this one.
                itemList.clear();
                boolean hasBarCode = false;
                List<StoreInDetail.DataBean.CommodityListBean> list = adapter.getList();
                for (int i=0;i<childCount;i++){
                   InStoreSaveBean saveBean = new InStoreSaveBean();
                   saveBean.commodity_id = list.get(i).purchase_commodity_id;
                   // A row without codes still adds a bean carrying only commodity_id; bar_code is
                   // filled only for rows that have codes.
                   if (list.get(i).scan_code_list!=null&&list.get(i).scan_code_list.size()>0){
                       hasBarCode = true;
                       String code = list.get(i).scan_code_list.toString().trim();
                       // "[a, b]" -> "a,b"
                       String answer = code.substring(1, code.length() - 1).replace(" ", "");
                       saveBean.bar_code = answer;
                   }
                    itemList.add(saveBean);
                }
                // At least one row must have codes; otherwise a toast is shown and nothing is
                // sent.
                if (!hasBarCode){
                    Toast.makeText(getContext(),"至少需要添加一个商品",Toast.LENGTH_SHORT).show();
                    return;
                }
                // gson comes from the base fragment; the whole list is sent as one JSON array.
                saveData(gson.toJson(itemList));
                break;
            case R.id.iv_close_window:
                flWindow.setVisibility(View.GONE);
                break;
            case R.id.tv_finish_scan:
                // Example: typed text "a,,b,a" splits into [a, "", b, a], and the loop keeps [a,
                // b]. Empty tokens and repeats within this input are dropped, and the outer trim
                // removes only leading and trailing spaces.
                List<String> items = Arrays.asList(etScanCode.getText().toString().trim().split(","));
                temp.clear();
                for (String code:items
                     ) {
                    if (!temp.contains(code)&&!TextUtils.isEmpty(code)){
                        temp.add(code);
                    }
                }
                // The row's code list is created on first use so addAll has a target; new codes
                // are appended after any already present.
                if (adapter.getList().get(scanPosition).scan_code_list==null){
                    adapter.getList().get(scanPosition).scan_code_list = new ArrayList<>();
                }
                adapter.getList().get(scanPosition).scan_code_list.addAll(temp);
                adapter.notifyDataSetChanged();
                flWindow.setVisibility(View.GONE);
                break;
        }
    }

    private void saveData(String string) {
        // Sends the employee id, the purchase id and the JSON array. The call runs on the io
        // scheduler and its callbacks on the main thread, and the subscription is kept in
        // disposable.
        disposable = NetworkRequest.getNetworkApi().inStoreSave(userInfo.getEmployee_id(),purchase_id,string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // A code of 0 means success: event 10024 tells other subscribers the
                        // stock-in changed, and the host activity is finished. Any other code
                        // shows the server message.
                        if (noDataResult.code==0){
                            EventBus.getDefault().post(new EventBusMsg(10024,null));
                            ToastUtil.showToast("操作成功");
                            getActivity().finish();
                            connetNet();
                        }else {
                            ToastUtil.showToast(noDataResult.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("入库详情");
        itemList = new ArrayList<>();
        temp     = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle!=null){
            purchase_id= bundle.getInt("purchase_id");
        }
        // isShow still holds its default false here; connetNet later passes the real value through
        // setData.
        adapter = new StoreInDetailAdapter(getActivity(), isShow);
        adapter.setOnScanCodeListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // This list has no paging, so load-more ends at once.
                mRf.finishLoadmore();
            }
        });
        connetNet();
    }

    private void connetNet() {
        // Loads the detail for the employee and purchase, off the main thread, and updates the
        // views on the main thread.
        disposable = NetworkRequest.getNetworkApi().inStoreDetail(
                userInfo.getEmployee_id(),purchase_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreInDetail>() {
                    @Override
                    public void accept(StoreInDetail storeInDetail) throws Exception {
                        if (storeInDetail.code==0){
                            StoreInDetail.DataBean bean = storeInDetail.data;
                            tvCaigouNum.setText(bean.purchase_number);
                            tvSupplier.setText(bean.supplier_name);
                            tvStore.setText(bean.store_name);
                            // Status 4 locks the rows and hides submit, and status 2 unlocks them
                            // and shows submit. Any other status leaves isShow, the button and the
                            // state text unchanged.
                            if (bean.status==4){
                                tvState.setText("入库完成");
                                isShow = false;
                                tvCommit.setVisibility(View.GONE);
                                if (postMsg) {
                                    EventBus.getDefault().post(new EventBusMsg(10024, null));
                                }
                            }else if (bean.status==2){
                                postMsg = true;
                                tvState.setText("入库中");
                                isShow = true;
                                tvCommit.setVisibility(View.VISIBLE);
                            }
                            tvData.setText(bean.delivery_date);

                            commodity_list = bean.commodity_list;
                            // The adapter receives the new list and the editable flag together, so
                            // rows are drawn with the current state.
                            adapter.setData(commodity_list,isShow);
                            adapter.notifyDataSetChanged();
                        }else {
                            // A failed response with no message shows nothing.
                            if (storeInDetail.msg!=null){
                                Toast.makeText(BaseApplication.getApplication(),storeInDetail.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Both indicators are stopped on the success path and the error path, so
                        // the refresh spinner always ends.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取入库详情失败");
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * Factory that stores the purchase id and the isShow flag in the arguments bundle.
     */
    public static StoreInDetailFragment getInstance(int purchase_id, boolean isShow) {
        Bundle bundle = new Bundle();
        bundle.putInt("purchase_id",purchase_id);
        bundle.putBoolean("isShow",isShow);
        StoreInDetailFragment fragment = new StoreInDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setOnScanCodeListener(int position) {
        etScanCode.setText("");
        scanPosition = position;
        if (mIntent==null){
            mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
            mIntent.putExtra("type", 254);
        }
        startActivityForResult(mIntent,254);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and have both request code and result code 254 are used.
        // Their serial_list codes are appended to the row saved in scanPosition, without the
        // de-duplication the typed path applies.
        if (data != null) {
            if (requestCode == 254 && resultCode == 254) {
             ArrayList<String> scanCode =    data.getStringArrayListExtra("serial_list");
                if (adapter.getList().get(scanPosition).scan_code_list==null){
                    adapter.getList().get(scanPosition).scan_code_list = new ArrayList<>();
                }
                adapter.getList().get(scanPosition).scan_code_list.addAll(scanCode);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
