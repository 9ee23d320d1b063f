/*
 * Collects a project's closing figures in a form and sends them in one request. getInstance stores
 * the project name, id and starting money in the arguments. initView shows the name and money from
 * them and routes the back, date and commit taps to onClick. selectTime writes the picked date
 * into contract_date. commit sends that date with the trimmed text of the five fields, and only
 * the money is required.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目完成总结: closes a project with its final money, payment type, product, business and service
 * notes and contract date (appteam/completeProject). A saved summary posts 10011 so the project
 * lists reload.
 */
public class ProjectSummaryFragment extends BaseVfourFragment implements View.OnClickListener {

    /**
     * Set once in initView from the arguments, then sent with the summary.
     */
    private int project_id;
    private EditText etProjectMoney;   //项目金额
    private EditText etPaymentType;    //付款方式
    private EditText etProduct;        //产品
    private EditText etBusinessBody;   //商务总结
    private EditText etServiceBody;    //服务总结
    private TextView tvContractDate;   //合同签订日期
    /**
     * Set only by the date picker's callback. If no date is picked, commit sends it with this
     * initial value.
     */
    private String contract_date = "";

    /**
     * The money is passed as a string and becomes the editable field's starting text.
     */
    public static ProjectSummaryFragment getInstance(String proName, int project_id, String project_money) {
        ProjectSummaryFragment fragment = new ProjectSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("proName", proName);
        bundle.putInt("project_id", project_id);
        bundle.putString("project_money", project_money);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_summary;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created through
        // getInstance.
        project_id = bundle.getInt("project_id");

        ((TextView) view.findViewById(R.id.title_tv_title)).setText("项目总结");
        ((TextView) view.findViewById(R.id.tv_project_name)).setText(bundle.getString("proName"));
        etProjectMoney = view.findViewById(R.id.et_project_money);
        etProjectMoney.setText(bundle.getString("project_money"));
        etPaymentType = view.findViewById(R.id.et_payment_type);
        etProduct = view.findViewById(R.id.et_product);
        etBusinessBody = view.findViewById(R.id.et_business_body);
        etServiceBody = view.findViewById(R.id.et_service_body);
        tvContractDate = view.findViewById(R.id.tv_contract_date);

        view.findViewById(R.id.iv_title_back).setOnClickListener(this);
        tvContractDate.setOnClickListener(this);
        view.findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_contract_date:
                selectTime();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void selectTime() {
        DatePicker picker = new DatePicker(getActivity());
        picker.setCanLoop(true);                             //不禁用循环
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        // mThisYear is a string and must hold digits, or parseInt throws here. If the current year
        // is Y, the picker covers month 10 day 14 of Y-2 through month 11 day 11 of Y+5.
        picker.setRangeStart(Integer.parseInt(BaseApplication.mThisYear) - 2, 10, 14);
        picker.setRangeEnd(Integer.parseInt(BaseApplication.mThisYear) + 5, 11, 11);
        picker.setSelectedItem(Integer.parseInt(BaseApplication.mThisYear), BaseApplication.mMonth, BaseApplication.mDay);
        picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
        config.setVisible(true);
        config.setColor(Color.parseColor("#FF7723"));
        picker.setPressedTextColor(Color.parseColor("#FF7723"));
        // The title uses a fully transparent color, so it is never visible.
        picker.setTitleTextColor(Color.parseColor("#00000000"));
        picker.setSelectedTextColor(Color.parseColor("#FF7723"));
        picker.setSubmitTextColor(Color.parseColor("#FF7723"));
        config.setAlpha(120);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's three strings are joined with dashes exactly as given, without
                // reformatting, and the same text is both shown and sent.
                contract_date = year + "-" + month + "-" + day;
                tvContractDate.setText(contract_date);
            }
        });
        picker.show();
    }

    private void commit() {
        // Only the money is checked. An entry of spaces alone trims to empty and stops the send.
        String project_money = etProjectMoney.getText().toString().trim();
        if (TextUtils.isEmpty(project_money)) {
            ToastUtil.showToast("请填写项目金额");
            return;
        }
        // The arguments follow the API method's parameter order: id, money, payment type, product,
        // business note, service note, date. Reordering them would send fields under the wrong
        // names.
        disposable = NetworkRequest.getNetworkApi().saveSummary(project_id, project_money,
                etPaymentType.getText().toString().trim(), etProduct.getText().toString().trim(),
                etBusinessBody.getText().toString().trim(), etServiceBody.getText().toString().trim(), contract_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // The server's message is shown for any code, so a rejection explains
                        // itself.
                        ToastUtil.showToast(noDataResult.msg);
                        // Only a saved summary reloads the lists and closes the screen.
                        if (noDataResult.code == 0) {
                            // The message carries no payload; its id alone tells listeners to
                            // reload.
                            EventBus.getDefault().post(new EventBusMsg(10011, null));
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After a network failure the screen stays open with the form as entered,
                        // so the user can try again.
                        ToastUtil.showToast("操作失败");
                    }
                });
    }
}
