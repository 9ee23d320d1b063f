/*
 * Shows today's log counts for the user's team. initView builds today's date as year-MM-DD from
 * BaseApplication fields, sets up a horizontal bar list and a vertical list, and calls connectNet.
 * connectNet requests LogTeamBean with today as both ends of the range, gives the same data list
 * to both adapters, and sums each entry's team_list.finish_sum into the total label. Failures and
 * non-zero codes are reported by toast.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogForBossAdapter;
import com.fentebex.customermanagement.adapter.TwoBarAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LogForBossFragment extends BaseVfourFragment {

    /**
     * Used as both the start and the end of the request range, so only one day is queried.
     */
    private String mToday;
    private LogForBossAdapter adapter;
    private TwoBarAdapter barAdapter;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.rv_bar)
    RecyclerView rvBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_log_for_boss;
    }

    @Override
    public void initView(View view) {
        // Pads to two digits: month 3 becomes 03 and day 7 becomes 07, while 12 stays 12; the year
        // is used as it stands.
        String Month = BaseApplication.mMonth < 10 ? "0" + BaseApplication.mMonth : "" + BaseApplication.mMonth;
        String Day = BaseApplication.mDay < 10 ? "0" + BaseApplication.mDay : "" + BaseApplication.mDay;
        mToday = BaseApplication.mThisYear + "-" + Month + "-" + Day;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager barManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new LogForBossAdapter(getActivity());
        barAdapter = new TwoBarAdapter(getActivity());
        rv.setLayoutManager(manager);
        // dip2px converts 10dp to pixels, so the spacing keeps the same physical size at any
        // screen density.
        rv.addItemDecoration(new RvItemDecoration(0, ScreenUtil.dip2px(getContext(), 10.0F), 0, 0));
        rv.setAdapter(adapter);

        rvBar.setLayoutManager(barManager);
        rvBar.setAdapter(barAdapter);
        // Same conversion for the bar list, with a 30dp value in the first argument.
        rvBar.addItemDecoration(new RvItemDecoration(ScreenUtil.dip2px(getActivity(), 30.0F), 0, 0, 0));


        connectNet();
    }

    private void connectNet() {
        // Arguments are the team id, mToday twice and the value 1, passed as is.
        disposable = NetworkRequest.getNetworkApi().getLogTeamBean(userInfo.getTeam_id(),mToday,mToday,1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LogTeamBean>() {
                    @Override
                    public void accept(LogTeamBean bean) throws Exception {
                        if (bean.code == 0) {
                            List<LogTeamBean.DataBean> data = bean.data;
                            // Both adapters receive the same list, so the bars and the rows show
                            // the same entries in the same order.
                            barAdapter.setData(data);
                            barAdapter.notifyDataSetChanged();
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                            // Entries with finish_sum 3 and 5 give a total of 8; an empty list
                            // gives 0.
                            int total = 0;
                            for (int i = 0; i < data.size(); i++) {
                                total += data.get(i).team_list.finish_sum;
                            }
                            tvTotalNum.setText("今日写日志人数：" + total);
                        } else {
                            // A non-zero code with a null msg shows nothing and leaves the lists
                            // and total unchanged.
                            if (bean.msg != null) {
                                ToastUtil.showToast(bean.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This also runs when the success consumer throws, for example while
                        // summing the entries.
                        ToastUtil.showToast("获取日志信息失败");
                    }
                });
    }
}
