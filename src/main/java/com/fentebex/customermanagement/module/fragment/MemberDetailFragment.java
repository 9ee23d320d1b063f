/*
 * Shows one employee's profile, loaded from the server by employee_id. newInstance puts
 * employee_id and the flags into the arguments; initView reads them, decides whether the edit
 * button is shown and starts connctNet, which fills the views when the reply has code 0. toEdit
 * opens the editor with request code 12. When the editor returns result code 12, onActivityResult
 * posts an EventBus message and then either finishes, when the employee was deleted, or reloads
 * the profile. connctNet and toTel share telDialog, and each load resets it.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.MyInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.PopupDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MemberDetailFragment extends BaseVfourFragment{

    ImageView ivHead;
    TextView tvPhone;
    TextView tvClass;
    TextView tvDepart;
    TextView tvContractName;
    TextView tvContractPhone;
    TextView tvName;
    TextView tvPosition;
    TextView tvEmployeeNum;
    TextView tvBir;
    TextView tvSex;
    TextView tvMail;
    View title;
    TextView titleTvTitle;
    TextView tvEnterData;
    TextView tvEdit;
    TextView tvBeloneTeam;
    private PopupDialog telDialog;
    private boolean isShowTitle;
    private boolean hide_edit; //是否可以修改
    private int employee_id;
    /**
     * Leaves hide_edit out of the bundle, so getBoolean reads false and the edit button is shown.
     */
    public static MemberDetailFragment newInstance(int employee_id,boolean isShowTitle){
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id",employee_id);
        bundle.putBoolean("isShowTitle",isShowTitle);
        MemberDetailFragment memberDetailFragment = new MemberDetailFragment();
        memberDetailFragment.setArguments(bundle);
        return memberDetailFragment;
    }
    public static MemberDetailFragment newInstance(int employee_id,boolean isShowTitle,boolean hide){
        Bundle bundle = new Bundle();
        bundle.putInt("employee_id",employee_id);
        bundle.putBoolean("isShowTitle",isShowTitle);
        bundle.putBoolean("hide_edit",hide);
        MemberDetailFragment memberDetailFragment = new MemberDetailFragment();
        memberDetailFragment.setArguments(bundle);
        return memberDetailFragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_detail;
    }

    @Override
    public void initView(View view) {
        // With no arguments, employee_id stays 0 and both flags stay false, and the profile is
        // still requested for id 0.
        Bundle mBundle = getArguments();
        if (mBundle!=null) {
            isShowTitle = mBundle.getBoolean("isShowTitle");
            hide_edit = mBundle.getBoolean("hide_edit");
            employee_id = mBundle.getInt("employee_id");
        }
        if (hide_edit){
            tvEdit.setVisibility(View.GONE);
        }else {
            tvEdit.setVisibility(View.VISIBLE);
            tvEdit.setText("编 辑");
        }
        title.setVisibility(View.GONE);
        titleTvTitle.setText("成员详细信息");
        connctNet();
    }

    private void connctNet(){
        disposable = NetworkRequest.getNetworkApi().getMyInfoBean(employee_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyInfo>() {
                    @Override
                    public void accept(MyInfo myInfo) throws Exception {
                        // Only code 0 updates the views; any other code leaves them unchanged and
                        // shows nothing. The avatar URL is a fixed server prefix joined with
                        // head_img, and a bundled drawable is shown when loading fails.
                        if (myInfo.code==0){
                            MyInfo.DataBean data = myInfo.data;
                            GlideApp.with(getContext()).load("https://www.app-server.example/sale"+data.head_img).error(R.drawable.reny).into(ivHead);
                            tvPhone.setText(data.phone+"");
                            // Clearing the dialog makes toTel build a new one with the freshly
                            // loaded number.
                            telDialog = null;
                        tvClass.setText(data.duty);
                        tvDepart.setText(data.team_name);
                        tvContractName.setText(data.contacts_name);
                        tvContractPhone.setText(data.contacts_phone);
                        tvName.setText(data.employee_name);
                        tvPosition.setText(data.position);
                        // Concatenating with an empty string makes setText receive text; a numeric
                        // value passed directly would be looked up as a string resource id.
                        tvEmployeeNum.setText(data.employee_id+"");
                        tvBir.setText(data.birthday);
                        tvSex.setText(data.sex);
                        tvMail.setText(data.email);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only network or parsing errors reach this toast; a reply with a non-zero
                        // code is silently ignored above.
                        ToastUtil.showToast("个人信息获取失败");
                    }
                });
    }

    void toTel(){
        String phone_main = tvPhone.getText().toString();
        if (!TextUtils.isEmpty(phone_main)) {
            // The dialog is built on the first call after each profile load and keeps that phone
            // number until the next load.
            if (telDialog==null){
                telDialog = new PopupDialog(getActivity(),phone_main);
            }
            telDialog.show();
        }
    }
    void toEdit(){
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        // The request code 12 is not checked on return; onActivityResult tests for the result code
        // 12 instead.
        intent.putExtra("type", 32);
        intent.putExtra("employee_id",employee_id);
        startActivityForResult(intent,12);
    }
    void back(){
        getActivity().finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null) {
            Log.i("requestCode", requestCode + "Code");
            // Only the result code matters here, and a reply with no data intent or another result
            // code is ignored. Message 10006 is posted before the branch, so subscribers are told
            // about both edits and deletions.
            if (resultCode == 12) {
                boolean isDele = data.getBooleanExtra("isDele", false);
                EventBus.getDefault().post(new EventBusMsg(10006,null));
                if (isDele) {
                    getActivity().finish();
                }else {
                    connctNet();
                }
            }
        }
    }
}
