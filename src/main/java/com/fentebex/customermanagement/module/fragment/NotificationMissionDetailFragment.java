/*
 * Shows one task notification in full. newInstance stores the id in the arguments, and initView
 * reads it back and starts initData, which fetches the detail on an IO thread and handles the
 * reply on the main thread. With result code 0 the payload goes into data and handleData fills the
 * text views; any other code or a failed request shows a toast instead. The waiting dialog is
 * shown before the request and cancelled in both callbacks. turnToMission reads the same data and
 * does nothing until a load has succeeded.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationMissionDetailResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

// 任务消息详情
public class NotificationMissionDetailFragment extends BaseVfourFragment
{
    /**
     * Set from the response only when its code is 0, and it can still be null then, which both
     * handleData and turnToMission check.
     */
    private NotificationMissionDetailResult.Data data;

    TextView titleTvTitle;

    TextView btnTo;

    TextView tvMissionTitle;

    TextView tvNotificationTitle;

    TextView tvCreateName;

    TextView tvTime;

    TextView tvContent;

    MaterialRippleLayout mrl;

    /**
     * Stays 0 when the fragment has no arguments, and becomes -1 when arguments exist without the
     * key.
     */
    private int news_task_id;

    public static NotificationMissionDetailFragment newInstance(int news_task_id) {
        Bundle args = new Bundle();
        // The int is boxed and stored as a Serializable; getInt in initView still reads it back,
        // because the stored object is an Integer.
        args.putSerializable("news_task_id", news_task_id);
        NotificationMissionDetailFragment fragment = new NotificationMissionDetailFragment();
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
        Bundle arguments = getArguments();
        if (arguments !=null) {
            news_task_id = arguments.getInt("news_task_id",-1);
        }
        // Runs after the id is read, so the request sends the passed id rather than the field's
        // default.
        initData();
    }

    private void initData() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        Log.i("news_task_id", news_task_id+"哈");
        disposable = NetworkRequest.getNetworkApi().getNotificationMissionDetail(news_task_id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Consumer<NotificationMissionDetailResult>() {
                            @Override
                            public void accept(NotificationMissionDetailResult notificationMissionDetailResult) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                // Only code 0 counts as success; for any other code the server's
                                // message is shown, and the leading empty string turns a null msg
                                // into the text "null".
                                if (notificationMissionDetailResult.code==0) {
                                    data =notificationMissionDetailResult.data;
                                    handleData();
                                } else {
                                    Toast.makeText(getActivity(),""+notificationMissionDetailResult.msg,Toast.LENGTH_SHORT).show();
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

    private void handleData() {
        // A successful response with no data still hides the content block and reports a failure.
        if (data == null) {
            mrl.setVisibility(View.GONE);
            Toast.makeText(getActivity(),"获取数据失败",Toast.LENGTH_SHORT).show();
        } else {
            // The event goes out before the views are filled, and only when data is present.
            EventBus.getDefault().post(new EventBusMsg(10004, null));// 通知通知列表操作
            tvMissionTitle.setText("任务："+data.getTask_title());
            tvNotificationTitle.setText(data.getTitle());
            tvCreateName.setText("创建人：" + data.getCreate_name());
            String create_date = data.getCreate_date();
            // Strings longer than 17 characters keep only their first 16: a 19-character value
            // loses its last 3, while one of exactly 17 is shown whole.
            if (create_date!=null && create_date.length()>17) {
                create_date = create_date.substring(0,16);
            }
            tvTime.setText(create_date);
            tvContent.setText("\t\t"+data.getBody());
        }
    }

    void turnToMission() {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);//跳转到两级导航界面
        intent.putExtra("type",18);
        intent.putExtra("missionType",data.getNew_task_type());
        intent.putExtra("task_id",data.getTask_id());
        startActivity(intent);
    }

    void back() {
        getActivity().finish();
    }
}
