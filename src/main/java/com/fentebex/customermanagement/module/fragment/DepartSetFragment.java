/*
 * Edits or deletes one department. It reads the team id and name from its arguments, loads the
 * team's current leader and parent department from the server, lets the user pick a new leader or
 * parent through OneStageNavigationActivity, and saves or deletes after a confirmation dialog. The
 * para* fields carry the chosen leader id, leader name and parent id between the initial load,
 * onActivityResult and toSaveData, while the TextViews only show names. Every network call shows
 * the base class's waiting dialog, stores its subscription in disposable, and on success finishes
 * the host activity with a result code.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ChooseDepartLeaderAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.IntKeyValue;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.OrganizationResult;
import com.fentebex.customermanagement.model.TeamInfo;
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

/**
 * 功能描述：部门设置
 */

public class DepartSetFragment extends BaseVfourFragment {
    /**
     * Assigned by DepartSetFragment_ViewBinding. The text in tvLeader and tvHigher also serves as
     * the required-field check in popSaveDialog.
     */
    TextView titleTvTitle;
    TextView tvSave;
    EditText etName;
    TextView tvLeader;//部门主管
    TextView tvHigher;//上级部门

    private BottomSheetDialog leaderDialog = null;
    private ChooseDepartLeaderAdapter leaderListAdapter;
    private List<IntKeyValue> leaderList;
    /**
     * Stays -1 only when the fragment has no arguments at all.
     */
    private int team_id = -1;
    private String team_name = "";
    public MaterialDialog deleMaterialDialog;
    public MaterialDialog.Builder deleBuilder;
    private IntKeyValue choosedLeader;//选择的部门主管
    private List<OrganizationResult.Member> memberList;

    /**
     * Stored as a String because it goes into the request map as is, and onActivityResult builds
     * it from an int. While it is empty, toSaveData leaves out both employee fields.
     */
    private String paraLeaderId = "";
    private String paraLeaderName = "";
    /**
     * Parent department id sent as "pid". It is compared with team_id before saving to block a
     * department from becoming its own parent.
     */
    private int paraPid = 0;
    /**
     * Request body for toSaveData. It is created once in initView and reused, so keys put by an
     * earlier save stay in the map unless overwritten.
     */
    private Map<String, Object> mMap;

    /**
     * Stores the id and name under the same keys that initView reads back.
     */
    public static DepartSetFragment newInstance(int pTeamId, String pTeamName) {
        Bundle args = new Bundle();
        args.putInt("team_id", pTeamId);
        args.putString("team_name", pTeamName);
        DepartSetFragment departSetFragment = new DepartSetFragment();
        departSetFragment.setArguments(args);
        return departSetFragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_depart_set;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("部门设置");
        tvSave.setVisibility(View.VISIBLE);
        leaderList = new ArrayList<>();
        mMap = new HashMap<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The userInfo team id is the fallback only when arguments exist but lack "team_id".
            team_id = arguments.getInt("team_id", userInfo.getTeam_id());
            team_name = arguments.getString("team_name");
        }
        etName.setText(team_name);

