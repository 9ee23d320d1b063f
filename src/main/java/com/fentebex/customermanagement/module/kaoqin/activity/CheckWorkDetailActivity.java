/*
 * Shows one employee's attendance counts for one month and lets the user pick another month.
 * initView takes the employee and enterprise ids from the launching Intent, falling back to the
 * logged-in user's values when they are missing or 0, and starts from Constants.getMonth().
 * connectNet sends mId, mMonth and enterprise_id to the server and fills the labels and avatar
 * from the reply. It runs once at start, again after each month picked in mPicker, and on each
 * pull-to-refresh. All three paths read the same shared fields, so changing one of them affects
 * the next request.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.MonthCheckPersonBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CheckWorkDetailActivity extends BaseFragmentActivity{

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_time_CheckWork)
    TextView tvTimeCheckWork;
    @BindView(R.id.tv_name_CheckWork)
    TextView tvNameCheckWork;
    @BindView(R.id.tv_group_CheckWork)
    TextView tvGroupCheckWork;
    @BindView(R.id.tv_work_times_CheckWorkDetailActivity)
    TextView tvWorkTimes;
    @BindView(R.id.tv_late_times_CheckWorkDetailActivity)
    TextView tvLateTimes;
    @BindView(R.id.tv_leave_early_label_CheckWorkDetailActivity)
    TextView tvLeaveEarlyLabelCheckWorkDetailActivity;
    @BindView(R.id.tv_leave_early_times_CheckWorkDetailActivity)
    TextView tvLeaveEarlyTimes;
    @BindView(R.id.tv_leave_times_CheckWorkDetailActivity)
    TextView tvLeaveTimes;
    @BindView(R.id.tv_lack_CheckWorkDetailActivity)
    TextView tvLackCheckWorkDetailActivity;
    @BindView(R.id.tv_lack_times_CheckWorkDetailActivity)
    TextView tvLackTimes;
    @BindView(R.id.tv_absenteeism_CheckWorkDetailActivity)
    TextView tvAbsenteeism;
    @BindView(R.id.tv_absenteeism_times_CheckWorkDetailActivity)
    TextView tvAbsenteeismTimes;
    @BindView(R.id.tv_outwork_CheckWorkDetailActivity)
    TextView tvOutwork;
    @BindView(R.id.tv_outwork_times_CheckWorkDetailActivity)
    TextView tvOutworkTimes;
    @BindView(R.id.rl_download_CheckWorkDetailActivity)
    RelativeLayout rlDownload;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.mHeadView)
    ImageView mHeadView;

    /**
     * Created in initView; onViewClicked calls show() on it, so it is null until initView has run.
     */
    private DatePicker mPicker;
    /**
     * Month string sent to the server and echoed into tvTimeCheckWork; the picker callback
     * replaces it.
     */
    private String mMonth;
    private int enterprise_id;
    private int mId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_work_detail;
    }

    @Override
    public void initView() {
        marginTopBar(mToolbar);
        titleTvTitle.setText("月度考勤");//设置title

        Intent mIntent = getIntent();
        if(mIntent !=null){
            // The fallback only covers a missing extra; an extra explicitly set to 0 is handled by
            // the mId check below.
            mId = mIntent.getIntExtra("id",userInfo.getEmployee_id());
            enterprise_id = mIntent.getIntExtra("enterprise_id",0);
        }

        // 0 stands for "not supplied": getIntExtra defaults to 0, and the field stays 0 when there
        // is no Intent.
        if(enterprise_id ==0){
            enterprise_id = userInfo.getEnterprise_id();
        }

        // Catches an "id" extra of 0, for example from a caller without an id, and shows the
        // user's own record instead.
        if(mId ==0){
            mId = userInfo.getEmployee_id();
        }

        mMonth = Constants.getMonth();

        mPicker = new DatePicker(this, 1);//时间选择器（年月模式）
        // The month is stored before connectNet runs, so both the request and the label shown on
        // success use the newly picked value.
        new TimeUtil().selectYearMonth(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                mMonth = time;
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });

        // The first load is requested before the refresh layout is configured; its callbacks only
        // call finishRefreshing, which needs mRf to be bound, not configured.
        connectNet();

        ProgressLayout progressLayout = new ProgressLayout(this);
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setEnableLoadmore(false);
        // Pull-down repeats the request with the current month and ids; load-more is off, so this
        // is the only gesture that reloads.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });


    }

    /**
     * Fetches the monthly summary on an io thread and handles the result on the main thread,
     * because the handlers touch views. The subscription is stored in the inherited disposable
     * field, and each call overwrites it.
     */
    private void connectNet(){
         disposable = NetworkRequest.getNetworkApi().getMonthCheckPersonBean(mId,mMonth,enterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonthCheckPersonBean>() {
                    @Override
                    public void accept(MonthCheckPersonBean monthCheckPersonBean) throws Exception {
                        // Stops the spinner before the code check, so it also stops when the
                        // server answers with a non-zero code.
                        mRf.finishRefreshing();
                        // Only code 0 updates the screen; any other code silently leaves the
                        // previous values in place.
                        if(monthCheckPersonBean.code ==0){

                            MonthCheckPersonBean.DataBean mData =  monthCheckPersonBean.data;

                            tvNameCheckWork.setText(mData.employee_name);
                            tvGroupCheckWork.setText(mData.team_name);
                            // Reads mMonth when the reply arrives, so it shows whatever month is
                            // current at that moment.
                            tvTimeCheckWork.setText(mMonth);
                            // Each count is shown as its value, a space and "次"; for example
                            // chuqin 22 becomes "22 次".
                            tvWorkTimes.setText(mData.chuqin + " 次");
                            tvLateTimes.setText(mData.chidao +" 次");
                            tvLeaveEarlyTimes.setText(mData.zaotui + " 次");
                            tvLeaveTimes.setText(mData.qingjia + " 次");
                            tvLackTimes.setText(mData.buka + " 次");
                            tvAbsenteeismTimes.setText(mData.kuanggong + " 次");
                            tvOutworkTimes.setText(mData.waiqin + " 次");

                            // The avatar address is a fixed prefix with head_img appended
                            // directly. The load is tied to this activity's lifecycle.
                            GlideApp.with(CheckWorkDetailActivity.this)
                                    .load("https://img.example/sale" + mData.head_img)
                                    .into(mHeadView);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the old values remain, and only the spinner and a toast
                        // change.
                        mRf.finishRefreshing();
                        ToastUtil.showToast("加载失败");
                    }
        });
    }

    @OnClick({R.id.tv_time_CheckWork, R.id.rl_download_CheckWorkDetailActivity,R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_CheckWork://时间选择
                mPicker.show();
                break;
            case R.id.finish:
                finish();
                break;
        }
    }
}
