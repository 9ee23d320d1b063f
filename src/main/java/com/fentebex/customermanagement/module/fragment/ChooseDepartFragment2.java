/*
 * Browses the same organization tree as a department picker, starting from a team passed in as
 * arguments rather than from the enterprise. A breadcrumb adapter keeps the path, and team_id
 * names the level being shown. Taps on departments push onto the path, taps on breadcrumbs
 * truncate it, and back pops it. Every change calls initData, which fetches that level's children
 * and shows them unchanged. When isShow is set, a button ends the screen with the user's own team
 * as the result.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChooseDepartAdapter;
import com.fentebex.customermanagement.adapter.OrganizationTitleAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartFragment2 extends BaseVfourFragment implements OrganizationTitleAdapter.OnItemClickListener, ChooseDepartAdapter.OnItemClickListenerDepart {


    private static final int rows = 100;
    private int page = 1;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    private ChooseDepartAdapter adapter;
    private List<IntKeyValue> titleList;
    private OrganizationTitleAdapter titleAdapter;
    /**
     * Level currently requested. It starts as the argument's team_id, or -1 if that is absent.
     */
    private int team_id = -1;
    /**
     * Bundle.getString returns null for a missing key, so this can become null in initView.
     */
    private String team_name = "";
    /**
     * Whether the save button is shown. It is false when no arguments are set.
     */
    private boolean isShow;



    /**
     * The bundle keys must match those read in initView, and team_name labels the root breadcrumb.
     */
    public static ChooseDepartFragment2 newInstance(int team_id,String team_name,boolean isShow) {
        Bundle bundle=new Bundle();
        bundle.putInt("team_id",team_id);
        bundle.putString("team_name",team_name);
        bundle.putBoolean("isShow",isShow);
        ChooseDepartFragment2 fragment=new ChooseDepartFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("部门选择");

        Bundle bundle=getArguments();
        if (bundle!=null) {
            team_id=bundle.getInt("team_id",-1);
            team_name=bundle.getString("team_name");
            isShow=bundle.getBoolean("isShow");

        }


        // Without isShow, tvSave keeps whatever visibility the layout gives it.
        if (isShow) {
            tvSave.setVisibility(View.VISIBLE);
            tvSave.setText("本部门");
            tvSave.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_btn_red));
            // The padding is converted from dp, 8 horizontal and 2 vertical, so it scales with
            // screen density.
            tvSave.setPadding(ScreenUtil.dip2px(getActivity(),8),ScreenUtil.dip2px(getActivity(),2),ScreenUtil.dip2px(getActivity(),8),ScreenUtil.dip2px(getActivity(),2));
        }


        // The root breadcrumb is the starting team from the arguments. Popping back to it reloads
        // that team, not the enterprise.
        titleList = new ArrayList<>();
        IntKeyValue data=new IntKeyValue();
        data.setKey(team_id);
        data.setValue(team_name);
        titleList.add(data);

        setupRecyclerView();
        initData();

    }

    private void setupRecyclerView() {

        LinearLayoutManager Manager = new LinearLayoutManager(getActivity());
        Manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(Manager);
        titleAdapter = new OrganizationTitleAdapter(getActivity(), titleList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        LinearLayoutManager departlayoutManager = new LinearLayoutManager(getActivity());
        departlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(departlayoutManager);
        // -3 is the blocked id given to the adapter. No department click here is refused.
        adapter = new ChooseDepartAdapter(getActivity(), null,-3);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListenerDepart(this);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // One response carries the whole level, so load-more just closes both indicators.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }


    /**
     * Shows or re-shows the shared waiting dialog, then fetches team_id's children off the main
     * thread and handles the result on it.
     */
    private void initData() {
        if (watingDialog==null) {
            watingDialog=build.show();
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
                        if (watingDialog!=null&&watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Ends both refresh indicators whatever the outcome, since pull-to-refresh
                        // also calls this.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();

                        // Only code 0 reaches handleData. Any other code shows the server msg, or
                        // a generic toast when msg is null.
                        if (organizationResult.code == 0) {
                            if (organizationResult.data!=null) {
                                handleData(organizationResult.data);
                            }

                        } else {
                            if (organizationResult.msg != null) {
                                Toast.makeText(getActivity(), organizationResult.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog!=null&&watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();

                        Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Takes the departments of the first Data element and shows them as they are, without an extra
     * enterprise row. A null or empty response leaves the current rows in place.
     */
    private void handleData(List<OrganizationResult.Data> data) {
        if (data == null) {
            return;
        }
        if (data.size() < 1) {
            return;
        }
        OrganizationResult.Data parentData = data.get(0);
        if (parentData == null) {
            return;
        }
        List<OrganizationResult.Depart> list=parentData.getList();
        if (list!=null) {
            adapter.setData(list);
        }



    }


    /**
     * Drops the last breadcrumb and reloads the one before it, or finishes the activity at the
     * root. For example, [X,Y] becomes [X] and loads X.
     */
    @OnClick(R.id.back)
    void back() {

        try {
            List<IntKeyValue> list = titleAdapter.getData();
            int size=list.size();
            if (size==1) {
                getActivity().finish();
                return;
            }
            team_id = list.get(size-2).getKey();
            team_name = list.get(size-2).getValue();

            List<IntKeyValue> list1 = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < size-1; i++) {
                    list1.add(list.get(i));
                }
                titleAdapter.setData(list1);
            }

        } catch (Exception e) {

        }
        initData();
    }


    /**
     * Returns the logged-in user's team id and name with result code 11, under the keys heigher_id
     * and heigher_name, regardless of the level being browsed.
     */
    @OnClick(R.id.tv_save)
    void save() {
        Intent intent=new Intent();
        intent.putExtra("heigher_id",userInfo.getTeam_id());
        intent.putExtra("heigher_name",userInfo.getTeam_name());
        getActivity().setResult(11,intent);
        getActivity().finish();
    }

    /**
     * Pushes the tapped department onto the breadcrumb and loads its children. The rows are
     * cleared first, so stale ones are not shown during the request.
     */
    @Override
    public void setOnItemClickListenerDepart(View view, int position, OrganizationResult.Depart data) {
        if (data==null) {
            return;
        }
        team_id = data.getTeam_id();
        team_name = data.getTeam_name();
        IntKeyValue title=new IntKeyValue();
        title.setKey(team_id);
        title.setValue(team_name);
        titleAdapter.addData(title);
        adapter.clearData();
        page = 1;
        initData();
    }

    /**
     * Keeps breadcrumb entries 0 through position. For example, tapping position 0 in [X,Y,Z]
     * leaves [X] and reloads X.
     */
    @Override
    public void setOnClickListener(View view, int position, IntKeyValue data) {
        team_id = data.getKey();
        team_name = data.getValue();
        try {
            List<IntKeyValue> list = titleAdapter.getData();

            List<IntKeyValue> list1 = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size();i++) {
                    if (i<=position) {
                        list1.add(list.get(i));
                    }
                }
                titleAdapter.setData(list1);
            }

        } catch (Exception e) {

        }
        initData();
    }


    //返回键按下时返回上一级部门
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Mirrors back(), and returns true so the back event counts as handled. Other keys return
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {


            try {
                List<IntKeyValue> list = titleAdapter.getData();
                int size = list.size();

                if (size == 1) {
                    getActivity().finish();
                    return true;
                }

                team_id = list.get(size - 2).getKey();
                team_name = list.get(size - 2).getValue();

                List<IntKeyValue> list1 = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < size-1; i++) {
                        list1.add(list.get(i));
                    }
                    titleAdapter.setData(list1);
                }

            } catch (Exception e) {

            }
            initData();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_depart;
    }
}
