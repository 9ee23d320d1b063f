/*
 * Shows achievement figures for the user's enterprise and for each of its subsidiaries, using a
 * horizontal bar list, a vertical list and a pie chart, all filtered by a date range. The view
 * fields are filled by AchieveJituanFragment_ViewBinding, and initView relies on them already
 * being bound. initView sets up both lists and sends a first request with no date filter.
 * onViewClicked updates the shared start_date and end_data fields, either from a preset bottom
 * sheet or from separate date pickers. Every change calls connetNet, and its response handler
 * rewrites the header texts, both adapters and the chart on the main thread.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.AchieveJituanBarAdapter;
import com.fentebex.customermanagement.adapter.AchieveJituanCountAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.AchieveJituanBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 集团公司
 */
public class AchieveJituanFragment extends BaseVfourFragment {
    // Views are bound by AchieveJituanFragment_ViewBinding
    TextView tvSelectTime;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvDepart;
    TextView tvTotalNum;
    ImageView ivRight;
    RecyclerView rvBar;
    TextView tvDepartFenbu;
    TextView tvTotalNumFenbu;
    TextView tvTitle;
    PieChart chart2;
    RecyclerView rvCompany;
    /**
     * Created on the first tap of the time-range row and reused on every later tap.
     */
    BottomSheetDialog dataDialog = null;

    private AchieveJituanBarAdapter mBarAdapter;
    private AchieveJituanCountAdapter mCompanyAapter;
    private ArrayList<String> listTime;
    private int mMonthDay;
    String mToday;
    /**
     * These two fields hold the current range, and every request sends both together. Either one
     * may be null, empty or a date string, depending on which control set it last.
     */
    private String start_date;
    private String end_data;
    /**
     * name and value are parallel lists: the same index refers to the same subsidiary. Both are
     * rebuilt on each response and passed to the pie chart.
     */
    private ArrayList<String> name = new ArrayList<>();
    private ArrayList<Double> value = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_jituan;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("集团公司业绩");
        mBarAdapter = new AchieveJituanBarAdapter(getActivity());
        // The bar list scrolls horizontally, while the company list below it scrolls vertically.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvBar.setLayoutManager(manager);
        rvBar.setAdapter(mBarAdapter);

