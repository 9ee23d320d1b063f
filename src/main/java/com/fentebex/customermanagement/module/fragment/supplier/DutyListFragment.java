/*
 * Shows a refreshable list of tax number records for one owner, which may be the user's own
 * enterprise, a supplier or a customer, and opens an editor to add or change a record. The view
 * fields are assigned by DutyListFragment_ViewBinding, which also routes title clicks to
 * onViewClicked. initView merges the user's defaults with the arguments, builds the list in
 * setupRecyclerView, then loads data through initData, which picks one of three endpoints by type.
 * Add and item taps open the navigation activity with request code 41, and a returned result code
 * of 41 reloads the list.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DutyListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DutyListFragment extends BaseVfourFragment implements DutyListAdapter.OnItemEditClickListener{

    /**
     * These four are assigned by the view binding, not in this class; initView dereferences them,
     * so the binding has to exist before it runs.
     */
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recycleView;
    private DutyListAdapter adapter;
    /**
     * -1 marks an id that does not apply, such as supplier_id when the owner is the user's own
     * enterprise.
     */
    private int mEnterprise_id = -1;
    private int supplier_id = -1;
    private int customer_id = -1;
    /**
     * Owner name passed on to the editor; starts empty and may be replaced by the user's
     * enterprise name and then by the argument.
     */
    private String paraName = "";
    /**
     * Id sent to the list endpoint; it comes from the "id" argument and stays -1 when there is
     * none.
     */
    private int paraId = -1;
    private int type = 1;  //1表示我的税号，2表示供应商税号，3表示客户税号

    /**
     * Stores every value, -1 placeholders included, so initView finds each key; for example
     * newInstance(5, 2, 7, 9, -1, "A") loads with getApiDutyListY(5) and later passes supplier_id
     * 9 to the editor.
     */
    public static DutyListFragment newInstance(int id, int type, int mEnterprise_id, int supplier_id, int customer_id, String paraName) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        args.putInt("mEnterprise_id", mEnterprise_id);
        args.putInt("supplier_id", supplier_id);
        args.putInt("customer_id", customer_id);
        args.putString("paraName", paraName);

        DutyListFragment fragment = new DutyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_duty_list;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("税号信息");
        ivTitleAdd.setVisibility(View.VISIBLE);

        // User values are loaded first and act as the defaults in the getInt and getString calls
        // below, which keep them only when a key is absent; with newInstance every key is present,
        // so the arguments win.
        if (userInfo != null) {
            mEnterprise_id = userInfo.getEnterprise_id();
            paraName = userInfo.getEnterprise_name();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            paraId = bundle.getInt("id", -1);
            type = bundle.getInt("type", 1);
            mEnterprise_id = bundle.getInt("mEnterprise_id", mEnterprise_id);
            supplier_id = bundle.getInt("supplier_id", -1);
            customer_id = bundle.getInt("customer_id", -1);
            paraName = bundle.getString("paraName", paraName);
        }

        // Order matters: type is read above before the adapter is built with it, and the adapter
        // must exist before initData calls clearDatas on it.
        setupRecyclerView();
        initData();
    }

    private void initData() {
        Log.i("Log数据",type+"哈");
        // Clearing first empties the list while the request runs; with no userInfo nothing is
        // fetched and the list stays empty.
        adapter.clearDatas();
        if (userInfo != null) {
            // The dialog is created once and reused; later refreshes only show it again when it is
            // hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // type 1 uses getApiDutyListJ, type 2 uses getApiDutyListY, and any other value, 3
            // included, uses getApiDutyListJSales; the three branches treat results the same way,
            // only type 1 also logs the response.
            if (type == 1) {
                disposable = NetworkRequest.getNetworkApi().getApiDutyListJ(paraId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DutyListResult>() {
                    @Override
                    public void accept(DutyListResult o) throws Exception {
                        // Both the success and error paths close the dialog and end the refresh
                        // and load-more animations, so the pull header does not stay open.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Log.i("Log信息", gson.toJson(o)+"哈");
                        // Code 0 with a non-null list replaces what the adapter shows; a null list
                        // leaves it cleared, and any other code shows the server message.
                        if (o.code == 0) {
                            if (o.data != null) {
                                refreshCard(o.data);
                            }
                        } else {
                            Toast.makeText(getActivity(), o.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Errors show a generic retry message, and the list stays empty from the
                        // earlier clear.
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
            } else if (type == 2) {
                disposable = NetworkRequest.getNetworkApi().getApiDutyListY(paraId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DutyListResult>() {
                    @Override
                    public void accept(DutyListResult o) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (o.code == 0) {
                            if (o.data != null) {
                                refreshCard(o.data);
                            }
                        } else {
                            Toast.makeText(getActivity(), o.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
            } else {
                disposable = NetworkRequest.getNetworkApi().getApiDutyListJSales(paraId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DutyListResult>() {
                    @Override
                    public void accept(DutyListResult o) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        if (o.code == 0) {
                            if (o.data != null) {
                                refreshCard(o.data);
                            }
                        } else {
                            Toast.makeText(getActivity(), o.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
            }
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new DutyListAdapter(getActivity(), type);
        adapter.setOnItemEditClickListener(this);
        recycleView.setAdapter(adapter);
        // Insert and remove animations take 1000 ms each.
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recycleView.setItemAnimator(animator);
        // The progress header floats over the list with overscroll off, and the header and max
        // header heights bound how far the pull can go.
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // Pull to refresh repeats the full load for the same owner and type.
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initData();
            }

            // There is no paging here, so load-more just ends its animation at once.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Called only from the success handlers above with a non-null list.
     */
    void refreshCard(List<DutyListResult.Duty> dutyList) {
        adapter.setDataList(dutyList);
    }

    /**
     * Bound by the view binding to the back and add buttons. Add opens the editor in add mode with
     * dutyId -1, filling only the id that matches type: type 1 passes -1 for both, type 2 passes
     * supplier_id, any other type passes customer_id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getContext(), OneStageNavigationActivity.class);
                intent.putExtra("type", 65);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("isAdd", true);
                intent.putExtra("chooseType", type);
                intent.putExtra("dutyId", -1);
                if (type == 1) {
                    intent.putExtra("supplier_id", -1);
                    intent.putExtra("customer_id", -1);
                } else if (type == 2) {
                    intent.putExtra("supplier_id", supplier_id);
                    intent.putExtra("customer_id", -1);
                } else {
                    intent.putExtra("supplier_id", -1);
                    intent.putExtra("customer_id", customer_id);
                }
                intent.putExtra("paraName", paraName);
                startActivityForResult(intent, 41);
                break;
        }
    }

    /**
     * Reloads only when the result code, not the request code, equals 41 and an Intent came back;
     * a result without data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        switch (resultCode) {
            case 41:
                try {
                    initData();
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Adapter callback for an item tap: opens the same editor as the add button but in edit mode,
     * with the item's duty id, and puts the item itself as a Serializable under "entity".
     */
    @Override
    public void setOnClickListener(DutyListResult.Duty duty) {
        Intent intent = new Intent(getContext(), OneStageNavigationActivity.class);
        intent.putExtra("type", 65);
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("isAdd", false);
        intent.putExtra("chooseType", type);
        intent.putExtra("dutyId", duty.getDuty_id());
        // For example, type 3 with customer_id 12 sends supplier_id -1 and customer_id 12.
        if (type == 1) {
            intent.putExtra("supplier_id", -1);
            intent.putExtra("customer_id", -1);
        } else if (type == 2) {
            intent.putExtra("supplier_id", supplier_id);
            intent.putExtra("customer_id", -1);
        } else {
            intent.putExtra("supplier_id", -1);
            intent.putExtra("customer_id", customer_id);
        }
        intent.putExtra("paraName", paraName);
        Bundle bundle=new Bundle();
        bundle.putSerializable("entity", duty);
        intent.putExtras(bundle);
        startActivityForResult(intent, 41);
    }
}
