/*
 * Confirms the amount of one purchase contract. initSomething reads the contract id and the limit
 * from the arguments, and keeps earnest_money in step with the amount field. uploadImg sends the
 * picked pictures and passes their URL list on toward saving. saveData posts the amount, the
 * employee and the URL JSON to confirmCaigouMoney. The typed amount is state shared by the watcher
 * and both requests; while it is zero, uploadImg stops before any request is made.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Form that confirms a purchase contract amount. The amount field is capped below the limit
 * passed to getInstance.
 */
public class ApprovalConfirmCaigouMoney extends BaseApprovalFragment {

    /**
     * Read from the arguments in initSomething and sent with the confirm request.
     */
    private int purchase_contract_id;
    /**
     * The amount last parsed from etMoney: 0 when the field is empty or cannot be parsed,
     * otherwise no more than limitMoney.
     */
    private double earnest_money;
    /**
     * One less than the limit_money argument; the amount field is clamped to this value.
     */
    private double limitMoney;

    /**
     * Packs the contract id and the limit under the keys initSomething reads back, so build the
     * fragment this way for both values to reach it.
     */
    public static ApprovalConfirmCaigouMoney getInstance(int purchase_contract_id, double limit_money) {
        ApprovalConfirmCaigouMoney fragment = new ApprovalConfirmCaigouMoney();
        Bundle bundle = new Bundle();
        bundle.putInt("purchase_contract_id", purchase_contract_id);
        bundle.putDouble("limit_money", limit_money);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void uploadImg(List<MultipartBody.Part> part) {
        // Empty or unreadable input leaves earnest_money at 0, and 0 fails this check.
        // super.uploadImg() has shown the wait dialog and taken out the placeholder, so both are
        // undone before returning.
        if (earnest_money <= 0) {
            if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
            }
            imgUrlList.add("");
            ToastUtil.showToast("请输入金额");
            return;
        }

        // The pictures go up first; only a code of 0 moves the URL list on to the save step.
        disposable = NetworkRequest.getNetworkApi()
                .uploadPurchaseMultiplePicture(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        // A non-zero code ends the flow here with a message and no save.
                        int code = stringListDataResult.code;
                        if (code == 0) {
                            String imgUrl = "";
                            if (stringListDataResult.data != null) {
                                // The returned URL list is serialized to JSON; with no data the
                                // save still goes ahead with an empty string.
                                imgUrl = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(imgUrl);
                        } else {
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

    @Override
    protected void saveData(String urlStr) {
        // The employee comes from the logged-in user and the amount is the clamped earnest_money;
        // the literal 2 is passed through unchanged.
        disposable = NetworkRequest.getNetworkApi()
                .confirmCaigouMoney(purchase_contract_id, userInfo.getEmployee_id(), 2, earnest_money, urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        int code = noDataResult.code;
                        if (code == 0) {
                            ToastUtil.showToast("操作成功");
                            // The wait dialog is cancelled on success, on a non-zero code and on a
                            // network error alike.
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            // Posts event 10023 to any EventBus subscriber before the hosting
                            // activity closes.
                            EventBus.getDefault().post(new EventBusMsg(10023, null));
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast("操作失败");
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    @Override
    protected void initSomething() {
        rlMoney.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            purchase_contract_id = bundle.getInt("purchase_contract_id");
            // Example: a limit_money of 500 gives a limitMoney of 499.0, which the hint shows as
            // 最大输入金额:499.0.
            limitMoney = bundle.getDouble("limit_money") - 1;
            tvTitle.setText("确认通知");
        }
        // Numeric keyboard with a decimal point and no sign key.
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etMoney.setHint("最大输入金额:" + limitMoney);


        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit parses the whole text again into earnest_money.
                if (TextUtils.isEmpty(s.toString())) {
                    earnest_money = 0;
                } else {
                    try {
                        // Text such as a lone "." makes parseDouble throw, and the catch turns
                        // that into 0 with a warning.
                        earnest_money = Double.parseDouble(s.toString());
                        if (earnest_money > limitMoney) {
                            earnest_money = limitMoney;
                            // Typing 600 under a 499.0 cap stores 499.0 and rewrites the field to
                            // "499.0". That setText fires this watcher again, but 499.0 is not
                            // above the cap, so it stops after one round.
                            etMoney.setText(limitMoney + "");
                        }
                    } catch (Exception e) {
                        earnest_money = 0;
                        ToastUtil.showToast("输入有误，请检查");
                    }
                }
            }
        });

    }


}
