/*
 * Lists team members whose attendance on one date matches one status. The three filters are the
 * date (day picker), the team (result from OneStageNavigationActivity) and the status key
 * (bottom-sheet list). Each filter change stores its value in data, teamId or type and calls
 * connectNet. connectNet sends all three and replaces the adapter's rows with the reply. The first
 * request is made from initView with the date and type taken from Intent extras.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.CheckWorkTeamToPersonBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.adapter.CheckWorkTeamToPersonAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckWorkTeamToPersonActivity extends BaseFragmentActivity {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    LinearLayout rootView;
    @BindView(R.id.tv_time_CheckWork)
    TextView tvTime;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;

    private DatePicker mPicker;
    /**
     * Date string sent to the server and shown in tvTime; it comes from the "data" extra first,
     * then from the picker.
     */
    private String data;
    private int teamId;
    private CheckWorkTeamToPersonAdapter mAdapter;
    private List<CheckWorkTeamToPersonBean.DataBean> mList;
    /**
     * Status key sent to the server; it comes from the "type" extra or from a row picked in the
     * status sheet.
     */
    private String type;
    /**
     * Parallel to mListStateValue: index i holds the label for key i, so both lists must keep the
     * same order and length.
     */
    private List<String> mListState;
    private List<String> mListStateValue;
    /**
     * Built on the first status tap and reused afterwards, along with its adapter.
     */
    BottomSheetDialog dataDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_work_team_to_person;
    }

    @Override
    public void initView() {

        tvTitle.setText("考勤列表");//设置头部
        marginTopBar(rootView);

        Intent mTeamIntent = getIntent();
        // A missing "teamId" extra yields 0; the user's own team is used only when there is no
        // Intent at all.
        if(mTeamIntent !=null){
            teamId = mTeamIntent.getIntExtra("teamId",0);
        }else{
            teamId = userInfo.getTeam_id();
        }

        mListState = new ArrayList<>();
        mListStateValue = new ArrayList<>();

        mListState.add("迟到");
        mListState.add("内勤");
        mListState.add("旷工");
        mListState.add("请假");
        mListState.add("外勤");
        mListState.add("早退");
        mListState.add("补卡");
        mListState.add("缺卡");

        mListStateValue.add("chidao");
        mListStateValue.add("chuqin");
        mListStateValue.add("kuanggong");
        mListStateValue.add("qingjia");
        mListStateValue.add("waiqin");
        mListStateValue.add("zaotui");
        mListStateValue.add("buka");
        mListStateValue.add("queka");

        Intent mIntent = getIntent();//获取传递进来的参数
        if(mIntent !=null){
            data = mIntent.getStringExtra("data");
            type = mIntent.getStringExtra("type");

            tvTime.setText(data);
            // Called before mAdapter exists, but the result is delivered through the main-thread
            // scheduler after initView returns, so the adapter is ready by then.
            connectNet();

            // Sets the status label from the incoming key; a key with no case here, such as
            // "queka", leaves the label as the layout defines it.
            switch (type){
                case "chuqin"://内勤
                    tvState.setText("内勤");
                    break;
                case "chidao"://迟到
                    tvState.setText("迟到");
                    break;
                case "zaotui"://早退
                    tvState.setText("早退");
                    break;
                case "qingjia"://请假
                    tvState.setText("请假");
                    break;
                case "kuanggong"://旷工
                    tvState.setText("旷工");
                    break;
                case "buka"://补卡
                    tvState.setText("补卡");
                    break;
                case "waiqin"://外勤
                    tvState.setText("外勤");
                    break;
            }
        }

        mList = new ArrayList<>();
        // Created with default settings; selectYearMonthDay below configures it for picking a full
        // date.
        mPicker = new DatePicker(this);

        // The adapter starts with the empty mList; later replies are handed to it through setData.
        mAdapter = new CheckWorkTeamToPersonAdapter(mList,this);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        ProgressLayout progressLayout = new ProgressLayout(this);
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });

        // A picked date updates the label and the data field, then reloads with the current team
        // and status.
        new TimeUtil(this).selectYearMonthDay(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                tvTime.setText(time);
                data = time;
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });
    }


    /**
     * Sends the current teamId, data and type, so any filter must be stored before this is called.
     */
    private void connectNet() {
         disposable = NetworkRequest.getNetworkApi().getCheckWorkTeamToPerson(teamId, data,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CheckWorkTeamToPersonBean>() {
                    @Override
                    public void accept(CheckWorkTeamToPersonBean mBean) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // On code 0 the adapter gets the new list and redraws everything; other
                        // codes keep the old rows and show no message.
                        if (mBean.code == 0) {
                            mList = mBean.data;
                            mAdapter.setData(mBean.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the spinner stops and a toast shows, while the rows already
                        // on screen stay.
                        mRf.finishRefreshing();
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }



    @OnClick({R.id.finish, R.id.ll_time,R.id.rl_depart,R.id.rl_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.ll_time://时间弹出框
                mPicker.show();
                break;
            case R.id.rl_depart://部门筛选
                // Opens the team chooser rooted at the user's own team with request code 11; the
                // choice comes back through onActivityResult.
                Intent mIntent = new Intent(this, OneStageNavigationActivity.class);
                mIntent.putExtra("type",33);
                mIntent.putExtra("team_id",userInfo.getTeam_id());
                mIntent.putExtra("team_name",userInfo.getTeam_name());
                mIntent.putExtra("isShow",true);
                startActivityForResult(mIntent, 11);
                break;
            case R.id.rl_state:
                // The sheet's view, adapter and click listener are built once, so later taps only
                // call show().
                if (dataDialog == null) {
                    dataDialog = new BottomSheetDialog(this);
                    View mLinearView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_only_title_list, null);
                    RecyclerView mRecyclerView = mLinearView.findViewById(R.id.recycler_view);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    StringListAdapter adapter = new StringListAdapter(this, mListState);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The tapped position picks both key and label from the parallel
                            // lists; for example, position 2 gives key "kuanggong" and its
                            // matching label.
                            type = mListStateValue.get(position);
                            tvState.setText(mListState.get(position));
                            connectNet();
                            // Dismissed after the request is started; the list refreshes when the
                            // reply arrives.
                            dataDialog.dismiss();
                        }
                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Returning true consumes the long press, so it triggers neither a
                            // filter change nor the short-click handler.
                            return true;
                        }
                    });
                    mRecyclerView.setAdapter(adapter);//连接适配器
                    dataDialog.setContentView(mLinearView);
                }
                dataDialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Tests the result code, not the request code, against 11; the chosen team's id and
            // name come back as "heigher_id" and "heigher_name".
            if (resultCode == 11) {
                teamId = data.getIntExtra("heigher_id", 0);
                String heigher_name = data.getStringExtra("heigher_name");
                tvDepart.setText(heigher_name);
                connectNet();
            }
        }
    }
}
