/*
 * Shows a filter screen: initView registers with EventBus, reads the removeType extra and loads
 * filter options from the network into an ApproverCheckAdapter. While the screen is open, each
 * EventBus message with what 1006 records a title-to-status pair in map. Tapping tv_define returns
 * map under the "screen" extra with result code 51 and then finishes. The registration made in
 * initView is removed in onDestroy, so the two must stay paired.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApproverCheckAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.ApproverCheckBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function: 筛选
 */
public class ApproverCheckActivity extends BaseFragmentActivity {
    TextView titleTvTitle;
    RecyclerView mRv;
    TextView tvDefine;
    ConstraintLayout clRootView;
    private ApproverCheckAdapter adapter;
    /**
     * Chosen filters keyed by title; a later status for the same title replaces the earlier one.
     */
    private HashMap<String, Object> map;
    /**
     * When true and the response has exactly three groups, the third is hidden.
     */
    private boolean removeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_approver_check;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        marginTopBar(clRootView);
        titleTvTitle.setText("筛选");
        Intent intent = getIntent();
        if (intent != null) {
            // An absent extra keeps the default of false.
            removeType = intent.getBooleanExtra("removeType", false);
        }
        map = new HashMap<>();
        adapter = new ApproverCheckAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mRv.setAdapter(adapter);
        connectNet();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_define:
                Intent intent = new Intent();
                // The HashMap travels as a Serializable extra alongside result code 51.
                intent.putExtra("screen", map);
                setResult(51,intent);
                finish();
                break;
        }
    }

    private void connectNet() {
        // The request runs on an IO thread and its result arrives on the main thread, so the
        // adapter and toasts are touched only from the UI thread; the subscription is kept in
        // disposable.
        disposable = NetworkRequest.getNetworkApi()
                .getApproverCheckBean(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApproverCheckBean>() {
                    @Override
                    public void accept(ApproverCheckBean approverCheckBean) throws Exception {
                        if (approverCheckBean.code == 0) {
                            List<ApproverCheckBean.DataBean> data = approverCheckBean.data;
                            // For example, three groups become two when index 2 is dropped, while
                            // two or four groups pass through unchanged.
                            if (removeType && data.size()==3){
                                data.remove(2);
                            }
                            adapter.setList(data);
                            // notifyDataSetChanged makes the RecyclerView rebind every row after
                            // the list is swapped.
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-zero code shows the server's msg, while errors raised by the
                            // request reach the second consumer, which shows a fixed message.
                            Toast.makeText(ApproverCheckActivity.this, approverCheckBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(ApproverCheckActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only what 1006 is handled; obj must be an ArrayList of at least two Strings, with the
        // title first and the status second.
        if (msg.what == 1006) {
            ArrayList<String> obj = (ArrayList<String>) msg.obj;
            if (obj != null) {
                String title = obj.get(0);
                String status = obj.get(1);
                // An empty title is skipped; for example ["A", "1"] stores A -> 1, and a later
                // ["A", "3"] overwrites it with 3.
                if (!TextUtils.isEmpty(title)) {
                    map.put(title, status);
                }

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering to, and holding on to, this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
