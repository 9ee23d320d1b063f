/*
 * Shows the detail of one task and lets the viewer cancel, finish or hand it over. newInstance
 * puts the task id into the arguments, and initView reads it back before initData requests the
 * detail over the network. handleData then fills the header, the status badge, the executor and
 * copy-recipient tag flows, the pass list and the image grid. It uses the adapters that
 * setupRecyclerView creates; this works because the response reaches it through the main-thread
 * scheduler, after initView has returned. The cancel, finish and transmit paths all end the same
 * way on success: they post EventBusMsg(7, null), set result 24 on the host activity and finish
 * it.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.MissionDynamicsAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.MissionDetailResult;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.previewlibrary.GPreviewBuilder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//任务详情
public class MissionDetailFragment extends BaseVfourFragment implements GridImgAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.flow_layout_executor)
    TagFlowLayout mFlowLayoutExecutor;
    @BindView(R.id.flow_layout_copy_for)
    TagFlowLayout mFlowLayoutCopyFor;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_create_name)
    TextView tvCreateName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rl_executor)
    RelativeLayout rlExecutor;
    @BindView(R.id.tv_executor_count)
    TextView tvExecutorCount;
    @BindView(R.id.tv_transmit)
    TextView tvTransmit;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rl_copy_for)
    RelativeLayout rlCopyFor;
    @BindView(R.id.tv_copy_for_count)
    TextView tvCopyForCount;

    @BindView(R.id.recycle_view_img)
    RecyclerView recycleViewImg;
    private int missionType = 1;//任务类型
    /**
     * Stays -1 when the fragment was created without arguments; that value is still sent in the
     * detail request.
     */
    private int task_id = -1;//主键id
    private GridImgAdapter gridImgAdapter;
    /**
     * Each entry packs one executor as "name,status" so one string per tag carries both parts, and
     * the executor tag adapter splits it back apart.
     */
    private List<String> mValsExecutor;
    private List<String> mValsCopyFor;

    /**
     * The same list instance is handed to gridImgAdapter in setupRecyclerView, so handleData only
     * appends to it and notifies. preImgs also reads it when an image is tapped.
     */
    private List<String> imgUrlList;
    /**
     * Cleared and rebuilt from imgUrlList on every preview, so it always matches the current image
     * set.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;

    private TagAdapter adapterExecutor;
    private TagAdapter adapterCopyFor;

    private MissionDynamicsAdapter adapter;

    /**
     * The status dialog is built once on first use and then reused; the transmit dialog is rebuilt
     * from its builder for each selection.
     */
    public MaterialDialog updateMissionStatusMaterialDialog;
    public MaterialDialog.Builder updateMissionStatusBuilder;
    public MaterialDialog transmitMissionMaterialDialog;
    public MaterialDialog.Builder transmitMissionBuilder;


    /**
     * The id is stored under "task_id", the same key initView reads, so newInstance(12) leads to a
     * detail request for task 12.
     */
    public static MissionDetailFragment newInstance(int task_id) {
        Bundle args = new Bundle();
        args.putInt("task_id", task_id);
        MissionDetailFragment f = new MissionDetailFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_detail;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("任务详情");
        //初始化
        mValsExecutor = new ArrayList<>();
        mValsCopyFor = new ArrayList<>();
        mThumbViewInfoList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            task_id = bundle.getInt("task_id");
        }
        initData();

        setupRecyclerView();
    }

    /**
     * Reuses the base-class waiting dialog if it exists and only re-shows it when hidden, so
     * repeated calls never stack dialogs. Both callbacks cancel it first. A response with code 0
     * goes to handleData; any other code shows the server's msg, and a transport error shows a
     * fixed connection message.
     */
    private void initData() {
        //任务详情
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request sends the task id together with the logged-in employee id. The server's
        // answer depends on both, for example the approver_boolean flag that handleData reads.
        disposable = NetworkRequest.getNetworkApi().getMissionDetail(task_id, userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MissionDetailResult>() {
                    @Override
                    public void accept(MissionDetailResult missionDetailResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (missionDetailResult.code == 0) {
                            handleData(missionDetailResult.data);
                        } else {
                            Toast.makeText(getActivity(), "" + missionDetailResult.msg, Toast.LENGTH_SHORT).show();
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

    /**
     * Fills every section from one MissionDetail. A null detail returns before touching any view,
     * leaving the layout defaults in place.
     */
    private void handleData(MissionDetailResult.MissionDetail missionDetail) {
        Log.i("任务详情", gson.toJson(missionDetail) + "哈");
        if (missionDetail == null)
            return;
        //标题
        tvTitle.setText(missionDetail.getTask_title());
        //状态 0进行中 1已取消 2已完成 3已超时
        if (missionDetail.getStatus() == 0) {
            tvState.setText("进行中");
            tvState.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else if (missionDetail.getStatus() == 1) {
            tvState.setText("已取消");
            tvState.setBackgroundColor(getContext().getResources().getColor(R.color.textGray));
        } else if (missionDetail.getStatus() == 2) {
            tvState.setText("已完成");
            tvState.setBackgroundColor(getContext().getResources().getColor(R.color.lightGreen));
        } else if (missionDetail.getStatus() == 3) {
            tvState.setText("已超时");
            tvState.setBackgroundColor(getContext().getResources().getColor(R.color.bgRed));
        }
        //创建人/时间
        String create_date = "" + missionDetail.getCreate_date();
        if (create_date.length() > 17) {
            create_date = create_date.substring(0, 16);
        }

        tvCreateName.setText(missionDetail.getCreate_name() + "创建于 " + create_date);
        //开始时间
        tvStartTime.setText(create_date);
        //任务描述
        etContent.setText(missionDetail.getTask_body());
        //截止日期
        String end_time = missionDetail.getEnd_time();
        // Unlike the creation date, a null end time is checked for and shown as null text without
        // the concatenation.
        if (end_time != null && end_time.length() > 17) {
            end_time = end_time.substring(0, 16);
        }
        tvEndTime.setText(end_time);

        //执行人
        List<MissionDetailResult.Employee> employee_list = missionDetail.getEmployee_list();
        //如果任务类型不是个人任务
        if (missionDetail.getType() != 1) {
            tvExecutorCount.setText(missionDetail.getExecutors_team_name());
        }
        if (employee_list != null) {
            for (int i = 0; i < employee_list.size(); i++) {
                // Joins name and status with a comma. For example name "A" with status 2 gives
                // "A,2", which getView splits into "A" and "2" and shows as 已完成.
                String newStr = employee_list.get(i).getEmployee_name() + "," + employee_list.get(i).getStatus();
                mValsExecutor.add(newStr);
            }
            if (missionDetail.getType() == 1) {
                tvExecutorCount.setText(employee_list.size() + " 人");
            }
            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            // The TagFlowLayout calls getView once per entry of mValsExecutor, inflating one
            // employee item per executor.
            adapterExecutor = new TagAdapter<String>(mValsExecutor) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv_name;
                    TextView tv_status;
                    View view = mInflater.inflate(R.layout.item_mission_detail_employee,
                            mFlowLayoutExecutor, false);
                    tv_name = view.findViewById(R.id.tv_name);
                    tv_status = view.findViewById(R.id.tv_status);
                    String str_name = s.split(",")[0];
                    String str_status = s.split(",")[1];
                    tv_name.setText(str_name);
                    //状态 0进行中 2已完成
                    if (str_status != null) {
                        if (str_status.equals("0")) {
                            tv_status.setText("进行中");
                            // Fixed ARGB colour ints, given as signed values.
                            tv_status.setTextColor(-15295745);
                        } else if (str_status.equals("2")) {
                            tv_status.setText("已完成");
                            tv_status.setTextColor(-2350301);
                        }
                    }
                    return view;
                }
            };
            mFlowLayoutExecutor.setAdapter(adapterExecutor);
        } else {
            // Only a null list hides the executor row. An empty list keeps the row visible with "0
            // 人" for type 1.
            rlExecutor.setVisibility(View.GONE);
        }
        //审批人
        if (missionDetail.approver_boolean) {
            tvFinish.setVisibility(View.VISIBLE);
            tvTransmit.setVisibility(View.VISIBLE);
        } else {
            tvFinish.setVisibility(View.GONE);
            tvTransmit.setVisibility(View.GONE);
        }
        //判断当前登录人是否是任务创建人
        if (missionDetail.getStatus() == 0 && missionDetail.create_id == userInfo.getEmployee_id()) {
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
        //抄送人
        String copys_name = missionDetail.getCopys_name();
        // copys_name is a comma-separated list: "A,B,C" gives three tags and "3 人". An empty value
        // hides the whole copy-for row.
        if (!ExampleUtil.isEmpty(copys_name)) {
            String[] str_arr = copys_name.split(",");
            if (str_arr != null) {
                for (int i = 0; i < str_arr.length; i++) {
                    mValsCopyFor.add(str_arr[i]);
                }
                tvCopyForCount.setText(str_arr.length + " 人");
            }
            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            // Copy recipients are plain names, so the same item layout is used with only the name
            // view filled.
            adapterCopyFor = new TagAdapter<String>(mValsCopyFor) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv_name;
                    View view = mInflater.inflate(R.layout.item_mission_detail_employee,
                            mFlowLayoutCopyFor, false);
                    tv_name = view.findViewById(R.id.tv_name);
                    tv_name.setText(s);
                    return view;
                }
            };
            mFlowLayoutCopyFor.setAdapter(adapterCopyFor);
        } else {
            rlCopyFor.setVisibility(View.GONE);
        }
        //传递列表
        if (missionDetail.getPass_list() != null) {
            adapter.setDataList(missionDetail.getPass_list());
        }
        //图片
        if (missionDetail.getImages() != null && missionDetail.getImages().size() != 0) {
            for (int i = 0; i < missionDetail.getImages().size(); i++) {
                // Each image url from the server is a relative path and is prefixed with the
                // server's base path before display and preview. The grid is notified after every
                // single append, not once after the loop.
                String url = "https://www.crm-host.example/sale" + missionDetail.getImages().get(i).getUrl();
                imgUrlList.add(url);
                gridImgAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Sets up a vertical list for the pass list and a three-column grid for images. The grid
     * adapter shares imgUrlList and reports taps to this fragment through setOnClickListener.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MissionDynamicsAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        //图片
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(layoutManager1);
        // This list is created here, not in initView. handleData's image step depends on it, and
        // on gridImgAdapter, already existing.
        imgUrlList = new ArrayList<>();
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setFull(true);
        gridImgAdapter.setOnlyRead(true);
        gridImgAdapter.setOnItemClickListener(this);
    }

    //点击完成按钮
    @OnClick(R.id.tv_finish)
    void updateMissionStatus1() {
        // Opens the navigation activity in mode 45 with the task id, using request code 25.
        // onActivityResult reacts to result code 25 by closing this screen.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 45);
        intent.putExtra("task_id", task_id);
        startActivityForResult(intent, 25);
    }

    @OnClick(R.id.tv_cancel)
    void updateMissionStatus2() {
        // Status 1 is the value handleData labels 已取消, so confirming sends the cancelled status.
        popupUpdateMissionDialog(1, "确定取消任务?");
    }

    /**
     * Builds the confirmation dialog only on the first call; later calls show the same instance.
     * The status and text captured on the first call therefore stay in effect.
     */
    private void popupUpdateMissionDialog(final int status, String content) {
        if (updateMissionStatusMaterialDialog == null) {
            updateMissionStatusBuilder = new MaterialDialog.Builder(getActivity());
            updateMissionStatusBuilder.title("提示");
            updateMissionStatusBuilder.titleColor(Color.parseColor("#000000"));
            updateMissionStatusBuilder.content(content);
            updateMissionStatusBuilder.contentColor(Color.parseColor("#000000"));
            updateMissionStatusBuilder.positiveText("确定");
            updateMissionStatusBuilder.positiveColor(Color.parseColor("#169AFF"));
            updateMissionStatusBuilder.titleGravity(GravityEnum.CENTER);//对话框标题的位置
            updateMissionStatusBuilder.buttonsGravity(GravityEnum.START);//按钮的位置
            updateMissionStatusBuilder.negativeText("取消");
            updateMissionStatusBuilder.negativeColor(Color.parseColor("#999999"));
            updateMissionStatusBuilder.cancelable(true);
            updateMissionStatusMaterialDialog = updateMissionStatusBuilder.build();
            updateMissionStatusBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        //确定
                        updateMissionStatus(status);
                        updateMissionStatusMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        //取消
                        updateMissionStatusMaterialDialog.dismiss();
                    }
                }
            });
        }
        updateMissionStatusMaterialDialog.show();
    }

    /**
     * Does nothing when userInfo is null. Otherwise it sends the user id, task id and new status,
     * with two empty strings as the remaining parameters. The server message is shown whatever the
     * code.
     */
    private void updateMissionStatus(int status) {
        if (userInfo != null) {
            int user_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi().getUpdateMissionStatus(user_id, task_id, status, "", "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "" + noDataResult.msg, Toast.LENGTH_SHORT).show();
                            if (noDataResult.code == 0) {
                                // On code 0 the same event and result code 24 are used as after
                                // transmit and finish, so whoever listens treats all three changes
                                // alike.
                                EventBus.getDefault().post(new EventBusMsg(7, null));
                                Intent intent = new Intent();
                                getActivity().setResult(24, intent);
                                getActivity().finish();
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
    }

    //点击转交
    @OnClick(R.id.tv_transmit)
    void transmitMission() {
        //点击转交，跳转到选择执行人页面
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // Mode 40 opens the executor picker with request code 18. The picked person comes back in
        // onActivityResult as "id" and "name" extras.
        intent.putExtra("type", 40);
        startActivityForResult(intent, 18);
    }

    /**
     * Relies on paraExecutorId and paraExecutorName, which onActivityResult sets just before the
     * transmit dialog appears. It does nothing without userInfo, and on code 0 it closes the
     * screen the same way as a status change.
     */
    private void toTransmitMission() {
        if (userInfo != null) {
            int user_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            Log.i("参数", task_id + "哈" + paraExecutorId + "顶" + paraExecutorName);
            disposable = NetworkRequest.getNetworkApi().getTransmitMission(user_id, task_id, paraExecutorId, paraExecutorName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("数据", gson.toJson(noDataResult) + "哈");
                            Toast.makeText(getActivity(), "" + noDataResult.msg, Toast.LENGTH_SHORT).show();
                            if (noDataResult.code == 0) {
                                EventBus.getDefault().post(new EventBusMsg(7, null));
                                Intent intent = new Intent();
                                getActivity().setResult(24, intent);
                                getActivity().finish();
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
    }

    /**
     * Hold the executor most recently picked; the id becomes -1 when the result carries no "id"
     * extra.
     */
    private int paraExecutorId;
    private String paraExecutorName;

    /**
     * Dispatches on resultCode, not requestCode. Results without an intent are dropped, including
     * a finish result (25) sent with no data, and any exception inside is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        try {
            if (resultCode == 8) {
                //执行人
                paraExecutorId = data.getIntExtra("id", -1);
                paraExecutorName = data.getStringExtra("name");
                // Only the builder and its button callback are kept across selections. The content
                // is set and the dialog rebuilt below on each result, so it always names the
                // latest pick.
                if (transmitMissionMaterialDialog == null) {
                    transmitMissionBuilder = new MaterialDialog.Builder(getActivity());
                    transmitMissionBuilder.title("提示");
                    transmitMissionBuilder.titleColor(Color.parseColor("#000000"));
                    transmitMissionBuilder.contentColor(Color.parseColor("#000000"));
                    transmitMissionBuilder.positiveText("转交");
                    transmitMissionBuilder.positiveColor(Color.parseColor("#169AFF"));
                    transmitMissionBuilder.titleGravity(GravityEnum.CENTER);//对话框标题的位置
                    transmitMissionBuilder.buttonsGravity(GravityEnum.START);//按钮的位置
                    transmitMissionBuilder.negativeText("取消");
                    transmitMissionBuilder.negativeColor(Color.parseColor("#999999"));
                    transmitMissionBuilder.cancelable(true);
                    transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                //确定
                                toTransmitMission();
                                transmitMissionMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                //取消
                                transmitMissionMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                // For example picking "B" shows "确定转交任务给: B ?"; confirming calls toTransmitMission
                // with that id and name.
                transmitMissionBuilder.content("确定转交任务给: " + paraExecutorName + " ?");
                transmitMissionMaterialDialog = transmitMissionBuilder.build();
                transmitMissionMaterialDialog.show();
            } else if (resultCode == 18) {//转交的结果通知
                paraExecutorId = data.getIntExtra("id", -1);
                paraExecutorName = data.getStringExtra("name");

                if (transmitMissionMaterialDialog == null) {
                    transmitMissionBuilder = new MaterialDialog.Builder(getActivity());
                    transmitMissionBuilder.title("提示");
                    transmitMissionBuilder.titleColor(Color.parseColor("#000000"));
                    transmitMissionBuilder.contentColor(Color.parseColor("#000000"));
                    transmitMissionBuilder.positiveText("转交");
                    transmitMissionBuilder.positiveColor(Color.parseColor("#169AFF"));
                    transmitMissionBuilder.titleGravity(GravityEnum.CENTER);//对话框标题的位置
                    transmitMissionBuilder.buttonsGravity(GravityEnum.START);//按钮的位置
                    transmitMissionBuilder.negativeText("取消");
                    transmitMissionBuilder.negativeColor(Color.parseColor("#999999"));
                    transmitMissionBuilder.cancelable(true);
                    transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                //确定
                                toTransmitMission();
                                transmitMissionMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                //取消
                                transmitMissionMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                transmitMissionBuilder.content("确定转交任务给: " + paraExecutorName + " ?");
                transmitMissionMaterialDialog = transmitMissionBuilder.build();
                transmitMissionMaterialDialog.show();
            } else if (resultCode == 25) {//完成任务
                EventBus.getDefault().post(new EventBusMsg(7, null));
                Intent intent = new Intent();
                getActivity().setResult(24, intent);
                getActivity().finish();
            }

        } catch (Exception e) {
        }


    }

    /**
     * Wraps each url in an ImgPreViewInfo and opens the preview at the tapped index. For example
     * tapping the second of three images opens index 1 with dot indicators. A null or empty list
     * does nothing, and errors while launching the preview are ignored.
     */
    private void preImgs(List<String> imgUrls, int position) {
        if (imgUrls == null) {
            return;
        }
        if (imgUrls.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgUrls.size(); i++) {
                ImgPreViewInfo t = new ImgPreViewInfo(imgUrls.get(i));
                mThumbViewInfoList.add(t);
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void setOnClickListener(View v, int position) {
        // Called by gridImgAdapter on a tap; the position indexes imgUrlList directly.
        preImgs(imgUrlList, position);
    }

    @OnClick(R.id.title_ll_left)
    void back() {
        // Closes the host activity without setting a result, unlike the success paths, which set
        // 24.
        getActivity().finish();
    }

}
