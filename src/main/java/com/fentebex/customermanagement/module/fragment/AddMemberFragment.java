/*
 * A form screen that adds one member with name, phone, position, department and at least one role,
 * then sends it to the server. initView reads the department from the arguments and prepares the
 * role list and request map. popSaveDialog checks the inputs, stores them in the para fields and
 * asks for confirmation; the positive button runs toSaveData, which builds the parameter map and
 * posts it with the role ids. setRole and chooseDepartment open a picker activity, and
 * onActivityResult writes the chosen department id and role ids back into the fields toSaveData
 * reads. On success the host activity gets result code 3 and finishes.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberFragment extends BaseVfourFragment {

    TextView titleTvTitle;//标题
    TextView tvSave;//保存
    EditText etName;//姓名
    EditText etPhone;//手机号
    TextView tvDepart;//所在部门
    EditText etPosition;//职位
    TextView tv_role;//角色


    /**
     * Stays 0 unless the arguments carry "user_id"; newInstance does not put one, and toSaveData
     * only sends it when it is nonzero.
     */
    private int user_id;//该用户id
    /**
     * Request parameters for getSaveMember; created once in initView, and every key is written
     * again on each submit.
     */
    private Map<String, Object> mMap;
    /**
     * -1 until the arguments or a department pick supply an id.
     */
    private int team_id = -1;//部门id
    private String team_name = "";//部门名称
    private BottomSheetDialog setDutyDialog = null;//职位

    private List<String> dutyList;
    private StringListAdapter dutyListAdapter;

    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;

    /**
     * Role ids from the role picker; replaced on every pick, sent to the picker as the current
     * selection, and must hold at least one id before saving.
     */
    private ArrayList<Integer> roleId;
    private String paraName, paraPhone, paraPosition;

    /**
     * Fixes the starting department shown in tvDepart and used as team_id.
     */
    public static AddMemberFragment newInstance(int team_id, String team_name) {

        Bundle args = new Bundle();
        args.putInt("team_id", team_id);
        args.putString("team_name", team_name);
        AddMemberFragment fragment = new AddMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_addmember;
    }


    @Override
    public void initView(View saveView) {
        mMap = new HashMap<>();
        //设置布局标题
        titleTvTitle.setText("添加成员");
        //初始化保存按钮
        tvSave.setVisibility(View.VISIBLE);
        //初始化角色容器
        roleId = new ArrayList<>();
        // Bundle.getInt gives 0 for a missing key, so a bundle without "team_id" replaces the -1
        // default with 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            user_id = bundle.getInt("user_id");//该用户id
            team_id = bundle.getInt("team_id");//部门id
            team_name = bundle.getString("team_name");//部门名字
            tvDepart.setText(team_name);
        }
        initData();
    }


    private void initData() {
        // Two fixed labels; nothing else in this class reads the list.
        dutyList = new ArrayList<>();
        dutyList.add("ceo");
        dutyList.add("普通员工");
    }

    /**
     * 弹出提示保存的框
     */
    void popSaveDialog() {
        // Trimmed values are kept in fields because toSaveData runs later from the dialog callback
        // and reads them from there.
        paraName = etName.getText().toString().trim();
        paraPhone = etPhone.getText().toString().trim();
        paraPosition = etPosition.getText().toString().trim();
        if (ExampleUtil.isEmpty(paraName)) {
            Toast.makeText(getActivity(), "请填写姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked here: the trimmed phone must be exactly 11 characters.
        if (ExampleUtil.isEmpty(paraPhone) || paraPhone.length() != 11) {
            Toast.makeText(getActivity(), "请填写11位的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPosition)) {
            Toast.makeText(getActivity(), "请填写职位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (roleId.size() == 0) {
            Toast.makeText(getActivity(), "请选择至少一个角色", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is built once and cached; later calls only show it again with the same
        // callback.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定添加该人员信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("添加");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);

            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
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
     * 与接口交互，实现添加成员逻辑
     */
    private void toSaveData() {
        // Nothing is sent when userInfo is null; otherwise the wait dialog is shown, or reused if
        // it already exists, before the request.
        if (userInfo != null) {
            userInfo.getEmployee_id();
            //接口交互
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            mMap.put("phone", paraPhone);
            mMap.put("employee_name", paraName);
            mMap.put("position", paraPosition);
            mMap.put("team_id", team_id);
            // employeeId is the logged-in user making the request, separate from the member being
            // added.
            mMap.put("employeeId", userInfo.getEmployee_id());

            if (user_id != 0) {
                mMap.put("user_id", user_id);
            }
            //角色
            Object[] inta = roleId.toArray();

            // Role ids travel as an Object array beside the map; the reply is handled on the main
            // thread.
            disposable = NetworkRequest.getNetworkApi().getSaveMember(mMap, roleId.toArray()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult saveResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 ends the screen with result 3; otherwise the server message
                            // is shown, or a generic add-failed toast when there is none.
                            if (saveResult.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(3, intent);
                                getActivity().finish();
                            } else if (saveResult.msg != null) {
                                Toast.makeText(getActivity(), saveResult.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A network error closes the wait dialog and asks the user to retry,
                            // keeping the form as it was.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 返回键的处理
     */
    void back() {
        getActivity().finish();
    }


    /**
     * 角色权限
     */
    void setRole() {
        // Opens the role picker with request code 1; onActivityResult matches this one by
        // requestCode.
        Intent intent = new Intent(getContext(), OneStageNavigationActivity.class);
        intent.putExtra("selectRole", true);
        intent.putExtra("roleList", roleId);
        intent.putExtra("type", 305);
        startActivityForResult(intent, 1);
    }


    // 选择部门
    void chooseDepartment() {
        // The picker is rooted at the user's enterprise so any department inside it can be chosen;
        // the reply comes back with result code 11.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 33);
        //部门只能选在用户企业下面的部门
        intent.putExtra("team_id", userInfo.getEnterprise_id());
        intent.putExtra("team_name", userInfo.enterprise_name);
        intent.putExtra("isShow", true);
        startActivityForResult(intent, 11);
    }

    //选择部门、角色回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (resultCode == 11) {
                //部门
                int bm_team_id = data.getIntExtra("heigher_id", 0);
                team_id = bm_team_id;
                String name = data.getStringExtra("heigher_name");
                tvDepart.setText(name);
            } else if (requestCode == 1) {
                // Roles are replaced, not merged; the label only changes when the picker returns a
                // non-empty name string.
                roleId.clear();
                ArrayList<Integer> selectMember = data.getIntegerArrayListExtra("roleList");
                String roleName = data.getStringExtra("roleListStr");
                if (!TextUtils.isEmpty(roleName)) {
                    tv_role.setText(roleName);
                }
                roleId.addAll(selectMember);
            }
        }
    }
}
