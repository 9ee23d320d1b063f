/*
 * Shows the logged-in employee's profile and opens the edit screen. initView first shows the
 * cached employee id, then getPersonalInfo fetches the full profile. On success it fills the views
 * and stores sex, email, birthday and contact fields for the edit screen. On failure it falls back
 * to the cached userInfo. modifyInfo sends the stored fields to OneStageNavigationActivity. When
 * that screen returns result code 46, onActivityResult reloads the saved user JSON and fetches the
 * profile again.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.MyInfo;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/* 人员信息查询  */

public class PersonalMsgActivity extends BaseFragmentActivity {

    /*员工编号*/
    TextView tvEmployeeNum;
    /*入职时间*/
    TextView tvEnterData;
    /*所属团队*/
    TextView tvBeloneTeam;
    /*工作岗位*/
    TextView tvWorkPosition;
    /*性别*/
    TextView tvSex;
    /*生日*/
    TextView tvBir;
    /*邮箱*/
    TextView tvMail;
    /*手机号*/
    TextView tvPhone;
    /*管理等级*/
    TextView tvAdmin;
    /*联系人*/
    TextView tvContactsName;
    /*联系人电话*/
    TextView tvContactsNum;

    /**
     * Screen title, set in code to "个人信息".
     */
    TextView title_tv_title;

    View rootView;

    /**
     * One intent is created in initView and reused on every edit, so its extras are overwritten
     * with the latest values on each call.
     */
    private Intent intent;
    /**
     * These five fields are filled only after a successful fetch; until then they are null, and
     * modifyInfo passes null extras.
     */
    private String intent_sex;
    private String intent_email;
    private String intent_birthday;
    private String intent_contacts_name;
    private String intent_contacts_phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_msg;
    }

    @Override
    public void initView() {
        marginTopBar(rootView);
        intent = new Intent(PersonalMsgActivity.this, OneStageNavigationActivity.class);
        // The cached id appears at once, before the network reply, and is replaced when the fetch
        // succeeds.
        if (userInfo!=null){
            tvEmployeeNum.setText(userInfo.getEmployee_id()+"");
        }
        title_tv_title.setText("个人信息");
        getPersonalInfo();
    }



    /* 修改信息*/
    void modifyInfo(){
        // Type 124 selects the edit screen in the shared navigation activity; request code 46 is
        // passed, but onActivityResult checks only the result code.
        intent.putExtra("type", 124);//修改信息
        intent.putExtra("sex",intent_sex);
        intent.putExtra("email",intent_email);
        intent.putExtra("bir",intent_birthday);
        intent.putExtra("contacts_name",intent_contacts_name);
        intent.putExtra("contacts_phone",intent_contacts_phone);
        startActivityForResult(intent,46);
    }


    /* 获取个人信息*/
    private void getPersonalInfo() {
        // Without a logged-in user, no request is made and the views keep their layout defaults.
        if (userInfo==null){
            return;
        }
        disposable=NetworkRequest.getNetworkApi().getMyInfoBean(userInfo.getEmployee_id()).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MyInfo>() {
            @Override
            public void accept(MyInfo myInfo) throws Exception {
                if (myInfo.code==0) {
                    MyInfo.DataBean myInfoData = myInfo.data;
                    intent_sex=myInfoData.sex;
                    intent_email=myInfoData.email;
                    intent_birthday=myInfoData.birthday;
                    intent_contacts_name=myInfoData.contacts_name;
                    intent_contacts_phone=myInfoData.contacts_phone;
                    // Null text fields are shown as "", so an absent value clears the old text
                    // instead of keeping it.
                    tvEnterData.setText(myInfoData.entry_date==null?"":myInfoData.entry_date);
                    tvEmployeeNum.setText(myInfoData.employee_id + "");
                    tvBeloneTeam.setText(myInfoData.team_name==null?"":myInfoData.team_name);
                    tvSex.setText(myInfoData.sex==null?"":myInfoData.sex);
                    tvBir.setText(myInfoData.birthday==null?"":myInfoData.birthday);
                    tvMail.setText(myInfoData.email==null?"":myInfoData.email);
                    tvPhone.setText(myInfoData.phone + "");
                    tvAdmin.setText(myInfoData.duty);
                    tvContactsName.setText(myInfoData.contacts_name);
                    tvContactsNum.setText(myInfoData.contacts_phone);
                } else {
                    // A failed reply with no msg leaves the screen as it is and shows no toast.
                    if (myInfo.msg!=null){
                        ToastUtil.showToast(myInfo.msg);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On a network error, the cached login data fills only id, team, duty and phone;
                // entry date and sex are blanked.
                ToastUtil.showToast("个人信息加载失败");
                tvEmployeeNum.setText(userInfo.getEmployee_id()+"");
                tvEnterData.setText("");
                tvBeloneTeam.setText(userInfo.getTeam_name());
                tvAdmin.setText(userInfo.getDuty());
                tvSex.setText("");
                tvPhone.setText(userInfo.getPhone());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 46 triggers a reload; other results, such as a back press, leave the
        // screen unchanged.
        if (resultCode==46){
            // Refreshes userInfo from the shared preference "user_data_sp", so the cached copy
            // matches the stored data before the profile is fetched again.
            strUserData = SpUtils.getString(PersonalMsgActivity.this, "user_data_sp", "");
            if (!ExampleUtil.isEmpty(strUserData)) {
                userInfo = gson.fromJson(strUserData, UserInfo.class);
                tvEmployeeNum.setText(userInfo.getEmployee_id()+"");
            }
            // The fetch runs even when the stored JSON is empty, and then it uses the old
            // userInfo.
            getPersonalInfo();
        }
    }


}
