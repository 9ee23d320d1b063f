/*
 * Voids or signs a purchase contract, as chosen by the state argument, after the user picks a date
 * and attaches photos. BaseApprovalFragment provides the shared views, dialog and upload flow.
 * This class fills in initSomething to read the arguments, set the title and wire the date picker.
 * uploadImg refuses to start until contractTime is set. It then posts the photos and hands the
 * returned URL JSON to toSaveData. saveData sends the contract id, employee id, state, date and
 * URLs, and on success posts a refresh event and closes the activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class ApprovalUpdateCaigouContract extends BaseApprovalFragment {
    private int purchase_contract_id;
    /**
     * Only 1 and 2 change the title in initSomething; any other value leaves the base title as is.
     */
    private int state;//1为作废2为签约
    /**
     * Null until the user picks a date in the picker set up by initSomething; uploadImg checks it
     * before sending anything.
     */
    private String contractTime;

    public static ApprovalUpdateCaigouContract getInstance(int id, int state) {
        ApprovalUpdateCaigouContract contract = new ApprovalUpdateCaigouContract();
        Bundle b = new Bundle();
        b.putInt("purchase_contract_id", id);
        b.putInt("state", state);
        contract.setArguments(b);
        return contract;
    }

    @Override
    protected void uploadImg(List<MultipartBody.Part> imgPart) {
        // Checks the date first, so no photos are uploaded for a request that could not be saved
        // without it.
        if(TextUtils.isEmpty(contractTime)){
            ToastUtil.showToast("请选择签约时间");
            return;
        }
        /**
         * 上传多张图片
         */
        disposable = NetworkRequest.getNetworkApi().uploadPurchaseMultiplePicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        String urlJson = "";
                        // A non-zero code cancels the dialog and does nothing more, with no
                        // message and no entry added to imgUrlList.
                        if (stringListDataResult.code == 0) {
                            if (stringListDataResult.data != null) {
                                urlJson = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(urlJson);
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
    protected void saveData(String urlJson) {
        // Reads userInfo without a null check, unlike the income fragment's toSaveData.
        disposable = NetworkRequest.getNetworkApi().updataCaigouContract(purchase_contract_id, userInfo.getEmployee_id(), state, contractTime, urlJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        //提示成功 退出 刷新合同列表
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("操作成功");
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            EventBus.getDefault().post(new EventBusMsg(10023, null));
                            getActivity().finish();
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
        // Shows the date row that is hidden by default for other approval screens using the same
        // base layout.
        rlSelectTime.setVisibility(View.VISIBLE);
        Bundle b = getArguments();
        if (b != null) {
            purchase_contract_id = b.getInt("purchase_contract_id");
            state = b.getInt("state");
            if (state == 1) {
                tvTitle.setText("作废合同");
            } else if (state == 2) {
                tvTitle.setText("签约合同");
            }
        }
        /**
         * 选择时间
         */
        rlSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker. A later pick overwrites contractTime and the shown
                // text.
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        contractTime = time;
                        tvTime.setText(contractTime);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
        });
    }


}
