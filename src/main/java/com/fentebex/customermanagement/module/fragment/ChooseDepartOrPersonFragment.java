/*
 * Lets the user browse an organization one team at a time and return either a team or a member to
 * the hosting activity. The title adapter holds a breadcrumb trail of IntKeyValue entries (key is
 * team id, value is team name). Tapping a sub-department pushes onto the trail, tapping a crumb
 * cuts the trail back to it, and back or the back key pops one entry. Each of these sets team_id
 * and then calls initData, which fetches that team and fills the department and member adapters
 * from the first data entry. Choices go back through setResult with code 20 and the extras id,
 * name and is_depart, then the activity finishes.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChooseDepartAdapterOrPerson;
import com.fentebex.customermanagement.adapter.OrganizationMemberAdapter1;
import com.fentebex.customermanagement.adapter.OrganizationTitleAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for all three adapters, so every navigation and selection path comes
 * back into this fragment's team_id and team_name state.
 */
public class ChooseDepartOrPersonFragment extends BaseVfourFragment implements OrganizationTitleAdapter.OnItemClickListener, ChooseDepartAdapterOrPerson.OnItemClickListenerDepart, OrganizationMemberAdapter1.Click {

    TextView titleTvTitle, tvSave;
    RecyclerView rvTitle, rvMember;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    private static final int rows = 100;
    private int page = 1;
    /**
     * Team that initData requests. It stays -1 only when there are no arguments; with arguments
     * but no team_id key, the user's enterprise id is used.
     */
    private int team_id = -1;
    private String team_name = "";
    private OrganizationTitleAdapter titleAdapter;
    /**
     * Seed list for the breadcrumb: initView puts the starting team in as its only entry before
     * the title adapter is built from it.
     */
    private List<IntKeyValue> titleList;
    /**
     * When true, initView reveals the tvSave button, whose click runs save.
     */
    private boolean isShow;
    private ChooseDepartAdapterOrPerson adapter;
    private OrganizationMemberAdapter1 memberAdapter;

    /**
     * Packs the starting team and the save-button flag into arguments under the keys that initView
     * reads back.
     */
    public static ChooseDepartOrPersonFragment newInstance(int team_id, String team_name, boolean isShow) {
        Bundle bundle = new Bundle();
        bundle.putInt("team_id", team_id);
        bundle.putString("team_name", team_name);
        bundle.putBoolean("isShow", isShow);
        ChooseDepartOrPersonFragment fragment = new ChooseDepartOrPersonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments, optionally shows the save button, seeds the breadcrumb, wires the lists
     * and starts the first load. setupRecyclerView must come before initData, because the response
     * handlers write into the adapters and the refresh layout it sets up.
     */
    @Override
    public void initView(View view) {
        titleTvTitle.setText("部门选择");
        Bundle bundle = getArguments();
        if (bundle != null){
            team_id = bundle.getInt("team_id", userInfo.getEnterprise_id());
            team_name = bundle.getString("team_name");
            isShow = bundle.getBoolean("isShow");
        }
        if (isShow){
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setText("本部门");
            tvSave.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_btn_red));
            // Padding is converted from dp, so 8dp horizontally and 2dp vertically scale with
            // screen density.
            tvSave.setPadding(ScreenUtil.dip2px(getActivity(), 8),ScreenUtil.dip2px(getActivity(), 2),
                    ScreenUtil.dip2px(getActivity(), 8),ScreenUtil.dip2px(getActivity(), 2));
        }

