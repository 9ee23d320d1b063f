/*
 * Lets the user write a notice with a title, content, publishing range and up to nine photos, then
 * submit it. Picked photos come back through the TakePhoto base class as local compressed paths in
 * imgUrlList. A three-column grid shows them, and a trailing "" entry acts as the add button.
 * After the save is confirmed, any photos are first sent in one multipart upload, and the returned
 * list is passed as JSON to toSaveData, which posts the notice. Without photos, toSaveData is
 * called directly with "". Both requests share one waiting dialog and one Disposable field.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;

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
 * Implementing the adapter's listener routes grid taps into setOnClickListener.
 */
public class AddNoticeFragment extends TakePhotoFragment implements GridImgAdapter.OnItemClickListener {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.recycle_view)
    RecyclerView recycleViewImg;
    private GridImgAdapter gridImgAdapter;
    //图片
    private List<String> imgUrlList;
    /**
     * Title and content are read from the edit texts at save time. Range id and name start empty
     * and change only in onActivityResult, so saving is refused until a range is picked.
     */
    private String paraTitle, paraContent, paraRangeTeamId = "", paraRangeTeamName = "";
    //图片选择器
    private PopupDialog takePhotoDialog = null;
    /**
     * Configures TakePhoto picking. It is recreated before each picker dialog with the number of
     * free slots.
     */
    private CustomHelper customHelper;
    /**
     * A single list is reused for every preview: it is cleared and refilled each time.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private UserInfo userInfo;
    public Gson gson;
    /**
     * Created from build on the first request and reused, and reshown if hidden, by later
     * requests.
     */
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder build;
    /**
     * Holds only the most recent request's subscription. Each new request overwrites it.
     */
    public Disposable disposable;
    public String strUserData;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    View mView;

    //点击图片响应事件
    @Override
    public void setOnClickListener(View view, int position) {
        //如果图片满了，就预览，没满就进入选择器
        if (!gridImgAdapter.getFull()) {
            // While the grid is not full, the last position is the "" add entry. Other taps
            // preview only the real images, which sit at the same indices in the shorter list.
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> list = new ArrayList<String>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        list.add(imgUrlList.get(i));
                    }
                }
                preImgs(list, position);
            }
        } else {
            // Once full, the add entry has been removed, so every position is an image.
            preImgs(imgUrlList, position);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_notice, container, false);
        ButterKnife.bind(this, mView);
        // Starts with a limit of nine; popTakePhotoDialog replaces it with the remaining count.
        customHelper = CustomHelper.of(mView, 9, false, getActivity());
        mThumbViewInfoList = new ArrayList<>();

        gson = new Gson();
        // Cached user JSON. When it is empty, userInfo stays null, which stops both range
        // selection and saving.
        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        //解析个人信息
        if (!ExampleUtil.isEmpty(strUserData)) {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }
        //等待提示框
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);
        // initView uses the views ButterKnife bound above, so it must run after bind.
        initView();
        return mView;
    }

    private void initView() {
        titleTvTitle.setText("新建公告");
        tvSave.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recycleViewImg.setLayoutManager(gridLayoutManager);
        imgUrlList = new ArrayList<>();
        // The lone "" is the add entry. The list holds real image paths followed by this entry
        // until nine images exist.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
    }

    //弹出拍照选择框
    private void popTakePhotoDialog() {
        // The size includes the add entry.
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            //设置最多选择的图片张数
            int maxCount = 10 - imgUrlList.size();
            // 10 minus size gives the free slots. For example, three images plus the add entry is
            // size 4, giving 6, which equals 9 minus 3.
            customHelper = CustomHelper.of(mView, maxCount, false, getActivity());
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {

                @Override
                public void chooseOperation(View view) {
                    // Hands the tapped option view and the TakePhoto instance to customHelper.
                    // Picked images then arrive in takeSuccess.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    //图片预览
    private void preImgs(List<String> list, int position) {
        // A null or empty list opens no preview.
        if (list == null) return;
        if (list.size() > 0) {

            mThumbViewInfoList.clear();

            for (int i = 0; i < list.size(); i++) {
                ImgPreViewInfo bean = new ImgPreViewInfo(list.get(i));
                mThumbViewInfoList.add(bean);
            }

            // Opens the previewer at the tapped index with a dot indicator and PicturePreFragment
            // pages. Any exception while starting is ignored.
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                } catch (Exception e) {
                }

            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        //添加的时候要添加在“+”之前
        if (result.getImages() != null && result.getImages().size() > 0) {
            //加入list
            for (int i = 0; i < result.getImages().size(); i++) {
                // Each compressed path is inserted at size minus 1, so it lands just before the
                // add entry.
                String imgUrl = result.getImages().get(i).getCompressPath();
                //插在最后一个选项"+"前面
                imgUrlList.add(imgUrlList.size() - 1, imgUrl);
                Log.i("图片size", imgUrlList.size() + "size");
                // For example, eight images plus the add entry is size 9. Adding a ninth makes
                // size 10, so the trailing entry is removed and the adapter is marked full.
                if (imgUrlList.size() > 9) {
                    //如果超过9张图，把“+”删了
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    //上传图片
    private void uploadImg() {
        // A size of one or less means only the add entry is present, so there is nothing to
        // upload.
        if (imgUrlList.size() <= 1)
            return;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The add entry must not be sent as a file. remove(Object) deletes only the first "".
        if (imgUrlList.contains("")) {
            imgUrlList.remove("");
        }
        for (int i = 0; i < imgUrlList.size(); i++) {
            File file = new File(imgUrlList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Parts are named by index, imgfile0, imgfile1 and so on, and each keeps its file's
            // own name.
            builder.addFormDataPart("imgfile" + i, file.getName(), requestBody);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The count sent equals the number of image paths, since the add entry has been removed.
        disposable = NetworkRequest.getNetworkApi().uploadAddNoticeMultiplePicture(imgUrlList.size(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null) {
                            //请求结束之后dismiss等待动画
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        /**
                         * 响应返回的结果
                         */
                        if (stringListDataResult.code == 0) {
                            // Code 0 means success. The returned list is serialised to a JSON
                            // string, and null data gives "".
                            String str = "";
                            if (stringListDataResult.data != null) {
                                str = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(str);
                        } else {
                            Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                            // On failure, "" is appended so the list again ends with the add entry
                            // before the next attempt.
                            imgUrlList.add("");
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            //请求结束之后dismiss等待动画
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        //请求失败回调
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        imgUrlList.add("");
                    }
                });
    }

    //添加公告
    private void toSaveData(String str) {
        // Normalises null to "" so the images parameter is always a string.
        if (str == null) {
            str = "";
        }
        // If no user info was parsed, no request is sent and no message is shown.
        if (userInfo != null) {
            int employeeId = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // paraRangeTeamId is the string form of the id returned by the range picker.
            disposable = NetworkRequest.getNetworkApi().getSaveNotice(employeeId, paraTitle, paraContent, paraRangeTeamId, str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null) {
                                //请求结束之后dismiss等待动画
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            Log.i("结果", gson.toJson(noDataResult));
                            /**
                             * 响应返回的结果
                             */
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // The server message is shown whatever the code. Only code 0 sets
                            // result 28 on the activity and finishes it.
                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(28, intent);
                                getActivity().finish();
                            }

                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                //请求结束之后dismiss等待动画
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                            }
                            //请求失败回调
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * A single handler serves back, range and save; the case is chosen by view id.
     */
    @OnClick({R.id.frag_back, R.id.tv_range, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_back:
                getActivity().finish();
                break;
            case R.id.tv_range://选择公告范围
                // The range picker needs the enterprise id and name from userInfo. It is started
                // with type 33 and request code 11.
                if (userInfo != null) {
                    Intent intent_to_range = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent_to_range.putExtra("type", 33);
                    intent_to_range.putExtra("team_id", userInfo.getEnterprise_id());
                    intent_to_range.putExtra("team_name", userInfo.getEnterprise_name());
                    intent_to_range.putExtra("isShow", true);
                    startActivityForResult(intent_to_range, 11);
                }
                break;
            case R.id.tv_save:
                // The values are stored in fields because toSaveData reads them later, possibly
                // after the upload completes.
                paraTitle = etTitle.getText().toString().trim();
                paraContent = etContent.getText().toString().trim();
                // Checks run in order: title, then range, then content. The first empty one shows
                // a toast and stops the save.
                if (ExampleUtil.isEmpty(paraTitle)) {
                    Toast.makeText(getActivity(), "请填写公告标题", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraRangeTeamName)) {
                    Toast.makeText(getActivity(), "请选择发布范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraContent)) {
                    Toast.makeText(getActivity(), "请填写公告内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The confirmation dialog is built once and reused on later save taps.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定添加该公告？");
                    saveBuilder.contentColor(Color.parseColor("#000000"));
                    saveBuilder.positiveText("添加");
                    saveBuilder.positiveColor(Color.parseColor("#169AFF"));
                    saveBuilder.titleGravity(GravityEnum.CENTER);
                    saveBuilder.buttonsGravity(GravityEnum.START);
                    saveBuilder.negativeText("取消");
                    saveBuilder.negativeColor(Color.parseColor("#999999"));
                    saveBuilder.cancelable(true);
                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            if (dialogAction == DialogAction.POSITIVE) {
                                // A size greater than 1 means at least one image exists. This also
                                // holds when the grid is full and the add entry is gone.
                                if (imgUrlList.size() > 1) {
                                    uploadImg();
                                } else {
                                    toSaveData("");
                                }
                                // The dialog closes as soon as a request starts; watingDialog
                                // shows the progress.
                                saveMaterialDialog.dismiss();
                            } else if (dialogAction == DialogAction.NEGATIVE) {
                                //取消按钮
                                saveMaterialDialog.dismiss();
                            }
                        }
                    });
                    saveMaterialDialog.show();
                } else {
                    saveMaterialDialog.show();
                }

                break;
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the latest request only if it is still active. Earlier subscriptions were
        // overwritten and are not disposed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This tests the result code, not the request code, so the picker must return 11.
        if (data != null && resultCode == 11) {
            try {
                // The id is stored as a string, and it becomes "0" when the extra is absent.
                paraRangeTeamId = data.getIntExtra("heigher_id", 0) + "";
                paraRangeTeamName = data.getStringExtra("heigher_name");
                tvRange.setText(paraRangeTeamName);
            } catch (Exception e) {

            }
        }
    }
}
