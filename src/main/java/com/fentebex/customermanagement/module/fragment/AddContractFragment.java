/*
 * Runs a screen for adding a contract, where the user picks a project, start and end times, a
 * contract type and up to nine photos, then submits them. The employee id is read from stored user
 * JSON and used to fetch the project list into two parallel lists. The bottom-sheet pickers later
 * map a chosen position back through these lists. The images live in imgUrlList, which also holds
 * a trailing empty-string "add" cell; the grid adapter, the photo callback and the upload all
 * share and reshape that list. Submitting validates the fields and asks for confirmation, then
 * uploads the images as multipart parts, and only after a code-0 reply sends the contract with the
 * returned image data.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.ProjectSelectBean;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.PreViewImgs;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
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

/**
 * 添加合同
 */
public class AddContractFragment extends TakePhotoFragment implements View.OnClickListener, GridImgAdapter.OnItemClickListener {
    /**
     * Inflated layout root, kept so it can be handed to CustomHelper.of when the photo picker
     * opens.
     */
    private View rootView;
    private GridImgAdapter gridImgAdapter;
    private RecyclerView recycleViewImg;
    /**
     * Local image paths, followed by one empty string while the grid is not full; the click
     * handler treats that last empty entry as the cell that opens the picker, and the same list
     * instance is given to GridImgAdapter.
     */
    private List<String> imgUrlList;
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList = new ArrayList<>();
    private List<String> imgResultList = new ArrayList<>();
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mStartTime;
    private TextView mEndTime;
    // 查询我的项目列表
    private List<String> projectNameList = new ArrayList<>();
    /**
     * Kept index-aligned with projectNameList, so position i in the name picker maps to the id at
     * position i here.
     */
    private List<Integer> projectIdList = new ArrayList<>();

    /**
     * Holds only the subscription of the most recent request; each network call overwrites it, and
     * onDestroy disposes whatever it holds at that time.
     */
    private Disposable disposable;
    /**
     * Picker string with ":00" appended; it stays null until a time is picked, which the submit
     * check catches through TextUtils.isEmpty.
     */
    private String start_time;
    private String end_time;

