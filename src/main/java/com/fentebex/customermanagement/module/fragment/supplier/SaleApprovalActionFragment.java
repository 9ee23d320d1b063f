/*
 * Screen for approving or rejecting a sale: the user enters a reason, optionally adds photos, and
 * submits. initView looks up the views and then calls initData, which reads sale_id and status
 * from the arguments written by getInstance and seeds the image grid with an empty-string add
 * slot. Photos are picked through a PopupDialog and the inherited take-photo flow, whose
 * takeSuccess callback inserts paths before that slot. On commit, picked images are uploaded first
 * and the returned list is sent as JSON with the audit request. With no images, the audit request
 * goes out directly with an empty picture string.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 同意审批和拒绝审批
 */
public class SaleApprovalActionFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Rebuilt each time the picker opens, so it always carries a new CustomHelper with the current
     * remaining count.
     */
    private PopupDialog takePhotoDialog = null;
    private CustomHelper customHelper;
    private GridImgAdapter gridImgAdapter;
    private List<String> imgUrlList;//已选图片路径，末尾为添加占位项
    private RecyclerView recycleViewImg;
    private TextView tvCommit;
    private EditText etBody;
    /**
     * Filled from etBody only when commit is tapped and read later by toSaveData, so it holds the
     * text as it was at that tap.
     */
    private String approvalBody;
    private ImageView ivBack;
    private TextView tvTitle;
    /**
     * Preview items, cleared and refilled by preImgs on each preview so they match the list passed
     * in.
     */
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Both values come from the arguments written by getInstance and are sent unchanged with the
     * audit request; status also selects the hint and title in initData.
     */
    private int sale_id;
    private int status;

    /**
     * The values go into the arguments bundle rather than fields, so they survive the system
     * recreating the fragment and are read back in initData.
     */
    public static SaleApprovalActionFragment getInstance(int sale_id, int status) {
        SaleApprovalActionFragment fragment = new SaleApprovalActionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sale_id", sale_id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_action;
    }

    /**
     * Must run after initView has looked up the views, since it sets listeners, hint and title on
     * them.
     */
    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sale_id = bundle.getInt("sale_id");
            status = bundle.getInt("status");
           // Any status other than 1 or 2 leaves the layout's own hint and title in place.
           if (status == 1) {
                etBody.setHint("请输入拒绝审批原因");
                tvTitle.setText("拒绝审批");
            } else if (status == 2) {
                etBody.setHint("请输入同意审批原因");
                tvTitle.setText("同意审批");
            }
        }
        imgUrlList = new ArrayList<>();
        mThumbViewInfoList = new ArrayList<>();
        // The empty string is the add slot; while the grid is not full, the other methods treat
        // the last element as this slot and not as a picture.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        // Three columns, scrolling vertically.
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
    }

    /**
     * 拍照弹窗
     */
    private void popTakePhotoDialog() {
        // The placeholder counts toward the size. With only the slot, the size is 1, so up to 9
        // images may be chosen; with four paths plus the slot (size 5), the limit becomes 5.
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            int maxSelectNum = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(mView, maxSelectNum, false, getActivity());//同时选择多张
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }


    @Override
    public void setOnClickListener(View view, int position) {
        // While not full, the last position is the add slot and opens the picker. Any other
        // position previews the real paths, copied without the trailing slot so preview indices
        // match grid positions. When full the slot has been removed, so the whole list is
        // previewed.
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                //获取真实的连接
                List<String> sql_image_urls = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        sql_image_urls.add((imgUrlList.get(i)));
                    }
                }
                preImgs(sql_image_urls, position);
            }
        } else {
            preImgs(imgUrlList, position);
        }
    }

    /**
     * Wraps each path in an ImgPreViewInfo and opens the preview at the tapped index with dot
     * indicators and PicturePreFragment as the page; a null or empty list opens nothing.
     */
    private void preImgs(List<String> stringList, int position) {
        if (stringList == null) {
            return;
        }
        if (stringList.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < stringList.size(); i++) {
                ImgPreViewInfo displayInfo = new ImgPreViewInfo(stringList.get(i));
                mThumbViewInfoList.add(displayInfo);
            }
            if (mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position).setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Both callbacks only defer to the base class; this screen changes nothing on cancel or
     * failure.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 选择完图片之后，把图片插在添加占位项之前，然后刷新界面
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        // Worked case: with eight paths plus the slot (size 9), one more pick makes size 10. The
        // last element, which is the slot, is then dropped and the adapter is marked full, leaving
        // nine real paths.
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String path = result.getImages().get(i).getCompressPath();
                //在末尾占位项前插入本地图片路径
                imgUrlList.add(imgUrlList.size() - 1, path);
                Log.i("图片size", imgUrlList.size() + "size");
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
     * Builds one multipart part per picked file, named imgfile0, imgfile1 and so on in list order,
     * and uploads them. On result code 0 it passes the returned list as JSON to toSaveData; any
     * other code or an error re-enables the commit button so the user can retry.
     */
    private void uploadImg() {
        // A size of one or less means there is no real path beyond the add slot, so there is
        // nothing to upload.
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // This removes the add slot from a copy of the list, so only real file paths become upload
        // parts.
        List<String> uploadList = new ArrayList<>(imgUrlList);
        if (uploadList.contains("")) {
            uploadList.remove("");
        }
        for (int i = 0; i < uploadList.size(); i++) {
            File file = new File(uploadList.get(i));
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imgfile" + i, file.getName(), body);
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        //发起请求
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the dialog, toast and button are touched.
        disposable = NetworkRequest.getNetworkApi().uploadAddPursuePicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (stringListDataResult.code == 0) {
                            String pic_str = "";
                            // A null data list still proceeds to the audit request, with an empty
                            // picture string.
                            if (stringListDataResult.data != null) {
                                pic_str = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(pic_str);
                        } else {
                            tvCommit.setClickable(true);
                            Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        tvCommit.setClickable(true);
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //提交审批结果
    private void toSaveData(String pic_str) {
        // Nothing is sent when userInfo is null; otherwise its employee id is sent as the user id
        // alongside sale_id, status, reason and pictures.
        if (userInfo != null) {
            int user_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi().getSaleAudit(user_id, sale_id, status, approvalBody, pic_str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(noDataResult));
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // On success, two EventBus messages are posted, result code 186 is set
                            // on the hosting activity and the activity finishes. On a non-zero
                            // code only the server message is shown and the button is re-enabled
                            // for another try.
                            if (noDataResult.code == 0) {
                                //跟新列表
                                EventBus.getDefault().post(new EventBusMsg(1004, null));
                                //返回上一页面，并通知刷新
                                Intent intent = new Intent();
                                getActivity().setResult(186, intent);
                                EventBus.getDefault().post(new EventBusMsg(10021, null));
                                getActivity().finish();
                            } else {
                                tvCommit.setClickable(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                            tvCommit.setClickable(true);
                        }
                    });
        }
    }

    /**
     * Binds the views first and then calls initData, which depends on them.
     */
    @Override
    public void initView(View view) {
        recycleViewImg = view.findViewById(R.id.recycle_view_img);
        tvCommit = view.findViewById(R.id.tv_commit);
       etBody = view.findViewById(R.id.et_body);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // An empty reason is replaced by "同意" before either request path reads
                // approvalBody.
                approvalBody = etBody.getText().toString();
                if (TextUtils.isEmpty(approvalBody)) {
                    approvalBody = "同意";
                }
                // A size above 1 means at least one picked path, since the slot takes one place
                // when present. Disabling the button before either request stops repeated taps
                // from sending duplicates; the failure callbacks turn it back on.
                if (imgUrlList.size()>1){
                    //先把图片上传了，然后获取List<String>集合，转成json，再传过去，成功后，通知上一个界面跟新
                    tvCommit.setClickable(false);
                    uploadImg();
                }else{
                    tvCommit.setClickable(false);
                    toSaveData("");
                }
                break;
            case R.id.iv_back:
               // Back closes the hosting activity without sending anything or setting a result.
               getActivity().finish();
                break;
        }
    }
}
