/*
 * Collects one follow-up record for a project and sends it to the server, with up to nine attached
 * photos. initData reads the logged-in employee from stored preferences and the project id and
 * name from the fragment arguments, then sets up the listeners, the photo grid and the list of
 * follow types fetched from the server. The pickers write the chosen values into the fields
 * project_stage, deal_chance, follow_time, sign_date and follow_type. Commit checks the required
 * fields and asks for confirmation. If real photos are attached, they are uploaded first and the
 * returned list is saved with the record; otherwise the record is saved with an empty image
 * string.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.FollowTypeBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.PreViewImgs;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Fragment for the follow-up form. It extends TakePhotoFragment, so picked or captured images come
 * back through takeSuccess, and it handles taps on the photo grid through setOnClickListener.
 */
public class WriteFollowFragment extends TakePhotoFragment implements View.OnClickListener, GridImgAdapter.OnItemClickListener {

    private View rootView;
    private ImageView ivTitleBack;
    private TextView titleTvTitle;
    private TextView tvProjectName;  //跟进项目
    private TextView tvProjectStage;  //项目阶段
    private TextView tvDealChance;  //成交概率
    private EditText tvFollowResult;  //跟进结果
    private TextView tvSignDate;  //合同签订日期
    private TextView tvFollowType; //跟进类型
    private RecyclerView recycleViewImg;  //跟进照片
    private TextView tvCommit;  //写跟进提交
    private TextView tvFollowTime;  //跟进时间

    private BottomSheetDialog followTypeDialog;
    private BottomSheetDialog setProjectStateDialog;
    private BottomSheetDialog setSuccessRateDialog;
    /**
     * Labels shown in the follow-type sheet. followTypeValue holds the value sent for the same
     * position; getFollowState fills both with each item's name, so they stay equal in length and
     * order.
     */
    private ArrayList<String> followType = new ArrayList<>();
    private ArrayList<String> followTypeValue = new ArrayList<>();
    /**
     * Fixed choices added once by initDialog. The position picked in the stage sheet is stored as
     * project_stage, so index 2 ("成交商机") is the stage that forces a 100% chance.
     */
    private ArrayList<String> projectStatue = new ArrayList<>();
    private ArrayList<String> successRate = new ArrayList<>();

    private StringListAdapter statusListAdapter;

    /**
     * Stays 0 when no user data is stored in preferences.
     */
    private int employee_id;
    private int project_id;

    /**
     * Index of the chosen stage as a string, for example "2" for the third entry, or "" until a
     * stage is picked.
     */
    private String project_stage = "";
    private String deal_chance = "";

    /**
     * follow_time holds "year-month-day 12:00:00" and sign_date holds "year-month-day"; both stay
     * "" until a date is picked.
     */
    private String follow_time = "";
    private String sign_date = "";
    private String follow_result;
    private String follow_type;

    /**
     * Builder for the non-cancelable "请稍后..." progress dialog, which uploadImg shows as
     * watingDialog.
     */
    private MaterialDialog.Builder build;

    private Gson gson;
    /**
     * Holds only the latest subscription. Each request method overwrites it, and onDestroy
     * disposes it.
     */
    private Disposable disposable;

    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog;
    private GridImgAdapter gridImgAdapter;
    private List<String> imgUrlList; //顺序添加，判断要不要添加+
    private List<String> imgResultList = new ArrayList<>();