    /**
     * Contract type labels; their order matters because the chosen 1-based position becomes
     * mCustomTypyValue.
     */
    List<String> customType = new ArrayList<>();
    /**
     * Set to "1" to "4" from the contract type picker and stays empty until one is chosen.
     */
    private String mCustomTypyValue = "";
    /**
     * Stays -1 unless stored user data is present and parsed, and it is sent as-is to getProject.
     */
    private int employee_id = -1;
    /**
     * Stays -1 until a project is picked from the bottom sheet.
     */
    private int project_id = -1;
    private StringListAdapter stageListAdapter;
    private Gson gson;
    /**
     * Builder for a non-cancelable indeterminate progress dialog; uploadImg uses it once to create
     * watingDialog.
     */
    private MaterialDialog.Builder build;
    //记载网络请求中的窗口
    private MaterialDialog watingDialog;
    /**
     * Created lazily on the first submit and reused afterwards.
     */
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;
    private TextView mTvProjectName;
    private TextView mTvCommint;
    private ImageView mIvProjectName;
    private TextView mTvStartTime;
    private RelativeLayout mRlEndTime;
    private TextView mTvEndTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // gson is created before initView because initData parses the stored user JSON with it.
        rootView = inflater.inflate(R.layout.fragment_add_contract, container, false);
        gson = new Gson();
        initView(rootView);
        return rootView;
    }

    /**
     * Binds every view first, then calls initData, which sets listeners on these views and so
     * needs them non-null.
     */
    public void initView(View rootView) {
        mTvProjectName = (TextView) rootView.findViewById(R.id.tv_project_name);
        mTvCommint = (TextView) rootView.findViewById(R.id.tv_commint);
        mIvProjectName = (ImageView) rootView.findViewById(R.id.iv_project_name);
        mTvStartTime = (TextView) rootView.findViewById(R.id.tv_start_time);
        mRlEndTime = (RelativeLayout) rootView.findViewById(R.id.rl_end_time);
        mEndTime = (TextView) rootView.findViewById(R.id.end_time);
        mTvEndTime = (TextView) rootView.findViewById(R.id.tv_end_time);
        mRlContractType = (RelativeLayout) rootView.findViewById(R.id.rl_contract_type);
        mContractType = (TextView) rootView.findViewById(R.id.contract_type);
        mTvContractType = (TextView) rootView.findViewById(R.id.tv_contract_type);
        recycleViewImg = (RecyclerView) rootView.findViewById(R.id.recycleView_img);
        mIvTitleBack = (ImageView) rootView.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) rootView.findViewById(R.id.title_tv_title);
        initData();
    }

    /**
     * Loads the employee id, starts the project fetch, wires the click listeners, sets up a
     * three-column image grid and fills the contract type labels.
     */
    private void initData() {
        mTitleTvTitle.setText("添加合同");
        // employee_id must be set before selectProject runs, since the project request is built
        // from it.
        String data2 = SpUtils.getString(getContext(), "user_data_sp", "");//用户数据
        if (!ExampleUtil.isEmpty(data2)) {
            UserInfo userInfo = gson.fromJson(data2, UserInfo.class);
            employee_id = userInfo.getEmployee_id();
        }
        selectProject();
        mTvStartTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mRlContractType.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);
        mTvCommint.setOnClickListener(this);
        mTvProjectName.setOnClickListener(this);
        mIvProjectName.setOnClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        // The list starts as a single empty string, so the grid first shows only the cell whose
        // click opens the picker.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(false).progressIndeterminateStyle(false);
        // Index 0 to 3 here becomes type value "1" to "4" in showBottomDialog.
        customType.add("已签单合同");
        customType.add("已出货合同");
        customType.add("未出货合同");
        customType.add("在途合同");
    }


    /**
     * Routes taps on back, the two time fields, the type row, the project name and submit.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_start_time:
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDayMin(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        mTvStartTime.setText(time);
                        // Seconds are appended so the stored value carries them, while the label
                        // shows the picker text unchanged.
                        start_time = time + ":00";
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.tv_end_time:
                TimeUtil timeUtil1 = new TimeUtil(getActivity());
                timeUtil1.selectYearMonthDayMin(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        mTvEndTime.setText(time);
                        end_time = time + ":00";
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rl_contract_type:

                showBottomDialog(2, customType);
                break;
            case R.id.tv_project_name:
            case R.id.iv_project_name:
                // The fetch is asynchronous, so when the lists are empty the sheet below still
                // opens with the current, possibly empty, names; the refilled lists show on a
                // later tap.
                if (projectIdList.size() == 0 || projectNameList.size() == 0) {
                    selectProject(); // 查询我的项目
                }
                showBottomDialog(1, projectNameList);
                break;
            // Checks run in order: project, start time, end time, type, time order, then images;
            // the first failure shows a toast and stops before the confirm dialog.
            case R.id.tv_commint:
                if (TextUtils.isEmpty(mTvProjectName.getText())) {
                    ToastUtil.showToast("请选择“项目名称”");
                    return;
                }
                if (TextUtils.isEmpty(start_time)) {
                    ToastUtil.showToast("请选择“开始时间”");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    ToastUtil.showToast("请选择“截止时间”");
                    return;
                }
                if (TextUtils.isEmpty(mTvContractType.getText())) {
                    ToastUtil.showToast("请选择“合同类型”");
                    return;
                }
                // Submission is blocked when TimeUtil.isDateOneBigger returns true for the start
                // and end times.
                if (TimeUtil.isDateOneBigger(start_time, end_time)) {
                    ToastUtil.showToast("截止时间必须大于执行时间");
                    return;
                }
                // One entry means only the empty add cell is present, so no image has been chosen
                // yet.
                if (imgUrlList.size() < 2) {
                    ToastUtil.showToast("请选择图片");
                    return;
                }
                showComfirmWindow(); //提交前，显示确认窗口
                break;

        }
    }

    private RelativeLayout mRlContractType;
    private TextView mContractType;
    private TextView mTvContractType;

    @Override
    public void setOnClickListener(View view, int position) {
        if (!gridImgAdapter.getFull()) {
            //最后一个
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> imgList = new ArrayList<>();
                if (imgUrlList != null) {
                    // Stops before the last element so the empty add cell is left out of the
                    // preview.
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        imgList.add(imgUrlList.get(i));
                    }
                }
                PreViewImgs.getInstance(imgList, position, getActivity()).preImgs();
            }
        } else {
            PreViewImgs.getInstance(imgUrlList, position, getActivity()).preImgs();
        }

    }

    /**
     * Opens the take-photo or choose-photo popup, and the chosen action is forwarded to
     * CustomHelper together with TakePhoto.
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();

        } else {
            // Size includes the add cell, so 3 images give size 4 and i = 6, which is the number
            // of further images that keeps the total at nine.
            int i = 10 - imgUrlList.size();

            customHelper = CustomHelper.of(rootView, i, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    /**
     * 拍照或选图成功的回调
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String images = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, images);
                Log.i("图片size", imgUrlList.size() + "size");
                // Example: 8 images plus the add cell is size 9; one more insert makes 10, which
                // exceeds 9, so the last entry (the add cell) is removed and the adapter is marked
                // full with 9 images.
                if (imgUrlList.size() > 9) {
                    //最多是9张
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Returns when only the add cell is present. Otherwise it drops the add cell and posts each
     * image as a form part. On any reply it hides the progress dialog and restores the add cell,
     * and it continues to toSaveData only on code 0.
     */
    private void uploadImg() {
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The add cell is removed first so every remaining entry is a real file path and the count
        // sent below equals the image count.
        if (imgUrlList.contains("")) {
            imgUrlList.remove("");
        }
        // 准备上传到服务器的数据
        for (int i = 0; i < imgUrlList.size(); i++) {
            // filePath 图片本地路径
            File file = new File(imgUrlList.get(i));
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // "imgfile" + i 后台接收图片流的参数名
            builder.addFormDataPart("imgfile" + i, file.getName(), photoRequestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();


        // The progress dialog is created once from build and reshown on later uploads.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().uploadMultiplePicture(imgUrlList.size(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                               @Override
                               public void accept(StringListDataResult stringListDataResult) throws Exception {
                                   if (watingDialog != null && watingDialog.isShowing()) {
                                       watingDialog.cancel();
                                   }
                                   restoreAddCell();
                                   // On code 0, the returned data is serialized to a JSON string
                                   // and passed on as the image field of the contract. Any other
                                   // code saves nothing.
                                   if (stringListDataResult.code == 0) {
                                       String imgs = "";
                                       if (stringListDataResult.data != null) {
                                           imgs = gson.toJson(stringListDataResult.data);
                                       }
                                       toSaveData(imgs);
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (watingDialog != null && watingDialog.isShowing()) {
                                       watingDialog.cancel();
                                   }
                                   restoreAddCell();
                                   ToastUtil.showToast(throwable);
                               }
                           }
                );
    }

    /**
     * Puts back the empty add cell that uploadImg removed, unless the grid is full or the cell is
     * already there, so the user can add images again after an upload or a failure.
     */
    private void restoreAddCell() {
        if (!gridImgAdapter.getFull() && !imgUrlList.contains("")) {
            imgUrlList.add("");
        }
        gridImgAdapter.notifyDataSetChanged();
    }

    /**
     * 合同提交,会有弹窗
     */
    private void showComfirmWindow() {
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
                    if (which == DialogAction.POSITIVE) {// 保存
                        if (imgUrlList.size() > 1) {
                            uploadImg();
                        } else {
                            Toast.makeText(getActivity(), "请选择图片", Toast.LENGTH_SHORT).show();
                        }
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) { // 取消
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * 提交合同数据
     */
    private void toSaveData(String imgs) {
        if (imgs == null) imgs = "";
        disposable = NetworkRequest.getNetworkApi().addContractData(project_id, start_time, end_time, mCustomTypyValue, imgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                               @Override
                               public void accept(NoDataResult temp) throws Exception {
                                   // The server message is shown, and the activity finishes
                                   // only when the response code is 0.
                                   ToastUtil.showToast(temp.msg);
                                   if (temp.code == 0) {
                                       getActivity().finish();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtil.showToast(throwable);
                               }
                           }
                );
    }

    /**
     * 获取 我的项目列表
     */
    private void selectProject() {
        disposable = NetworkRequest.getNetworkApi().getProject(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProjectSelectBean>() {
                               @Override
                               public void accept(ProjectSelectBean responseProjectSelect) throws Exception {
                                   if (responseProjectSelect.code != 0) {
                                       if (responseProjectSelect.msg != null) {
                                           ToastUtil.showToast(responseProjectSelect.msg);
                                       }
                                       return;
                                   }
                                   List<ProjectSelectBean.DataBean> beanList = responseProjectSelect.data;
                                   if (beanList == null) return;
                                   // Both lists are cleared together before refilling, so the
                                   // indexes stay aligned when this runs again from onClick.
                                   projectIdList.clear();
                                   projectNameList.clear();
                                   for (int i = 0; i < beanList.size(); i++) {
                                       projectIdList.add(beanList.get(i).project_id);
                                       projectNameList.add(beanList.get(i).project_name);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtil.showToast("" + throwable);
                               }
                           }
                );
    }

    /**
     * 底部弹窗
     */
    private void showBottomDialog(final int flag, List<String> data) {
        final BottomSheetDialog setStageDialog = new BottomSheetDialog(getActivity());
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        stageListAdapter = new StringListAdapter(getActivity(), data);
        stageListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (flag == 1) {
                    mTvProjectName.setText(stageListAdapter.getDatas().get(position));
                    // Relies on projectIdList being aligned with the name list that was shown, so
                    // the same position gives the matching id.
                    project_id = projectIdList.get(position);
                } else if (flag == 2) {
                    mTvContractType.setText(stageListAdapter.getDatas().get(position));
                    // Example: tapping the second label (position 1) stores "2".
                    mCustomTypyValue = (position + 1) + "";
                }
                setStageDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns true so a long press is consumed and does nothing else.
                return true;
            }

        });
        recyclerView.setAdapter(stageListAdapter);
        setStageDialog.setContentView(view1);
        setStageDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