        titleList = new ArrayList<>();
        IntKeyValue intKeyValue = new IntKeyValue();
        intKeyValue.setKey(team_id);
        intKeyValue.setValue(team_name);
        titleList.add(intKeyValue);
        setupRecyclerView();
        initData();
    }

    /**
     * Builds a horizontal breadcrumb list, vertical department and member lists, and the
     * pull-to-refresh header. Each adapter reports clicks to this fragment.
     */
    private void setupRecyclerView() {

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManager2);
        titleAdapter = new OrganizationTitleAdapter(getActivity(), titleList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new ChooseDepartAdapterOrPerson(getActivity(), null, -3);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListenerDepart(this);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity());
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvMember.setLayoutManager(linearLayoutManager3);
        memberAdapter = new OrganizationMemberAdapter1();
        rvMember.setAdapter(memberAdapter);
        memberAdapter.setClick(this);
        // The one-second add and remove animations apply only to the member list.
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvMember.setItemAnimator(itemAnimator);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // Pull-to-refresh reloads the current team_id. Load-more only closes its footer, so no
        // further data is requested.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Shows the waiting dialog, creating it from build on first use, then fetches the organization
     * for the current team_id on an IO thread and handles the result on the main thread. The new
     * subscription is stored in disposable.
     */
    private void initData() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        disposable = NetworkRequest.getNetworkApi().getOrganization(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrganizationResult>() {
                    @Override
                    public void accept(OrganizationResult organizationResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing())
                            watingDialog.cancel();
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Code 0 means success and passes data on when it is non-null. Any other
                        // code shows the server's msg, or a generic connection-error toast when
                        // msg is null.
                        if (organizationResult.code == 0) {
                            if (organizationResult.data != null)
                                handleData(organizationResult.data);
                        } else {
                            if (organizationResult.msg != null) {
                                Toast.makeText(getActivity(), organizationResult.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network or parsing failures close the dialog and indicators like a response
                    // does, but always show the generic toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing())
                            watingDialog.cancel();
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Only data.get(0) is used: its list becomes the department rows and its employee_list the
     * member rows, and the entry's team id and name go to the member adapter. A null list leaves
     * that adapter's earlier rows in place. For example, a reply with departments but a null
     * employee_list keeps the previous team's members on screen.
     */
    private void handleData(List<OrganizationResult.Data> data) {
        if (data == null) {
            return;
        }
        if (data.size() < 1) {
            return;
        }
        OrganizationResult.Data data0 = data.get(0);
        if (data0 == null) {
            return;
        }
        List<OrganizationResult.Depart> tlist = data0.getList();
        List<OrganizationResult.Member> mList = data0.getEmployee_list();
        if (tlist != null) {
            adapter.setData(tlist);
        }
        if (mList != null){
            memberAdapter.setDataList(mList);
            memberAdapter.setPara(data0.getTeam_id(), data0.getTeam_name());
        }
    }

    /**
     * Pops one breadcrumb. With a single entry the activity finishes. Otherwise team_id and
     * team_name take the second-to-last entry, the trail is rebuilt without its last item, and
     * initData reloads. For example, [A, B, C] becomes [A, B] and B is fetched. Any exception
     * inside the try is ignored and the reload still runs.
     */
    void back(){
        try {
            List<IntKeyValue> list = titleAdapter.getData();
            int size = list.size();
            if (size == 1){
                getActivity().finish();
                return;
            }
            team_id = list.get(size - 2).getKey();
            team_name = list.get(size - 2).getValue();
            List<IntKeyValue> lists = new ArrayList<>();
            if (list != null){
                for (int i = 0; i < size - 1; i++){
                    lists.add(list.get(i));
                }
                titleAdapter.setData(lists);
            }
        }catch (Exception e){
        }
        initData();
    }

    /**
     * Returns the user's own team from userInfo as a department result, whichever team is
     * currently being browsed.
     */
    void save(){
        Intent intent = new Intent();
        intent.putExtra("id", userInfo.getTeam_id());
        intent.putExtra("name", userInfo.getTeam_name());
        intent.putExtra("is_depart", true);
        getActivity().setResult(20, intent);
        getActivity().finish();
    }

    /**
     * Drilling into a department pushes it onto the breadcrumb, clears the department rows and
     * loads its children. A null department does nothing.
     */
    @Override
    public void setOnItemClickListenerDepart(View view, int position, OrganizationResult.Depart depart) {
        if (depart != null){
            team_id = depart.getTeam_id();
            team_name = depart.getTeam_name();
            IntKeyValue intKeyValue = new IntKeyValue();
            intKeyValue.setKey(team_id);
            intKeyValue.setValue(team_name);
            titleAdapter.addData(intKeyValue);
            adapter.clearData();
            page = 1;
            initData();
        }
    }

    /**
     * Called from the member adapter to return a team as a department result. The parameters
     * shadow the fields, so the fragment's own team_id and team_name stay unchanged.
     */
    @Override
    public void getDepartmentInfo(int team_id, String team_name) {
        Intent intent = new Intent();
        intent.putExtra("id", team_id);
        intent.putExtra("name", team_name);
        intent.putExtra("is_depart", true);
        getActivity().setResult(20, intent);
        getActivity().finish();
    }

    /**
     * Cuts the trail back to the tapped crumb, keeping it. For example, tapping position 1 of [A,
     * B, C] leaves [A, B], then that crumb's team is reloaded. Tapping the last crumb keeps the
     * trail and only reloads.
     */
    @Override
    public void setOnClickListener(View v, int position, IntKeyValue item) {
        team_id = item.getKey();
        team_name = item.getValue();
        try {
            List<IntKeyValue> list = titleAdapter.getData();
            List<IntKeyValue> lists = new ArrayList<>();
            if (list != null){
                for (int i = 0; i < list.size(); i++){
                    if (i <= position){
                        lists.add(list.get(i));
                    }
                }
                titleAdapter.setData(lists);
            }
        }catch (Exception e){
        }
        initData();
    }

    /**
     * Reports a member choice: the id extra carries the position argument as the adapter passes
     * it, is_depart is false and team_id is added. departName and team_name are not forwarded.
     */
    @Override
    public void clickLis(int position, String name, String departName, int team_id, String team_name) {
        Intent intent = new Intent();
        intent.putExtra("id", position);
        intent.putExtra("name", name);
        intent.putExtra("is_depart", false);
        intent.putExtra("team_id", team_id);
        getActivity().setResult(20, intent);
        getActivity().finish();
    }

    /**
     * Applies the same pop logic as back when the back key goes down, and returns true to consume
     * it. Key-up events and all other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    try {
                        List<IntKeyValue> list = titleAdapter.getData();
                        int size = list.size();
                        if (size == 1){
                            getActivity().finish();
                            return true;
                        }
                        team_id = list.get(size - 2).getKey();
                        team_name = list.get(size - 2).getValue();
                        List<IntKeyValue> lists = new ArrayList<>();
                        if (list != null){
                            for (int i = 0; i < size - 1; i++){
                                lists.add(list.get(i));
                            }
                            titleAdapter.setData(lists);
                        }
                    }catch (Exception e){
                    }
                    initData();
                    return true;
                }
        }
        return false;
    }

    /**
     * Layout resource that must contain every id the view binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_depart_person;
    }
}
