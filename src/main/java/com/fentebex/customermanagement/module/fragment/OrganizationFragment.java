/*
 * Shows an organization one level at a time: a horizontal breadcrumb of the teams visited, the
 * current team's sub-departments and its members, all loaded from the server by team id. team_id,
 * team_name and team_index describe the current level. Tapping a department adds a breadcrumb
 * entry and reloads; tapping a breadcrumb entry or going back trims the breadcrumb and reloads. A
 * successful reply in initData then overwrites the three fields. Action buttons open other screens
 * with a type extra, and some of those screens, or an EventBus message, cause another reload when
 * they return. initView must run first, because it creates the lists and adapters that every other
 * method uses.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.OrganizationDepartAdapter;
import com.fentebex.customermanagement.adapter.OrganizationMemberAdapter;
import com.fentebex.customermanagement.adapter.OrganizationTitleAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is the click listener for both the breadcrumb adapter and the department adapter,
 * so the two callbacks below are where moving up and down the tree begins.
 */
public class OrganizationFragment extends BaseVfourFragment
        implements OrganizationTitleAdapter.OnItemClickListener , OrganizationDepartAdapter.OnItemClickListenerDepart {

    /**
     * These view fields are never assigned in this class, yet initView uses them at once, so they
     * must already be bound when initView runs.
     */
    TextView titleTvTitle;
    RecyclerView rvTitle;
    RecyclerView rvDepart;
    RecyclerView rvMember;
    RelativeLayout rlSearch;
    LinearLayout llAdd;
    TextView tvAddDepartment;
    TextView tvAddPerson;
    LinearLayout llSetDepartment;

    /**
     * Starts at -1 and is replaced from the arguments; with no arguments, the first request is
     * sent for team -1.
     */
    private int team_id = -1;
    private String team_name = "";
    /**
     * Copied with the team id and name into breadcrumb entries and passed to the add-department
     * screen; this class never does arithmetic on it.
     */
    private int team_index = 0;
    /**
     * The breadcrumb that initView seeds. Once titleAdapter.setData replaces the list, the
     * navigation code reads titleAdapter.getData(), not this field.
     */
    private List<IntKeyValue> titleList;
    private OrganizationTitleAdapter titleAdapter;
    private OrganizationDepartAdapter departAdapter;
    private OrganizationMemberAdapter memberAdapter;
    /**
     * Read from the arguments and only handed on to the member adapter.
     */
    private boolean hide_edit;
    private StringListAdapter operationListAdapter;

    private List<String> operationList;
    private BottomSheetDialog operationDialog = null;
    private StringListAdapter operationWithoutSettingListAdapter;

    private List<String> operationWithoutSettingList;

    private BottomSheetDialog operationWithoutSettingDialog = null;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_organization;
    }

    /**
     * The four values go into the arguments bundle, so they come back after the fragment is
     * recreated. initView reads them back under these same keys.
     */
    public static OrganizationFragment newInstance(int teamId, String teamName,boolean show ,boolean hide_edit) {
        Bundle args = new Bundle();
        args.putInt("team_id", teamId);
        args.putBoolean("show", show);
        args.putBoolean("hide_edit", hide_edit);
        args.putString("team_name", teamName);
        OrganizationFragment fragment = new OrganizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("组织架构");
        // Registers here and unregisters in onDestroyView, so the subscription lasts as long as
        // the view.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            team_id = args.getInt("team_id");
            team_name = args.getString("team_name");
            boolean show = args.getBoolean("show");
            hide_edit = args.getBoolean("hide_edit");
            // llAdd is only ever made visible, never hidden here; when show is false it keeps the
            // visibility set in the layout.
            if (show) {
                llAdd.setVisibility(View.VISIBLE);
            }
        }
        //初始时设置部门不让显示
        llSetDepartment.setVisibility(View.GONE);
        operationList = new ArrayList<>();
        operationList.add("添加员工");
        operationList.add("添加子部门");
        operationList.add("部门设置");

        operationWithoutSettingList = new ArrayList<>();
        operationWithoutSettingList.add("添加员工");
        operationWithoutSettingList.add("添加子部门");


        // Seeds the breadcrumb with the root team from the arguments. A list of length one is how
        // back knows to finish the activity instead of going up a level.
        titleList = new ArrayList<>();
        IntKeyValue intKeyValue = new IntKeyValue();
        intKeyValue.setKey(team_id);
        intKeyValue.setValue(team_name);
        intKeyValue.setTeam_index(team_index);
        titleList.add(intKeyValue);
        // The adapters must exist before initData, because its reply handler writes into
        // departAdapter and memberAdapter.
        setupRecyclerView();
        initData();
        // The title back arrow goes through backPrevious, like the hardware back key, so both trim
        // the breadcrumb the same way.
        view.findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backPrevious();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(layoutManager);
        titleAdapter = new OrganizationTitleAdapter(getActivity(), titleList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvDepart.setLayoutManager(layoutManager2);
        // Starts with no data; handleData fills it after each successful reply.
        departAdapter = new OrganizationDepartAdapter(getActivity(), null);
        rvDepart.setAdapter(departAdapter);
        departAdapter.setOnItemClickListenerDepart(this);
        DefaultItemAnimator defaultItemAnimator2 = new DefaultItemAnimator();
        defaultItemAnimator2.setAddDuration(1000);
        defaultItemAnimator2.setRemoveDuration(1000);
        rvDepart.setItemAnimator(defaultItemAnimator2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getActivity());
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rvMember.setLayoutManager(layoutManager3);
        memberAdapter = new OrganizationMemberAdapter(hide_edit);
        // userInfo comes from the base class and is given to the member adapter before any rows
        // arrive.
        memberAdapter.setUserInfo(userInfo);
        rvMember.setAdapter(memberAdapter);
        DefaultItemAnimator defaultItemAnimator3 = new DefaultItemAnimator();
        defaultItemAnimator3.setAddDuration(1000);
        defaultItemAnimator3.setRemoveDuration(1000);
        rvMember.setItemAnimator(defaultItemAnimator3);
    }

    private void initData() {
        // One waiting dialog is reused across reloads. build.show() creates it the first time;
        // later calls only show it again if it is hidden, so repeated reloads never stack dialogs.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the IO scheduler and its result arrives on the main thread, so both
        // consumers can touch views. The subscription is stored in disposable, and onDestroyView
        // calls unsubscribe.
        disposable = NetworkRequest.getNetworkApi().getOrganization(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrganizationResult>() {
                    @Override
                    public void accept(OrganizationResult successTemp) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("数据successTemp", gson.toJson(successTemp));
                        // Code 0 means success. Any other code shows the server's msg, or a
                        // generic "cannot reach server" text when msg is null. Either way the
                        // dialog is closed first.
                        if (successTemp.code == 0) {
                            if (successTemp.data != null) {
                                handleData(successTemp.data);
                            }
                        } else {
                            if (successTemp.msg != null) {
                                Toast.makeText(getActivity(), successTemp.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Any error, from the network or from parsing, shows the same message and
                        // leaves the current lists as they were.
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Uses only the first element of the reply. It copies that team's id, name and index into the
     * fields, so later actions target the level the server returned. A null sub-list leaves its
     * adapter untouched. For example, if employee_list is null, the previous members stay on
     * screen unless a department tap has already cleared them.
     */
    private void handleData(List<OrganizationResult.Data> data) {
        if (data == null) return;
        if (data.size()<1) return;
        OrganizationResult.Data d = data.get(0);
        if (d == null) return;
        this.team_id = d.getTeam_id();
        this.team_name = d.getTeam_name();
        this.team_index = d.getTeam_index();
        List<OrganizationResult.Depart> depart = d.getList();
        List<OrganizationResult.Member> employee = d.getEmployee_list();
        if (depart != null) {
            departAdapter.setData(depart);
        }
        if (employee != null) {
            memberAdapter.setDataList(employee);
            // setPara tells the member adapter which team its rows belong to. It is only updated
            // when an employee list came back.
            memberAdapter.setPara(d.getTeam_id(),d.getTeam_name());
        }
    }


    @Override
    public void setOnClickListener(View view, int position, IntKeyValue data) {
        team_id = data.getKey();
        team_name = data.getValue();
        team_index = data.getTeam_index();
        try {
            List<IntKeyValue> srcList = titleAdapter.getData();
            List<IntKeyValue> aimList = new ArrayList<>();
            if (srcList != null) {
                for (int i = 0; i < srcList.size(); i++) {
                    if (i <= position) {
                        aimList.add(srcList.get(i));
                    }
                }
                titleAdapter.setData(aimList);
            }
        }catch (Exception e) {
            //quit,do nothing.
        }
        initData();
    }

    /**
     * Opens search for the current team_id. It is started without asking for a result, so coming
     * back does not reload.
     */
    void search() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 28);
        intent.putExtra("team_id", team_id);
        startActivity(intent);
    }

    /**
     * Request codes 9 (add department), 3 (add person) and 10 (department settings) are checked
     * against the tests in onActivityResult.
     */
    public void addDepartmentOrPerson(View view) {
        switch (view.getId()){
            case R.id.tv_add_department:
                // Both add actions do nothing while the breadcrumb list is null; the
                // department-settings branch has no such check.
                if (titleAdapter.getData() != null) {
                    Intent tintent = new Intent(getActivity(), TwoStageNavigationActivity.class);
                    tintent.putExtra("type", 29);
                    tintent.putExtra("team_id", team_id);
                    tintent.putExtra("team_name", team_name);
                    tintent.putExtra("team_index", team_index);
                    startActivityForResult(tintent,9);
                }
                break;
            case R.id.tv_add_person:
                if (titleAdapter.getData() != null) {
                    Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
                    intent.putExtra("type", 12);
                    intent.putExtra("team_id", team_id);
                    intent.putExtra("team_name", team_name);
                    startActivityForResult(intent,3);
                }
                break;
            case R.id.ll_set_department:
                Intent intent = new Intent(getActivity(),TwoStageNavigationActivity.class);
                intent.putExtra("type",30);
                intent.putExtra("team_id",team_id);
                intent.putExtra("team_name",team_name);
                startActivityForResult(intent,10);
                break;
        }


    }

    /**
     * Opens another screen and passes no team data. It is started through the host activity
     * without a result, so nothing reloads afterwards.
     */
    void toDepartmentH5() {

        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",118);
        getActivity().startActivity(intent);
    }

    /**
     * Same steps as backPrevious, without a return value. For example, [root, A, B] makes A
     * current, trims to [root, A] and reloads. With one entry it finishes the activity and returns
     * before any reload. If getData() is null, the exception is caught and the current team is
     * simply reloaded.
     */
    void back() {
        try {
            List<IntKeyValue> srcList = titleAdapter.getData();
            int len = srcList.size();
            if (len == 1) {
                getActivity().finish();
                return;
            }
            team_id = srcList.get(len-2).getKey();
            team_name = srcList.get(len-2).getValue();
            team_index = srcList.get(len-2).getTeam_index();
            List<IntKeyValue> aimList = new ArrayList<>();
            if (srcList != null) {
                for (int i = 0; i < len-1; i++) {
                    aimList.add(srcList.get(i));
                }
                //如果说只剩一个，就情况部门设置按键
                if (aimList.size() == 1) {
                    if (llSetDepartment.getVisibility() == View.VISIBLE) {
                        llSetDepartment.setVisibility(View.GONE);
                    }
                }
                titleAdapter.setData(aimList);
            }
        } catch (Exception e) {
            //do nothing.
        }
        initData();
    }

    /**
     * Settings are keyed by the user's enterprise from userInfo, not by the team being viewed.
     */
    void toSetting() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",130);
        intent.putExtra("enterpriseId", userInfo.getEnterprise_id());
        intent.putExtra("enterpriseName", userInfo.getEnterprise_name());
        startActivity(intent);

    }

    @Override
    public void setOnItemClickListenerDepart(View view, int position, OrganizationResult.Depart data) {
        Log.i("来了","123456");
        if (data != null) {
            Log.i("来了","来了");
            team_id = data.getTeam_id();
            team_name = data.getTeam_name();
            team_index = data.getTeam_index();
            IntKeyValue item = new IntKeyValue();
            item.setKey(team_id);
            item.setValue(team_name);
            item.setTeam_index(team_index);
            titleAdapter.addData(item);
            departAdapter.clearData();
            memberAdapter.clearDatas();
            if (llSetDepartment.getVisibility() == View.GONE) {
                llSetDepartment.setVisibility(View.VISIBLE);
            }
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == 3 || requestCode == 9 || requestCode == 10 || requestCode == 13 || requestCode == 14) {
            initData();
        }
    }



    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        int what = msg.what;
        if (what == 10006) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Handles only the ACTION_DOWN of the back key. Any other key or action returns false, leaving
     * it to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            return backPrevious();
        }
        return false;
    }

    /**
     * Every return gives true, so back is always consumed. With one breadcrumb entry it finishes
     * the activity; otherwise it moves up one level as back() does, and the department-settings
     * button is hidden once only the root is left.
     */
    private boolean backPrevious() {
        try {
            List<IntKeyValue> srcList = titleAdapter.getData();
            int len = srcList.size();
            if (len == 1) {
                getActivity().finish();
                return true;
            }
            team_id = srcList.get(len-2).getKey();
            team_name = srcList.get(len-2).getValue();
            team_index = srcList.get(len-2).getTeam_index();
            List<IntKeyValue> aimList = new ArrayList<>();
            if (srcList != null) {
                for (int i = 0; i < len-1; i++) {
                    aimList.add(srcList.get(i));
                }
                //如果说只剩一个，就情况部门设置按键
                if (aimList.size() == 1) {
                    if (llSetDepartment.getVisibility() == View.VISIBLE) {
                        llSetDepartment.setVisibility(View.GONE);
                    }
                }
                titleAdapter.setData(aimList);
            }
        } catch (Exception e) {
            //do nothing.
        }
        initData();
        return  true;
    }

}
