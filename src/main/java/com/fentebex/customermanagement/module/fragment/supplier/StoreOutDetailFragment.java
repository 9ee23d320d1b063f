/*
 * Shows the outbound detail of one sale, lets the user enter scan codes for each commodity row,
 * and submits them. getInstance stores sale_id in the arguments, and initView reads it back before
 * the first connetNet load. When the adapter reports a row, setOnScanCodeListener opens the scan
 * overlay for that row, and the finish-scan click writes the deduplicated codes into it. The
 * commit click turns every row into an OutStoreSaveBean, and saveData posts them as JSON and
 * reloads on success. The isShow and postMsg flags carry the loaded status between loads, so an
 * EventBus message is posted only when this screen sees the status go from 3 to 4.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreOutDetailAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.OutStoreSaveBean;
import com.fentebex.customermanagement.model.StoreOutDetailBean;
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

public class StoreOutDetailFragment extends BaseVfourFragment implements StoreOutDetailAdapter.ScanCodeListener {

    @BindView(R.id.tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_relate_sale)
    TextView tvRelateSale;
    @BindView(R.id.tv_relate_custom)
    TextView tvRelateCustom;
    @BindView(R.id.tv_relate_project)
    TextView tvRelateProject;
    @BindView(R.id.tv_chuhuo_store)
    TextView tvChuoHuoStore;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_custom_connecter)
    TextView tvCustomConnector;
    @BindView(R.id.tv_connect_phone)
    TextView tvConnectPhone;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.fl_scan_view)
    FrameLayout flWindow;
    @BindView(R.id.et_scan_code)
    EditText etScanCode;

    /**
     * Read from the arguments in initView; it stays 0 when the fragment has no arguments.
     */
    private int sale_id;
    private StoreOutDetailAdapter adapter;
    /**
     * Rebuilt from scratch on each commit click, so rows from an earlier attempt never carry over.
     */
    private List<OutStoreSaveBean> itemList;
    /**
     * Reusable buffer for the deduplicated codes of the last finish-scan click. The commit case
     * hides it behind a local int of the same name.
     */
    private ArrayList<String> temp;
    /**
     * Whether rows can be edited. It is false until a load returns status 3, and a status 4 load
     * sets it back to false.
     */
    private boolean isShow;
    /**
     * The adapter row that the open scan overlay edits. The finish-scan click indexes
     * adapter.getList() with it.
     */
    private int scanPosition;
    /**
     * Becomes true once a load sees status 3, so a later status 4 load posts event 10024. Opening
     * an order that is already at status 4 posts nothing.
     */
    private boolean postMsg;

    @Override
    public void initView(View view) {
        titleTvTitle.setText("出库详情");
        itemList = new ArrayList<>();
        temp = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            sale_id = bundle.getInt("sale_id");
        }
        // isShow is still false here; the value loaded later reaches the adapter through setData.
        adapter = new StoreOutDetailAdapter(getActivity(), isShow);
        adapter.setOnScanCodeListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(adapter);
        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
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
                // Load-more has nothing to fetch, so it only closes the footer indicator.
                mRf.finishLoadmore();
            }
        });
        connetNet();
    }

    private void connetNet() {
        // disposable and userInfo come from the base fragment. Each call replaces the held
        // disposable with the newest request.
        disposable = NetworkRequest.getNetworkApi().getOutStoreDetailBean(userInfo.getEmployee_id(), sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreOutDetailBean>() {
                    @Override
                    public void accept(StoreOutDetailBean storeOutDetailBean) throws Exception {
                        if (storeOutDetailBean.code == 0) {
                            StoreOutDetailBean.DataBean dataBean = storeOutDetailBean.data;
                            titleTvTitle.setText(dataBean.sale_number + "出库详情");
                            tvSaleNum.setText(dataBean.sale_number);
                            tvRelateSale.setText(dataBean.employee_name);
                            tvRelateCustom.setText(dataBean.customer_name);
                            tvCustomConnector.setText(dataBean.j_name);
                            tvChuoHuoStore.setText(dataBean.store_name);
                            tvConnectPhone.setText(dataBean.j_phone);
                            tvRelateProject.setText(dataBean.project_name);
                            tvDeliveryAddress.setText(dataBean.j_address);
                            // Status 4 hides commit and status 3 shows it. Any other status keeps
                            // the previous isShow and visibility.
                            if (dataBean.status == 4) {
                                isShow = false;
                                tvCommit.setVisibility(View.GONE);
                                if (postMsg) {
                                    EventBus.getDefault().post(new EventBusMsg(10024, null));
                                }
                            } else if (dataBean.status == 3) {
                                postMsg = true;
                                isShow = true;
                                tvCommit.setVisibility(View.VISIBLE);
                            }
                            List<StoreOutDetailBean.DataBean.CommodityListBean> commodityList = dataBean.commodity_list;
                            adapter.setData(commodityList, isShow);
                            adapter.notifyDataSetChanged();
                            // Both indicators are closed because a load can come from a
                            // pull-to-refresh, the first load or a reload after saving.
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                        } else {
                            // On a non-zero code only the server message is shown, and only when
                            // it is present.
                            if (storeOutDetailBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), storeOutDetailBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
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

    private void saveData(String json) {
        disposable = NetworkRequest.getNetworkApi().outStoreSave(userInfo.getEmployee_id(), sale_id, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // A successful save reloads the detail, so the new status drives the
                        // commit button and the event post. A non-zero code shows nothing.
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("操作成功");
                            connetNet();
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
    public int getLayoutId() {
        return R.layout.fragment_store_out_detail;
    }

    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_finish_scan, R.id.iv_close_window})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_commit: {
                // Uses the layout manager's item count as the row count and indexes the adapter's
                // list with it, so both must have the same size.
                int childCount = mRv.getLayoutManager().getItemCount();
                itemList.clear();
                // Flag set to 1 when any row holds at least one code. It decides whether the
                // request is sent at all.
                int temp = 0;
                List<StoreOutDetailBean.DataBean.CommodityListBean> list = adapter.getList();
                for (int i = 0; i < childCount; i++) {
                    OutStoreSaveBean bean = new OutStoreSaveBean();
                    bean.sale_commodity_id = list.get(i).sale_commodity_id;
                    // Rows without codes are still added, with only sale_commodity_id set by this
                    // loop.
                    if (list.get(i).scan_code_list != null) {
                        bean.this_number = list.get(i).scan_code_list.size();
                        if (list.get(i).scan_code_list.size() > 0) {
                            // List.toString gives "[A1, B2]", and removing the first and last
                            // characters leaves "A1, B2". So serial is joined by comma and space.
                            String s1 = list.get(i).scan_code_list.toString().trim();
                            bean.serial = s1.substring(1, s1.length() - 1);
                            temp = 1;
                        }
                    }
                    itemList.add(bean);
                }
                // If no row holds a code, nothing is sent and a toast is shown.
                if (temp == 0) {
                    Toast.makeText(getContext(), "至少需要添加一个商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                String json = gson.toJson(itemList);
                saveData(json);
                break;
            }
            case R.id.tv_finish_scan: {
                // Only the whole input is trimmed, so each piece keeps its own spaces. For example
                // "A1,A1,,B2" splits to ["A1","A1","","B2"], and the loop keeps [A1, B2]; " B2"
                // would count as different from "B2".
                List list1 = Arrays.asList(etScanCode.getText().toString().trim().split(","));
                temp.clear();
                for (Object string : list1) {
                    if (!temp.contains(string) && !TextUtils.isEmpty((String) string)) {
                        temp.add((String) string);
                    }
                }
                // Replaces the row's codes instead of adding to them, so reopening the overlay and
                // finishing again overwrites the earlier scan.
                adapter.getList().get(scanPosition).scan_code_list = new ArrayList<>();
                adapter.getList().get(scanPosition).scan_code_list.addAll(temp);
                // Redraws the whole list so the edited row shows its new codes.
                adapter.notifyDataSetChanged();
                flWindow.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_close_window:
                flWindow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts sale_id in the arguments Bundle, so it survives when the system recreates the fragment.
     */
    public static StoreOutDetailFragment getInstance(int sale_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("sale_id", sale_id);
        StoreOutDetailFragment storeOutDetailFragment = new StoreOutDetailFragment();
        storeOutDetailFragment.setArguments(bundle);
        return storeOutDetailFragment;
    }

    @Override
    public void setOnScanCodeListener(int position) {
        // Clears the field first so codes from another row don't show; the codes saved for this
        // row are not loaded back.
        etScanCode.setText("");
        scanPosition = position;
        flWindow.setVisibility(View.VISIBLE);
    }
}
