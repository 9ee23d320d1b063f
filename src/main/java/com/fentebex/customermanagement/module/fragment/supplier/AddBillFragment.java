/*
 * Collects the fields of a new bill entry, checks them, optionally uploads attached images, then
 * posts the bill to the server. On success it closes the hosting activity with result 171.
 * initView resolves the enterprise and creator ids and sets up the image grid, and onViewClicked
 * routes clicks from the bound views to the type picker, the date picker, commit or back.
 * commitJudge copies the inputs into fields and stops at the first invalid one. It then calls
 * uploadImg when imgUrlList has more than one entry, whose success passes the returned list as
 * JSON into toSaveData; otherwise it calls toSaveData directly with an empty string.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseTakePictureFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.StringListDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AddBillFragment extends BaseTakePictureFragment {
    ImageView ivTitleBack;
    TextView titleTvTitle;
    EditText etBillNum;
    EditText etBillMoney;
    TextView tvBillData;
    EditText etBillBank;
    EditText etBillPersonAccount;
    EditText etPayee;
    EditText etPurpose;
    RecyclerView mRv;
    EditText etRemark;
    TextView tvCommit;


    /**
     * Stays -1 until the type picker sets it to 1 or 2; commitJudge refuses to submit while it is
     * -1.
     */
    private int bill_type = -1;
    TextView tvBillType;
    /**
     * Copies of the inputs taken in commitJudge and sent by toSaveData, except bill_date, which
     * only the date picker sets and which stays null until a date is chosen.
     */
    private String bill_num;
    private String bill_money;
    private String bill_date;
    private String bank_name;
    private String drawer_number;
    private String payee;
    private String purpose;
    private String remarks;
    /**
     * Created on the first type click and reused for later clicks.
     */
    private MyUtils myUtils;
    /**
     * Picker labels whose index order defines the bill_type codes sent to the server.
     */
    private ArrayList<String> listBillType;
    /**
     * Sent with the bill; stays 0 when the team index is "-1" and the fragment was created without
     * arguments.
     */
    private int enterprise_id ;
    private int create_id ;


    /**
     * Stores the id under "mEnterprise_id", which initView reads back only when the user's team
     * index is "-1".
     */
    public static AddBillFragment getInstance(int enterprise_id) {
        AddBillFragment newFragment = new AddBillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id",enterprise_id);
        newFragment.setArguments(bundle);

        return newFragment;
    }

    @Override
    public void initView(View rootView) {
        // A team index of "-1" takes the enterprise from the fragment arguments; any other value
        // uses the logged-in user's own enterprise.
        if ("-1".equals(userInfo.getTeam_index())){
            Bundle bundle = getArguments();
            if (bundle != null) {
                enterprise_id = bundle.getInt("mEnterprise_id");

            }
        }else {
            enterprise_id = userInfo.getEnterprise_id();
        }

        create_id = userInfo.getEmployee_id();
        titleTvTitle.setText("新增票据");
        listBillType = new ArrayList<>();
        listBillType.add("现金支票");
        listBillType.add("转账支票");
        // Shows gridImgAdapter in three vertical columns.
        mRv.setAdapter(gridImgAdapter);
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Reached through the click listeners set by the view binding; ids not listed here are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://提交
                commitJudge();
                break;
            case R.id.iv_title_back://返回
                getActivity().finish();
                break;
            case R.id.tv_bill_type:
                if (myUtils == null) {
                    myUtils = new MyUtils();
                }
                myUtils.setOnClickBottomWindowListener(listBillType, getContext(), new MyUtils.ClickBottomWindow() {
                    @Override
                    public void clickBottomWindowListener(int position) {
                        // Converts the zero-based picker position into the stored code: position 0
                        // gives 1, position 1 gives 2.
                        bill_type = position + 1;
                        String position1 = listBillType.get(position);
                        tvBillType.setText(listBillType.get(position));
                    }
                });
                break;
            case R.id.tv_bill_data:
                // bill_date changes only when a date is selected; closing the picker leaves it and
                // the label as they were.
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String time) {
                        bill_date = time;
                        tvBillData.setText(time);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
        }
    }

    //提交前的判断
    private void commitJudge() {

        bill_num = etBillNum.getText().toString();
        bill_money = etBillMoney.getText().toString();

        bank_name = etBillBank.getText().toString();
        drawer_number = etBillPersonAccount.getText().toString();
        payee = etPayee.getText().toString();
        purpose = etPurpose.getText().toString();
        remarks = etRemark.getText().toString();

        // Drops one trailing dot, so "12." becomes "12". A lone "." becomes empty and then fails
        // the empty check below. The substring is taken only after the non-empty test, so the
        // length is at least 1.
        if (!TextUtils.isEmpty(bill_money)) {
            String last = bill_money.substring(bill_money.length() - 1);
            if (".".equals(last)) {
                bill_money = bill_money.substring(0, bill_money.length() - 1);
            }
        }

        // Checks run in this fixed order, and each failure shows one toast and returns, so a press
        // reports only the first problem.
        if (bill_type == -1) {
            ToastUtil.showToast("请选择支票类型");
            return;
        }
        if (TextUtils.isEmpty(bill_num)) {
            ToastUtil.showToast("请填客户名称");
            return;
        }
        if (TextUtils.isEmpty(bill_money)) {
            ToastUtil.showToast("请填写支票金额");
            return;
        }
        if (TextUtils.isEmpty(bill_date)) {
            ToastUtil.showToast("请选择开票日期");
            return;
        }
        if (TextUtils.isEmpty(bank_name)) {
            ToastUtil.showToast("请填写付款行名称");
            return;
        }
        if (TextUtils.isEmpty(drawer_number)) {
            ToastUtil.showToast("请填写出票人账号");
            return;
        }
        if (TextUtils.isEmpty(payee)) {
            ToastUtil.showToast("请填写收款人");
            return;
        }
        if (TextUtils.isEmpty(purpose)) {
            ToastUtil.showToast("请填写用途");
            return;
        }
        if (TextUtils.isEmpty(remarks)) {
            ToastUtil.showToast("请填写备注");
            return;
        }

        // Double.valueOf throws for text such as "abc", which shows the type error toast. Values
        // like "0" or "0.00" parse to 0 and are rejected.
        try {
            double money = Double.valueOf(bill_money);
            if (money == 0) {
                ToastUtil.showToast("金额不可为 0");
                return;
            }
        } catch (Exception e) {
            ToastUtil.showToast("金额类型错误");
            return;
        }
        if (imgUrlList.size() > 1) {
            uploadImg();
        } else {
            toSaveData("");
        }


    }

    @Override
    protected void toSaveData(String img_json) {
        // Calls the parent first, then stores the subscription in disposable. The request runs on
        // the io scheduler and its result is handled on the main thread.
        super.toSaveData(img_json);
        disposable = NetworkRequest.getNetworkApi()
                .addBill(enterprise_id, create_id, bill_type, bill_num, bill_money, bill_date, bank_name, drawer_number, payee, purpose, remarks, img_json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // Only code 0 closes the screen. Other codes show a failure toast and close
                        // the dialog.
                        if (noDataResult.code == 0) {
                            ToastUtil.showToast("提交成功");
                            if (watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            // The result code 171 is set before finish so the calling activity can
                            // tell that a bill was saved.
                            getActivity().setResult(171);
                            getActivity().finish();
                        } else {
                            ToastUtil.showToast("提交失败");
                            if (watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors end here, and nothing is saved.
                        ToastUtil.showToast("提交失败");
                        if (watingDialog.isShowing()){
                            watingDialog.cancel();
                        }
                    }
                });
    }

    @Override
    protected void uploadImg() {
        super.uploadImg();
        // Sends imgPart, which the parent class fills; the response is delivered on the main
        // thread.
        disposable = NetworkRequest.getNetworkApi().uploadBillImgs(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringListDataResult>() {
                    @Override
                    public void accept(StringListDataResult stringListDataResult) throws Exception {
                        // The dialog is cancelled before the code is checked; toSaveData works
                        // with the same watingDialog field.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Only code 0 continues to toSaveData. A two-URL list is serialized by
                        // gson into one JSON array string, and null data sends an empty string.
                        if (stringListDataResult.code == 0) {
                            String img_json = "";
                            if (stringListDataResult.data != null){
                                img_json = gson.toJson(stringListDataResult.data);
                            }
                            toSaveData(img_json);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("图片上传失败");
                        imgUrlList.add("");
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids the binding class looks up.
        return R.layout.fragment_add_bill;
    }
}
