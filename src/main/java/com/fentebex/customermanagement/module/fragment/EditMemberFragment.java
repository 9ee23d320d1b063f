/*
 * Lets the user edit one team member. initView reads employee_id from the arguments and loads that
 * member's record from the server into the form. The department and authority screens send their
 * picks back through onActivityResult. Save and delete each ask for confirmation in a dialog
 * before sending an update or delete request. A successful save updates the matching cached
 * UserInfo entry in SharedPreferences, returns the edited member to the calling activity with
 * result code 12, and sends any picked roles before finishing. The load fills team_id, team_name
 * and paraId, which save and delete then read, and the para* strings are captured in popSaveDialog
 * before toSaveData reads them.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NameValueAdapter;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CheckPositionResult;
import com.fentebex.customermanagement.model.EditEmployeeInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.TeamMemberResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.AuthoritySettingActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields with no access modifier are assigned by EditMemberFragment_ViewBinding in the same
 * package, so they must not be made private. userInfo, userInfoArrayList, gson, disposable,
 * watingDialog and build are not declared here, so they come from BaseVfourFragment.
 */
public class EditMemberFragment extends BaseVfourFragment {

    TextView titleTvTitle;
    TextView tvSave;
    TextView tvDepart;
    EditText etName;
    EditText etPhone;
    EditText etPosition;
    RelativeLayout rlDelect;
    TextView tvTips;
    TextView tvAuthority;
    EditText etDuty;
    /**
     * Department id sent with the update: -1 until getEmployeeInfo succeeds, then replaced by the
     * department picker's result if the user picks one.
     */
    private int team_id = -1;
    private String team_name = "";
    /**
     * Employee id as returned by the server. It is -1 until the load succeeds and is used as the
     * member id in the update, the cache lookup and the delete request.
     */
    private int paraId = -1;
    private BottomSheetDialog setPositionDialog = null;
    private BottomSheetDialog setDutyDialog = null;
    private List<CheckPositionResult.Position> positionList;
    private NameValueAdapter positionListAdapter;
    private StringListAdapter dutyListAdapter;
    private List<String> dutyList;
    /**
     * Role ids returned by AuthoritySettingActivity; null until that screen returns result 52.
     * When non-empty, a successful save is followed by updateAuthority.
     */
    private Object[] roleId;

    /**
     * Stores the id under "employee_id", the key initView reads back.
     */
    public static EditMemberFragment newInstance(int in_employee_id) {

        Bundle args = new Bundle();
        args.putInt("employee_id", in_employee_id);
        EditMemberFragment fragment = new EditMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Read from the arguments in initView and stays 0 if there are none. Used by the load request,
     * the authority screen and updateAuthority.
     */
    private int employee_id;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_member;
    }

