/*
 * Shows project statistics for the current user's enterprise in three lists: a horizontal bar
 * list, a vertical per-company count list and a second horizontal bar list. initView gives each
 * RecyclerView its adapter and layout manager, and then connectNet fetches the data once by
 * enterprise id. On success it writes the enterprise name and the total into both header sections
 * and feeds the same list to all three adapters. A failure shows a toast and leaves the views as
 * they were.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ProjectForBossBarAdapter;
import com.fentebex.customermanagement.adapter.ProjectForBossCountAdapter;
import com.fentebex.customermanagement.adapter.ProjectForBossFourBarAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ProjectForBossBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProjectForBossFragment extends BaseVfourFragment implements ProjectForBossFourBarAdapter.ClickFourBar{

    /**
     * These views must already be bound when initView runs, because initView uses them directly.
     */
    @BindView(R.id.rv_bar)
    RecyclerView rvBar;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.tv_depart_fenbu)
    TextView tvDepartFenbu;
    @BindView(R.id.iv_right_fenbu)
    ImageView ivRightFenbu;
    @BindView(R.id.tv_total_num_fenbu)
    TextView tvTotalNumFenbu;
    @BindView(R.id.rv_bar_fenbu)
    RecyclerView rvBarFenbu;

    private ProjectForBossBarAdapter mBarAdapter;
    private ProjectForBossCountAdapter mCompanyApter;
    private ProjectForBossFourBarAdapter mFourBarAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_for_boss;
    }

    @Override
    public void initView(View contentView) {
        // The first bar list scrolls horizontally, while the company counts below scroll
        // vertically.
        mBarAdapter=new ProjectForBossBarAdapter(getActivity());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvBar.setLayoutManager(layoutManager);
        rvBar.setAdapter(mBarAdapter);

        mCompanyApter=new ProjectForBossCountAdapter(getActivity());
        LinearLayoutManager l2=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        rvCompany.setAdapter(mCompanyApter);
        rvCompany.setLayoutManager(l2);

        mFourBarAdapter=new ProjectForBossFourBarAdapter(getActivity());
        LinearLayoutManager l3=new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvBarFenbu.setLayoutManager(l3);
        rvBarFenbu.setAdapter(mFourBarAdapter);

        // Called last so that all three adapters exist before the reply can arrive.
        connectNet();
    }

    private void connectNet() {
        // The enterprise id from userInfo selects the data. The reply is handled on the main
        // thread, and the subscription is kept in disposable.
        disposable=NetworkRequest.getNetworkApi().getProjectForBoss(userInfo.getEnterprise_id())
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectForBossBean>() {
                    @Override
                    public void accept(ProjectForBossBean projectForBossBean) throws Exception {
                        int code = projectForBossBean.code;
                        // A non-zero code toasts the server message if there is one and changes
                        // nothing else.
                        if(code!=0){
                            if(projectForBossBean.msg!=null){
                                ToastUtil.showToast(projectForBossBean.msg);
                            }
                            return;
                        }
                        ProjectForBossBean.DataBean data = projectForBossBean.data;
                        tvDepart.setText(data.enterprise_name);
                        tvDepartFenbu.setText(data.enterprise_name);
                        // Both sections show the same total. For example, a gs_sum of 12 is shown
                        // as 项目总数12 in each.
                        tvTotalNum.setText("项目总数"+data.gs_sum);
                        tvTotalNumFenbu.setText("项目总数"+data.gs_sum);
                        List<ProjectForBossBean.DataBean.ListBean> list = data.list;
                        // One list instance goes to all three adapters, so each adapter must be
                        // notified separately for its RecyclerView to redraw.
                        mBarAdapter.setData(list);
                        mBarAdapter.notifyDataSetChanged();
                        mCompanyApter.setData(list);
                        mCompanyApter.notifyDataSetChanged();
                        mFourBarAdapter.setData(list);
                        mFourBarAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("数据获取失败");
                    }
                });
    }


    @Override
    public void clickFourBarListener(int position, int flag) {

    }
}