        mCompanyAapter = new AchieveJituanCountAdapter(getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rvCompany.setAdapter(mCompanyAapter);
        rvCompany.setLayoutManager(manager1);

        listTime = new ArrayList<>();
        listTime.add("全部");
        listTime.add("今天");
        listTime.add("本月");
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        // roll changes the day without moving to the previous month, so stepping back from day 1
        // lands on the month's last day. For example, mMonthDay becomes 30 in a 30-day month.
        mMonthDay = a.get(Calendar.DATE);
        String mMonthText;
        String mDayText;
        // Month and day are zero-padded to two digits: 3 becomes "03" and 11 stays "11". This
        // gives mToday the form year-03-07.
        if (BaseApplication.mMonth < 10) {
            mMonthText = "0" + BaseApplication.mMonth;
        } else {
            mMonthText = "" + BaseApplication.mMonth;
        }
        if (BaseApplication.mDay < 10) {
            mDayText = "0" + BaseApplication.mDay;
        } else {
            mDayText = "" + BaseApplication.mDay;
        }
        mToday = BaseApplication.mThisYear + "-" + mMonthText + "-" + mDayText;
        // The first load passes null for both bounds, whereas the first preset in the sheet sends
        // empty strings.
        connetNet(userInfo.getEnterprise_id(),null,null);



    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();//返回
                break;
            case R.id.rl_select_time:
                // The dialog, its list and its click listener are built only once. Later taps just
                // show the same dialog again.
                if (dataDialog == null) {
                    dataDialog = new BottomSheetDialog(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View view1 = inflater.inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView recyclerView = view1.findViewById(R.id.recycler_view);

                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    // The branches below depend on the order of Constants.getTimeSlot(). Position
                    // 0 clears the range, 1 means today and 2 means the current week.
                    final StringListAdapter dataListAdapter = new StringListAdapter(getActivity(), Constants.getTimeSlot());
                    dataListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            String data = dataListAdapter.getDatas().get(position);
                            tvSelectTime.setText(data);
                            if(position == 0){
                                start_date = "";
                                end_data = "";
                            }else if(position == 1){
                                start_date = Constants.getToday();
                                end_data = Constants.getToday();
                            }else if(position ==2) {
                                // Both week bounds come from the same WEEK_OF_YEAR value of the
                                // default calendar, so start and end fall in one week.
                                start_date = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                                end_data = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
                            }else if(position ==3){
                                //本月
                                String mMonthText;
                                if (BaseApplication.mMonth < 10) {
                                    mMonthText = "0" + BaseApplication.mMonth;
                                } else {
                                    mMonthText = "" + BaseApplication.mMonth;
                                }
                                // For month 3, the range runs from year-03-01 to year-03-N, where
                                // N is the value returned by Constants.getMonthLastDay().
                                start_date = BaseApplication.mThisYear + "-" + mMonthText + "-01";
                                end_data = BaseApplication.mThisYear + "-" + mMonthText + "-"+Constants.getMonthLastDay();
                            }else if(position == 4){
                                //本年
                                start_date = BaseApplication.mThisYear+"-01-01";
                                end_data = BaseApplication.mThisYear+"-12-31";
                            }
                            // This runs for every position. A position outside 0–4 therefore
                            // refetches with whatever bounds were set before.
                            connetNet(userInfo.getEnterprise_id(), start_date, end_data);
                            dataDialog.dismiss();
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning true consumes the long press, so it does nothing.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(dataListAdapter);
                    dataDialog.setContentView(view1);
                }
                dataDialog.show();
                break;
            case R.id.tv_start_time:
                //开始时间
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        start_date = time;
                        tvStartTime.setText(time);
                        // The end bound is sent as it stands. It may still be null or left over
                        // from a preset, so the range can mix a picked start with a preset end.
                        connetNet(userInfo.getEnterprise_id(), start_date, end_data);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.tv_end_time:
                //结束时间
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        // This mirrors the start picker: only end_data changes, and start_date is
                        // sent unchanged.
                        end_data = time;
                        tvEndTime.setText(time);
                        connetNet(userInfo.getEnterprise_id(), start_date, end_data);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, because the
     * handler touches views. The subscription is stored in the inherited disposable field,
     * replacing any earlier reference.
     */
    private void connetNet(int enterprise_id, String start_date, String end_data) {
        disposable = NetworkRequest.getNetworkApi().getAchieveJituan(enterprise_id, start_date, end_data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AchieveJituanBean>() {
                    @Override
                    public void accept(AchieveJituanBean achieveJituanBean) throws Exception {
                        // When the code is non-zero, the server message is shown as a toast only
                        // if it is non-null. The handler then goes on to read data.
                        if (achieveJituanBean.code != 0) {
                            if (achieveJituanBean.msg != null) {
                                ToastUtil.showToast(achieveJituanBean.msg);
                            }
                        }
                        AchieveJituanBean.DataBean data = achieveJituanBean.data;
                        tvDepart.setText(data.enterprise_name);
                        tvTotalNum.setText("业绩总额"+data.achievement_sum);
                        tvDepartFenbu.setText(data.enterprise_name+"子公司业绩分布");
                        tvTotalNumFenbu.setText("业绩总额"+data.achievement_sum);
                        // Both lists are cleared before refilling, so they hold only this
                        // response's rows, in the same order as list.
                        value.clear();
                        name.clear();
                        List<AchieveJituanBean.DataBean.ListBean> list = data.list;
                        for (int i = 0; i <list.size() ; i++) {
                            name.add(list.get(i).team_name);
                            value.add(Double.valueOf(list.get(i).achievement_sum));
                        }
                        // Both adapters get the same list instance, so the bar list and the
                        // company list show identical rows.
                        mBarAdapter.setData(list);
                        mBarAdapter.notifyDataSetChanged();
                        mCompanyAapter.setData(list);
                        mCompanyAapter.notifyDataSetChanged();
                        // The chart is redrawn by building a new PieChartInitCompanyUtil from the
                        // fresh name and value lists on every response.
                        new PieChartInitCompanyUtil(chart2, value, name, "业绩占比");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure shows only a generic toast. The views keep whatever
                        // they displayed before.
                        ToastUtil.showToast("获取数据失败");
                    }
                });

    }
}