    @Override
    public void initView(View rootView) {
        titleTvTitle.setText("编辑成员");
        tvSave.setVisibility(View.VISIBLE);
        rlDelect.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.GONE);
        // The phone field cannot be edited, so the phone that save sends is the one loaded from
        // the server.
        etPhone.setEnabled(false);
        dutyList = new ArrayList<>();
        dutyList.add("ceo");
        dutyList.add("普通员工");
        Bundle arguments = getArguments();
        if (arguments != null) {
            employee_id = arguments.getInt("employee_id");
        }
        getEmployeeInfo();
    }

    /**
     * Opens the navigation screen in mode 33, rooted at the current user's enterprise. The picked
     * department comes back in onActivityResult, which matches on result code 11 rather than this
     * request code.
     */
    void chooseDepart() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 33);
        intent.putExtra("team_name", userInfo.enterprise_name);
        intent.putExtra("team_id", userInfo.enterprise_id);
        startActivityForResult(intent, 11);
    }

    /**
     * The chosen role ids come back in onActivityResult under result code 52 and are held in
     * roleId until save.
     */
    void setAuthority() {
        Intent intent = new Intent(getActivity(), AuthoritySettingActivity.class);
        intent.putExtra("employeeId", employee_id);
        startActivityForResult(intent, 52);
    }


    /**
     * Copies the trimmed form values into the para* fields, then checks them in order: name,
     * phone, position, duty. The first failing check shows a toast and stops. The phone must be
     * exactly 11 characters, so "1380013800" (10 characters) is rejected.
     */
    void popSaveDialog() {
        paraName = etName.getText().toString().trim();
        paraPhone = etPhone.getText().toString().trim();
        paraPosition = etPosition.getText().toString().trim();
        paraDuty = etDuty.getText().toString().trim();
        if (ExampleUtil.isEmpty(paraName)) {
            Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPhone) || paraPhone.length() != 11) {
            Toast.makeText(getActivity(), "请填写11位的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPosition)) {
            Toast.makeText(getActivity(), "请填写职位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraDuty)) {
            Toast.makeText(getActivity(), "请选择行政职级", Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirmation dialog is built on first use and reused on later taps.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存该人员信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Confirming starts the save with the para* values captured above; cancelling
                    // only closes the dialog.
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }


    /**
     * Runs the request on the io scheduler and handles the reply on the main thread so it can
     * touch views. A nonzero code shows the server message if there is one, and a network error
     * shows a fixed toast; the form stays empty in both cases.
     */
    private void getEmployeeInfo() {
        disposable = NetworkRequest.getNetworkApi()
                .editEmployee(employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EditEmployeeInfo>() {
                    @Override
                    public void accept(EditEmployeeInfo editEmployeeInfo) throws Exception {
                        if (editEmployeeInfo.code == 0) {
                            EditEmployeeInfo.DataBean info = editEmployeeInfo.data;
                            // Keeping the loaded department means a save without using the picker
                            // sends the member's current team.
                            team_id = info.team_id;
                            team_name = info.team_name;
                            paraId = info.employee_id;
                            tvDepart.setText(info.team_name);
                            etName.setText(info.employee_name);
                            etPhone.setText(info.phone);
                            etPosition.setText(info.position);
                            etDuty.setText(info.duty);
                        } else {
                            if (editEmployeeInfo.msg != null) {
                                ToastUtil.showToast(editEmployeeInfo.msg);

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Snapshot of the form taken in popSaveDialog. toSaveData and its callback read these rather
     * than the views, so the cache and result get exactly what was sent.
     */
    private String paraName;
    private String paraPhone;
    private String paraPosition;
    private String paraDuty;

    /**
     * Does nothing when userInfo is null. Otherwise it shows the shared waiting dialog, creating
     * it on first use, and sends the update with paraId, the captured fields and team_id.
     */
    private void toSaveData() {
        if (userInfo == null) {
            return;
        }
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi()
                .getUadateMember(paraId, paraName, paraPosition, paraPhone, team_id, paraDuty)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // The waiting dialog is closed before either outcome is handled, so it
                        // never stays up after the reply.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Success path: build the edited member for the caller, update the cached
                        // lists, then either send the roles or finish.
                        if (noDataResult.code == 0) {
                            Intent intent = new Intent();
                            TeamMemberResult effectiveTeamMemberResult = new TeamMemberResult();
                            // MemberMsg is an inner class, so it needs a TeamMemberResult instance
                            // to be created.
                            TeamMemberResult.MemberMsg entity = effectiveTeamMemberResult.new MemberMsg();
                            entity.setTeam_id(team_id);
                            entity.setTeam_name(team_name);
                            entity.setPosition(paraPosition);
                            entity.setPhone(paraPhone);
                            entity.setEmployee_id(paraId);
                            entity.setEmployee_name(paraName);
                            entity.setDuty(paraDuty);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("entity", entity);
                            intent.putExtras(bundle);
                            intent.putExtra("isDele", false);
                            // The result is set before any finish call, so the caller gets it
                            // whether this callback or updateAuthority closes the activity.
                            getActivity().setResult(12, intent);
                            int pos = -1;
                            // Walks the whole cached list; each entry whose employee id equals
                            // paraId gets the new values. That entry then becomes userInfo and is
                            // written as JSON under "user_data_sp", and pos records its index.
                            for (int i = 0; i < userInfoArrayList.size(); i++) {
                                UserInfo info = userInfoArrayList.get(i);
                                if (info.getEmployee_id() == paraId) {
                                    info.setTeam_id(team_id);
                                    info.setTeam_name(team_name);
                                    info.setPosition(paraPosition);
                                    info.setPhone(paraPhone);
                                    info.setEmployee_id(paraId);
                                    info.setEmployee_name(paraName);
                                    info.setDuty(paraDuty);
                                    userInfo = info;
                                    String json = gson.toJson(userInfo);
                                    SpUtils.putString(getContext(), "user_data_sp", json);
                                    pos = i;
                                }
                            }
                            // Puts userInfo back at the matched index so the list keeps its order;
                            // with no match, the list is left unchanged.
                            if (pos >= 0) {
                                userInfoArrayList.remove(pos);
                                userInfoArrayList.add(pos, userInfo);
                            }
                            // The whole list is saved under "user_data_status_sp" even when no
                            // entry matched.
                            String listjson = gson.toJson(userInfoArrayList);
                            SpUtils.putString(getContext(), "user_data_status_sp", listjson);
                            // With roles picked, updateAuthority finishes the activity only if
                            // that request succeeds; otherwise the activity closes here.
                            if (roleId != null && roleId.length != 0) {
                                updateAuthority();
                            } else {
                                getActivity().finish();
                            }
                        } else if (noDataResult.msg != null) {
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the dialog closes and the screen stays open, so the
                        // user can confirm again.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends employee_id and roleId as a second request after the member update. Code 0 finishes
     * the activity; a nonzero code or network error only shows a toast and leaves the screen open.
     */
    private void updateAuthority() {
        disposable = NetworkRequest.getNetworkApi()
                .saveMenuEmployee(employee_id, roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (noDataResult.code == 0) {
                            getActivity().finish();
                            ToastUtil.showToast("设置成功");
                        } else {
                            ToastUtil.showToast(noDataResult.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("权限设置失败");
                    }
                });

    }


    /**
     * Built on the first call to popDeleDialog and reused afterwards.
     */
    public MaterialDialog.Builder deleBuilder;
    public MaterialDialog deleMaterialDialog;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    void popDeleDialog() {
        if (deleMaterialDialog == null) {
            deleBuilder = new MaterialDialog.Builder(getActivity());
            deleBuilder.title("提示");
            deleBuilder.titleColor(Color.parseColor("#000000"));
            deleBuilder.content("确定删除该员工信息？");
            deleBuilder.contentColor(Color.parseColor("#000000"));
            deleBuilder.positiveText("删除");
            deleBuilder.positiveColor(Color.parseColor("#DC2323"));
            deleBuilder.titleGravity(GravityEnum.CENTER);
            deleBuilder.buttonsGravity(GravityEnum.START);
            deleBuilder.negativeText("取消");
            deleBuilder.negativeColor(Color.parseColor("#999999"));
            deleBuilder.cancelable(true);
            deleMaterialDialog = deleBuilder.build();
            deleBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The dialog is dismissed before the delete request starts.
                    if (which == DialogAction.POSITIVE) {
                        deleMaterialDialog.dismiss();
                        toDele();
                    } else if (which == DialogAction.NEGATIVE) {
                        deleMaterialDialog.dismiss();
                    }

                }
            });
        }
        deleMaterialDialog.show();
    }

    /**
     * Does nothing when userInfo is null. Otherwise it sends the current user's employee id
     * together with paraId, so it relies on getEmployeeInfo having set paraId. Success returns
     * result 12 with isDele true and finishes.
     */
    private void toDele() {
        if (userInfo == null) {
            return;
        }
        int employeeId = userInfo.getEmployee_id();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        Log.i("删除", team_id + "team_id");
        disposable = NetworkRequest.getNetworkApi()
                .getDeleMember(employeeId, paraId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.i("删除", gson.toJson(noDataResult) + "哈");
                        if (noDataResult.code == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("isDele", true);
                            getActivity().setResult(12, intent);
                            getActivity().finish();
                        } else if (noDataResult.msg != null) {
                            Toast.makeText(getActivity(), "" + noDataResult.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Closes without setting a result, so the caller gets no edited member.
     */
    void back() {
        getActivity().finish();
    }

    /**
     * Branches on the result code, not the request code, and ignores replies with no data. A
     * department reply without "heigher_id" sets team_id to 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 11) { //11 表示 选择了部门
                team_id = data.getIntExtra("heigher_id", 0);
                team_name = data.getStringExtra("heigher_name");
                tvDepart.setText(team_name);
            } else if (resultCode == 52) {
                // The returned Integer list becomes an Object array, the form passed to
                // saveMenuEmployee.
                roleId = data.getIntegerArrayListExtra("mListId").toArray();
            }
        }
    }
}
