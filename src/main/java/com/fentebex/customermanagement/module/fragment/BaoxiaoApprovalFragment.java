/*
 * Lets a user approve or reject a payment with a text reason and optional photos, then sends the
 * decision. getInstance packs payment_id and status into the arguments, and initData turns them
 * into a title, a hint and the request map. Photo paths are kept in imgUrlList, whose last entry
 * is an empty-string add tile until nine photos fill it; takeSuccess inserts each new path in
 * front of that tile. On commit any photos are uploaded first, and the returned list is stored in
 * the map as JSON under imgs before the decision is sent; with no photos, imgs is sent empty.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class BaoxiaoApprovalFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView recycleViewImg;
    private TextView tvCommit;
    private EditText etBody;
    private ImageView ivBack;
    private TextView tvTitle;
    private GridImgAdapter gridImgAdapter;
    /**
     * Photo paths in display order; while the grid is not full, the last entry is the empty-string
     * add tile, so the photo count is the size minus one.
     */
    private List<String> imgUrlList;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog = null;
    private String approvalBody;
    /**
     * Request body shared by initData, onClick and toSaveData; on a repeat commit, the new body
     * and imgs values overwrite the earlier ones.
     */
    private Map<String, Object> map;
    private int payment_id;
    /**
     * A value of 1 selects the reject title and hint and 2 the agree ones; any other value keeps
     * the layout's defaults but is still sent.
     */
    private int status;


    @Override
    public void initView(View v) {
        recycleViewImg = (RecyclerView) v.findViewById(R.id.recycleView_img);
        tvCommit = (TextView) v.findViewById(R.id.tv_commit);
        etBody = (EditText) v.findViewById(R.id.et_body);
        ivBack = (ImageView) v.findViewById(R.id.iv_title_back);
        tvTitle = (TextView) v.findViewById(R.id.tv_title);
        // The ll_take_photo view is hidden, so photos can only be added through the grid's add
        // tile.
        v.findViewById(R.id.ll_take_photo).setVisibility(View.GONE);
        initData();
    }

    private void initData() {
        map = new HashMap<>();
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            payment_id = bundle.getInt("payment_id");
            status = bundle.getInt("status");
            if (status == 1) {
                etBody.setHint("请输入拒绝审批原因");
                tvTitle.setText("拒绝审批");
            } else if (status == 2) {
                etBody.setHint("请输入同意审批原因");
                tvTitle.setText("同意审批");
            }
        }
        // The request map is built once here. payment_id and status are fixed from now on, and
        // body and imgs are added on commit.
        map.put("employee_id", userInfo.getEmployee_id());
        map.put("payment_id", payment_id);
        map.put("status", status);

        imgUrlList = new ArrayList<>();
        mThumbViewInfoList = new ArrayList<>();
        // Seeds the list with the add tile, so the grid starts with one cell and a tap on position
        // 0 opens the photo dialog.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3, OrientationHelper.VERTICAL, false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
    }

    /**
     * 选择图片
     */
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            //多选 选好就没得添加了
            int int_max = 10 - imgUrlList.size();
            //不裁剪
            customHelper = CustomHelper.of(mView, int_max, false, getActivity());
            // The dialog passes the tapped option and the TakePhoto instance to customHelper; the
            // picked images come back through takeSuccess.
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    @Override
    public void setOnClickListener(View v, int position) {
        // While not full, the last position is the add tile and opens the picker; any other tap
        // previews a list that leaves out the tile, so the positions still line up with the
        // photos.
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                //预览
                List<String> tempList = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        tempList.add(imgUrlList.get(i));
                    }
                }
                preImgs(tempList, position);
            }
        } else {
            //预览
            preImgs(imgUrlList, position);
        }
    }

    /**
     * Builds a new preview list from the paths on each call and opens it at position; a null or
     * empty list does nothing, and any exception from starting the preview is caught and ignored.
     */
    private void preImgs(List<String> imgList, int position) {
        if (imgList == null) {
            return;
        }
        if (imgList.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgList.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(imgList.get(i)));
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
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // 这里 是得到照片信息的地方
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        if (result.getImages() != null && result.getImages().size() > 0) {
            for (int i = 0; i < result.getImages().size(); i++) {
                String compressPath = result.getImages().get(i).getCompressPath();
                // Inserting at size minus one keeps the tile last; for example, [a, ""] plus a new
                // path b becomes [a, b, ""].
                imgUrlList.add(imgUrlList.size() - 1, compressPath);
                Log.i("图片size", imgUrlList.size() + "size");
                // A size above 9 means nine photos plus the tile, so the tile is removed and
                // setFull(true) is called; for example, eight photos plus the tile is 9, one more
                // makes 10, and removing the tile leaves 9 photos.
                if (imgUrlList.size() > 9) {
                    imgUrlList.remove(imgUrlList.size() - 1);
                    //判断当前集合里面的数量是否满9张，如果满了就去掉“+”item
                    gridImgAdapter.setFull(true);
                } else {
                    gridImgAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void uploadImg() {
        // A size of 1 or less means only the tile is present, so there is nothing to upload.
        if (imgUrlList.size() <= 1) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        List<String> paths = new ArrayList<>(imgUrlList);
        // The tile is removed from the copy so every remaining entry is a file path.
        if (paths.contains("")) {
            paths.remove("");
        }
        int size = paths.size();
        for (int i = 0; i < size; i++) {
            File file = new File(paths.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data")
                    , file);
            // Each file becomes its own form part, named imgfile0, imgfile1 and so on, with the
            // file's name as the filename.
            builder.addFormDataPart("imgfile" + i, file.getName(), imageBody);//imgfile 后台接收图片流的参数名
        }
        List<MultipartBody.Part> parts = builder.build().parts();
        // The waiting dialog is created on first use and shown again on later uses; each result
        // handler cancels it.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        //图片上传接口
        disposable = NetworkRequest.getNetworkApi().uploadApprovalMultiplePicture(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult noDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Code 0 means the upload worked: the returned list is turned into JSON,
                        // or left empty when data is null, and passed on with the decision; any
                        // other code, or an error, makes commit clickable again so the user can
                        // retry.
                        if (noDataResult.code == 0) {
                            String imgs = "";
                            if (noDataResult.data != null) {
                                imgs = gson.toJson(noDataResult.data);
                            }
                            toSaveData(imgs);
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

    private void toSaveData(String urls) {
        // Nothing is sent when userInfo is null.
        if (userInfo != null) {
            userInfo.getEmployee_id();
            map.put("imgs", urls);

            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Sends the whole map, so employee_id, payment_id, status, body and imgs all go out in
            // this one request.
            disposable = NetworkRequest.getNetworkApi().getUpdateExpenses(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult response) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }

                            Log.i("结果", gson.toJson(response));
                            Toast.makeText(getActivity(), response.msg, Toast.LENGTH_SHORT).show();
                            // The server's msg is shown whatever the code; on code 0 the fragment
                            // posts an EventBusMsg with code 1004, sets result code 164 on the
                            // activity and finishes it.
                            if (response.code == 0) {
                                EventBus.getDefault().post(new EventBusMsg(1004, null));
                                Intent intent = new Intent();
                                getActivity().setResult(164, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            tvCommit.setClickable(true);
                            Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * initData reads these arguments; without them, payment_id and status stay 0 and neither title
     * branch runs.
     */
    public static BaoxiaoApprovalFragment getInstance(int payment_id, int status) {
        BaoxiaoApprovalFragment fragment = new BaoxiaoApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payment_id", payment_id);
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The reason is read from the text field on every commit and stored in the map
                // under body.
                approvalBody = etBody.getText().toString();
                map.put("body", approvalBody);
                if (TextUtils.isEmpty(approvalBody)) {
                    approvalBody = "同意";
                }
                // 最后一项是“添加图片”按钮
                if (imgUrlList.size() > 1) {
                    // Commit is made unclickable before either request so that a second tap cannot
                    // send twice; the error handlers make it clickable again.
                    tvCommit.setClickable(false);
                    uploadImg();
                } else {
                    tvCommit.setClickable(false);
                    toSaveData("");
                }
                break;
            case R.id.iv_title_back:
                getActivity().finish();

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_action;
    }
}
