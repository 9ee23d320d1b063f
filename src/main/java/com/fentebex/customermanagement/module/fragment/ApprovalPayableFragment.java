/*
 * Shows a form for submitting a payment voucher against one payment number. The user enters an
 * amount that is capped at the remaining balance and picks images in a three-column grid.
 * getInstance stores the payment number and balance as arguments, initView finds the views, and
 * initData reads the arguments and installs the listeners. On commit, the code checks the amount
 * and images, uploads the images, and only after a successful upload sends the payment update. A
 * successful update posts an event and closes the host activity. The base class's imgUrlList ends
 * with an empty entry used as the add tile whenever the adapter is not full.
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

public class ApprovalPayableFragment extends BaseTakePictureFragment implements View.OnClickListener{


    private RecyclerView recycleViewImg;


    private TextView tvCommit;
    /**
     * Rebuilt each time the photo dialog is opened, so no earlier dialog is reused.
     */
    private PopupDialog takePhotoDialog = null;
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etMoney;


    private ArrayList<ImgPreViewInfo> mThumbViewInfoList;                           //预览控件图片列表
    private CustomHelper customHelper;

    private int payment_id;//申请付款的单号
    private double rest;//申请付款剩余的金额
    /**
     * Kept current by the text watcher. It is 0 when the field is empty or can't be parsed, and
     * onClick treats 0 or less as no amount.
     */
    private double updataMoney;//提交金额

    @Override
    public void initView(View view) {

        recycleViewImg = view.findViewById(R.id.recycleView_img);
        tvCommit = view.findViewById(R.id.tv_commit);
        ivBack = view.findViewById(R.id.iv_title_back);
        tvTitle = view.findViewById(R.id.title_tv_title);
        etMoney = view.findViewById(R.id.et_money);

        // Must run after the lookups above, because initData attaches listeners to these views.
        initData();
    }

    /**
     * Packs the values into arguments that initData reads back. For example, getInstance(42,
     * 150.5) gives payment_id 42 and the hint "最大输入金额：150.5".
     */
    public static ApprovalPayableFragment getInstance(int payment_id,double rest) {
        ApprovalPayableFragment fragment = new ApprovalPayableFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("payment_id", payment_id);
        bundle.putDouble("rest", rest);
        fragment.setArguments(bundle);
        return fragment;

    }

    private void initData() {
        tvCommit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        Bundle arguments = getArguments();
        // Without arguments, payment_id stays 0 and rest stays 0.0, so any positive entry is
        // clamped to 0.0.
        if (arguments != null) {
            payment_id = arguments.getInt("payment_id");
            rest = arguments.getDouble("rest");
        }

        etMoney.setHint("最大输入金额："+rest);
        tvTitle.setText("上传凭证");
        mThumbViewInfoList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recycleViewImg.setLayoutManager(layoutManager);

        // The adapter comes from the base class. Grid item clicks reach setOnClickListener(View,
        // int) below.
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
            public void afterTextChanged(Editable editable) {
                // Example with rest = 100: typing "150" parses to 150, which is over 100, so
                // updataMoney becomes 100 and the field is set to "100.0". That change runs this
                // watcher again, and 100.0 is not over rest, so it stops. Input such as "."
                // throws, resets updataMoney to 0 and shows the error toast.
                try{
                    if (TextUtils.isEmpty(editable.toString())){
                        updataMoney = 0f;
                    }else {
                        updataMoney = Double.parseDouble(editable.toString());
                        //输入框不能超过剩余的金额
                        if (updataMoney > rest){
                            updataMoney = rest;
                            etMoney.setText(""+updataMoney);
                        }

                    }

                }catch (Exception e){
                    updataMoney = 0f;
                    Toast.makeText(getContext(),"输入金额有误",Toast.LENGTH_SHORT).show();

                }
            }
        });


    }
    //展示拍照弹窗
    private void popTakePhotoDialog() {

        // imgUrlList counts the add tile, so imgNum caps the total at nine images. For example, 2
        // images plus the tile gives size 3, which allows 10 - 3 = 7 more picks.
        if (imgUrlList.size() > 10) {
            Toast.makeText(getActivity(), "最多9张", Toast.LENGTH_SHORT).show();
        } else {
            int imgNum = 10 - imgUrlList.size();
            // The helper gets the pick limit. The popup passes whichever option view was tapped to
            // the helper along with the base class's TakePhoto instance.
            customHelper = CustomHelper.of(mView, imgNum, false, getActivity());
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
    public int getLayoutId() {
        return R.layout.fragment_approval_payable;
    }

    @Override
    public void onClick(View view) {
        // Back closes the whole host activity, not just this fragment.
        switch (view.getId()){
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_commit:
                // The amount is checked before the images. A size of 1 or less means only the add
                // tile is present, with no picked image.
                if (updataMoney <= 0){
                    ToastUtil.showToast("请输入金额");
                    return;
                }
               if (imgUrlList.size()<=1){
                   Toast.makeText(getContext(),"请选择图片",Toast.LENGTH_SHORT).show();
                   return;
               }else {
                   uploadImg();
               }

                break;
        }
    }

    @Override
    public void setOnClickListener(View view, int position) {


        // While the grid is not full, the last position is the add tile and opens the picker.
        // Other positions preview every entry except the tile, starting at the tapped index. When
        // the grid is full, there is no tile and the whole list is previewed.
        if( !gridImgAdapter.getFull()){
            if (position == imgUrlList.size()-1) {
                popTakePhotoDialog();
            } else {

                List<String> imgs = new ArrayList<>();
                for (int i = 0; i <imgUrlList.size()-1;i++){
                    imgs.add(imgUrlList.get(i));
                }
                preImgs(imgs, position);
            }
        }else {
            preImgs(imgUrlList, position);
        }

    }
    /**
     * Does nothing for a null or empty list. Any exception from starting the preview is swallowed,
     * so a failed preview leaves the screen unchanged.
     */
    private void preImgs(List<String> list, int pos){
        if (list==null){
            return;
        }
        if (list.size() > 0) {
            // Cleared each time so that entries from an earlier preview don't carry over.
            mThumbViewInfoList.clear();
            for (int i = 0; i < list.size(); i++) {
                String img = list.get(i);
                ImgPreViewInfo info = new ImgPreViewInfo(img);
                mThumbViewInfoList.add(info);
            }
            if (mThumbViewInfoList.size() > 0) {

                try {
                    GPreviewBuilder.from(getActivity())
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(pos)
                            .setUserFragment(PicturePreFragment.class)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                } catch (Exception e) {

                }
            }
        }
    }
    @Override
    protected void uploadImg() {
        // The base implementation runs first. The request sends imgPart, which this class never
        // fills itself.
        super.uploadImg();


        // Replaces the stored disposable with this upload's subscription. Both callbacks run on
        // the main thread, so they can touch views and show toasts.
        disposable = NetworkRequest.getNetworkApi().uploadApprovalMultiplePicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {

                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        // Only code 0 continues to the payment update. Returned URLs are sent as
                        // their JSON form, and when data is null, s keeps its initial value. Any
                        // other code restores the add tile and shows a failure message.
                        if (stringListDataResult.code == 0) {
                            String s = "";
                            if (stringListDataResult.data != null) {
                                s = gson.toJson(stringListDataResult.data);

                            }
                            toSaveData(s);
                        } else {
                            imgUrlList.add("");
                            Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error gets the same recovery as a non-zero code: the waiting
                        // dialog is dismissed, the add tile is appended again, and a failure toast
                        // is shown.
                        if (watingDialog != null)
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        imgUrlList.add("");
                        Toast.makeText(getActivity(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    @Override
    protected  void toSaveData(String imgUrl) {

        // imgs always ends up equal to imgUrl. When called from uploadImg, it is either the JSON
        // of the returned URLs or an empty string.
        String imgs = null;
        if(imgUrl == null){
            imgs = null;
        }else{
            imgs = imgUrl;
        }
        // With no logged-in user info, the update is silently skipped after the images have
        // already been uploaded.
        if (userInfo == null) {
            return;
        }

        int employeeId = userInfo.getEmployee_id();

        // The waiting dialog is built from the base class's builder on first use and is shown
        // again on later calls.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }

        // Sends the amount held at this moment, the value already capped at rest by the text
        // watcher.
        disposable = NetworkRequest.getNetworkApi().updatePayment(employeeId,payment_id,imgs,updataMoney)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (watingDialog != null)
                            if (watingDialog.isShowing()) watingDialog.cancel();
                        Log.i("结果",gson.toJson(noDataResult));
                        // The server message is shown for every response code. Only code 0 posts
                        // event 10003 and closes the activity, and any other code leaves the user
                        // on the form.
                        Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                        if (noDataResult.code == 0) {
                            //发送刷新通知
                            EventBus.getDefault().post(new EventBusMsg(10003, null));
                            //关闭activity
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network failure the user stays on the form. Pressing commit again
                        // repeats the image upload before retrying the update.
                        if (watingDialog != null)
                            if (watingDialog.isShowing()) watingDialog.cancel();

                        Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
