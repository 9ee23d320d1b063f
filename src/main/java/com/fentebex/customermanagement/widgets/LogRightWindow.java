/*
 * Side drawer for filtering logs by type and date range, three quarters of the screen wide.
 * Choices are written straight into a LogRightBean as they are made: the type grid and the
 * selection callbacks set its name and team fields, and the two date pickers set its start and end
 * dates. Confirm checks the date order, then publishes the bean through EventBus under code 1008
 * and closes. Cancel closes without publishing.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogSelectAdapter;
import com.fentebex.customermanagement.adapter.LogTypeAdapter;
import com.fentebex.customermanagement.model.CheckTeamBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.LogRightBean;
import com.fentebex.customermanagement.model.LogTypeBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lxj.xpopup.core.DrawerPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogRightWindow extends DrawerPopupView implements View.OnClickListener, LogSelectAdapter.ClickSelect, LogTypeAdapter.ClickLogType {
    private RelativeLayout rootView;
    private LinearLayout mLlBtn;
    private Activity mActivity;
    private RelativeLayout rl_start_time, rl_end_time;
    private DatePicker mPickerStart, mPickerEnd;
    private TextView mTvCancel, mTvConfirm, mTvStartDate, mTvEndDate;
    private LogRightBean mBean;
    private UserInfo userInfo;
    private RecyclerView mRv;
    private LogTypeAdapter mAdapter;
    private List<LogTypeBean> mList;

    public LogRightWindow(@NonNull Context context, Activity activity, UserInfo userInfo) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.log_right_window;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // A fresh bean is created each time the content is built. Its name is preset to "全部" to
        // match the preselected type below, so a confirm with no selection still carries a name.
        mBean = new LogRightBean();
        mBean.name = "全部";

        mList = new ArrayList<>();
        // Type ids run from 1 to 5, with -1 meaning all types. Only this first entry starts
        // selected.
        mList.add(new LogTypeBean(-1 , "全部" ,true));
        mList.add(new LogTypeBean(1 , "日报" ,false));
        mList.add(new LogTypeBean(2 , "周报" ,false));
        mList.add(new LogTypeBean(3 , "月报" ,false));
        mList.add(new LogTypeBean(4 , "年报" ,false));
        mList.add(new LogTypeBean(5 , "业绩日报" ,false));

        rootView = findViewById(R.id.rootView);
        mLlBtn = findViewById(R.id.ll_btn);
        rl_start_time = findViewById(R.id.rl_start_time);
        rl_end_time = findViewById(R.id.rl_end_time);

        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvStartDate = findViewById(R.id.tv_start_date);

        rl_start_time.setOnClickListener(this);
        rl_end_time.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);

        //  动态设置按钮距离底部高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlBtn.getLayoutParams();
        // A bottom margin equal to the navigation bar height keeps the cancel and confirm buttons
        // from sitting under the navigation bar.
        layoutParams.setMargins(0, 0, 0, MyUtils.getNavigationBarHeight(mActivity));
        mLlBtn.setLayoutParams(layoutParams);

        mRv = findViewById(R.id.rv);
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        // Two columns, so the six types form three rows.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);

        mAdapter = new LogTypeAdapter(mActivity);
        mAdapter.setOnClickItemListener(this);
        mAdapter.setList(mList);
        mRv.setAdapter(mAdapter);


        ViewGroup.LayoutParams layoutParams1 = rootView.getLayoutParams();
        // Integer math with the multiply done first: a 1440 px screen gives a 1080 px drawer.
        layoutParams1.width = ScreenUtil.getScreenWidth(getContext()) * 3 / 4;
        rootView.setLayoutParams(layoutParams1);

        // The pickers are created once here and only shown on tap, so a date picked earlier stays
        // in the bean until the content is rebuilt.
        mPickerStart = new DatePicker(mActivity);
        mPickerEnd = new DatePicker(mActivity);

        // Each callback stores the chosen date text both in the bean, which confirm reads, and in
        // the visible label. The empty dismiss hooks mean that closing a picker without choosing
        // changes nothing.
        new TimeUtil(mActivity).selectYearMonthDay(mPickerStart, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                mBean.startDate = time;
                mTvStartDate.setText(time);
            }

            @Override
            public void dismiss() {

            }
        });

        new TimeUtil(mActivity).selectYearMonthDay(mPickerEnd, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                mBean.endtDate = time;
                mTvEndDate.setText(time);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * 查询权限范围
     */
    private void connectNet() {
        NetworkRequest.getNetworkApi().getCheckTeamBean(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckTeamBean>() {
                    @Override
                    public void accept(CheckTeamBean checkTeamBean) throws Exception {
                        if (checkTeamBean.code != 0) {
                            ToastUtil.showToast(checkTeamBean.msg);
                            return;
                        }
                        List<CheckTeamBean.DataBean> data = checkTeamBean.data;
                        data = data == null ? new ArrayList<CheckTeamBean.DataBean>() : data;

                        CheckTeamBean.DataBean bean2 = new CheckTeamBean.DataBean();
                        bean2.team_name = userInfo.getEmployee_name();
                        bean2.team_id = userInfo.getEmployee_id();
                        bean2.isPerson = true;
                        bean2.isSelect = true;
                        data.add(bean2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The order check runs only when both dates are set. With one date or none, the
                // bean is posted as it stands, empty dates included.
                if (!(TextUtils.isEmpty(mBean.startDate) || TextUtils.isEmpty(mBean.endtDate))) {
                    // When TimeUtil.isDateOneBigger(start, end) returns true, the window stays
                    // open and nothing is posted.
                    if (TimeUtil.isDateOneBigger(mBean.startDate, mBean.endtDate)) {
                        Toast.makeText(mActivity, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Subscribers recognise the filter by code 1008. The bean object itself is posted,
                // and this window still holds a reference to it afterwards.
                EventBus.getDefault().post(new EventBusMsg(1008, mBean));
                dismiss();
                break;
            case R.id.rl_start_time:
                mPickerStart.show();
                break;
            case R.id.rl_end_time:
                mPickerEnd.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickSelect(CheckTeamBean.DataBean bean) {
        mBean.id = bean.team_id;
        mBean.name = bean.team_name;
        mBean.isPerson = bean.isPerson;
    }

    @Override
    public void onClickLogType(LogTypeBean bean) {
        mBean.name = bean.logTypeName;
    }
}
