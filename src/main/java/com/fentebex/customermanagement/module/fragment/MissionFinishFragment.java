/*
 * Lets the user write a completion summary for a mission, attach up to nine photos, and then
 * confirm. Confirming goes from popSaveDialog to uploadImg to toSaveData: the photos are uploaded
 * first if there are any, and the status update then carries the returned image data as JSON.
 * imgUrlList feeds the grid adapter and keeps an empty string as a trailing add tile until nine
 * photos are chosen. takeSuccess inserts photos before that tile, and uploadImg strips the tile
 * before the upload. The two requests share one progress dialog and the disposable field. The task
 * id comes from newInstance, and the user comes from stored preferences.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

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
 * Implements the grid adapter's click callback, so taps on photo or add tiles arrive in
 * setOnClickListener.
 */
public class MissionFinishFragment extends TakePhotoFragment implements GridImgAdapter.OnItemClickListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreateView through
     * MissionFinishFragment_ViewBinding, so they are null before that call.
     */
    TextView titleTvTitle;

    TextView tvSave;
    RecyclerView recycleViewImg;
    EditText etContent;

    View mView;

    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    ///////////////////////用于上传图片/////////////

    private List<String> imgUrlList;

    private GridImgAdapter gridImgAdapter;

    /**
     * Reused by every preview, and cleared before it is refilled.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Rebuilt in popTakePhotoDialog with the number of slots still free, so a pick cannot exceed
     * nine photos in total.
     */
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog = null;

    /**
     * Created from build on the first request and reused by both uploadImg and toSaveData.
     */
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder build;
    public String strUserData;
    public Gson gson;
    /**
     * Holds only the latest subscription, because toSaveData overwrites the upload's; onDestroy
     * therefore disposes only the most recent request.
     */
    public Disposable disposable;

    private UserInfo userInfo;
    /**
     * Set in popSaveDialog before any request and later read by toSaveData as the summary text.
     */
    private String paraContent = "";
    /**
     * Stays -1 when no arguments were given, and it is sent unchanged in the status update.
     */
    private int task_id = -1;

    /**
     * Passes the id through the arguments Bundle, which a Fragment keeps when it is recreated, and
     * initView reads it from there.
     */
    public static MissionFinishFragment newInstance(int task_id) {
        Bundle args = new Bundle();
        args.putInt("task_id", task_id);
        MissionFinishFragment fragment = new MissionFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mission_finish, container, false);
        ButterKnife.bind(this, mView);
        customHelper = CustomHelper.of(mView, 9, false, getActivity());  //最多九张
        mThumbViewInfoList = new ArrayList<>();
        gson = new Gson();
        // If no user JSON is stored, userInfo stays null and toSaveData later sends nothing.
        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(strUserData))
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);
        // Must come after ButterKnife.bind, because initView writes to the bound views.
        initView();
        return mView;
    }

    private void initView() {
        titleTvTitle.setText("完成总结");
        tvSave.setVisibility(View.VISIBLE);

        Bundle extras = getArguments();
        if(extras != null) {
            task_id = extras.getInt("task_id", -1);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recycleViewImg.setLayoutManager(layoutManager);

        // The single empty string is the add tile, so an empty selection is a list of size 1.
        imgUrlList = new ArrayList<>();
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setOnClickListener(View v, int position) {
        // While the grid is not full, the last entry is the add tile. For example, with 3 photos
        // the size is 4: position 3 opens the picker, and position 1 previews the 3 photos
        // starting at the second one. When full, all nine entries are photos.
        if (!gridImgAdapter.getFull()) {   //判断一下是否凑够九张图片
            if (position == imgUrlList.size() - 1) {  //最后一张是加号
                popTakePhotoDialog();   //弹出选择图片方式dialog
            } else {   //预览图片
                List<String> urlList = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        urlList.add(imgUrlList.get(i));
                    }
                }
                preImgs(urlList, position);
            }

        } else {   //预览图片
            preImgs(imgUrlList, position);
        }
    }

    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            // The list holds photos plus the tile, so this gives 9 minus the photos already
            // chosen; for example, 3 photos make size 4 and max 6.
            int max = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(mView, max, false, getActivity());
            // A new dialog is made on every tap, and it forwards the chosen option and the
            // TakePhoto instance to customHelper.
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    //预览图片
    private void preImgs(List<String> imageList, int selectPosition) {
        if (imageList == null) {
            return;
        }
        // A null or empty list opens no preview.
        if (imageList.size() > 0) {
            mThumbViewInfoList.clear();

            for (int j = 0; j < imageList.size(); j++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(imageList.get(j)));
            }
            if (mThumbViewInfoList.size() > 0) {
                // Any exception while starting the preview is swallowed, and the screen stays as
                // it was.
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(selectPosition)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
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
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String imgUrlStr = result.getImages().get(i).getCompressPath();  //压缩
                // Inserting at the tile's index keeps the tile last: [a, ""] becomes [a, b, ""].
                imgUrlList.add(imgUrlList.size() - 1, imgUrlStr);    //处于中间时 就要保证 最后一个一直是 添加图片 的图片
                Log.i("图片size", imgUrlList.size() + "size");
                // Adding the ninth photo makes the size 10, so the trailing tile is dropped and
                // the adapter is marked full. For example, 8 photos plus the tile is 9, one more
                // photo is 10, and removing the tile leaves 9.
                if (imgUrlList.size() > 9) {    //最多九张图  处理第九张图的时候要去掉第十张
                    imgUrlList.remove(imgUrlList.size() - 1);
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void uploadImg() {
        // A size of 1 or less means only the add tile is present, so there is nothing to upload.
        if (imgUrlList.size() <= 1) {   //至少有一张
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);  //表单类型

        // Removes the add tile so that only file paths become parts; when the grid is full there
        // is no tile to remove.
        if (imgUrlList.contains("")) {
            imgUrlList.remove("");
        }

        // Parts are named imgfile0, imgfile1 and so on, and the count sent with them is the number
        // of photo paths.
        for (int i = 0; i < imgUrlList.size(); i++) {
            File file = new File(imgUrlList.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart(
                    "imgfile" + i,
                    file.getName(),
                    requestBody);
        }

        List<MultipartBody.Part> parts = builder.build().parts();

        // Reuses the shared progress dialog, showing it again only if it is hidden.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().uploadAddMissionMultiplePicture(imgUrlList.size(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing())
                            watingDialog.cancel();
                        // A non-zero code closes the progress dialog and restores the add tile.
                        // Nothing is saved and no message is shown.
                        if (stringListDataResult.code == 0) {
                            // On success, the returned data becomes the imgData JSON, or an empty
                            // string when data is null.
                            String img = "";
                            if(stringListDataResult.data != null)
                                img = gson.toJson(stringListDataResult.data);
                            toSaveData(img);
                        } else if (imgUrlList.size() < 9) {
                            imgUrlList.add("");
                            gridImgAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // The tile is restored only below nine photos, which matches the state
                        // where the grid is full and has no tile.
                        if (imgUrlList.size() < 9) {
                            imgUrlList.add("");
                            gridImgAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    void popSaveDialog()
    {
        // The summary is trimmed and required, so a blank one stops both requests before any
        // dialog opens.
        paraContent = etContent.getText().toString().trim();
        if (ExampleUtil.isEmpty(paraContent))
        {
            Toast.makeText(getActivity(),"请填写任务完成总结",Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirm dialog is built once and shown again on later taps.
        if (saveMaterialDialog == null)
        {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定完成任务？");
            saveBuilder.contentColor(Color.parseColor("#000000"));

            saveBuilder.positiveText("完成");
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
                    if (which == DialogAction.POSITIVE)
                    {
                        // More than one entry means at least one real photo, so the upload runs
                        // first; otherwise the status is saved with no image data.
                        if (imgUrlList.size() > 1) {
                            uploadImg();
                        } else {
                            toSaveData("");
                        }
                        // Dismissed as soon as a request starts, so the progress dialog takes
                        // over.
                        saveMaterialDialog.dismiss();
                    }
                    else if (which == DialogAction.NEGATIVE)
                    {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    private void toSaveData(String imgData) {

        if(imgData == null)
            imgData = "";

        // Without a stored user, no request is made and no message is shown.
        if(userInfo != null) {
            int uid = userInfo.getEmployee_id();

            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi().getUpdateMissionStatus(uid, task_id, 2, paraContent, imgData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            // The server's message is shown whatever the code, but only code 0
                            // closes the screen.
                            Toast.makeText(getActivity(), noDataResult.msg + "", Toast.LENGTH_SHORT).show();
                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                // Returns result code 25 to the host activity before finishing it.
                                getActivity().setResult(25, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Called by the back view's listener, and it finishes the whole host activity.
     */
    void back()
    {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Stops the pending request so its callbacks do not run against a destroyed fragment.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
