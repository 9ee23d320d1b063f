/*
 * Loads and lists the follow-up records of one project, switching between the list and an
 * empty-data view. getInstance stores the project id, initView binds the views, and initData reads
 * the id, sets up the adapter and makes the first request through getCustomFollowData. An EventBus
 * message with code 10029 makes the fragment request the same data again. EventBus registration
 * starts in initData and ends in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.FollowRecordsAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ProjectFollowBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectFollowFragment extends BaseVfourFragment {
    private int project_id;
    private int employee_id;
    private int mPage = 1; //page数，默认值为1
    private RecyclerView mRv;
    private RelativeLayout emptyData;
    private FollowRecordsAdapter mAdapter;

    @Override
    public void initView(View decorView) {
        mRv= decorView.findViewById(R.id.rv_follow);
        emptyData = decorView.findViewById(R.id.empty_data);
        initData();
    }

    private void initData() {
        // Registration starts here, after the views are bound, and ends in onDestroyView. A 10029
        // event in that window reloads the list.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        project_id = bundle.getInt("project_id");
        mAdapter = new FollowRecordsAdapter(getActivity(), 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(layoutManager);
        // The adapter is attached empty and is filled later through setProjectData when the reply
        // arrives.
        mRv.setAdapter(mAdapter);
        getCustomFollowData(project_id);
    }


    private void getCustomFollowData(int project_id) {
        // Requests page mPage of the given project. The reply is handled on the main thread so the
        // views can be changed, and the subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi().getProjectFollow(project_id, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectFollowBean>() {

                    @Override
                    public void accept(ProjectFollowBean projectFollowBean) throws Exception {
                        int code = projectFollowBean.code;
                        // A non-zero code counts as failure. The server message is toasted if
                        // there is one, and the current list and its visibility are left as they
                        // are.
                        if(code!=0){
                            if(projectFollowBean.msg!=null){
                                String msg = projectFollowBean.msg;
                                Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        ProjectFollowBean.DataBean data = projectFollowBean.data;
                        List<ProjectFollowBean.DataBean.ListBean> list = projectFollowBean.data.list;
                        // A null list and an empty list both switch to the empty-data view. The
                        // adapter is passed the list in both cases.
                        if(list==null||list.size()==0){
                            mRv.setVisibility(View.GONE);
                            emptyData.setVisibility(View.VISIBLE);
                        }else{
                            emptyData.setVisibility(View.GONE);
                            mRv.setVisibility(View.VISIBLE);
                        }
                        mAdapter.setProjectData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are shown as the throwable's own text.
                        Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * @param project_id 初始化Fragment
     */
    public static ProjectFollowFragment getInstance(int project_id) {
        ProjectFollowFragment fragment = new ProjectFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("project_id", project_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_follow;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg message) {
        switch (message.what) {
            // 10029 reloads using the stored project_id. This repeats the same request and
            // replaces what is shown.
            case 10029:
                getCustomFollowData(project_id);
                break;
        }
    }
}
