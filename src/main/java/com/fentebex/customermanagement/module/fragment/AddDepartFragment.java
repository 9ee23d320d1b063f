/*
 * Creates a sub-department under a parent team. newInstance packs the parent id and name into the
 * arguments, and initView shows the name and prepares the request map and a parent-picker intent.
 * A picker reply in onActivityResult can replace the parent. Tapping save (wired in
 * AddDepartFragment_ViewBinding) checks the name and asks for confirmation. toSaveData then posts
 * the name and parent id on an IO thread and, on success, finishes the host activity with result
 * code 9.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加子部门
 */
public class AddDepartFragment extends BaseVfourFragment {

    /**
     * These four views are assigned by AddDepartFragment_ViewBinding and set back to null by its
     * unbind.
     */
    EditText etName;

    TextView titleTvTitle;

    TextView tvSave;

    TextView tvDepart;
    /**
     * Parent id sent as pid. It stays -1 only if there are no arguments and no parent is picked.
     */
    private int team_id= -1;
    private String team_name="";

    private String paraName;

    private Map<String,Object> mMap;
    private Intent mIntent;
    /**
     * Puts the parent team's id and name in the arguments, where initView reads them back.
     */
    public static AddDepartFragment newInstance(int teamId,String teamName,int teamIndex) {
        Bundle args = new Bundle();
        args.putInt("team_id",teamId);
        args.putString("team_name",teamName);
        args.putInt("team_index",teamIndex);
        AddDepartFragment fragment = new AddDepartFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_depart;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("添加子部门");
        tvSave.setVisibility(View.VISIBLE);
        mMap = new HashMap<>();
        // pid starts as the enterprise id, but toSaveData overwrites it with team_id, so the value
        // actually sent is the last parent set.
        mMap.put("pid",userInfo.getEnterprise_id());
        // Built once here and reused by every chooseDepart call, so the picker always receives the
        // enterprise id and name rather than the currently chosen parent.
        mIntent = new Intent(getActivity(), OneStageNavigationActivity.class);
        mIntent.putExtra("type", 33);
        mIntent.putExtra("team_id", userInfo.getEnterprise_id());
        mIntent.putExtra("team_name", userInfo.enterprise_name);
        mIntent.putExtra("isShow", true);

        // Arguments from newInstance replace the defaults and show the parent name; without
        // arguments tvDepart keeps its layout text.
        Bundle bundle = getArguments();
        if (null != bundle){
            team_id = bundle.getInt("team_id");
            team_name = bundle.getString("team_name");
            tvDepart.setText(team_name);
        }


    }

    /**
     * Bound to back_layout; it closes the whole host activity, not just this fragment.
     */
    void back() {
        getActivity().finish();
    }

    void chooseDepart(){
        // Uses request code 11, but onActivityResult matches the reply by result code 11 rather
        // than by request code.
        startActivityForResult(mIntent, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with data and result code 11 is used; heigher_id falls back to 0 if
        // missing. For example, a reply carrying id 7 and name X sets team_id to 7 and shows X.
        if (data != null && resultCode == 11) {
            team_id = data.getIntExtra("heigher_id", 0);
            String heighName = data.getStringExtra("heigher_name");
            tvDepart.setText(heighName);
        }
    }

    /**
     * 保存编辑
     */
    void popSaveDialog() {
       // Trimmed before the emptiness check, so surrounding spaces are never sent as part of the
       // name.
       paraName = etName.getText().toString().trim();
        boolean isName = ExampleUtil.isEmpty(paraName);

        if (isName) {
            Toast.makeText(getActivity(), "请填写部门名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // The confirm dialog is built once and reused; paraName is read again on each save tap, so
        // the dialog always saves the latest name.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定添加该子部门信息？");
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
                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                    // Positive starts the request and then dismisses; the result arrives later on
                    // the main thread.
                    if (dialogAction == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (dialogAction == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    private void toSaveData() {
        // Returns without sending anything when userInfo is null.
        if (userInfo == null) return;
        userInfo.getEmployee_id();
        // One waiting dialog is reused across saves and is shown only if it is not already
        // visible.
        if (watingDialog == null)
            watingDialog = build.show();
        else if (!watingDialog.isShowing())
            watingDialog.show();
        mMap.put("team_name",paraName);
        mMap.put("pid",team_id);
        // The subscription is kept in disposable. The request runs on an IO thread, and both
        // callbacks run on the main thread, hiding the waiting dialog before touching the UI.
        disposable = NetworkRequest.getNetworkApi()
                .getAddSubDepart(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (watingDialog!=null&&watingDialog.isShowing())
                            watingDialog.cancel();
                        // Code 0 is success: result code 9 with an empty intent goes back to
                        // whatever started the host activity. Any other code shows the server's
                        // msg, or a generic "add failed" text when msg is null.
                        if (result.code==0){
                            Intent intent = new Intent();
                            getActivity().setResult(9, intent);
                            getActivity().finish();

                        }else {
                            if (result.msg != null)
                                Toast.makeText(getActivity(),result.msg , Toast.LENGTH_SHORT).show();
                            else {
                                Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog!=null&&watingDialog.isShowing())
                            watingDialog.cancel();
                        // Any error raised by the request or its mapping ends here with a generic
                        // "failed, please retry" message.
                        Toast.makeText(getActivity(), "操作失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
