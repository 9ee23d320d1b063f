/*
 * Loads and shows one project notification, identified by an id passed in the fragment arguments,
 * and lets the user jump to that notification's project. newInstance stores the id, initView reads
 * it and calls initData, and a successful response is stored in data and rendered by handleData.
 * data stays null until a response with code 0 and a payload arrives, so turnToProject does
 * nothing before then.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationProjectDetailResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class NotificationProjectDetailFragment extends BaseVfourFragment {
    TextView titleTvTitle;
    Button btnTo;
    TextView tvProjectTitle;
    TextView tvNotificationTitle;
    TextView tvCreateName;
    TextView tvTime;
    TextView tvContent;
    MaterialRippleLayout mrl;

    /**
     * Id of the notification to load; it is -1 if the arguments lack the key and 0 if there are no
     * arguments.
     */
    private int news_project_id;
    private NotificationProjectDetailResult.Data data;

    public static NotificationProjectDetailFragment newInstance(int news_project_id) {

        Bundle args = new Bundle();
        // The int is boxed to an Integer, which getInt in initView reads back under the same key.
        args.putSerializable("news_project_id", news_project_id);
        NotificationProjectDetailFragment fragment = new NotificationProjectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_detail;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("通知详情");
        tvCreateName.setVisibility(View.GONE);
        btnTo.setText("写  跟  进");
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before initData, which sends this id in the request.
            news_project_id = bundle.getInt("news_project_id", -1);
        }

        initData();
        Log.i("测试1", news_project_id + "哈");
    }


    /**
     * Shows the waiting dialog, requests the detail on an io thread and handles the result on the
     * main thread, cancelling the dialog in both the success and the error callback.
     */
    private void initData() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        Log.i("news_project_id", news_project_id + "哈");

        disposable = NetworkRequest.getNetworkApi().getNotificationProjectDetail(news_project_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NotificationProjectDetailResult>() {
                    @Override
                    public void accept(NotificationProjectDetailResult result) throws Exception {

                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }

                        // With code 0, data can still be null; handleData handles that case.
                        if (result.code == 0) {
                            data = result.data;
                            handleData();
                        } else {
                            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void handleData() {
        // A missing payload hides the mrl container and shows a toast instead of filling the
        // fields.
        if (data == null) {
            mrl.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Posted only for a non-null payload, with code 10004 and no attached object.
        EventBus.getDefault().post(new EventBusMsg(10004, null));
        tvProjectTitle.setText("项目：" + data.getProject_name());
        tvNotificationTitle.setText(data.getTitle());
        String date = data.getCreate_date();
        if (date != null) {
            // Only strings longer than 17 characters are cut, to their first 16: a 19-character
            // value keeps 16, while a 17-character one is shown whole.
            if (date.length() > 17) {
                date = date.substring(0, 16);
            }
        }
        tvTime.setText(date);
        // Two tabs are added in front to indent the body's first line.
        tvContent.setText("\t\t" + data.getBody());
    }

    /**
     * Opens OneStageNavigationActivity with type 111 plus the project's name and id; ignored until
     * data has loaded.
     */
    void turnToProject() {
        if (data == null) return;

        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 111);
        intent.putExtra("project_name", data.getProject_name());
        intent.putExtra("project_id", data.getProject_id());
        getActivity().startActivity(intent);
    }

    /**
     * Bound to the back view.
     */
    void back() {
        getActivity().finish();
    }
}
