/*
 * Shows a company's spending split into three categories (货款 goods payments, 费用 fees, 其他 other),
 * as amounts and as a pie chart, and opens a navigation screen for the category the user taps.
 * initView first chooses the company and employee: the signed-in user's by default, or those
 * passed through getInstance when isBoss is true. It then builds one shared Intent and starts the
 * request. connectNet fetches the totals on an io thread and fills the labels and chart on the
 * main thread. onViewClicked reuses the shared Intent and changes only selectIndex.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CompanyPayalbeBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.github.mikephil.charting.charts.PieChart;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 应付一级页
 */
public class PayableFirstFloorFragment extends BaseVfourFragment {

    /**
     * These view fields are filled by PayableFirstFloorFragment_ViewBinding and set back to null
     * by its unbind.
     */
    ImageView ivTitleBack;
    TextView titleTvTitle;
    PieChart chart2;
    TextView tvGoods;
    TextView tvExpense;
    TextView tvOthers;
    TextView tvGoodsNum;
    RelativeLayout rlGoods;
    TextView tvExpenseNum;
    RelativeLayout rlExpense;
    TextView tvOthersNum;
    RelativeLayout rlOther;
    /**
     * Parallel lists: pieValue.get(i) is the amount for the label pieName.get(i). Both are
     * recreated in initView and filled only by a successful response.
     */
    private ArrayList<Double> pieValue;
    private ArrayList<String> pieName;
    private int enterprise_id;
    private String title;
    private int employee_id;
    /**
     * Built once in initView and shared by the three category clicks, which overwrite selectIndex
     * before each launch.
     */
    private Intent intent;

    /**
     * The id and title arguments matter only when isBoss is true. Otherwise initView ignores them
     * and uses the signed-in user's ids and enterprise name.
     */
    public static PayableFirstFloorFragment getInstance(int employee_id, int enterprise_id, boolean isBoss, String title) {
        PayableFirstFloorFragment holder = new PayableFirstFloorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("employee_id", employee_id);
        bundle.putInt("enterprise_id", enterprise_id);
        bundle.putBoolean("isBoss", isBoss);
        holder.setArguments(bundle);
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payable_first_floor;
    }


    @Override
    public void initView(View view) {

        pieValue = new ArrayList<>();
        pieName = new ArrayList<>();

        // These defaults come from userInfo and stay in effect when there are no arguments or
        // isBoss is false.
        employee_id = userInfo.getEmployee_id();
        enterprise_id = userInfo.getEnterprise_id();
        title = userInfo.getEnterprise_name();
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isBoss = bundle.getBoolean("isBoss", false);
            // For a boss caller, all three values are replaced from the arguments, so a fragment
            // made by getInstance(7, 42, true, "X") queries employee 7 in enterprise 42 and first
            // shows the title X支出.
            if (isBoss) {
                enterprise_id = bundle.getInt("enterprise_id");
                employee_id = bundle.getInt("employee_id");
                title = bundle.getString("title");
            }
        }
        // This title is temporary: a successful response replaces it with the returned team_name
        // plus 支出.
        titleTvTitle.setText(title + "支出");

        // enterpriseId and type are fixed here for every launch; only selectIndex changes per
        // click.
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("enterpriseId", enterprise_id);
        intent.putExtra("type", 169);

        // Called last so the request uses the ids resolved above and the lists are already empty.
        connectNet();
    }

    /**
     * Called by the binding's listeners. The back arrow finishes the host activity. The three rows
     * open OneStageNavigationActivity with selectIndex 0, 1 or 2, in the same goods, fees, other
     * order as the labels and pie slices.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.rl_goods:
                // putExtra replaces the value left by an earlier click, so tapping fees after
                // goods sends 1, not 0.
                intent.putExtra("selectIndex", 0);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_expense:
                intent.putExtra("selectIndex", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.rl_other:
                intent.putExtra("selectIndex", 2);
                getActivity().startActivity(intent);
                break;
        }
    }

    private void connectNet() {
        // The subscription is stored in the inherited disposable field. The two null arguments are
        // passed through unchanged.
        disposable = NetworkRequest.getNetworkApi().getCompanyPayable(employee_id, enterprise_id, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CompanyPayalbeBean>() {
                    @Override
                    public void accept(CompanyPayalbeBean companyPayalbeBean) throws Exception {
                        // A code of 0 means success. Any other code shows the server's msg as a
                        // toast, or nothing if msg is null.
                        if (companyPayalbeBean.code == 0) {
                            CompanyPayalbeBean.DataBean data = companyPayalbeBean.data;
                            titleTvTitle.setText(data.team_name + "支出");
                            // Amounts are shown as received, after a ￥ sign: an hk_money of 1200.5
                            // displays as ￥1200.5.
                            tvGoodsNum.setText("￥" + data.hk_money);//货款
                            tvExpenseNum.setText("￥" + data.fy_money);//费用
                            tvOthersNum.setText("￥" + data.qt_money);//其他

                            // Because initView has just recreated both lists, one successful
                            // response leaves exactly three entries in each, in the order goods,
                            // fees, other.
                            pieName.add("货款");
                            pieName.add("费用");
                            pieName.add("其他");
                            pieValue.add(Double.valueOf(data.hk_money));
                            pieValue.add(Double.valueOf(data.fy_money));
                            pieValue.add(Double.valueOf(data.qt_money));
                            // The helper is created only for its effect on chart2 and is not kept.
                            // It receives the caption 总支出 (total spending).
                            new PieChartInitCompanyUtil(chart2, pieValue, pieName,"总支出");
                        } else {
                            if (companyPayalbeBean.msg != null) {
                                ToastUtil.showToast(companyPayalbeBean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Having an error consumer means a failed request does not reach RxJava's
                    // default error handler. The screen simply keeps its initial title and empty
                    // amounts.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }
}
