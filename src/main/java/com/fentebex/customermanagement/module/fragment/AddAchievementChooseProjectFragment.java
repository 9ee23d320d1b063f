/*
 * Lists the projects returned for one employee and hands the tapped project back to the hosting
 * activity. newInstance stores the employee id in the arguments. initView reads that id, builds
 * the list with an empty adapter, and starts the request. The request runs on an io thread and is
 * delivered on the main thread. A successful reply fills the adapter. Tapping an item returns the
 * project's id, project name and customer name as the activity result.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChooseProjectAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ChooseProjectResult;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AddAchievementChooseProjectFragment extends BaseVfourFragment implements ChooseProjectAdapter.OnItemClickListener {

    TextView titleTvTitle;
    RecyclerView recyclerView;

    /**
     * Stays -1 when the fragment has no arguments or no "employee_id" key, and -1 is then sent to
     * the request unchanged.
     */
    private int employee_id = -1;
    private ChooseProjectAdapter adapter;

    public static AddAchievementChooseProjectFragment newInstance(int employee_id) {

        Bundle args = new Bundle();
        args.putInt("employee_id",employee_id);

        AddAchievementChooseProjectFragment fragment = new AddAchievementChooseProjectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_achievement_choose_project;
    }

    @Override
    public void initView(View view) {

        titleTvTitle.setText("选择项目");

        Bundle arguments = getArguments();
        if (arguments != null) {
            employee_id = arguments.getInt("employee_id", -1);
        }

        // The adapter is created first because the reply handler passes data straight to
        // adapter.setData.
        setupRecyclerView();
        initData();
    }

    private void initData(){
        // The waiting dialog is created on the first request and reshown on later ones, so only
        // one instance exists.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }

        // The subscription is kept in disposable. Both the success path and the error path close
        // the waiting dialog.
        disposable = NetworkRequest.getNetworkApi().getChooseProject(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChooseProjectResult>() {
                    @Override
                    public void accept(ChooseProjectResult chooseProjectResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        Log.i("项目列表", gson.toJson(chooseProjectResult) + "哈");

                        // Only code 0 counts as success. Any other code toasts the server message,
                        // and the "" + prefix turns a null msg into the text "null" instead of
                        // failing.
                        if (chooseProjectResult.code == 0) {
                            handleData(chooseProjectResult.data);
                        } else {
                            Toast.makeText(getActivity(), "" + chooseProjectResult.msg, Toast.LENGTH_SHORT).show();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void handleData(List<ChooseProjectResult.Data> data){

        // A null list leaves the adapter unchanged, so the list stays empty after the first load.
        if (data == null) {
            return;
        }

        adapter.setData(data);

    }

    private void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data until handleData supplies it.
        adapter = new ChooseProjectAdapter(getActivity(),null);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setOnItemClickListener(View view, int position, ChooseProjectResult.Data data) {

        Intent intent = new Intent();
        intent.putExtra("projectId",data.getProject_id());
        intent.putExtra("projectName",data.getProject_name());
        intent.putExtra("customerName",data.getCustomer_name());
        // Result code 19 together with the three extras is what the starting activity receives
        // once this activity finishes.
        getActivity().setResult(19,intent);
        getActivity().finish();

    }

    /**
     * Called from the title bar back button through the view binding.
     */
    void back(){
        getActivity().finish();
    }

}
