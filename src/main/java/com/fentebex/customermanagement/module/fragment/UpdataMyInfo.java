/*
 * Edit form for the user's own name, birthday, sex, email, contact name and contact phone.
 * getInstance stores the starting values as fragment arguments. initView finds the views, and
 * initData copies those arguments into fields and inputs and then attaches the listeners. Sex and
 * birthday are kept in fields as the radio group and date picker change, while name, email and
 * contact details are read from the inputs only when Save is tapped. Save either closes the screen
 * or sends all values in one request, and the screen closes with result code 46 once the server
 * answers with a message.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UpdataMyInfo extends BaseVfourFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

    private EditText mEtName;
    private TextView mTvBir;
    private EditText mEtMail;
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;
    private TextView mTvSave;
    /**
     * These strings start empty and hold the values sent on save; getModifyInfo refreshes name,
     * mail and contacts from the inputs.
     */
    private String mName = "";
    private RadioButton mCbMan;
    private RadioButton mCbWoman;
    private RadioGroup mRg;
    private String mBir = "";
    private String mSex = "";
    private String mMail = "";
    private EditText mEtContractName;
    private EditText mEtContractPhone;
    private String mContractName = "";
    private String mContractPhone = "";

    @Override
    public void initView(View view) {

        mEtName = (EditText) view.findViewById(R.id.et_name);
        mTvBir = (TextView) view.findViewById(R.id.tv_choose_bir);
        mEtMail = (EditText) view.findViewById(R.id.et_mail);
        mIvTitleBack = (ImageView) view.findViewById(R.id.iv_title_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mTvSave = (TextView) view.findViewById(R.id.tv_save);
        mCbMan = (RadioButton) view.findViewById(R.id.cb_man);
        mCbWoman = (RadioButton) view.findViewById(R.id.cb_woman);
        mRg = (RadioGroup) view.findViewById(R.id.rg);
        mEtContractName = (EditText) view.findViewById(R.id.et_contacts_name);
        mEtContractPhone = (EditText) view.findViewById(R.id.et_contacts_phone);
        // initData writes into the views, so it must run after all the lookups above.
        initData();
    }
    private void initData() {
        // Without arguments the inputs stay blank and neither radio button is checked, so mSex
        // stays empty until the user picks one.
        Bundle arguments = getArguments();
        if (arguments!=null){
            // getString returns null for a missing key; the TextUtils.isEmpty checks below treat
            // null as empty.
            mSex = arguments.getString("sex");
            mBir = arguments.getString("bir");
            mMail = arguments.getString("email");
            mContractName = arguments.getString("contacts_name");
            mContractPhone = arguments.getString("contacts_phone");
            // The name comes from the inherited userInfo, not from the arguments.
            if (!TextUtils.isEmpty(userInfo.getEmployee_name())){
                mEtName.setText(userInfo.getEmployee_name());
            }
            if (!TextUtils.isEmpty(mMail)){
                mEtMail.setText(mMail);
            }
            if (!TextUtils.isEmpty(mContractName)){
                mEtContractName.setText(mContractName);
            }
            if (!TextUtils.isEmpty(mContractPhone)){
                mEtContractPhone.setText(mContractPhone);
            }
            // Any value other than "女", including null, checks the man button. mSex keeps the
            // argument value because the group listener is attached only at the end of initData.
            if ("女".equals(mSex)){
                mCbWoman.setChecked(true);
            }else{
                mCbMan.setChecked(true);
            }
        }
        mTitleTvTitle.setText("更新个人信息");
        mIvTitleBack.setOnClickListener(this);
        mTvBir.setOnClickListener(this);

        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setOnClickListener(this);

        // Attached last, so the setChecked call above does not overwrite mSex.
        mRg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.tv_save:
                // The inputs are read first so that both the emptiness check and the request see
                // the current text.
                getModifyInfo();
                // Contact name and phone are not part of this check. For example, if only a
                // contact phone is typed and the other four values are empty, the screen closes
                // without sending anything.
                if (TextUtils.isEmpty(mName) && TextUtils.isEmpty(mBir) && TextUtils.isEmpty(mSex) && TextUtils.isEmpty(mMail)) {
                    getActivity().finish();
                } else {
                    upDataMyInfo(userInfo.getUser_id(),mName,mBir,mSex,mMail);
                }
                break;
            case R.id.tv_choose_bir:
                selectYearMonthDay();
                break;
        }
    }

    private void getModifyInfo() {
        // The values are trimmed, so input made only of spaces counts as empty.
        mName = mEtName.getText().toString().trim();
        mContractPhone = mEtContractPhone.getText().toString().trim();
        mContractName = mEtContractName.getText().toString().trim();
        mMail = mEtMail.getText().toString().trim();
    }

    private void upDataMyInfo(int user_id, String name, String bir, String sex, String mail) {
        // The request runs on an IO thread and is answered on the main thread. Contact name and
        // phone are taken from the fields, not from the parameters.
        disposable = NetworkRequest.getNetworkApi()
                .updataMyInfoBean(user_id,name,bir,sex,mail,mContractName,mContractPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        // Any non-empty msg is shown and closes the screen, whatever it says. An
                        // empty msg leaves the form open with no feedback.
                        if (!TextUtils.isEmpty(result.msg)){
                            ToastUtil.showToast(result.msg);
                            // The caller receives result code 46 with no data Intent.
                            getActivity().setResult(46,null);
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only a toast appears, and the form stays open for another
                        // try.
                        ToastUtil.showToast("更新个人信息失败");
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id not listed here leaves mSex unchanged.
        switch (checkedId){
            case R.id.cb_man:
                mSex = "男";
                break;
            case R.id.cb_woman:
                mSex = "女";
                break;
        }
    }

    //相隔框，选择年月日
    DatePicker picker;
    private void selectYearMonthDay() {
        // The picker is built once and reused, so its last selection and listeners carry over to
        // later openings.
        if (picker == null){
            picker = new DatePicker(getActivity());
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            // Dates outside this start and end range cannot be picked. The default selection set
            // below falls inside the range.
            picker.setRangeStart(1963, 8, 29);//起始日期
            picker.setRangeEnd(2025, 12, 30);//结束日期
            picker.setSelectedItem(1993, 1, 1);//默认的为1月份
            picker.setWeightEnable(true);
        LineConfig config = new LineConfig();
            config.setVisible(true);
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            config.setAlpha(120);//线透明度
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The parts are joined with '-' exactly as the picker supplies them; for
                    // example, "1993", "06" and "15" would give "1993-06-15".
                    mBir = year + "-" + month + "-" + day;
                    mTvBir.setText(mBir);
                }
            });
            picker.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });

        }
        picker.show();
    }

    /**
     * The bundle keys must match the ones initData reads, or those values arrive as null.
     */
    public static UpdataMyInfo getInstance(String sex,String bir,String email,String contacts_name,String contacts_phone){
        Bundle bundle = new Bundle();
        bundle.putString("sex",sex);
        bundle.putString("bir",bir);
        bundle.putString("email",email);
        bundle.putString("contacts_name", contacts_name);
        bundle.putString("contacts_phone", contacts_phone);
        UpdataMyInfo fragment = new UpdataMyInfo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.updata_my_info;
    }
}
