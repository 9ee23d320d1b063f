/*
 * Lets the user browse an organization tree one department at a time and pick employees from it,
 * returning the choice to the calling activity. The title adapter's data is a breadcrumb of
 * visited departments and works as the navigation stack. Drilling into a department appends to it,
 * and clicking a crumb or pressing back trims it. Each move sets team_id and calls initData, which
 * fetches that department and passes the first result to handleData to fill the department and
 * member lists. Member clicks reach clickLis, which by type finishes at once or appends to three
 * parallel selection lists that removeLis and operation read.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChooseEmployeeAdapter;
import com.fentebex.customermanagement.adapter.OrganizationDepartAdapter;
import com.fentebex.customermanagement.adapter.OrganizationMemberAdapter1;
import com.fentebex.customermanagement.adapter.OrganizationTitleAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the listener for all four adapters, so every click in the breadcrumb, department,
 * member and selected-member lists arrives in this class.
 */
public class OrganizationFragment1 extends BaseVfourFragment implements OrganizationTitleAdapter.OnItemClickListener,
        OrganizationDepartAdapter.OnItemClickListenerDepart, OrganizationMemberAdapter1.Click, ChooseEmployeeAdapter.Remove {

    /**
     * The department currently shown. It is the argument initData passes to getOrganization and is
     * overwritten by each navigation step and again by the server's reply in handleData.
     */
    private int team_id = -1;   //部门的id
    private String team_name = "";  //部门的名字
    /**
     * Level of the current department, copied into every breadcrumb entry so that clicking a crumb
     * can restore it.
     */
    private int team_index = 0;      //组织架构所在层级
    /**
     * Stays 1 when no arguments are given. It selects the title, whether the confirm button shows,
     * the starting department and the result code.
     */
    private int type = 1;       //页面类型，决定标题和返回结果
    TextView titleTvTitle;
    RecyclerView rvDepart;  //部门列表
    RecyclerView rvMember;  //成员列表
    RecyclerView rvTitle;   //部门标题列表
    RecyclerView rvClick;   //已选择的成员列表
    TextView tvSave;
    private OrganizationTitleAdapter titleAdapter;
    private List<IntKeyValue> titleList;
    private OrganizationDepartAdapter departAdapter;
    private OrganizationMemberAdapter1 memberAdapter;
    private ChooseEmployeeAdapter chooseAdapter;
    /**
     * employeeId, employeeName and headUrl are parallel: the same index in each describes one
     * selected member, so every add and remove must touch all three together.
     */
    private LinkedList<Integer> employeeId = new LinkedList<>();//被选中的成员id
    private LinkedList<String> employeeName = new LinkedList<>();//被选中的成员名称
    private LinkedList<String> headUrl = new LinkedList<>();//被选中的成员头像

    public static OrganizationFragment1 newInstance(int type) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        OrganizationFragment1 fgDetail = new OrganizationFragment1();
        fgDetail.setArguments(b);
        return fgDetail;
    }

    /**
     * Adds the id and name under the mEnterprise_ keys next to type.
     */
    public static OrganizationFragment1 newInstance(int type, int id, String name) {
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("mEnterprise_id", id);
        b.putString("mEnterprise_name", name);
        OrganizationFragment1 fgDetail = new OrganizationFragment1();
        fgDetail.setArguments(b);
        return fgDetail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_organization_1;
    }

    @Override
    public void initView(View view) {
        tvSave.setText("确 定");
        //获取fragment 传过来的参数
        Bundle b = this.getArguments();
        // Without arguments, type keeps its default of 1.
        if (b != null) {
            type = b.getInt("type");
        }

        team_id = userInfo.getEnterprise_id();
        team_name = userInfo.getEnterprise_name();


        titleTvTitle.setText("选择人员");
        if (type == 1) {
            titleTvTitle.setText("选择人员");
        } else if (type == 2) {
            titleTvTitle.setText("选择人员");
        } else if (type == 10086) {
            titleTvTitle.setText("转交");
        } else if (type == 3) {
            titleTvTitle.setText("选择要查看的成员");
        }
        else if (type == 5) {
            titleTvTitle.setText("选择人员");
            // Types 5 and 6 hide the confirm button because clickLis finishes on a single member
            // click for them.
            tvSave.setVisibility(View.GONE);
        } else if (type == 6) {
            titleTvTitle.setText("选择人员");
            tvSave.setVisibility(View.GONE);
        }
        // Registered here and unregistered in onDestroyView. EventBus throws if the same
        // subscriber registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);

        //根据类型确定初始部门
        if (userInfo != null) {
            // Types 5 and 6 start at the enterprise root. Types 7, 2 and 1 take the enterprise id
            // but keep the name set above, and any other type starts at the user's own team.
            if (type == 5 || type == 6) {
                team_id = userInfo.getEnterprise_id();
                team_name = userInfo.getEnterprise_name();
            } else if (type == 7 || type == 2 || type == 1) {
                team_id = userInfo.getEnterprise_id();
            } else {
                team_id = userInfo.getTeam_id();
                team_name = userInfo.getTeam_name();
            }
        }

        // Seeds the breadcrumb with the starting department. back and onKeyDown treat this single
        // remaining entry as the root and finish the activity.
        titleList = new ArrayList<>();
        IntKeyValue intKeyValue = new IntKeyValue();
        intKeyValue.setKey(team_id);
        intKeyValue.setValue(team_name);
        intKeyValue.setTeam_index(team_index);
        titleList.add(intKeyValue);

        // The adapters must exist before initData runs, because its callback writes into them.
        setupRecyclerView();
        initData();
    }

    private void setupRecyclerView() {
        //标题列表
        LinearLayoutManager linearLayoutManagerTitle = new LinearLayoutManager(getActivity());
        linearLayoutManagerTitle.setOrientation(RecyclerView.HORIZONTAL);
        rvTitle.setLayoutManager(linearLayoutManagerTitle);
        titleAdapter = new OrganizationTitleAdapter(getActivity(), titleList);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
        //部门列表
        LinearLayoutManager linearLayoutManagerDepart = new LinearLayoutManager(getActivity());
        linearLayoutManagerDepart.setOrientation(RecyclerView.VERTICAL);
        rvDepart.setLayoutManager(linearLayoutManagerDepart);
        departAdapter = new OrganizationDepartAdapter(getActivity(), null);
        rvDepart.setAdapter(departAdapter);
        departAdapter.setOnItemClickListenerDepart(this);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Add and remove animations take one second on both the department and member lists.
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        rvDepart.setItemAnimator(itemAnimator);


        //成员列表
        LinearLayoutManager linearLayoutManagerMember = new LinearLayoutManager(getActivity());
        linearLayoutManagerMember.setOrientation(RecyclerView.VERTICAL);
        rvMember.setLayoutManager(linearLayoutManagerMember);
        memberAdapter = new OrganizationMemberAdapter1();
        rvMember.setAdapter(memberAdapter);

        DefaultItemAnimator itemAnimator1 = new DefaultItemAnimator();
        itemAnimator1.setAddDuration(1000);
        itemAnimator1.setRemoveDuration(1000);
        rvMember.setItemAnimator(itemAnimator1);

        //已选择的员工
        chooseAdapter = new ChooseEmployeeAdapter();
        // A spacing of 10 dp, converted to pixels, is passed as the first and third arguments of
        // the decoration.
        RvItemDecoration rvItemDecoration = new RvItemDecoration(ScreenUtil.dip2px(getActivity(), 10), 0, ScreenUtil.dip2px(getActivity(), 10), 0);
        LinearLayoutManager linearLayoutManagerClick = new LinearLayoutManager(getActivity());
        linearLayoutManagerClick.setOrientation(RecyclerView.HORIZONTAL);
        rvClick.addItemDecoration(rvItemDecoration);
        rvClick.setLayoutManager(linearLayoutManagerClick);
        rvClick.setAdapter(chooseAdapter);
        // Both the selected-member list and the member list report back here, through removeLis
        // and clickLis respectively.
        chooseAdapter.setClick(this);
        memberAdapter.setClick(this);
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        // Reuses one waiting dialog across reloads rather than building a new one for every
        // navigation step.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the io scheduler and delivers on the main thread, so both callbacks
        // may touch views. The subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi()
                .getOrganization(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrganizationResult>() {
                    @Override
                    public void accept(OrganizationResult s) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("数据successTemp", gson.toJson(s));
                        // Code 0 means success. Any other code shows the server's message, or a
                        // generic retry toast when that message is null.
                        if (s.code == 0) {
                            if (s.data != null) {
                                handleData(s.data);
                            }
                        } else {
                            if (s.msg != null) {
                                Toast.makeText(getActivity(), s.msg, Toast.LENGTH_SHORT).show();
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
                        // A failed request closes the dialog and shows the same retry toast. The
                        // lists are not touched here.
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Uses only the first element of the reply. A null or empty list, or a null first element,
     * leaves all state and lists unchanged.
     */
    private void handleData(List<OrganizationResult.Data> dataList) {
        if (dataList == null) {
            return;
        }
        if(dataList.size() < 1){
            return;
        }
        OrganizationResult.Data data = dataList.get(0);
        if (data == null) {
            return;
        }
        // The reply's team values replace the local ones, and the root check below reads team_id
        // from here.
        team_id = data.getTeam_id();
        team_name = data.getTeam_name();
        team_index = data.getTeam_index();
        List<OrganizationResult.Depart> departs = data.getList();//部门列表
        int setType = type;
        //顶层时重置标题并筛选部门
            if ((setType == 7 || setType == 2 || setType == 1 || setType == 8) && departs != null) {
                if (team_id == -1) {
                    IntKeyValue intKeyValue = new IntKeyValue();
                    intKeyValue.setValue(team_name);
                    intKeyValue.setKey(team_id);
                    intKeyValue.setTeam_index(team_index);
                    List<IntKeyValue> intKeyValueList = new ArrayList<>();
                    intKeyValueList.add(intKeyValue);
                    titleAdapter.setData(intKeyValueList);
                    List<OrganizationResult.Depart> departsTemp = new ArrayList<>();
                    departsTemp.addAll(departs);
                    departs.clear();
                    for (int i = 0;i<departsTemp.size();i++){
                        if ("-1".equals(userInfo.getTeam_index())){
                            if (departsTemp.get(i).getTeam_id() == team_id){
                                departs.add(departsTemp.get(i));
                            }
                        } else {
                            if (departsTemp.get(i).getTeam_id() == userInfo.getEnterprise_id()){
                                departs.add(departsTemp.get(i));
                            }
                        }
                    }
                }
            }
        //成员列表
        List<OrganizationResult.Member> member_list = data.getEmployee_list();
        //设置部门列表
        if (departs != null) {
            // A null list from the server leaves the previous rows in place.
            departAdapter.setData(departs);
        }

        //设置成员列表
        if (member_list != null) {
            memberAdapter.setDataList(member_list);
            // Tells the member adapter which department its rows belong to, using the reply's
            // values.
            memberAdapter.setPara(data.getTeam_id(), data.getTeam_name());
        }

    }

    //标题的点击事件
    @Override
    public void setOnClickListener(View view, int position, IntKeyValue map) {
        // A breadcrumb click makes the clicked crumb current and drops every crumb after it. For
        // example, [root, sales, east] clicked at position 1 becomes [root, sales], and that
        // department is then reloaded.
        team_id = map.getKey();
        team_name = map.getValue();
        team_index = map.getTeam_index();
        //列表截取展示
        try {
            List<IntKeyValue> list = titleAdapter.getData();
            List<IntKeyValue> newList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (i <= position) {
                        newList.add(list.get(i));
                    }
                }
                titleAdapter.setData(newList);
            }
        } catch (Exception e) {

        }
        // Runs even if trimming threw, since the catch above swallows the exception.
        initData();
    }

    //返回键的点击事件
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the press (ACTION_DOWN) of the back key. Other keys and the key release
        // return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            try {
                List<IntKeyValue> list = titleAdapter.getData();
                int size = list.size();
                if (size == 1) {
                    getActivity().finish();
                    return true;
                }
                // Takes the team values from the second-to-last crumb and keeps the first size-1
                // entries. For example, [root, sales, east] reloads sales with [root, sales].
                team_id = list.get(size - 2).getKey();
                team_name = list.get(size - 2).getValue();
                team_index = list.get(size - 2).getTeam_index();
                List<IntKeyValue> newList = new ArrayList<>();
                if (list != null) {
                    for (int i = 0; i < size - 1; i++) {
                        newList.add(list.get(i));
                    }
                    titleAdapter.setData(newList);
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
     * Confirm button handler. It needs at least one selected member, then joins each parallel list
     * into a comma string by stripping the brackets and all spaces from its toString. For example,
     * names [Ann, Bo] become "Ann,Bo", and spaces inside a name are removed too. firstName holds
     * the first name plus the count.
     */
    void operation() {
        if (employeeName.size() <= 0) {
            ToastUtil.showToast("请先选择人员");
            return;
        }
        String name = employeeName.get(0) + "...等" + employeeName.size() + "人";
        String clName = employeeName.toString().replace(" ", "");
        clName = clName.substring(1, clName.length() - 1);
        String clId = employeeId.toString().replace(" ", "");
        clId = clId.substring(1, clId.length() - 1);
        String HeadUrl = headUrl.toString().replace(" ", "");
        HeadUrl = HeadUrl.substring(1, HeadUrl.length() - 1);
        //返回数据
        Intent intent = new Intent();
        intent.putExtra("name", clName);
        intent.putExtra("id", clId);
        intent.putExtra("firstName", name);
        intent.putExtra("imgUrl", HeadUrl);
        // Result code 5 is set first. Types 2, 10086 and 7 then replace it with their own code,
        // and every other type keeps 5.
        getActivity().setResult(5, intent);
        //判断
        if (type == 1) {
            getActivity().setResult(5, intent);
        } else if (type == 2) {
            getActivity().setResult(6, intent);
        } else if (type == 10086) {
            getActivity().setResult(8, intent);
        } else if (type == 7) {
            getActivity().setResult(45, intent);
        }
        getActivity().finish();
    }

    /**
     * Toolbar back button. It does the same trimming as onKeyDown but has no key check and no
     * return value.
     */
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
            team_index = list.get(size - 2).getTeam_index();
            List<IntKeyValue> newList = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < size - 1; i++) {
                    newList.add(list.get(i));
                }
                titleAdapter.setData(newList);
            }
        } catch (Exception e) {

        }
        initData();
    }


    //查看部门  部门成员列表
    @Override
    public void setOnItemClickListenerDepart(View view, int position, OrganizationResult.Depart s) {
        Log.i("来了", "123456");
        // Drilling into a department appends it to the breadcrumb and clears both lists before
        // reloading, so the old department's rows are not shown while the request runs. A null
        // department is ignored.
        if (s != null){
            Log.i("来了", "来了");
            team_id = s.getTeam_id();
            team_name = s.getTeam_name();
            team_index = s.getTeam_index();
            IntKeyValue intKeyValue = new IntKeyValue();
            intKeyValue.setKey(team_id);
            intKeyValue.setValue(team_name);
            intKeyValue.setTeam_index(team_index);
            titleAdapter.addData(intKeyValue);
            departAdapter.clearData();
            memberAdapter.clearDatas();
            initData();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Reloads only when result data came back; a null Intent never reloads, whatever the
            // codes.
            if (resultCode == 3 || requestCode == 9 || requestCode == 10 || requestCode == 13 || requestCode == 14) {
                initData();
            }
        }

    }

    /**
     * EventBus 回调
     */
    @Subscribe
    public void onEventMainThread(EventBusMsg msg) {
        // Other message codes are ignored. With plain @Subscribe, this runs on the thread that
        // posted the event.
        if (msg.what == 10006) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        // Unregisters so that no further event reaches this fragment after its views are gone.
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void clickLis(int id, String name, String imgUrl, int team_id, String phone) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("team_id", team_id);
        intent.putExtra("phone", phone);
        if (type == 5) {
            getActivity().setResult(18, intent);
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("name", name);
            EventBus.getDefault().post(new EventBusMsg(18, map));
            getActivity().finish();
        }
        if (type == 6) {
            getActivity().setResult(32, intent);
            getActivity().finish();
        }
        if (type == 3) {
            Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
            intent2.putExtra("type", 102);
            intent2.putExtra("team_contract", true);
            intent2.putExtra("name", name);
            intent2.putExtra("id", id);
            getActivity().startActivity(intent2);
            getActivity().finish();
        } else {
            // The boxed id is the duplicate check, so clicking an already chosen member adds
            // nothing.
            if (!employeeId.contains(id)) {
                employeeId.add(id);
                employeeName.add(name);
                headUrl.add("" + imgUrl);
            }
            chooseAdapter.setList(employeeName);
            chooseAdapter.notifyDataSetChanged();
            // Scrolls so the newest choice is visible.
            rvClick.scrollToPosition(chooseAdapter.getItemCount() - 1);
            if (chooseAdapter.getItemCount() != 0) {
                rvClick.setVisibility(View.VISIBLE);
                tvSave.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void removeLis(int position) {
        // position is an int, so LinkedList.remove(int) removes by index from the Integer list,
        // not by value. All three lists drop the same slot.
        employeeName.remove(position);
        employeeId.remove(position);
        headUrl.remove(position);
        chooseAdapter.setList(employeeName);
        chooseAdapter.notifyDataSetChanged();
        // Hiding the list and confirm button when empty mirrors clickLis showing them.
        if (chooseAdapter.getItemCount() == 0) {
            rvClick.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }
    }

}
