/*
 * Builds a supplier management screen of three icon grids, each with a text header, and fills them
 * from one request keyed by userInfo's employee id. initView wires the adapters, headers and
 * pull-to-refresh, then calls connectNet, which also runs on every pull-down. The number of groups
 * in the reply decides which grid gets which group: one group goes to the approval grid; two are
 * split between the approval or business grid and the sale grid; three fill business, approval and
 * sale in order. Both refresh indicators are closed whether the request succeeds or fails.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.BusinessAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.BusinessBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SupplierManageFragment extends BaseVfourFragment {

    /**
     * Fields filled by SupplierManageFragment_ViewBinding from the inflated layout, and set back
     * to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    @BindView(R.id.rv_approval)
    RecyclerView rvApproval;
    @BindView(R.id.rv_sale)
    RecyclerView rvSale;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;

    /**
     * One adapter per grid. All three use the same item layout and enterprise id, and differ only
     * in the list each is handed later through setNewData.
     */
    private BusinessAdapter businessAdapter;
    private BusinessAdapter approvalAdapter;
    private BusinessAdapter saleAdapter;
    /**
     * One header text view per grid, each taken from its own inflated head_business layout so
     * every adapter gets a separate instance.
     */
    private TextView tvHeadBusiness, tvHeadApproval, tvHeadSale;

    Intent intent;
    /**
     * Both are still null when passed to the adapter constructors in initView. connectNet
     * reassigns them but also hands each new list to an adapter through setNewData, because
     * reassigning a field does not change the reference an adapter already holds.
     */
    private List<BusinessBean.DataBean.ListBean> list1;
    private List<BusinessBean.DataBean.ListBean> list2;

    @Override
    public void initView(View view) {
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);

        // Pushes the title down by a top margin equal to the status bar height from ScreenUtil.
        // The cast requires the title's parent to be a FrameLayout, or a ClassCastException is
        // thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(getActivity()), 0, 0);

        businessAdapter = new BusinessAdapter(R.layout.item_business, list1, getActivity(), userInfo.getEnterprise_id());
        approvalAdapter = new BusinessAdapter(R.layout.item_business, list2, getActivity(), userInfo.getEnterprise_id());
        saleAdapter = new BusinessAdapter(R.layout.item_business, list2, getActivity(), userInfo.getEnterprise_id());

        // The headers are inflated against rvBusiness's parent only to get layout params.
        // attachToRoot is false, so none of them is added to that parent here.
        View headView1 = LayoutInflater.from(getContext()).inflate(R.layout.head_business, (ViewGroup) rvBusiness.getParent(), false);
        View headView2 = LayoutInflater.from(getContext()).inflate(R.layout.head_business, (ViewGroup) rvBusiness.getParent(), false);
        View headView3 = LayoutInflater.from(getContext()).inflate(R.layout.head_business, (ViewGroup) rvBusiness.getParent(), false);

        tvHeadBusiness = headView1.findViewById(R.id.tv_head);
        tvHeadApproval = headView2.findViewById(R.id.tv_head);
        tvHeadSale = headView3.findViewById(R.id.tv_head);

        // The business grid has four columns and the other two have three. A group of exactly
        // three entries, which the two-group branch of connectNet sends to the approval grid,
        // therefore fills one full row.
        rvBusiness.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        rvBusiness.setAdapter(businessAdapter);
        rvApproval.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvApproval.setAdapter(approvalAdapter);
        rvSale.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        rvSale.setAdapter(saleAdapter);

        businessAdapter.addHeaderView(tvHeadBusiness);
        approvalAdapter.addHeaderView(tvHeadApproval);
        saleAdapter.addHeaderView(tvHeadSale);

        // Pull-down reloads every grid from the server. Pull-up has nothing more to load, so its
        // indicator is closed at once.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRf.finishLoadmore();
            }
        });

        // The initial load must come after the adapters and headers above exist, because the reply
        // handler writes into them.
        connectNet();
    }

    /**
     * Fetches the grouped entries and routes each group to a grid by the number of groups. The
     * request runs on the io scheduler and the handlers on the Android main thread, which they
     * need because they touch views. The subscription is stored in the inherited disposable field,
     * so a refresh overwrites the reference to any earlier subscription.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getBusinessBean(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BusinessBean>() {
                    @Override
                    public void accept(BusinessBean bean) throws Exception {
                        // A non-zero code leaves every grid unchanged. The server message is shown
                        // only when it is not null.
                        if (bean.code != 0) {
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        } else {
                            List<BusinessBean.DataBean> list = bean.data;
                            // Group counts other than 1, 2 or 3, including 0, change no grid, but
                            // the refresh indicators are still closed below.
                            int size = list.size();
                            if (size == 1) {
                                // One group goes to the three-column approval grid and the
                                // business header is hidden. The business and sale grids keep
                                // whatever they showed before.
                                BusinessBean.DataBean dataBean = list.get(0);
                                list1 = dataBean.list;
                                int id1 = dataBean.super_id;
                                String title1 = dataBean.superTitle;

                                approvalAdapter.setNewData(list1);
                                tvHeadApproval.setText(title1);
                                tvHeadBusiness.setVisibility(View.GONE);
                            } else if (size == 2) {
                                // With two groups, the first goes to the approval grid when it has
                                // exactly 3 entries, otherwise to the business grid, and the
                                // header of the unused grid is hidden. For example, groups of 3
                                // and 5 entries put the 3 in approval, hide the business header
                                // and put the 5 in sale. Groups of 4 and 2 put the 4 in business,
                                // hide the approval header and put the 2 in sale.
                                BusinessBean.DataBean dataBean1 = list.get(0);
                                list2 = dataBean1.list;
                                int id2 = dataBean1.super_id;
                                String title2 = dataBean1.superTitle;

                                if (list2.size() == 3) {
                                    approvalAdapter.setNewData(list2);
                                    tvHeadApproval.setText(title2);
                                    tvHeadBusiness.setVisibility(View.GONE);
                                } else {
                                    businessAdapter.setNewData(list2);
                                    tvHeadBusiness.setText(title2);
                                    tvHeadApproval.setVisibility(View.GONE);
                                }

                                // The second of two groups always goes to the sale grid.
                                BusinessBean.DataBean dataBean2 = list.get(1);
                                List<BusinessBean.DataBean.ListBean> list3 = dataBean2.list;
                                String title3 = dataBean2.superTitle;

                                saleAdapter.setNewData(list3);
                                tvHeadSale.setText(title3);
                            } else if (size == 3) {
                                // Three groups fill business, approval and sale in that order. No
                                // header is hidden here, and headers hidden by an earlier one- or
                                // two-group reply are not set visible again.
                                BusinessBean.DataBean dataBean3 = list.get(0);
                                list1 = dataBean3.list;
                                int id4 = dataBean3.super_id;
                                String title4 = dataBean3.superTitle;

                                businessAdapter.setNewData(list1);
                                tvHeadBusiness.setText(title4);

                                BusinessBean.DataBean dataBean4 = list.get(1);
                                list2 = dataBean4.list;
                                int id5 = dataBean4.super_id;
                                String title5 = dataBean4.superTitle;

                                approvalAdapter.setNewData(list2);
                                tvHeadApproval.setText(title5);

                                BusinessBean.DataBean dataBean5 = list.get(2);
                                List<BusinessBean.DataBean.ListBean> list6 = dataBean5.list;
                                String title6 = dataBean5.superTitle;

                                saleAdapter.setNewData(list6);
                                tvHeadSale.setText(title6);
                            }
                        }
                        // Runs after every success reply, including error codes and unhandled
                        // group counts, so the spinner does not stay open.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request changes no grid and shows no message; it only closes
                        // the indicators.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * This layout must contain every id that SupplierManageFragment_ViewBinding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_manage;
    }
}
