/*
 * Lets the user pick people from a team-grouped expandable list and hands the picked entries back
 * to the hosting activity as JSON. initView reads the mode from the arguments, sets the title and
 * runs one of two list queries. On a non-empty reply, handleData builds the adapter, expands every
 * group and registers this fragment for child clicks, pinned-header updates and the sticky
 * layout's touch hand-off. A search screen can return a keyword; the current list is then cleared
 * and the same query runs again with that keyword. The confirm button gathers every checked child
 * across all groups and finishes the activity with a result code tied to the mode.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MyexpandableListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ChooseExecutorResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.widgets.PinnedHeaderExpandableListView;
import com.fentebex.customermanagement.widgets.StickyLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the list, the pinned header and the sticky layout, so handleData
 * can wire all of them with this.
 */
public class ChooseMemberFragment extends BaseVfourFragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener,
        StickyLayout.OnGiveUpTouchEventListener{

    /**
     * These views are assigned by ChooseMemberFragment_ViewBinding and set back to null by its
     * unbind.
     */
    TextView titleTvTitle;
    TextView tvSave;
    TextView tvSearchTv;

    PinnedHeaderExpandableListView expandableListView;
    StickyLayout stickyLayout;
    // 数据源
    private List<ChooseExecutorResult.Group> dataList;
    // ExpandableListView适配器
    private MyexpandableListAdapter adapter;

    /**
     * Search filter sent with every list query. It is empty on the first load and is replaced by
     * whatever the search screen returns.
     */
    private String keyWord="";

    /**
     * 1执行人
     * 2抄送人
     * 10086转交
     */
    private int type=1;

    /**
     * Stores the mode under "type" in the arguments, where initView reads it back. A fragment
     * created without arguments keeps mode 1.
     */
    public static ChooseMemberFragment getInstance(int type){
        Bundle args = new Bundle();
        args.putInt("type",type);
        ChooseMemberFragment fragment = new ChooseMemberFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initView(View view) {
        tvSave.setText("确 定");
        tvSave.setVisibility(View.VISIBLE);
        Bundle arguments=getArguments();
        if (arguments!=null){
            type=arguments.getInt("type");
        }

        // Only modes 1, 2 and 10086 load anything. Modes 1 and 10086 share the executor query and
        // differ only in the title and in the result code that toComit returns.
        if (type==1){
            titleTvTitle.setText("执行人");
            initDataExecutor();
        }else if (type==2){
            titleTvTitle.setText("抄送");
            initDataCopyFor();
        }else if (type==10086){
            titleTvTitle.setText("转交");
            initDataExecutor();
        }
    }



    /**
     * Loads the executor list for the user's employee id, filtered by keyWord. The request runs on
     * an IO thread and the reply is handled on the main thread. When userInfo is null, nothing
     * happens at all: no dialog and no request.
     */
    private void initDataExecutor() {
        if (userInfo!=null){
            int companyId = userInfo.getEmployee_id();
            // Builds the waiting dialog the first time and shows the same instance again on later
            // queries, such as a query after a search.
            if (watingDialog==null){
                watingDialog=build.show();
            }else {
                if (!watingDialog.isShowing()){
                    watingDialog.show();
                }
            }
            // Each new query stores its subscription in disposable, replacing any earlier one.
            disposable = NetworkRequest.getNetworkApi().getChooseExecutorList(companyId, keyWord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChooseExecutorResult>() {
                        @Override
                        public void accept(ChooseExecutorResult result) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Log.i("结果",gson.toJson(result)+"哈哈");
                            // Code 0 with a non-empty list replaces dataList and rebuilds the
                            // list. Code 0 with a null or empty list hides the list. Any other
                            // code only shows the server message and leaves the current list as it
                            // is.
                            if (result.code == 0) {
                                if (result.data!=null){
                                    if (result.data.size()>0){
                                        dataList=result.data;
                                        handleData();
                                        expandableListView.setVisibility(View.VISIBLE);
                                    }else {
                                        expandableListView.setVisibility(View.GONE);
                                    }
                                }else {
                                    expandableListView.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Same flow as initDataExecutor, but against the copy-to list endpoint; the reply has the same
     * ChooseExecutorResult shape.
     */
    private void initDataCopyFor() {
        if (userInfo!=null){
            int companyId = userInfo.getEmployee_id();
            if (watingDialog==null){
                watingDialog=build.show();
            }else {
                if (!watingDialog.isShowing()){
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi().getChooseCopyForList(companyId, keyWord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ChooseExecutorResult>() {
                        @Override
                        public void accept(ChooseExecutorResult result) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Log.i("结果",gson.toJson(result)+"哈哈");
                            if (result.code == 0) {
                                if (result.data!=null){
                                    if (result.data.size()>0){
                                        dataList=result.data;
                                        handleData();
                                        expandableListView.setVisibility(View.VISIBLE);
                                    }else {
                                        expandableListView.setVisibility(View.GONE);
                                    }
                                }else {
                                    expandableListView.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * 处理数据
     */
    private void handleData() {
        // Both guards return before an adapter is built, so a null or empty dataList never
        // replaces the adapter already set.
        if (dataList == null) {
            return;
        }
        if (dataList.size() == 0) {
            return;
        }
        // A new adapter wraps the newly received groups on every successful load.
        adapter = new MyexpandableListAdapter(getActivity(), dataList);
        expandableListView.setAdapter(adapter);
        // Read before any group is expanded, when the list's row count equals the number of
        // groups. With three groups, the loop expands indices 0, 1 and 2.
        int groupCount = expandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }

        // 设置头部刷新监听
        expandableListView.setOnHeaderUpdateListener(this);
        // 设置child和group点击监听
        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupClickListener(this);

        // 设置StickyLayout回弹监听
        stickyLayout.setOnGiveUpTouchEventListener(this);

    }


    /**
     * Toggles the row's SmoothCheckBox view directly. Returning false leaves the list's own click
     * handling in place.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SmoothCheckBox checkBox = ((SmoothCheckBox)v.findViewById(R.id.checkbox));
        checkBox.setChecked(!checkBox.isChecked());
        return false;
    }

    /**
     * Returning false keeps the default expand and collapse behaviour on group taps.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return false;
    }

    /**
     * 复用view
     */
    @Override
    public View getPinnedHeader() {
        // Inflated without a parent, so layout params are set by hand: full width, with the height
        // wrapping the content.
        View headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.group, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // Called with the first visible group's position. Fills the single header view with that
        // group's team name and with its all-checked state from the adapter.
        ChooseExecutorResult.Group group=(ChooseExecutorResult.Group)adapter.getGroup(firstVisibleGroupPos);

        TextView tv_group_name = (TextView) headerView.findViewById(R.id.tv_group_name);
        tv_group_name.setText(group.getTeam_name());

        final CheckBox firstGroupCheckBox = (CheckBox) headerView.findViewById(R.id.all_checkbox);
        final boolean checkFG = adapter.getGroupIsAllCheck(firstVisibleGroupPos);
        firstGroupCheckBox.setChecked(checkFG);


        // A new listener is set on every update, so it captures the current group position. By the
        // time onClick runs, the CheckBox has already toggled, so isChecked is the new state
        // passed to the adapter.
        firstGroupCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = firstGroupCheckBox.isChecked();
                // 更新数据
                adapter.updateFirstGroupAllCheck(firstVisibleGroupPos, isChecked);
            }
        });
    }

    /**
     * 解决悬浮头部监听问题
     */
    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        // Returns true only when the list sits at its very top: the first visible row is position
        // 0 and that row's top edge is not scrolled above the list. Any other scroll state returns
        // false, and so does a list with no child at index 0.
        if (expandableListView.getFirstVisiblePosition() == 0) {
            View view = expandableListView.getChildAt(0);
            if (view != null && view.getTop() >= 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Opens the search screen with request code 4. The keyword comes back through
     * onActivityResult.
     */
    void toSearch(){
        Intent intent=new Intent(getActivity(),TwoStageNavigationActivity.class);
        intent.putExtra("type",16);
        startActivityForResult(intent,4);
    }

    /**
     * 提交按钮
     */
    void toComit(){
        // Collects checked children in group order, then in child order within each group.
        List<ChooseExecutorResult.Child> dataBeans=new ArrayList<>();
        if (adapter!=null){
            List<ChooseExecutorResult.Group> list = adapter.getData();
            if (list!=null){
                for (int i=0;i<list.size();i++){
                    List<ChooseExecutorResult.Child> childList= list.get(i).getList();
                    if (childList!=null){
                        for (int j=0;j<childList.size();j++){
                            if (childList.get(j).isChildChecked()){
                                dataBeans.add(childList.get(j));
                            }
                        }
                    }
                }
            }

        }else {
            Toast.makeText(getActivity(),"请选择",Toast.LENGTH_SHORT).show();
        }
        // If nothing is checked, or no list has loaded yet, the method stops here with a prompt
        // and the activity stays open.
        if (dataBeans.size()==0){
            Toast.makeText(getActivity(),"请选择",Toast.LENGTH_SHORT).show();
            return;
        }

        // The selection is passed back as a JSON array string under the "chooseResult" key.
        String jsonStr=gson.toJson(dataBeans);

        //创建返回intent
        Intent result=new Intent();
        result.putExtra("chooseResult",jsonStr);
        // Each mode has its own result code: 1 gives 5, 2 gives 6 and 10086 gives 8. Any other
        // mode finishes without setting a result.
        if (type==1){
            getActivity().setResult(5,result);
        }else if (type==2){
            getActivity().setResult(6,result);
        }else if (type==10086){
            getActivity().setResult(8,result);
        }
        getActivity().finish();
    }

    void back(){
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests the result code for 4, not the request code. A null intent or any other code
        // leaves both the list and the keyword unchanged.
        if (data!=null && resultCode==4){
            keyWord=data.getStringExtra("searchtext");

            // An empty keyword puts the placeholder text back in the search box. Otherwise the box
            // shows the keyword, so searching for a name shows that name.
            if(ExampleUtil.isEmpty(keyWord)){
                tvSearchTv.setText("搜索客户");
            }else {
                tvSearchTv.setText(keyWord);
            }

            //清空数据 重新查询
            if (adapter!=null){
                // Old rows are cleared before the new query runs. If that query fails, the list
                // stays empty; if it returns no rows, the list is hidden.
                adapter.setData(null);
            }

            if (type==1){
                initDataExecutor();
            }else if (type==2){
                initDataCopyFor();
            }else if (type==10086){
                initDataExecutor();
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_member;
    }


}
