/*
 * Shows the detail of one log entry fetched by id. initView sets up the attachment grid, the reply
 * list and two tag flows, then connectNet requests the log on an IO thread and fills the views on
 * the main thread. The log id comes from the arguments bundle built by getInstance, and the fetch
 * and both reply paths share it. A response with type 2 shows the chance block and hides the
 * normal block; any other type shows the finished, unfinished and coordinate texts and takes a
 * title suffix from log_type. Request 17 answered with result 17 runs the fetch again, so screens
 * opened from here can refresh the page when they return.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ImageAdapter;
import com.fentebex.customermanagement.adapter.LogWordsAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ChanceBeanTransport;
import com.fentebex.customermanagement.model.DailyLogDetailResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements the reply adapter's click callback, so tapping a reply opens the reply screen aimed
 * at that reply's author.
 */
public class DailyLogDetailFragment2 extends BaseVfourFragment implements LogWordsAdapter.OnItemClickListener {

    @BindView(R.id.title_tv_title)
    TextView title_tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_unfinish)
    TextView tv_unfinish;
    @BindView(R.id.tv_coordinate)
    TextView tv_coordinate;
    @BindView(R.id.tv_summary)
    TextView tv_summary;
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    @BindView(R.id.rv_reply)
    RecyclerView rv_reply;
    /**
     * Flow of the people the log is copied to, filled from copy_names.
     */
    @BindView(R.id.tv_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    /**
     * Flow of the people the log is sent to, filled from send_names.
     */
    @BindView(R.id.tv_send_for)
    TagFlowLayout mFlowLayoutSendFor;

    /**
     * 商机部分
     */
    @BindView(R.id.ll_chance)
    LinearLayout ll_chance;
    @BindView(R.id.tv_chance_num)
    TextView tv_chance_num;
    @BindView(R.id.tv_chance_money)
    TextView tv_chance_money;
    @BindView(R.id.tv_chance_phone)
    TextView tv_chance_phone;
    @BindView(R.id.tv_custom_num)
    TextView tv_custom_num;
    /**
     * 常规状态部分
     */
    @BindView(R.id.ll_normal)
    LinearLayout ll_normal;
    /**
     * LABEL
     */
    @BindView(R.id.tv_pic_label)
    TextView tv_pic_label;
    @BindView(R.id.tv_reply_laybel)
    TextView tv_reply_laybel;
    @BindView(R.id.tv_copy_laybel)
    TextView tv_copy_laybel;
    @BindView(R.id.tv_send_laybel)
    TextView tv_send_laybel;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * A single Intent is reused by both onClick branches, so extras put on it by one click stay on
     * it for later clicks.
     */
    private Intent mIntent;

    /**
     * Backing lists handed to the two tag adapters in initView; connectNet clears and refills
     * them, and the copy and send label counts are read from them.
     */
    private List<DailyLogDetailResult.CopyName> mValsCopyFor;
    private List<DailyLogDetailResult.CopyName> mValsSendFor;

    /**
     * Reply rows shown by replyAdapter, replaced as a whole on each successful fetch.
     */
    private List<DailyLogDetailResult.Words> mReplyData;
    private LogWordsAdapter replyAdapter;
    /**
     * Built from the chance list on the first successful fetch only, and later refreshes keep that
     * first one. It stays null until then, which makes the chance click do nothing.
     */
    private ChanceBeanTransport chanceBeanTransport;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_detail2;
    }

    @Override
    public void initView(View _layoutView) {
        title_tv_title.setText("日志详情");
        mValsCopyFor = new ArrayList<>();
        mValsSendFor = new ArrayList<>();
        mIntent = new Intent();
        // Without arguments, for example when getInstance was not used, log_id keeps its -1
        // default and that value is still sent to the server.
        Bundle arguments = getArguments();
        if (arguments != null) {
            log_id = arguments.getInt("log_id", -1);
        }

        // Three-column vertical grid for attachments. The adapter starts with no data and gets the
        // image list through setData after a fetch.
        rv_pic.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        imageAdapter = new ImageAdapter(getActivity(), null);
        rv_pic.setAdapter(imageAdapter);
        rv_reply.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mReplyData = new ArrayList<>();
        replyAdapter = new LogWordsAdapter(getActivity(), mReplyData);
        // The fragment itself receives reply taps; see setOnItemClickListener.
        replyAdapter.setOnItemClickListener(this);
        rv_reply.setAdapter(replyAdapter);

        //抄送给
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each tag inflates its own item view without attaching it, and the flow layout adds the
        // returned view.
        adapterCopyFor = new TagAdapter<DailyLogDetailResult.CopyName>(mValsCopyFor) {

            @Override
            public View getView(FlowLayout parent, int position, DailyLogDetailResult.CopyName customerEmployee) {
                View view = inflater.inflate(R.layout.item_flowlayout_send,
                        mFlowLayoutCopyFor, false);
                ImageView iv_head = view.findViewById(R.id.iv_head);
                TextView tv_content = view.findViewById(R.id.tv_content);

                // The avatar URL is the fixed server prefix plus the relative head_img path,
                // cropped to a circle, with the default drawable shown if loading fails;
                // requireNonNull throws if the fragment has no context when a tag is built.
                GlideApp.with(Objects.requireNonNull(getContext())).load("https://www.app-server.example/sale" + customerEmployee.head_img)
                        .circleCrop().error(R.drawable.rentou).into(iv_head);

                tv_content.setText(customerEmployee.employee_name);
                return view;
            }
        };
        mFlowLayoutCopyFor.setAdapter(adapterCopyFor);

        //发送给
        adapterSendFor = new TagAdapter<DailyLogDetailResult.CopyName>(mValsSendFor) {

            @Override
            public View getView(FlowLayout parent, int position, DailyLogDetailResult.CopyName customerEmployee) {
                View view = inflater.inflate(R.layout.item_flowlayout_send,
                        mFlowLayoutSendFor, false);
                ImageView iv_head = view.findViewById(R.id.iv_head);
                TextView tv_content = view.findViewById(R.id.tv_content);

                GlideApp.with(Objects.requireNonNull(getContext())).load("https://www.app-server.example/sale" + customerEmployee.head_img)
                        .circleCrop().error(R.drawable.rentou).into(iv_head);

                tv_content.setText(customerEmployee.employee_name);
                return view;
            }
        };
        mFlowLayoutSendFor.setAdapter(adapterSendFor);

        // The first fetch starts here, so the lists and adapters above must already exist before
        // this call.
        connectNet();

    }

    private ImageAdapter imageAdapter;

    /**
     * Stays -1 when no id was supplied in the arguments.
     */
    private int log_id = -1;

    private void connectNet() {
        WLog.debug("Dev=================", log_id);
        // The request runs on an IO thread and the result arrives on the main thread, because the
        // handler touches views; the subscription goes into the base class's disposable field.
        disposable = NetworkRequest.getNetworkApi().getLogInfo(log_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailyLogDetailResult>() {
                    @Override
                    public void accept(DailyLogDetailResult result) throws Exception {
                        // The wait dialog is dismissed on both the success path and the failure
                        // path.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // A non-zero code means the server refused the request: only its message
                        // is toasted and no view changes.
                        if (result.code == 0) {
                            DailyLogDetailResult.Data data = result.data;
                            if (chanceBeanTransport == null) {
                                chanceBeanTransport = new ChanceBeanTransport(data.chances_list);
                            }
                            // Suffix appended to the author name. It stays empty for type 2 and
                            // for any log_type outside "1" to "4".
                            String suff = "";
                            if (data.type==2) {
                                //是业绩
                                ll_chance.setVisibility(View.VISIBLE);
                                ll_normal.setVisibility(View.GONE);
                                // Each number is joined to an empty string first, because passing
                                // an int straight to setText would be read as a string resource
                                // id.
                                tv_chance_num.setText("" + data.chance_number);
                                tv_chance_money.setText("" + data.sum_money);
                                tv_chance_phone.setText("" + data.phone_number);
                                tv_custom_num.setText("" + data.customer_number);
                                tv_summary.setText("" + data.getBody());
                                tv_state.setText("业绩");

                            } else {


                                ll_chance.setVisibility(View.GONE);
                                ll_normal.setVisibility(View.VISIBLE);

                                tv_finish.setText(data.getBody());
                                tv_unfinish.setText(data.unfinished_body);
                                tv_coordinate.setText(data.coordinate_body);

                                tv_state.setVisibility(View.GONE);

                                // log_type is a string, so the cases match "1" to "4"; for example
                                // "2" sets the second label and its suffix. Any other value leaves
                                // both the label and the suffix unchanged.
                                switch (data.log_type) {
                                    case "1":
                                        tv_state.setText("日报");
                                        suff = "的日报";

                                        break;
                                    case "2":
                                        tv_state.setText("周报");
                                        suff = "的周报";

                                        break;
                                    case "3":
                                        tv_state.setText("月报");
                                        suff = "的月报";

                                        break;
                                    case "4":
                                        tv_state.setText("年报");
                                        suff = "的年报";

                                        break;
                                }
                            }
                            // A null list leaves the earlier entries in place; a non-null list
                            // replaces them and the tag flow is redrawn.
                            if (data.copy_names != null) {
                                mValsCopyFor.clear();
                                mValsCopyFor.addAll(data.copy_names);
                                adapterCopyFor.notifyDataChanged();
                            }
                            if (data.send_names != null) {
                                mValsSendFor.clear();
                                mValsSendFor.addAll(data.send_names);
                                adapterSendFor.notifyDataChanged();
                            }
                            // Takes characters 11 to 15 of the creation time, for example HH:mm
                            // out of a yyyy-MM-dd HH:mm:ss string. A shorter string throws here,
                            // and RxJava passes that error to the failure consumer.
                            tv_time.setText(data.getCreate_time().substring(11, 16));
                            tv_department.setText("" + data.team_name + "-" + data.position);
                            tv_name.setText(data.employee_name + suff);
                            tv_date.setText(data.date);
                            // Attachment and reply counts come straight from the response lists,
                            // so both must be non-null. The copy and send counts come from the
                            // local lists, which keep old entries when the response list was null.
                            tv_pic_label.setText("附件(" + data.images_list.size() + ")");
                            tv_reply_laybel.setText("评论(" + data.getList().size() + ")");
                            tv_copy_laybel.setText("抄送给(" + mValsCopyFor.size() + ")");
                            tv_send_laybel.setText("发送给(" + mValsSendFor.size() + ")");

                            imageAdapter.setData(data.images_list);

                            //加载回复列表
                            mReplyData.clear();
                            // Clearing before refilling keeps a refresh after posting from
                            // duplicating the earlier replies.
                            mReplyData.addAll(data.getList());
                            replyAdapter.notifyDataSetChanged();

                            //头像
                            GlideApp.with(getContext()).load("https://www.app-server.example/sale" + data.getHead_img()).circleCrop().error(R.drawable.rentou).into(iv_head);


                        } else {
                            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or handler failure only a retry prompt is shown, and the
                        // views keep whatever an earlier fetch set.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Both clicks arrive through the ButterKnife binding, and the binding routes each view here by
     * id.
     */
    @OnClick({R.id.rl_comment, R.id.rl_chance})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the message screen for the whole log with -1 as reply_employee_id, while a
            // reply tap passes the author's id instead; request code 17 lets onActivityResult
            // refresh the page after posting.
            case R.id.rl_comment:
                mIntent.setClass(getActivity(), OneStageNavigationActivity.class);
                mIntent.putExtra("type", 38);
                mIntent.putExtra("log_id", log_id);
                mIntent.putExtra("reply_employee_id", -1);
                mIntent.putExtra("str_title", "留言");
                startActivityForResult(mIntent, 17);
                break;
            case R.id.rl_chance:
                // Nothing happens until a successful fetch has built the chance data. The screen
                // is started from the activity, so no result comes back to this fragment.
                if (chanceBeanTransport != null) {
                    mIntent.setClass(getActivity(), OneStageNavigationActivity.class);
                    mIntent.putExtra("type", 252);
                    mIntent.putExtra("chance_bean", chanceBeanTransport);
                    getActivity().startActivity(mIntent);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch needs all three: request 17, result 17 and a non-null Intent; any other result
        // is ignored.
        if (data != null) {
            switch (requestCode) {
                case 17:
                    switch (resultCode) {
                        case 17:
                            connectNet();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Factory that stores the id in the arguments bundle, which initView reads back under the same
     * key.
     */
    public static DailyLogDetailFragment2 getInstance(int log_id) {
        //需要向fragment 传值，则使用
        DailyLogDetailFragment2 fragment = new DailyLogDetailFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("log_id", log_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Raw TagAdapter fields, set in initView and notified after each refill in connectNet.
     */
    private TagAdapter adapterCopyFor;
    private TagAdapter adapterSendFor;

    /**
     * 点击item的回调
     *
     * @param view 点击的item
     * @param pos  位置
     */
    @Override
    public void setOnItemClickListener(View view, int pos, DailyLogDetailResult.Words firstItem) {
        //点击项目跳转，
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // Opens the same message screen as the comment click, but addressed to the tapped reply's
        // author: that author's id goes in reply_employee_id and the name goes in the title.
        // Request code 17 makes a successful reply refresh the page.
        intent.putExtra("type", 38);
        intent.putExtra("log_id", log_id);
        intent.putExtra("reply_employee_id", firstItem.getEmployee_id());
        intent.putExtra("str_title", "回复" + firstItem.getEmployee_name());

        WLog.debug("Dev=============", "回复参数", log_id, firstItem.getEmployee_id());


        startActivityForResult(intent, 17);
    }
}
