/*
 * Customer statistics screen. initView reads the employee and team from the Intent, sets up a pie
 * legend list and one or two horizontal bar lists, and then sends one request with those ids. The
 * response fills today's counts, six rank values for the pie, per-region counts for the first bar
 * list and, when employee_id is -1, per-employee counts for the second. The label and value lists
 * are fields that are cleared and refilled on each response. The two rows start
 * OneStageNavigationActivity with the same ids.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PieLabelAdapter;
import com.fentebex.customermanagement.adapter.SingleBarAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.IndexTwoBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.github.mikephil.charting.charts.PieChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerManageActivity extends BaseFragmentActivity {

    /**
     * These view fields and the ones after tv_today_custom are written by
     * CustomerManageActivity_ViewBinding.
     */
    LinearLayout ll_rootView;
    TextView tvTitle;

    private RecyclerView mRvBar, rvLabel, mRvEmployeeBar;
    private PieChart mPie;
    private SingleBarAdapter barAdapter, barPersonAdapter;
    private PieLabelAdapter labelAdapter;
    /**
     * Index-aligned with listLabelStr: value i is the count for label i.
     */
    private ArrayList<Double> listLabelValue = new ArrayList<>();
    private ArrayList<String> listLabelStr = new ArrayList<>();
    private ArrayList<String> listRegionStr = new ArrayList<>();
    private ArrayList<String> listEmployeeStr = new ArrayList<>();
    private ArrayList<Double> listRegionValue = new ArrayList<>();
    private ArrayList<Double> listEmployeeValue = new ArrayList<>();
    private Map<String, Object> mMap;
    /**
     * -1 switches on the per-employee section, both in initView and in the response handler.
     */
    private int employee_id;
    private String employeeName;
    private int teamId;
    TextView tv_today_custom, tv_today_follow;
    LinearLayout ll_employee;


    @Override
    public void initView() {


        marginTopBar(ll_rootView);
        tvTitle.setText("客户统计");

        rvLabel = findViewById(R.id.rv_lable);
        mRvBar = findViewById(R.id.rv_bar);
        // The order must match the order in which rank counts are added in getCustomListData: A,
        // B, C, D, E, then weizhi_sum.
        listLabelStr.add("A-战略客户");
        listLabelStr.add("B-重要客户");
        listLabelStr.add("C-次要客户");
        listLabelStr.add("D-潜在客户");
        listLabelStr.add("E-绝地求生");
        listLabelStr.add("Z-未知等级");
        mPie = findViewById(R.id.chart);

        Intent intent = getIntent();
        if (intent != null) {
            // If the Intent has no employee_id, the current user's id is used. teamId falls back
            // to -1 when absent.
            employee_id = intent.getIntExtra("employee_id", userInfo.getEmployee_id());
            employeeName = intent.getStringExtra("employeeName");
            teamId = intent.getIntExtra("teamId", -1);
        } else {
            // In this branch teamId keeps its field default of 0.
            employee_id = userInfo.getEmployee_id();
            employeeName = userInfo.getEmployee_name();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        barAdapter = new SingleBarAdapter(this, true);
        mRvBar.setLayoutManager(manager);
        mRvBar.setAdapter(barAdapter);

        // mRvEmployeeBar and barPersonAdapter exist only in this case, so code that touches them
        // must check the same condition.
        if (employee_id == -1) {
            ll_employee.setVisibility(View.VISIBLE);

            barPersonAdapter = new SingleBarAdapter(this, true);
            mRvEmployeeBar = findViewById(R.id.rv_employee_bar);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRvEmployeeBar.setLayoutManager(linearLayoutManager);
            mRvEmployeeBar.setAdapter(barPersonAdapter);
        }
        labelAdapter = new PieLabelAdapter();
        LinearLayoutManager managerLabel = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLabel.setLayoutManager(managerLabel);
        rvLabel.setAdapter(labelAdapter);

        // Request parameters: both ids are sent as given, including -1 values.
        mMap = new HashMap<>();
        mMap.put("employee_id", employee_id);
        mMap.put("team_id", teamId);

        getCustomListData();

    }


    /**
     * Both rows pass the employee and team ids this screen was opened with, under the key
     * "employeId".
     */
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_new_add:
                intent = new Intent(this, OneStageNavigationActivity.class);
                intent.putExtra("type", 137);
                intent.putExtra("employeId", employee_id);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            case R.id.rl_follow:
                intent = new Intent(this, OneStageNavigationActivity.class);
                intent.putExtra("type", 139);
                intent.putExtra("employeId", employee_id);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 获得客户统计数据
     */
    private void getCustomListData() {

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the views can be updated directly. The subscription is stored in the inherited
        // disposable field.
        disposable = NetworkRequest.getNetworkApi().getIndexTwoBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<IndexTwoBean>() {
                    @Override
                    public void accept(IndexTwoBean indexTwoBean) throws Exception {
                        // A code of 0 means success. Any other code shows the server's msg, if
                        // there is one.
                        if (indexTwoBean.code == 0) {
                            IndexTwoBean.DataBean data = indexTwoBean.data;
                            // 客户等级
                            IndexTwoBean.DataBean.RankCountBean rank_count = data.rank_count;
                            tv_today_custom.setText(data.day_customer + "");
                            tv_today_follow.setText(data.day_follow + "");

                            //图标1:饼状图
                            if (listLabelValue.size() != 0) {
                                listLabelValue.clear();
                            }
                            listLabelValue.add(Double.valueOf(rank_count.A_sum));
                            listLabelValue.add(Double.valueOf(rank_count.B_sum));
                            listLabelValue.add(Double.valueOf(rank_count.C_sum));
                            listLabelValue.add(Double.valueOf(rank_count.D_sum));
                            listLabelValue.add(Double.valueOf(rank_count.E_sum));
                            listLabelValue.add(Double.valueOf(rank_count.weizhi_sum));

                            initPie();
                            // The chart gets the same two index-aligned lists the legend adapter
                            // received in initPie.
                            new PieChartInitCompanyUtil(mPie, listLabelValue, listLabelStr, "客户总数");

                            //图标2:区域,柱状图
                            List<IndexTwoBean.DataBean.RegionCountBean> region = data.region_count;
                            // Tracks the largest region count. For counts 3, 7 and 5, max ends as
                            // 7. An empty region list leaves it at 0.0.
                            Double max = 0.0;
                            if (listRegionStr.size() != 0) {
                                listRegionStr.clear();
                            }
                            if (listRegionValue.size() != 0) {
                                listRegionValue.clear();
                            }
                            for (int i = 0; i < region.size(); i++) {
                                listRegionStr.add(region.get(i).region);
                                listRegionValue.add(region.get(i).customer_number);

                                if (max < region.get(i).customer_number) {
                                    max = region.get(i).customer_number;
                                }
                            }
                            // The region names, counts and their maximum go to the bar adapter
                            // together.
                            barAdapter.setData(listRegionValue, listRegionStr, max);
                            barAdapter.notifyDataSetChanged();

                            if (employee_id == -1) {
                                //员工
                                if (listEmployeeStr.size() != 0) {
                                    listEmployeeStr.clear();
                                }
                                if (listEmployeeValue.size() != 0) {
                                    listEmployeeValue.clear();
                                }
                                List<IndexTwoBean.DataBean.EmployeeCountBean> employee = data.employee_count;
                                Double max1 = 0.0;
                                for (int i = 0; i < employee.size(); i++) {
                                    // Each employee count is boxed as a Double so it can be
                                    // compared with max1 and stored in listEmployeeValue.
                                    Double aDouble = Double.valueOf(employee.get(i).customer_number);

                                    listEmployeeStr.add(employee.get(i).employee_name);
                                    listEmployeeValue.add(aDouble);

                                    if (aDouble > max1) {
                                        max1 = aDouble;
                                    }

                                    // Runs inside the loop, so the adapter is refreshed after
                                    // every employee. After the last pass it holds the full lists
                                    // and the final max1.
                                    barPersonAdapter.setData(listEmployeeValue, listEmployeeStr, max1);
                                    barPersonAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            if (indexTwoBean.msg != null) {
                                Toast.makeText(CustomerManageActivity.this, indexTwoBean.msg, Toast.LENGTH_SHORT).show();

                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Any network or parsing error ends here with a generic failure toast. The
                        // views keep their previous contents.
                        Toast.makeText(CustomerManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Pushes the rank labels and values to the legend list beside the pie chart.
     */
    private void initPie() {
        labelAdapter.setData(listLabelStr, listLabelValue);
        labelAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        //设置返回的layout资源id
        return R.layout.activity_customer_manage;
    }
}
