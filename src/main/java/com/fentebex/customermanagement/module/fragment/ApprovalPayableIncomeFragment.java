/*
 * Lets the user enter an amount, capped at the "rest" value from the arguments, and attach photos
 * as proof for a receivable, then submits both in two network steps. initView looks up the views
 * and calls initData, which reads the arguments, sets up the three-column photo grid and keeps
 * updataMoney in step with the amount field. Tapping commit checks the amount and photo count,
 * then uploadImg posts the photos. On success, the returned URL list is turned into JSON and
 * passed to toSaveData, which sends receivable_id, the employee id, the amount and that JSON.
 * imgUrlList is shared with the base class: its last entry acts as the add-photo slot while the
 * grid is not full.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.base.PicturePreFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.CustomHelper;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApprovalPayableIncomeFragment extends BaseTakePictureFragment implements View.OnClickListener {

    private RecyclerView recycleViewImg;
    private TextView tvCommit;
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etMoney;
    private int payment_id;
    private double rest;
    /**
     * Kept current by the TextWatcher, so onClick and toSaveData read the last typed value without
     * parsing the field again; 0 means empty or invalid input.
     */
    private double updataMoney;//用户要修改的金额
    private int receivable_id;
    private CustomHelper customHelper;


    private PopupDialog takePhotoDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_income;
    }

    /**
     * Must run after initView has bound the views, because it sets listeners on them straight
     * away.
     */
    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        Bundle arguments = getArguments();
        // Without arguments, rest stays 0.0. Any positive entry is then clamped to 0, so commit is
        // always refused.
        if (arguments != null) {
            payment_id = arguments.getInt("payment_id");
            rest = arguments.getDouble("rest");
            receivable_id = arguments.getInt("receivable_id");
        }
        etMoney.setHint("最大输入金额：" + rest);
        tvTitle.setText("上传凭证");

        // Created before any tap on the grid, because preImgs clears and refills it on each
        // preview.
        mThumbViewInfoList = new ArrayList<>();
        recycleViewImg.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        recycleViewImg.setAdapter(gridImgAdapter);
        gridImgAdapter.setOnItemClickListener(this);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Parsing failures, such as a lone "." or "-", fall to the catch. They reset the
                // amount to 0 and show a toast.
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        updataMoney = 0;
                    } else {
                        updataMoney = Double.parseDouble(s.toString());
                        // Example: with rest 500 and input 800, updataMoney becomes 500 and the
                        // field is rewritten to "500.0". That setText runs afterTextChanged again,
                        // but 500.0 is not above rest, so the loop stops after one pass.
                        if (updataMoney > rest) {
                            updataMoney = rest;
                            etMoney.setText(updataMoney + "");
                        }
                    }
                } catch (Exception e) {
                    updataMoney = 0;
                    Toast.makeText(getContext(), "输入金额有误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Stores only receivable_id and rest, so payment_id read in initData stays 0 for instances
     * built here.
     */
    public static ApprovalPayableIncomeFragment getInstance(int id, double rest) {
        ApprovalPayableIncomeFragment fragment = new ApprovalPayableIncomeFragment();
        Bundle b = new Bundle();
        b.putInt("receivable_id", id);
        b.putDouble("rest", rest);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView(View v) {
        recycleViewImg = v.findViewById(R.id.recyclerView);
        tvCommit = v.findViewById(R.id.tv_commit);
        ivBack = v.findViewById(R.id.iv_back);
        tvTitle = v.findViewById(R.id.title);
        etMoney = v.findViewById(R.id.et_money);
        initData();
    }

    @Override
    protected void toSaveData(String urlJson) {
        // 提交收款金额和凭证图片
        if (userInfo == null) {
            return;
        }
        int employee_id = userInfo.getEmployee_id();
        // Reuses the waiting dialog that may already exist, so repeated submits do not stack
        // dialogs.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = NetworkRequest.getNetworkApi().getYiShou(receivable_id,employee_id,updataMoney,urlJson).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("结果", gson.toJson(noDataResult));
                        Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                        // The server message is shown whatever the code; only code 0 posts the
                        // refresh event and closes the screen.
                        if (noDataResult.code == 0) {
                            EventBus.getDefault().post(new EventBusMsg(10026, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Empty input leaves updataMoney at 0, which this check stops. Zero and negative
                // typed values are stopped here too, because clamping only limits the upper end.
                if (updataMoney <= 0) {
                    ToastUtil.showToast("请输入金额");
                    return;
                }
                // A size of 1 or less means the list holds at most the trailing add slot, so no
                // real photo has been chosen.
                if (imgUrlList.size() <= 1) {
                    Toast.makeText(getContext(), "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    uploadImg();
                }
                break;

            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }


    @Override
    protected void uploadImg() {
        // imgPart is read only after the base upload step returns.
        super.uploadImg();
        disposable = NetworkRequest.getNetworkApi().uploadInComeMultiplePicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // The amount is submitted only after the photos upload with code 0. An
                        // upload failure never reaches toSaveData.
                        if (stringListDataResult.code == 0) {
                            String urlJson = "";
                            if (stringListDataResult.data != null) {
                                urlJson = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(urlJson);
                        } else {
                            // Appends an empty entry on failure, so the list again ends with a
                            // non-photo entry, which setOnClickListener and the size check in
                            // onClick treat as the add slot.
                            imgUrlList.add("");
                            Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        imgUrlList.add("");
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    // 展示调用系统相机的拍照界面的dialog
    private void popTakePhotoDialog() {
        int currentPhotoNum = imgUrlList.size();
        // Example: three photos plus the trailing slot give size 4, so 6 more pictures may be
        // picked through CustomHelper.
        int takePhotoSurplusNum = 10 - currentPhotoNum;
        if (currentPhotoNum > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
            return;
        }
        customHelper = CustomHelper.of(mView, takePhotoSurplusNum, false, getActivity());
        takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
            @Override
            public void chooseOperation(View v) {
                customHelper.onClick(v, getTakePhoto());
            }
        });
        takePhotoDialog.show();
    }

    /**
     * When the grid is full, every entry is a photo and any tap previews. Otherwise the last
     * position opens the camera or gallery dialog, and other positions preview.
     */
    @Override
    public void setOnClickListener(View view, int position) {
        //判断图片是否满
        if (gridImgAdapter.getFull()) {
            preImgs(imgUrlList, position);
        } else {
            if (position == imgUrlList.size() - 1) {
                popTakePhotoDialog();
            } else {
                // Copies every entry except the trailing slot, so the preview never shows it.
                // Example: size 4 and tap at 1 previews three photos starting at index 1.
                List<String> imgList = new ArrayList<>();
                if (imgUrlList != null) {
                    for (int i = 0; i < imgUrlList.size() - 1; i++) {
                        imgList.add(imgUrlList.get(i));
                    }
                }
                preImgs(imgList, position);
            }
        }
    }

    // 多图信息缓存对象集合
    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;

    /**
     * Rebuilds mThumbViewInfoList from the given URLs on each call and opens the preview at the
     * given position. An empty list opens nothing.
     */
    private void preImgs(List<String> imgsUrls, int position) {
        if (imgsUrls == null) {
            return;
        }
        if (imgsUrls.size() > 0) {
            mThumbViewInfoList.clear();
            for (int i = 0; i < imgsUrls.size(); i++) {
                mThumbViewInfoList.add(new ImgPreViewInfo(imgsUrls.get(i)));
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
}
