/*
 * Lets the user drill down through an organization tree, one level per network request, to reach a
 * department. The breadcrumb list held by titleAdapter stores the path as key/name pairs, and
 * team_id holds the level to load. Clicking a department appends it to the path. Clicking a
 * breadcrumb cuts the path back to that entry, and the back button or back key drops the last
 * entry. Each of these sets team_id and then calls initData, which fetches that level's children
 * and hands them to handleData. One department id, passed in as team_id_cannotchoose, is refused
 * with a toast.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

public class ChooseDepartFragment extends BaseVfourFragment implements OrganizationTitleAdapter.OnItemClickListener, ChooseDepartAdapter.OnItemClickListenerDepart {


    private static final int rows = 100;
    private int page = 1;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    private ChooseDepartAdapter adapter;
    /**
     * Breadcrumb path shown in rvTitle. Index 0 is the root, and popping a level reads the entry
     * before the last.
     */
    private List<IntKeyValue> titleList;
    private OrganizationTitleAdapter titleAdapter;
    /**
     * Id sent to getOrganization. It is -1 until the arguments supply one, and it is rewritten
     * before every reload.
     */
    private int team_id = -1;
    private String team_name = "示例公司";

    //不能选择的部门id
    private int team_id_cannotchoose=-2;


    /**
     * The bundle keys must match the ones read in initView. Missing keys fall back to -1 and -2
     * there.
     */
    public static ChooseDepartFragment newInstance(int team_id,int team_id_cannotchoose) {
        Bundle bundle=new Bundle();
        bundle.putInt("team_id",team_id);
        bundle.putInt("team_id_cannotchoose",team_id_cannotchoose);
        ChooseDepartFragment fragment=new ChooseDepartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("部门选择");

        Bundle bundle=getArguments();
        if (bundle!=null) {
            // The defaults -1 and -2 apply only when the key is absent from the bundle.
            team_id=bundle.getInt("team_id",-1);
            team_id_cannotchoose=bundle.getInt("team_id_cannotchoose",-2);

        }

        // The root breadcrumb is the enterprise from userInfo, not the team_id argument. So the
        // first load uses team_id, but popping back to index 0 loads the enterprise id.
        titleList = new ArrayList<>();
        IntKeyValue data=new IntKeyValue();
        data.setKey(userInfo.getEnterprise_id());
        data.setValue(userInfo.getEnterprise_name());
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
        // The list starts with no data and is filled by handleData. The adapter also receives the
        // id that may not be chosen.
        adapter = new ChooseDepartAdapter(getActivity(), null,team_id_cannotchoose);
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
                // Pulling down reloads the current team_id level.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // All children of a level arrive in one response, so load-more ends both
                // indicators at once and nothing is appended.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }


    /**
     * Shows the waiting dialog, then requests the children of team_id on an io thread and handles
     * the result on the main thread. The subscription is kept in disposable.
     */
    private void initData() {
        Log.i("team_id",team_id+"哈");
        // The dialog is created by build.show() only on the first call. Later calls re-show the
        // same instance if it was cancelled.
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
                        // Both indicators are ended on every outcome, because initData also runs
                        // from pull-to-refresh and the header would otherwise stay open.
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();

                        // A code of 0 means success. Any other code shows the server's msg, or a
                        // generic toast when msg is null.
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
     * Only the first Data element is used, and its list holds the departments of the current
     * level. An empty or null response leaves the adapter unchanged.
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

        // A row for the enterprise itself is put first on every level. For example, with two
        // departments returned, the adapter receives three rows: the enterprise, then the two
        // departments.
        List<OrganizationResult.Depart> dataList = new ArrayList<>();
        OrganizationResult.Depart departEnterprise = new OrganizationResult.Depart();
        departEnterprise.setTeam_id(userInfo.getEnterprise_id());
        departEnterprise.setTeam_name(userInfo.getEnterprise_name());
        dataList.add(departEnterprise);

        dataList.addAll(parentData.getList());

        adapter.setData(dataList);

    }


    /**
     * Pops one breadcrumb level, or finishes the activity when only the root is left. For example,
     * with path [A,B,C], team_id becomes B, the path becomes [A,B], and B's children are reloaded.
     */
    @OnClick(R.id.back)
    void back() {

        try {
            List<IntKeyValue> list = titleAdapter.getData();
            int size = list.size();
            if (size == 1) {
                getActivity().finish();
                return;
            }
            team_id = list.get(size - 2).getKey();
            team_name = list.get(size - 2).getValue();

            List<IntKeyValue> list1 = new ArrayList<>();
            if (list != null) {
                // Copies every entry except the last into a new list, which replaces the
                // breadcrumb data.
                for (int i = 0; i < size-1; i++) {
                    list1.add(list.get(i));
                }
                titleAdapter.setData(list1);
            }

        } catch (Exception e) {

        }
        // Reloads even if an exception was swallowed above, so team_id then keeps its previous
        // value.
        initData();
    }

    /**
     * Called when a department row is tapped. It refuses the blocked id, otherwise pushes the
     * department onto the breadcrumb and loads its children.
     */
    @Override
    public void setOnItemClickListenerDepart(View view, int position, OrganizationResult.Depart data) {
        if (data==null) {
            return;
        }
        if (data.getTeam_id()==team_id_cannotchoose) {
            Toast.makeText(getActivity(),"上级部门不能设置为当前部门及下属部门",Toast.LENGTH_SHORT).show();
            return;
        }


        team_id = data.getTeam_id();
        team_name = data.getTeam_name();
        IntKeyValue title=new IntKeyValue();
        title.setKey(team_id);
        title.setValue(team_name);
        titleAdapter.addData(title);
        // The old rows are cleared at once, so they cannot be tapped while the next level loads.
        adapter.clearData();
        page = 1;
        initData();
    }

    /**
     * Called when a breadcrumb is tapped, and keeps entries 0 through position. For example,
     * tapping position 1 in [A,B,C] leaves [A,B] and loads B.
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

        // Same pop logic as back(). Returning true marks the key event as handled, and any other
        // key returns false to the caller.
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

    /**
     * The layout provides title_tv_title, rv_title, recycler_view, refresh and back for the bound
     * fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_depart;
    }
}
