/*
 * Base screen for acting on an approval: status 1 rejects and status 2 agrees. The user enters a
 * reason, can attach up to nine images, and commits. imgUrlList holds the picked file paths
 * followed by one empty string, which the grid shows as the add cell. takeSuccess inserts new
 * paths in front of that empty string and drops it once the grid fills. On commit with images, the
 * paths are packed into multipart parts and passed to uploadPic; without images, toSaveData calls
 * uploadData directly with an empty URL. Subclasses implement uploadPic and uploadData and may
 * override initDatas.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GridImgAdapter;
import com.fentebex.customermanagement.base.BaseTakePhotoFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;

/**
 * 审核操作Fragment
 */
public abstract class BaseShenpiActionFragment extends BaseTakePhotoFragment implements GridImgAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView recycleViewImg;
    private GridImgAdapter gridImgAdapter;
    private List<String> imgUrlList;
    public TextView tvCommit;
    private CustomHelper customHelper;
    private EditText etBody;
    /**
     * Read from the "id" argument; stays 0 when there are no arguments. onClick declares a local
     * id that hides this field, but toSaveData still sends the field.
     */
    protected int id;
    protected int status;
    private PopupDialog takePhotoDialog = null;
    private ImageView ivBack;
    private TextView tvTitle;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Set on every commit from the reason box; falls back to "同意" when the box is empty.
     */
    protected String approvalBody;
    protected LinearLayout ll_take_photo;

    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle extras = getArguments();
        if (extras != null) {
            id = getArguments().getInt("id");
            status = getArguments().getInt("status");
            // Any status other than 1 or 2 keeps the hint and title defined in the layout.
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
        // The empty string must stay last: the click handler, takeSuccess and the size checks all
        // treat the final entry as the add cell.
        imgUrlList.add("");
        gridImgAdapter = new GridImgAdapter(getActivity(), imgUrlList);
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
        initDatas();
    }

    /**
     * Empty hook that runs at the end of initData, after the grid and arguments are set up.
     */
    protected void initDatas() {

    }

    //弹出拍照对话框
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            // For example, [a, b, ""] has size 3, leaving a limit of 7 for the helper.
            int remainNum = 10 - imgUrlList.size();
            customHelper = CustomHelper.of(mView, remainNum, false, getActivity());
            //弹出dialog拍照|相册对话框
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
        // Same routing as the grid handler in BaseApprovalFragment: while the grid is not full,
        // the last cell opens the picker; otherwise the tapped image is previewed, with the
        // placeholder left out of the list.
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> tempUrlList = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        tempUrlList.add(i, imgUrlList.get(i));
                    }
                }
                preImgs(tempUrlList, position);
            }
        } else {
            preImgs(imgUrlList, position);
        }
    }

    /**
     * A null or empty list starts no preview; any exception thrown while starting the preview is
     * caught and dropped.
     */
    private void preImgs(List<String> urls, int defaultPreIndex) {
        if (urls == null) {
            return;
        }
        if (urls != null && urls.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < urls.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(urls.get(i)));
            }
            if (mThumbViewInfoList != null && mThumbViewInfoList.size() > 0) {
                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(defaultPreIndex)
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
                String originPath = result.getImages().get(i).getCompressPath();
                imgUrlList.add(imgUrlList.size() - 1, originPath);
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

    private void uploadImg() {
        // Size 1 means the list holds only the placeholder, so there is nothing to send.
        if (imgUrlList.size() <= 1) {
            return;
        } else {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            //去掉末尾用于添加图片的空占位项
            if (imgUrlList.contains("")) {
                imgUrlList.remove("");
            }
            // With the placeholder gone, the list holds only paths, so the parts are named
            // imgfile0, imgfile1 and so on, in pick order.
            for (int i = 0; i < imgUrlList.size(); i++) {
                File file = new File(imgUrlList.get(i));
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("imgfile" + i, file.getName(), body);
            }

            // Only the parts are kept, not the built body. The waiting dialog is shown or re-shown
            // before the subclass receives them.
            List<MultipartBody.Part> imgPart = builder.build().parts();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            uploadPic(imgPart);
        }
    }

    protected abstract void uploadPic(List<MultipartBody.Part> imgPart);

    /**
     * Does nothing when userInfo is null. Otherwise it shows the waiting dialog and forwards the
     * field id, status, the committed approvalBody and url to uploadData.
     */
    private void toSaveData(String url) {
        if (url == null) {
            url = null;
        }
        if (userInfo != null) {
            int userId = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            uploadData(id, status, approvalBody, url);
        }
    }

    /**
     * Called with an empty picUrl when the commit has no images.
     */
    protected abstract void uploadData(int id, int status, String approvalBody, String picUrl);

    @Override
    public void initView(View view) {
        recycleViewImg = view.findViewById(R.id.rcv_collect);
        tvCommit = view.findViewById(R.id.tv_commit);
        etBody = view.findViewById(R.id.et_body);
        // ivBack and tvTitle are looked up here, but other ids may be absent from a given subclass
        // layout.
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        ll_take_photo = view.findViewById(R.id.ll_take_photo);
        // initData runs only after all views are found, because it sets the hint and title and
        // attaches the grid.
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            approvalBody = etBody.getText().toString();
            if (TextUtils.isEmpty(approvalBody)) {
                approvalBody = "同意";
            }
            // Size greater than 1 means at least one real image sits in front of the placeholder.
            if (imgUrlList.size() > 1) {
                // Commit is made unclickable before either path starts, so a second tap cannot
                // start another submission.
                tvCommit.setClickable(false);
                uploadImg();
            } else {
                tvCommit.setClickable(false);
                toSaveData("");
            }
        } else if (id == R.id.iv_back) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (watingDialog != null && watingDialog.isShowing()) {
            watingDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_action;
    }

}
