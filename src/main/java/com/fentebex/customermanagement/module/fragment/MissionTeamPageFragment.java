/*
 * Shows tasks grouped under expandable team headers, with total, completed, in-progress and
 * cancelled counts above them. The list can be filtered by page type, mission type, status and a
 * chosen team or employee. initView(View) wires the app bar listener and the list first; then
 * initView() reads the arguments and calls initData, which needs the adapter to exist. Every
 * filter change, pull-to-refresh and returning selection clears the list and runs initData again.
 * initData sends the current type, missionType, paraStatus, employee_id and team_id to the server
 * and passes the reply through handleData into the adapter. onOffsetChanged allows refresh only
 * with the app bar fully expanded and load-more only when it is fully collapsed, and fades the
 * header masks while it scrolls.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MissionTeamAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.MissionTeamListResult;
import com.fentebex.customermanagement.model.TeamMissionChildBean;
import com.fentebex.customermanagement.model.TeamMissionGroupBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MissionTeamPageFragment extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {

    AppBarLayout abl_bar;
    View v_title_big_mask;
    View include_toolbar_small;
    View v_toolbar_small_mask;
    TextView tvId;
    TextView tvType;
    TextView tvMissionType;
    TextView tvStatus;
    TextView tvSum;
    TextView tvSmallId;
    TextView tvSmallTitle;
    TextView tvSmallType;
    TextView tvSmallMissionType;
    TextView tvSmallStatus;
    TextView tvComplete;
    TextView tvConduct;
    TextView tvCancel;
    TextView tvTitle;
    RecyclerView recyclerView;
    ImageView ivAdd;
    View vView;
    TwinklingRefreshLayout refreshLayout;

    private static final String USERDATA = "user_data";

    PopupDialog addMissionDialog = null;

    private MissionTeamAdapter adapter;

    private List<String> typeList, missionTypeList, statusList;
    private StringListAdapter typeListAdapter,missionTypeListAdapter,statusListAdapter;

    private String strUserData;
    private int type = 1;//页面类型，个人还是团队
    private int missionType = 1;//任务类型，执行的，抄送的...默认为我执行的(1=我执行的，2=抄送我的，3=我创建的，4=我转交的)
    /**
     * Each picker dialog is created lazily on first open and then kept for reuse.
     */
    private BottomSheetDialog setTypeDialog = null,setMissionTypeDialog = null,setStatusDialog = null;
    private int paraStatus = -1;//-1：全部，0：进行中，1：已取消，2：已完成
    /**
     * The same list instance is handed to the adapter in setupRecyclerView; handleData clears and
     * refills it in place.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    /**
     * -1 sends no employee filter. onActivityResult sets it to a chosen employee's id, or back to
     * -1 when a department is picked.
     */
    private int employee_id = -1;
    /**
     * Comes from the "team_id" argument. A department pick replaces it, and so does the user's own
     * team after an employee pick.
     */
    int team_id = -1;
    private int tabType = 0;

    private int mMaskColor;
    /**
     * Cached from the first onOffsetChanged call; 0 means not measured yet.
     */
    private int mMaxScrollSize = 0;
    /**
     * These two flags mirror whether refresh and load-more are enabled, so the layout setters only
     * run when a state flips.
     */
    private boolean isCanRefresh = true;
    private boolean isCanMore = true;

    /**
     * Both initView methods read these arguments back under the same keys; team_name only labels
     * the two id views.
     */
    public static MissionTeamPageFragment newInstance(int type, int team_id, String teamName) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("team_id", team_id);
        bundle.putString("team_name", teamName);
        MissionTeamPageFragment fragment = new MissionTeamPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments again, with type defaulting to 1 here, fills the three picker lists and
     * fires the first load. It must run after setupRecyclerView, because initData calls into
     * adapter.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
            team_id = bundle.getInt("team_id");
            tvId.setText(bundle.getString("team_name"));
            tvSmallId.setText(bundle.getString("team_name"));
        }
        // Row i of a picker maps to the value sent. In typeList row i gives type i+1, and with a
        // single entry only type 1 can be picked.
        typeList = new ArrayList<>();
        typeList.add("个人任务");
        missionTypeList = new ArrayList<>();
        missionTypeList.add("我执行的");
        missionTypeList.add("抄送我的");
        missionTypeList.add("我创建的");
        missionTypeList.add("我转交的");
        statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("进行中");
        statusList.add("已取消");
        statusList.add("已完成");
        ivAdd.setVisibility(View.VISIBLE);

        initData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // missionType is passed at construction and set again on every initData call, so the
        // adapter follows later changes.
        adapter = new MissionTeamAdapter(dataList, getActivity(), missionType);
        recyclerView.setAdapter(adapter);
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(progressLayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerView);
        // Pulling down reloads with the current filters. Load-more sends no request and just stops
        // both indicators.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // While userInfo is null nothing is requested and no waiting dialog appears, but the
        // adapter's mission type is still updated.
        adapter.setMissionType(missionType);
        if (userInfo != null) {
            // The waiting dialog is built on the first load and shown again on later loads if it
            // is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the io scheduler and both callbacks run on the main thread, so
            // they can touch views. The subscription is kept in disposable.
            disposable = NetworkRequest.getNetworkApi().getTeamMissionList(employee_id, team_id, type, paraStatus, missionType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MissionTeamListResult>() {
                        @Override
                        public void accept(MissionTeamListResult result) throws Exception {
                            // Both outcomes close the waiting dialog and stop the refresh and
                            // load-more indicators, so the pull gesture ends either way.
                            if (!(watingDialog == null || !watingDialog.isShowing()))
                                watingDialog.cancel();
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            gson.toJson(result);
                            // Code 0 means success. Any other code shows the server's msg and
                            // leaves the counts and list as they were, and so does a success with
                            // null data.
                            if (result.code == 0) {
                                if (result.data != null) {
                                    // The four counters come from the summary fields, so they
                                    // update even when list is null.
                                    tvSum.setText(String.valueOf(result.data.task_sum));
                                    tvComplete.setText(String.valueOf(result.data.task_complete));
                                    tvConduct.setText(String.valueOf(result.data.task_conduct));
                                    tvCancel.setText(String.valueOf(result.data.task_cancel));
                                    handleData(result.data.list);
                                }
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (!(watingDialog == null || !watingDialog.isShowing()))
                                watingDialog.cancel();
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Converts the server's nested list into the adapter's expandable form. Each team becomes a
     * TeamMissionGroupBean with its task_sum, team_id and team_name, and each of its tasks is
     * added as a TeamMissionChildBean sub-item. For example, teams with three and zero tasks give
     * two groups, the first holding three children. A null list returns early and keeps what is
     * shown; an empty list clears the display.
     */
    private void handleData(List<MissionTeamListResult.DataBean.ListBeanX> list) {
        if (list == null) {
            return;
        }
        TeamMissionGroupBean teamMissionGroupBean;
        TeamMissionChildBean teamMissionChildBean;
        // The list is cleared before rebuilding so that repeated loads replace the rows instead of
        // appending to them.
        dataList.clear();
        for (int i = 0; i < list.size(); i++) {
            teamMissionGroupBean = new TeamMissionGroupBean();
            teamMissionGroupBean.task_sum = list.get(i).task_sum;
            teamMissionGroupBean.team_id = list.get(i).team_id;
            teamMissionGroupBean.team_name = list.get(i).team_name;
            for (int j = 0; j < list.get(i).list.size(); j++) {
                List<MissionTeamListResult.DataBean.ListBeanX.ListBean> listBeans = list.get(i).list;
                teamMissionChildBean = new TeamMissionChildBean();
                teamMissionChildBean.executors_name = listBeans.get(j).executors_name;
                teamMissionChildBean.end_time = listBeans.get(j).end_time;
                teamMissionChildBean.copys_name = listBeans.get(j).copys_name;
                teamMissionChildBean.task_title = listBeans.get(j).task_title;
                teamMissionChildBean.task_id = listBeans.get(j).task_id;
                teamMissionChildBean.create_date = listBeans.get(j).create_date;
                teamMissionChildBean.type = listBeans.get(j).type;
                teamMissionChildBean.create_name = listBeans.get(j).create_name;
                teamMissionChildBean.status = listBeans.get(j).status;
                teamMissionGroupBean.addSubItem(teamMissionChildBean);
            }
            dataList.add(teamMissionGroupBean);
        }
        // Passes the same dataList instance that was given to the adapter's constructor.
        adapter.setNewData(dataList);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 with the app bar fully expanded and grows negative as it collapses.
        // The total range is cached once as the collapse limit.
        if (mMaxScrollSize == 0)
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
        // Pull-to-refresh is enabled only at full expansion, offset 0.
        if (verticalOffset >= 0) {
            if (!isCanRefresh) {
                refreshLayout.setEnableRefresh(true);
            }
            isCanRefresh = true;
        } else {
            if (isCanRefresh) {
                refreshLayout.setEnableRefresh(false);
            }
            isCanRefresh = false;
        }
        // Load-more is enabled only at full collapse, when the absolute offset reaches the cached
        // range.
        if (Math.abs(verticalOffset) >= mMaxScrollSize) {
            if (!isCanMore){
                refreshLayout.setEnableLoadmore(true);
            }
            isCanMore = true;
        }else{
            if (isCanMore){
                refreshLayout.setEnableLoadmore(false);
            }
            isCanMore = false;
        }
        int abs_offset = Math.abs(verticalOffset);
        int totalRange = appBarLayout.getTotalScrollRange();
        // A zero range leaves the masks untouched, which also keeps the divisions below from
        // dividing by zero.
        if (totalRange > 0) {
            // The big mask's alpha grows linearly with collapse, and multiplying before dividing
            // keeps integer precision. With a range of 200 and an offset of -160: 255*160/200 =
            // 204.
            int mask_alpha = 255 * abs_offset / totalRange;
            // The small-toolbar mask fades over the first 200 units of offset, clamped at 0 and
            // then doubled: an offset of -160 gives (200-160)*2 = 80.
            int toolbar_mask_alpha_2 = 200 - abs_offset;
            int toolbar_mask_alpha_3 = (toolbar_mask_alpha_2 < 0 ? 0 : toolbar_mask_alpha_2) * 2;
            int mask_color = Color.argb(mask_alpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            Color.argb(abs_offset * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            int trans_color2 = Color.argb(toolbar_mask_alpha_3, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // The small toolbar appears past three quarters of the range (150 for a range of 200)
            // and is hidden below that point.
            if (abs_offset > (totalRange * 3 / 4)) {
                include_toolbar_small.setVisibility(View.VISIBLE);
                v_toolbar_small_mask.setBackgroundColor(trans_color2);
            } else {
                include_toolbar_small.setVisibility(View.GONE);
            }
            v_title_big_mask.setBackgroundColor(mask_color);
            v_title_big_mask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_mission_page;
    }

    /**
     * Sets things up in the order the rest depends on: type label from the arguments, app bar
     * listener, mask color, then list and refresh layout, and only then initView() with the first
     * load. A type of 1 labels the page as personal tasks; any other value labels it as team
     * tasks.
     */
    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        if (type == 1) {
            tvType.setText("个人任务");
        } else {
            tvType.setText("团队任务");
        }
        abl_bar.addOnOffsetChangedListener(this);
        // The RGB channels of white are reused, with varying alpha, for both header masks.
        mMaskColor = getResources().getColor(R.color.white);
        setupRecyclerView();
        initView();
    }

    /**
     * Both variants open the same type dialog. The pairs below work the same way for mission type,
     * status and the team picker.
     */
    void rl_small_type1() {
        rl_small_type();
    }

    void rl_small_type2() {
        rl_small_type();
    }

    /**
     * Picking row i updates both the large and small labels. Only if the value changes does it set
     * type to i+1, clear the list and reload.
     */
    private void rl_small_type() {
        if (setTypeDialog == null) {
            setTypeDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            typeListAdapter = new StringListAdapter(getActivity(), typeList);
            typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvType.setText(typeListAdapter.getDatas().get(position));
                    tvSmallType.setText(typeListAdapter.getDatas().get(position));
                    setTypeDialog.dismiss();
                    if (type != position+1){
                        type = position+1;
                        // Clearing first hides rows from the old filter while the new request is
                        // pending.
                        adapter.setNewData(null);
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning true consumes long clicks, so they have no effect.
                    return true;
                }
            });
            recyclerView.setAdapter(typeListAdapter);
            setTypeDialog.setContentView(contentView);
        }
        setTypeDialog.show();
    }

    void rl_small_mission_type1() {
        rl_small_mission_type();
    }

    void rl_small_mission_type2() {
        rl_small_mission_type();
    }

    /**
     * Same pattern as the type dialog: row i selects missionType i+1, so the third row sends 3.
     */
    private void rl_small_mission_type() {
        if (setMissionTypeDialog == null) {
            setMissionTypeDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            missionTypeListAdapter = new StringListAdapter(getActivity(), missionTypeList);
            missionTypeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvMissionType.setText(missionTypeListAdapter.getDatas().get(position));
                    tvSmallMissionType.setText(missionTypeListAdapter.getDatas().get(position));
                    setMissionTypeDialog.dismiss();
                    if (missionType != position+1){
                        missionType = position+1;
                        adapter.setNewData(null);
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(missionTypeListAdapter);
            setMissionTypeDialog.setContentView(contentView);
        }
        setMissionTypeDialog.show();
    }


    void rl_small_status1() {
        rl_small_status();
    }

    void rl_small_status2() {
        rl_small_status();
    }

    /**
     * Rows are offset by one from the status values sent: row 0 gives -1, row 1 gives 0 and row 3
     * gives 2, matching paraStatus's coding.
     */
    private void rl_small_status() {
        if (setStatusDialog == null) {
            setStatusDialog = new BottomSheetDialog(getActivity());
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            statusListAdapter = new StringListAdapter(getActivity(), statusList);
            statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvStatus.setText(statusListAdapter.getDatas().get(position));
                    tvSmallStatus.setText(statusListAdapter.getDatas().get(position));
                    setStatusDialog.dismiss();
                    if (paraStatus != position-1){
                        paraStatus = position-1;
                        adapter.setNewData(null);
                        initData();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(statusListAdapter);
            setStatusDialog.setContentView(contentView);
        }
        setStatusDialog.show();
    }

    void rl_small_id1() {
        rl_small_id();
    }

    void rl_small_id2() {
        rl_small_id();
    }

    /**
     * This does nothing while userInfo is not loaded. The selection comes back through
     * onActivityResult, which keys on result code 20, not on this request code.
     */
    private void rl_small_id() {
        if (userInfo == null) {
            return;
        }
        // Starts the picker from the user's own team id and name, with the extras type and isShow.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 134);
        intent.putExtra("team_id", userInfo.getTeam_id());
        intent.putExtra("team_name", userInfo.getTeam_name());
        intent.putExtra("isShow", true);
        startActivityForResult(intent, 20);
    }

    /**
     * Closes the hosting activity, not just this fragment.
     */
    public void finishPage() {
        getActivity().finish();
    }

    /**
     * 新增任务
     */
    void addMission() {
        // Opens TwoStageNavigationActivity with type 14 under request code 7. onActivityResult
        // ignores request codes, so the return reloads the list only if it carries result code 20.
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 14);
        startActivityForResult(intent, 7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Handles result code 20 from any request. A department pick (is_depart) filters by its id
        // as team_id with employee_id -1. An employee pick sets employee_id and, when userInfo is
        // loaded, resets team_id to the user's team. A missing id reads as 0. The name labels both
        // headers, then the list is cleared and reloaded.
        if (data != null && resultCode==20){
            boolean isDepart = data.getBooleanExtra("is_depart",false);
            int id = data.getIntExtra("id",0);
            String name = data.getStringExtra("name");
            tvId.setText(name);
            tvSmallId.setText(name);
            if(isDepart){
                //选择的是科室
                employee_id = -1;
                team_id = id;
            } else {
                employee_id = id;
                if(userInfo != null){
                    team_id = userInfo.getTeam_id();
                }
            }
            adapter.setNewData(null);
            initData();
        }
    }
}