        // Runs last, so team_id is already resolved when the team info is requested.
        initData();

    }

    /**
     * Fetches the team by team_id and fills in the leader and parent fields. The waiting dialog is
     * created with build.show() the first time and reshown on later calls.
     */
    private void initData() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi().getTeamInfoById(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamInfo>() {
                    @Override
                    public void accept(TeamInfo teamInfo) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        // Code 0 means success. A null data block leaves every field and view
                        // unchanged.
                        if (teamInfo.code == 0) {
                            if (teamInfo.data != null) {
                                TeamInfo.DataBean data = teamInfo.data;
                                // Seeding the para fields from the server means a save without any
                                // new picks still sends the current leader and parent.
                                paraLeaderName = data.employee_name;
                                paraLeaderId = data.employee_id;
                                tvLeader.setText(paraLeaderName);

                                paraPid = data.pid;
                                tvHigher.setText(data.pname);
                            }
                        } else {
                            // Shows the server message when there is one, otherwise a generic
                            // connection message.
                            if (teamInfo.msg != null) {
                                Toast.makeText(getActivity(), teamInfo.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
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

    //主管
    void chooseLeader() {
        // Opens the picker with type 40 and request code 18. The requestCode branch in
        // onActivityResult reads the chosen leader.
        Intent mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mIntent.putExtra("type", 40);
        startActivityForResult(mIntent, 18);
    }

    //上级部门
    void changeHigher() {

        // Passes the enterprise id under "team_id" and the current team under
        // "team_id_cannotchoose". The parent-department branch in onActivityResult is selected by
        // result code 11.
        Intent mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mIntent.putExtra("type", 31);
        mIntent.putExtra("team_id", userInfo.getEnterprise_id());
        mIntent.putExtra("team_id_cannotchoose", team_id);
        startActivityForResult(mIntent, 11);
    }

    //弹出保存窗口
    void popSaveDialog() {
        // Overwrites team_name with the trimmed edit text, so the name that is saved is what the
        // user typed.
        team_name = etName.getText().toString().trim();
        String leader = tvLeader.getText().toString().trim();
        String higher = tvHigher.getText().toString().trim();
        // Checks run in order, and the first failure shows a toast and returns without opening the
        // dialog.
        if (ExampleUtil.isEmpty(team_name)) {
            Toast.makeText(getActivity(), "请填写部门名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(leader)) {
            Toast.makeText(getActivity(), "请选择部门主管", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(higher)) {
            Toast.makeText(getActivity(), "请选择上级部门", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, with team_id 5 and paraPid 5 the save is refused.
        if (team_id == paraPid) {
            Toast.makeText(getActivity(), "上级部门不能设置为本部门", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog and its builder are created lazily on the first call and reused after that.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存部门信息？");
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
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The positive button starts the save before dismissing. The negative button
                    // only dismisses.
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

    //保存
    private void toSaveData() {
        // Does nothing when userInfo is null, so no request is sent.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();

            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            mMap.put("team_id", team_id);
            mMap.put("pid", paraPid);
            mMap.put("team_name", team_name);
            // With no leader id, the employee keys are not put, and any values left from an
            // earlier save stay in the map.
            if (!TextUtils.isEmpty(paraLeaderId)) {
                mMap.put("employee_id", paraLeaderId);
                mMap.put("employee_name", paraLeaderName);
            }

            disposable = NetworkRequest.getNetworkApi().getAddSubDepart(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }

                            // On code 0, finishes the host activity with result code 10. Otherwise
                            // shows the server message or a save-failed toast.
                            if (noDataResult.code == 0) {
                                Intent mIntent = new Intent();
                                getActivity().setResult(10, mIntent);
                                getActivity().finish();
                            } else {
                                if (noDataResult.msg != null) {
                                    Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                                }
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
    }

    //弹出删除窗口
    void popDeleDialog() {
        // Built once like the save dialog, but here the dialog is dismissed before toDele runs.
        if (deleMaterialDialog == null) {
            deleBuilder = new MaterialDialog.Builder(getActivity());
            deleBuilder.title("提示");
            deleBuilder.titleColor(Color.parseColor("#000000"));
            deleBuilder.content("确定删除该部门？");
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
                public void onClick(MaterialDialog dialog, DialogAction which) {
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

    //删除
    private void toDele() {
        // Sends the current user's employee id together with team_id. Nothing happens when
        // userInfo is null.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            Log.i("删除", team_id + "team_id");
            disposable = NetworkRequest.getNetworkApi().getDeleDepart(employee_id, team_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }

                            // Logs the whole response as JSON through the base class's gson.
                            Log.i("删除", gson.toJson(noDataResult) + "哈");
                            // On code 0, finishes the host activity with result code 13. Otherwise
                            // shows the server message or a delete-failed toast.
                            if (noDataResult.code == 0) {
                                Intent mIntent = new Intent();
                                getActivity().setResult(13, mIntent);
                                getActivity().finish();
                            } else {
                                if (noDataResult.msg != null) {
                                    Toast.makeText(getActivity(), noDataResult.msg + "", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                                }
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
    }

    //返回
    void back() {
        // Finishes without setting a result.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == 11) {
                // A missing "heigher_id" gives 0.
                paraPid = data.getIntExtra("heigher_id", 0);
                String higher = data.getStringExtra("heigher_name");
                tvHigher.setText(higher);
            } else if (requestCode == 18) {//返回部门主管
                // The int id becomes a string; for example, id 27 gives "27", and a missing id
                // gives "-1".
                paraLeaderId = data.getIntExtra("id", -1) + "";
                paraLeaderName = data.getStringExtra("name");
                tvLeader.setText(paraLeaderName);
            }
        }
    }

}
