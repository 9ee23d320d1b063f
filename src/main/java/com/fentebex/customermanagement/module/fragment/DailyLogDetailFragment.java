/*
 * Loads one work log by id and shows its author, type label, title, time, body and comments. It
 * also offers actions to comment, reply to a comment and view all logs of the author. initView
 * reads log_id and calls initData, which shows the waiting dialog and requests the log. The
 * main-thread result goes to handleData, which fills the views and builds the comment list.
 * Commenting and replying both open the navigation activity for a result, and onActivityResult
 * reloads the log when that screen returns result code 17 with data.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LogWordsAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DailyLogDetailResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

//日志详情界面
public class DailyLogDetailFragment extends BaseVfourFragment implements LogWordsAdapter.OnItemClickListener {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_staus)
    TextView tv_staus;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_no_words)
    TextView tvNoWords;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send_words)
    TextView tv_send_words;

    LogWordsAdapter adapter;
    /**
     * Stays -1 when there are no arguments, and that -1 is then sent to getLogInfo.
     */
    private int log_id = -1;//当前日志id

    /**
     * Taken from the loaded log's author; until the first successful load, toAll would pass -1 and
     * an empty name.
     */
    private int toAllEmployee_id = -1;
    private String toAllEmployee_name = "";

    public static DailyLogDetailFragment newInstance(int log_id) {
        Bundle args = new Bundle();
        args.putInt("log_id",log_id);
        DailyLogDetailFragment fragment = new DailyLogDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("日志详情");
        Bundle bundle = getArguments();
        if (bundle != null){
            log_id = bundle.getInt("log_id",-1);
        }
        initData();
    }

    private void initData() {
        // Without userInfo no request is made and the screen stays empty.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();//用户id

            // The dialog is reused across reloads: it is created on the first call and only
            // re-shown if hidden, so a reload after commenting does not stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi().getLogInfo(log_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DailyLogDetailResult>() {
                        @Override
                        public void accept(DailyLogDetailResult result) throws Exception {
                            // The dialog is closed first on both the success and error paths.
                            if (watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            String json = gson.toJson(result);
                            if (result.code == 0){
                                DailyLogDetailResult.Data data = result.data;

                                handleData(data);
                            }else {
                                Toast.makeText(getActivity(),""+result.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }

                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();

                        }
                    });
        }

    }

    private void handleData(DailyLogDetailResult.Data data) {
        // A success code with null data still ends in an error toast.
        if (data == null){
            Toast.makeText(getActivity(),"获取数据失败",Toast.LENGTH_SHORT).show();
            return;
        }

        // The avatar loads only when head_img is non-empty; its path is appended to a fixed server
        // prefix and drawn cropped to a circle.
        if (!ExampleUtil.isEmpty(data.getHead_img())){
            String url = "https://server.example/sale"+data.getHead_img();
            GlideApp.with(getActivity())
                    .load(url)
                    .circleCrop()
                    .into(ivHead);
        }
        String log_type = data.getLog_type();
        // Only "1" to "4" set a label; any other value leaves tv_staus as the layout defined it.
        switch (log_type) {
            case "1":
                tv_staus.setText("日报");
                break;
            case "2":
                tv_staus.setText("周报");
                break;
            case "3":
                tv_staus.setText("月报");
                break;
            case "4":
                tv_staus.setText("年报");
                break;

        }
        String employee_name = data.employee_name;
        tvTitle.setText(employee_name+"-"+data.getTitle());//名称-内容
        toAllEmployee_id = data.getEmployee_id();
        toAllEmployee_name = data.employee_name;
        // The all-logs link needs two things: the log belongs to someone else, and the user's
        // charge flag is 1. The comment button needs only the first, and neither view is hidden
        // again on a reload.
        if (toAllEmployee_id != userInfo.getEmployee_id()) {//要看的人不是自己
            if (userInfo.getCharge() == 1){
                tv_all.setVisibility(View.VISIBLE);
            }
        }
        if (toAllEmployee_id != userInfo.getEmployee_id()) {//要看的人不是自己
            tv_send_words.setVisibility(View.VISIBLE);
        }
        // Only the first 16 characters of the creation time are shown, so a 19-character value
        // loses its last 3; shorter values are shown whole.
        String time = ""+data.getCreate_time();
        if (time.length() > 16){
            time = time.substring(0,16);
        }

        tvTime.setText(time);//时间
        tvBody.setText(data.getBody());//日志内容

        // With no comments, the no-comments text stays as the layout left it and no list is set
        // up; each reload with comments builds a new adapter.
        if (data.getList() != null && data.getList().size() > 0){//日志留言
            tvNoWords.setVisibility(View.GONE);
            setupRecyclerView(data.getList());
        }
    }

    private void setupRecyclerView(List< DailyLogDetailResult.Words> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The fragment registers itself, so taps on a comment reach setOnItemClickListener below.
        adapter = new LogWordsAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * //留言
     */
    @OnClick(R.id.tv_send_words)
    void sendWords() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",38);
        intent.putExtra("log_id",log_id);
        // Passes -1 where a reply passes the comment author's id, and uses request code 17 like
        // the reply does.
        intent.putExtra("reply_employee_id",-1);
        intent.putExtra("str_title","留言");
        startActivityForResult(intent,17);
    }
    @OnClick(R.id.title_iv_close)
    void back(){
        getActivity().finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailylog_detail;
    }

    //看此人的全部日志
    @OnClick(R.id.tv_all)
    void toAll(){
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",125);
        intent.putExtra("employee_id",toAllEmployee_id);
        intent.putExtra("name",toAllEmployee_name);
        intent.putExtra("isFromTeam",true);
        // Started without a result, so coming back from the all-logs screen does not reload this
        // log.
        getActivity().startActivity(intent);
    }

    /**
     * 回复留言
     * @param view
     * @param position
     * @param item
     */
    @Override
    public void setOnItemClickListener(View view, int position, DailyLogDetailResult.Words item) {
        // Opens the same screen as sendWords, but with the tapped comment author's id and a reply
        // title built from their name.
        int reply_employee_id = item.getEmployee_id();
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type",38);
        intent.putExtra("log_id",log_id);
        intent.putExtra("reply_employee_id",reply_employee_id);
        intent.putExtra("str_title","回复"+item.getEmployee_name());
        startActivityForResult(intent,17);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on the result code 17, not the request code, and it also needs non-null
        // data; the whole log is then reloaded so the new comment appears.
        if (data != null && resultCode == 17){//发布留言
            initData();
        }
    }
}
