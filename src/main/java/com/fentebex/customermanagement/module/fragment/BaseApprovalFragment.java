/*
 * Base screen for uploading proof images against a payment. initView binds the shared layout's
 * views and then calls initData, which wires the clicks, reads payment_id, attaches the inherited
 * adapter to a three-column grid and calls the subclass hook initSomething. A tap on the grid's
 * last cell opens a camera/album dialog; a tap on any other cell opens a full-screen preview of
 * the picked images. Commit checks the date and image count, runs the inherited upload step, and
 * passes the inherited imgPart list to the subclass. toSaveData shows the waiting dialog before
 * saveData is called.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 审核Fragment
 */
public abstract class BaseApprovalFragment extends BaseTakePictureFragment implements View.OnClickListener {
    private RecyclerView recycleViewImg;
    private TextView tvCommit;
    private CustomHelper customHelper;
    private PopupDialog takePhotoDialog = null;
    private ImageView ivBack;
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;
    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    private int payment_id;
    protected EditText etMoney;
    protected TextView tvTitle;
    protected TextView tvTime;
    protected RelativeLayout rlMoney;
    protected RelativeLayout rlSelectTime;

    /**
     * Must run after initView has found the views, because it dereferences tvCommit, ivBack,
     * tvTitle and recycleViewImg; gridImgAdapter and imgUrlList come from the base class.
     */
    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle extras = getArguments();
        if (extras != null) {
            payment_id = getArguments().getInt("payment_id");
        }
        tvTitle.setText("上传凭证");
        mThumbViewInfoList = new ArrayList<>();
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);
        // Runs last, so by the time subclass code runs all views are bound and the grid is
        // attached.
        initSomething();
    }

    /**
     * Subclass hook called at the end of initData; etMoney, tvTime, rlMoney and rlSelectTime are
     * already bound when it runs.
     */
    protected abstract void initSomething();

    //弹出拍照对话框
    private void popTakePhotoDialog() {
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            // Pick limit for this dialog. For example, 4 entries in the list leave 6, which is
            // passed to CustomHelper.
            int remainNum = 10 - imgUrlList.size();
            // A new helper is built on every call so its limit matches the current list size.
            customHelper = CustomHelper.of(mView, remainNum, false, getActivity());
            //弹出dialog拍照|相册对话框
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    // Forwards the tapped option view to the helper together with the inherited
                    // TakePhoto instance.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        }
    }

    @Override
    public void setOnClickListener(View view, int position) {
        // While the adapter is not full, the last cell acts as the add slot and any other cell
        // opens a preview. Once the adapter is full, every cell is a real image and the whole list
        // is previewed.
        if (!gridImgAdapter.getFull()) {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                List<String> tempUrlList = new ArrayList<>();
                if (imgUrlList != null) {
                    // Copies every entry except the last. For [a, b, slot] this gives [a, b], and
                    // the tapped position still indexes the same image.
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
     * Wraps each path in an ImgPreViewInfo and opens the preview at defaultPreIndex, using
     * PicturePreFragment as the page. A null or empty list does nothing, and mThumbViewInfoList is
     * cleared and reused on each call.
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
    protected void uploadImg() {
        // The base step runs first, before the inherited imgPart list is handed to the subclass.
        super.uploadImg();
        uploadImg(imgPart);
    }

    protected abstract void uploadImg(List<MultipartBody.Part> imgPart);

    @Override
    protected void toSaveData(String body) {
        if (userInfo != null) {
            int userId = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            saveData(body);
        }
    }

    /**
     * Subclass submits body; the waiting dialog is already showing when this is called.
     */
    protected abstract void saveData(String data);

    @Override
    public void initView(View view) {
        recycleViewImg = view.findViewById(R.id.rcv_collect);
        tvCommit = view.findViewById(R.id.tv_commit);
        ivBack = view.findViewById(R.id.iv_back);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        rlSelectTime = view.findViewById(R.id.rl_select_time);
        rlMoney = view.findViewById(R.id.rl_money);
        etMoney = view.findViewById(R.id.et_money);
        // Called only after every findViewById above, because initData uses these views.
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            // A date is required only while the time row is visible.
            if (rlSelectTime.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvTime.getText().toString())) {
                ToastUtil.showToast("请选择日期");
            } else {
                // One or fewer entries counts as no picture, matching the trailing add slot that
                // the grid handlers assume.
                if (imgUrlList.size() <= 1) {
                    Toast.makeText(getContext(), "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadImg();
            }
        } else if (id == R.id.iv_back) {
            // Back closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_base;
    }

}