    private int flag;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    /**
     * Created from build on the first upload and reused after that; it is cancelled by the upload
     * and save callbacks.
     */
    private MaterialDialog watingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_write_follow, container, false);
        // Gson must exist before initView, because initData parses the stored user JSON with it.
        gson = new Gson();
        initView(rootView);
        return rootView;
    }

    /**
     * Binds the form views by id and then runs initData, so the views are set before any listener
     * or adapter uses them.
     */
    public void initView(View rootView) {
        ivTitleBack = (ImageView) rootView.findViewById(R.id.iv_title_back);
        titleTvTitle = (TextView) rootView.findViewById(R.id.title_tv_title);
        tvProjectName = (TextView) rootView.findViewById(R.id.tv_project_name);
        tvFollowTime = (TextView) rootView.findViewById(R.id.tv_follow_time);
        tvProjectStage = (TextView) rootView.findViewById(R.id.tv_project_stage);
        tvDealChance = (TextView) rootView.findViewById(R.id.tv_deal_chance);
        tvFollowResult = (EditText) rootView.findViewById(R.id.tv_follow_result);
        tvSignDate = (TextView) rootView.findViewById(R.id.tv_sign_date);
        tvFollowType = (TextView) rootView.findViewById(R.id.tv_follow_type);
        recycleViewImg = (RecyclerView) rootView.findViewById(R.id.recycle_view_img);
        tvCommit = (TextView) rootView.findViewById(R.id.tv_commit);

        initData();
    }

    /**
     * 获取传进来bundle中的数据
     */
    private void initData() {
        // The user record is stored as JSON under "user_data_sp". With no stored record,
        // employee_id keeps its default of 0.
        String info = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(info)) {
            UserInfo userInfo = gson.fromJson(info, UserInfo.class);
            employee_id = userInfo.getEmployee_id();
        }
        // Expects the arguments set by getInstance. project_id falls back to 0 when the key is
        // absent.
        Bundle bundle = this.getArguments();
        String project_name = bundle.getString("project_name");
        project_id = bundle.getInt("project_id");

        titleTvTitle.setText("写跟进");
        tvProjectName.setText(project_name);

        ivTitleBack.setOnClickListener(this);
        tvFollowTime.setOnClickListener(this);
        tvDealChance.setOnClickListener(this);
        tvFollowResult.setOnClickListener(this);
        tvSignDate.setOnClickListener(this);
        tvFollowType.setOnClickListener(this);
        tvProjectStage.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // Three-column vertical grid for the attached photos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        // The list always ends with one "" entry, which the adapter draws as the add button.
        // Photos are inserted before it, so with three photos the list holds four items and index
        // 3 is the add button.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");  //传进一个参数，判断是否显示+号
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

        build = new MaterialDialog.Builder(getActivity()).
                content("请稍后...").
                widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0).
                cancelable(false).
                progressIndeterminateStyle(false);

        // initDialog fills the fixed stage and chance lists. getFollowState then starts the
        // asynchronous fetch of the follow types.
        initDialog();
        getFollowState();
    }


    /**
     * Routes each tap to a picker, a sheet or the commit path. Every picker writes its result into
     * the fields that showComfirmWindow later reads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_follow_time:  //跟进时间
                selectTime(tvFollowTime, 1);
                break;
            case R.id.tv_project_stage:  //项目阶段
                // When the stage is already "成交商机" (index 2), the chance is reset to 100% before
                // the stage can be changed again.
                if ("2".equals(project_stage)) {
                    deal_chance = "100%";
                }
                showDialog(projectStatue, tvProjectStage, 2);
                break;
            case R.id.tv_deal_chance:
                // In the deal stage the chance cannot be picked. It stays at 100%, a toast
                // explains why, and no sheet opens.
                if ("2".equals(project_stage)) {
                    deal_chance = "100%";
                    Toast.makeText(getActivity(), "“成交”状态下概率为 100%", Toast.LENGTH_SHORT).show();
                    break;
                }
                showDialog(successRate, tvDealChance, 3);
                break;
            case R.id.tv_sign_date:
                selectTime(tvSignDate, 2);
                break;
            case R.id.tv_follow_type:
                // When the types have not been loaded yet, a new request starts. The sheet still
                // opens at once with the lists as they are now, because the request completes
                // later.
                if (followType.size() == 0 || followTypeValue.size() == 0) {
                    getFollowState();
                }
                showDialog(followType, tvFollowType, 6);
                break;
            case R.id.tv_commit: //提交
                // The result is read from the EditText only at commit time. It is not tracked
                // while the user types.
                follow_result = tvFollowResult.getText().toString();
                // Forces a 100% chance for the deal stage, whatever was chosen earlier.
                if ("2".equals(project_stage)) {
                    deal_chance = "100%";
                }

                showComfirmWindow(project_id, employee_id, follow_time, project_stage, deal_chance, sign_date, follow_result, follow_type);
                break;
        }

    }

    /**
     * Fetches the follow types. On code 0 it replaces both lists with fresh ones, so calling it
     * again does not append duplicates. A non-zero code shows the server message, if there is one,
     * and leaves the lists as they were.
     */
    public void getFollowState() {
        disposable = NetworkRequest.getNetworkApi().getFollowType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FollowTypeBean>() {
                    @Override
                    public void accept(FollowTypeBean followTypeBean) throws Exception {
                        // A non-zero code means failure; the message, when present, is shown as a
                        // toast.
                        if (followTypeBean.code != 0) {
                            if (followTypeBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), followTypeBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        List<FollowTypeBean.DataBean> data = followTypeBean.data;
                        followType = new ArrayList<>();
                        followTypeValue = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            followType.add(data.get(i).name);
                            followTypeValue.add(data.get(i).name);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseApplication.getApplication(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Adds the six stage labels and the ten percentages from 10% to 100% to the stage and chance
     * lists. It appends each time it runs, and initData calls it once.
     */
    private void initDialog() {
        followTypeDialog = new BottomSheetDialog(getActivity());
        setProjectStateDialog = new BottomSheetDialog(getActivity());
        setSuccessRateDialog = new BottomSheetDialog(getActivity());

        projectStatue.add("初步洽谈");
        projectStatue.add("流失商机");
        projectStatue.add("成交商机");
        projectStatue.add("需求确定");
        projectStatue.add("方案报价");
        projectStatue.add("合同谈判");

        successRate.add("10%");
        successRate.add("20%");
        successRate.add("30%");
        successRate.add("40%");
        successRate.add("50%");
        successRate.add("60%");
        successRate.add("70%");
        successRate.add("80%");
        successRate.add("90%");
        successRate.add("100%");
    }


    /**
     * Opens a new bottom sheet that lists stringArrayList. flag selects the field that the tapped
     * row updates: 2 for stage, 3 for chance, 6 for follow type.
     */
    private void showDialog(ArrayList<String> stringArrayList, final TextView tv, final int flag) {
        // A new sheet and a new adapter are created on each call. statusListAdapter always refers
        // to the sheet opened most recently.
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        statusListAdapter = new StringListAdapter(getActivity(), stringArrayList);
        statusListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The shown text is the tapped label. The stored value depends on flag.
                tv.setText(statusListAdapter.getDatas().get(position));

                if (flag == 2) {
                    // The position is stored, not the label. Tapping "成交商机" at index 2 sets
                    // project_stage to "2" and shows 100% as the chance.
                    project_stage = position + "";
                    if ("2".equals(project_stage)) {
                        tvDealChance.setText("100%");
                    }
                } else if (flag == 3) {
                    deal_chance = statusListAdapter.getDatas().get(position);
                } else if (flag == 6) {
                    follow_type = followTypeValue.get(position);
                }
                dialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recyclerView.setAdapter(statusListAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows a wheel date picker. flag 1 writes follow_time and flag 2 writes sign_date; both also
     * put the date on textView.
     */
    private void selectTime(final TextView textView, final int flag) {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanLoop(true);                             //不禁用循环
        picker.setWheelModeEnable(true);                     //显示
        picker.setTopPadding(15);
        // The range runs from two years before the year in BaseApplication.mThisYear to five years
        // after it, and the current date from BaseApplication is preselected. mThisYear must parse
        // as an integer.
        picker.setRangeStart(Integer.parseInt(BaseApplication.mThisYear) - 2, 10, 14);                //年月日起始
        picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 5, 11, 11);                  //年月日结束
        picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth, BaseApplication.mDay); //默认选中
        picker.setWeightEnable(true);                        //设置部分文字权重
        LineConfig config = new LineConfig();
        config.setVisible(true);                            //显示中间横线
        config.setColor(Color.parseColor("#FF7723"));            //线颜色
        picker.setPressedTextColor(Color.parseColor("#FF7723"));  //触摸高亮颜色
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));    //选中文字颜色
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);                           //线透明度

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                textView.setText(year + "-" + month + "-" + day);

                if (flag == 1) {
                    // The follow time always gets the fixed time 12:00:00 appended, for example
                    // "year-month-day 12:00:00".
                    follow_time = year + "-" + month + "-" + day + " 12:00:00";
                } else if (flag == 2) {
                    sign_date = year + "-" + month + "-" + day;
                }
            }
        });
        picker.show();
    }

    private void commitFollowInfo(int project_id, int employee_id, String follow_time, String project_stage, String deal_chance,
                                  String sign_date, String follow_result, String follow_type) {
        if (TextUtils.isEmpty(follow_time) || TextUtils.isEmpty(project_stage) || TextUtils.isEmpty(deal_chance)
                || TextUtils.isEmpty(sign_date) || TextUtils.isEmpty(follow_result) || TextUtils.isEmpty(follow_type)) {
            Toast.makeText(BaseApplication.getApplication(), "请先完善信息", Toast.LENGTH_SHORT).show();
            return;
        }
    }


    /**
     * Creates the fragment with the two argument keys that initData reads back.
     */
    public static WriteFollowFragment getInstance(int project_id, String project_name) {
        WriteFollowFragment writeFollowFragment = new WriteFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("project_id", project_id);
        bundle.putString("project_name", project_name);
        writeFollowFragment.setArguments(bundle);
        return writeFollowFragment;
    }

    @Override
    public void onDestroy() {
        // Disposes only the subscription stored last. getFollowState always sets it during
        // initData, so it is not null by this point.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Handles a tap on grid item i. While the grid is not full, the last item is the add button,
     * which opens the photo source dialog. Any other item opens the preview on the list without
     * the button. For example, with 3 photos plus the button, tapping index 1 previews 3 images
     * starting at the second one.
     */
    @Override
    public void setOnClickListener(View v, int i) {
        if (!gridImgAdapter.getFull()) { //没满9张
            if (i == imgUrlList.size() - 1) {  //判断item位置是不是最后一位
                popTakePhotoDialog();
            } else {
                // Copies every item except the trailing "" so that the preview gets only real
                // paths.
                List<String> imgResultList = new ArrayList<>();  //跳转到预览界面的list 需要减1
                if (imgUrlList != null) {
                    for (int j = 0; j < imgUrlList.size() - 1; j++) {
                        imgResultList.add(imgUrlList.get(j));
                    }
                }
                PreViewImgs.getInstance(imgResultList, i, getActivity())
                        .preImgs();
            }
        } else { //满9张直接预览
            // When the grid is full there is no add button, so the list is passed to the preview
            // as it is.
            PreViewImgs.getInstance(imgUrlList, i, getActivity())
                    .preImgs();
        }
    }

    /**
     * Receives the compressed images from the picker or the camera and inserts each path just
     * before the add button, keeping that button last.
     */
    @Override
    public void takeSuccess(TResult result) { //压缩后的地址
        super.takeSuccess(result);
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String compressPath = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, compressPath);
                Log.i("图片size", imgUrlList.size() + "size");
                // A size over 9 means 9 photos plus the button. The button is then removed and the
                // adapter is marked full, so the grid holds exactly nine photos.
                if (imgUrlList.size() > 9) {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Sends the attached photos as one multipart form and then saves the record with the returned
     * list. It returns early when only the add button is in the list.
     */
    private void uploadImg() {  //上传文件（图片）
        if (imgUrlList.size() <= 1)
            return;
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM); //表单类型
        // Removes the placeholder from a copy so it is not sent as a file, while the grid keeps it.
        // When the grid is full there is no placeholder, hence the contains check.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }
        for (int i = 0; i < uploadList.size(); i++) {
            File file = new File(uploadList.get(i));
            // Each file becomes a part named imgfile0, imgfile1 and so on, in grid order, carrying
            // its file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBodyBuilder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = multipartBodyBuilder.build().parts();

        // The progress dialog is built on the first upload and then reshown, unless it is already
        // visible.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        // The count passed is the number of real files, without the placeholder.
        disposable = NetworkRequest.getNetworkApi().uploadMultiplePicture(uploadList.size(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Only on code 0 does the returned list, as JSON, go on to save the
                        // record. Otherwise the message is shown.
                        if (stringListDataResult.code == 0) {
                            String data = "";
                            if (stringListDataResult.data != null) {
                                data = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(data);

                        } else {
                            if (stringListDataResult.msg != null) {
                                Toast.makeText(getActivity(), stringListDataResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Checks the three required fields in order, showing a toast and stopping at the first empty
     * one. Stage, chance and sign date may be empty. It then shows the confirmation dialog.
     */
    private void showComfirmWindow(final int project_id, final int employee_id, final String follow_time, final String project_stage, final String deal_chance,
                                   String sign_date, String follow_result, String follow_type) {
        if (TextUtils.isEmpty(follow_time)) {
            Toast.makeText(getActivity(), "请填写跟进时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(follow_result)) {
            Toast.makeText(getActivity(), "请填写跟进结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(follow_type)) {
            Toast.makeText(getActivity(), "请填写跟进类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is built only once and reused. Its callback reads the fields of the fragment
        // rather than these parameters.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("是否确定提交？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);

            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        // More than one item means at least one real photo. In that case the
                        // record is saved after the upload; otherwise it is saved at once with an
                        // empty image string.
                        if (imgUrlList.size() > 1) {
                            uploadImg();
                        }else{
                            toSaveData("");
                        }
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * Opens the photo source popup through CustomHelper, limited to the number of free slots.
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            // The add button counts in the size, so the limit equals the free photo slots. With
            // the button alone the limit is 9; with 3 photos plus the button it is 6.
            int sizeLimit = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(rootView, sizeLimit, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }

    }

    /**
     * Sends the follow-up record built from the current field values. data is the uploaded image
     * list as JSON, or "" when no photos were uploaded.
     */
    private void toSaveData(final String data) { //data  路径
        String imgs = data;
        // A null data is sent as an empty string.
        if (data == null)
            imgs = "";
        // The callback also cancels the progress dialog left open after an upload. A failure only
        // shows the error, so the form stays open for another try.
        disposable = NetworkRequest.getNetworkApi().getAddProjectFollow(project_id, employee_id, follow_time, project_stage, deal_chance, sign_date
                , follow_result, follow_type, imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Any response shows its message. Only code 0 posts the refresh event and
                        // closes the screen; otherwise the form stays open.
                        Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                        if (noDataResult.code == 0) {
                            EventBus.getDefault().post(new EventBusMsg(10029, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
