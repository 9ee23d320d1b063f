/*
 * Shows one warehouse record and lets the user create a new one or edit an existing one. The
 * arguments packed by getInstansce set the mode. initView reads them, fills the inputs from the
 * passed Wharehouse when not adding, and then changeStatus switches the widgets between read-only
 * and editable. Pressing save trims and checks the inputs into the para fields and asks for
 * confirmation, then sends either the add or the edit request. A response code of 0 returns result
 * code 33 to the host activity and closes it; the responsible person is picked in another screen
 * and comes back through onActivityResult.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 新增或编辑仓库的
 */
public class AddOrEditWharehouseFragment extends BaseVfourFragment {
    TextView titleTvTitle;
    TextView tvSave;
    EditText etWharehouse;
    EditText etAddress;
    TextView tvName;
    TextView tvPhone;
    View vPhone;
    RelativeLayout rlPhone;
    EditText etRemark;
    ImageView ivEdit;

    private boolean isEditable = false;//是否可编辑
    private boolean isAdd = false;//是否是新增
    /**
     * Stays -1 unless the arguments hold a store id, and toSaveEditData refuses to send anything
     * while it is -1.
     */
    private int store_id = -1;
    /**
     * Set from userInfo first in initView, then replaced by the argument value whenever arguments
     * exist, so the caller's id wins.
     */
    private int enterprise_id = -1;

    /**
     * The para fields hold the trimmed input captured by the save click; the save requests read
     * them later, when the confirmation is accepted.
     */
    private String paraWharehouse = "";
    private String paraAddress = "";
    /**
     * Id of the responsible employee, taken from the edited record or from the picker result; it
     * stays -1 if neither set it.
     */
    private int paraEmployeeId = -1;
    private String paraRemark = "";
    /**
     * Record being edited; it is only read from the arguments when not adding.
     */
    private WharehouseListResult.Wharehouse entity;

    /**
     * Packs all options into the arguments Bundle so they survive re-creation of the fragment; the
     * enterprise id travels under the key mEnterprise_id, which initView reads back.
     */
    public static AddOrEditWharehouseFragment getInstansce(boolean isEditable, boolean isAdd, int enterprise_id, int store_id, WharehouseListResult.Wharehouse entity) {
        AddOrEditWharehouseFragment fragment = new AddOrEditWharehouseFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEditable", isEditable);
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putInt("store_id", store_id);
        bundle.putSerializable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_or_edit_wharehouse;
    }

    @Override
    public void initView(View rootView) {
        // The user's enterprise id is only a fallback, because the argument read below replaces it
        // whenever a Bundle is present.
        if (userInfo != null) {
            enterprise_id = userInfo.getEnterprise_id();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            isEditable = bundle.getBoolean("isEditable", false);
            isAdd = bundle.getBoolean("isAdd", false);
            enterprise_id = bundle.getInt("mEnterprise_id");
            store_id = bundle.getInt("store_id", -1);
            // Any failure while reading or showing the record, such as a cast error, is swallowed
            // and leaves the inputs empty or partly filled.
            try {
                if (!isAdd) {
                    entity = (WharehouseListResult.Wharehouse) bundle.getSerializable("entity");
                    if (entity != null) {
                        etWharehouse.setText(entity.getStore_name());
                        etAddress.setText(entity.getAddress());
                        tvName.setText(entity.getEmployee_name());
                        tvPhone.setText(entity.getPhone());
                        etRemark.setText(entity.getRemarks());
                        // Keeps the current responsible person, so saving without picking a new
                        // one sends the same employee id.
                        paraEmployeeId = entity.getEmployee_id();
                    }
                }
            } catch (Exception e) {

            }
        }
        // Runs after the inputs are filled, so the mode then decides which of them can be changed.
        changeStatus();
    }

    /**
     * Edit mode enables the inputs and the person picker, hides the phone row and the edit icon
     * and shows save; read-only mode does the reverse. The title depends on isAdd only in edit
     * mode.
     */
    private void changeStatus() {
        if (isEditable) {
            if (isAdd) {
                titleTvTitle.setText("新建仓库");
            } else {
                titleTvTitle.setText("编辑仓库");
            }
            etWharehouse.setEnabled(true);
            etAddress.setEnabled(true);
            tvName.setClickable(true);
            vPhone.setVisibility(View.GONE);
            rlPhone.setVisibility(View.GONE);
            etRemark.setEnabled(true);
            tvSave.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
        } else {
            titleTvTitle.setText("仓库信息");
            etWharehouse.setEnabled(false);
            etAddress.setEnabled(false);
            tvName.setClickable(false);
            vPhone.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);
            etRemark.setEnabled(false);
            tvSave.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        }
    }

    private void toSaveAddData() {
        // Without a logged-in user nothing is sent and no feedback appears.
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            // The wait dialog is created once from the inherited builder and re-shown on later
            // saves, so a second copy never stacks on screen.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // the dialog and toasts may be touched; the subscription is kept in disposable.
            disposable = NetworkRequest.getNetworkApi().getSaveAddWharehouse(employee_id, enterprise_id, paraWharehouse, paraAddress, paraEmployeeId, paraRemark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(result));
                            // The server message is shown whatever the code; only code 0 counts as
                            // success, which returns result 33 with an empty Intent and closes the
                            // activity.
                            Toast.makeText(getActivity(), result.msg + "", Toast.LENGTH_SHORT).show();
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(33, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors close the wait dialog but leave the screen open, so the user
                            // can press save again.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void toSaveEditData() {
        // Editing needs a store id, and -1 means none was passed, so the request is not sent.
        if (store_id == -1) {
            Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            String employee_name = userInfo.getEmployee_name();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Same flow as toSaveAddData, but the request also carries the store id and the
            // current user's name.
            disposable = NetworkRequest.getNetworkApi().getSaveEditWharehouse(store_id, employee_id, employee_name, enterprise_id, paraWharehouse, paraAddress, paraEmployeeId, paraRemark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("结果", gson.toJson(result));
                            Toast.makeText(getActivity(), result.msg + "", Toast.LENGTH_SHORT).show();
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(33, intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The inputs are copied into the para fields now; the remark is optional and may
                // be empty.
                paraWharehouse = etWharehouse.getText().toString().trim();
                paraAddress = etAddress.getText().toString().trim();
                String nameStr = tvName.getText().toString().trim();
                paraRemark = etRemark.getText().toString().trim();
                // Checks run in screen order (name, address, person), and the first failure shows
                // its toast and stops.
                if (ExampleUtil.isEmpty(paraWharehouse)) {
                    Toast.makeText(getActivity(), "请填写仓库名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ExampleUtil.isEmpty(paraAddress)) {
                    Toast.makeText(getActivity(), "请填写仓库地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This check looks at the shown name, not paraEmployeeId, so a prefilled name
                // passes even when no new id was picked.
                if (ExampleUtil.isEmpty(nameStr)) {
                    Toast.makeText(getActivity(), "请选择仓库负责人", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The confirm dialog is built once and reused; its handler reads isAdd and the
                // para fields only when pressed, so later saves use the current values.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示")
                            .titleColor(Color.parseColor("#000000"))
                            .content("确定保存仓库信息？")
                            .contentColor(Color.parseColor("#000000"))
                            .positiveText("保存")
                            .positiveColor(Color.parseColor("#169AFF"))
                            .titleGravity(GravityEnum.CENTER)
                            .buttonsGravity(GravityEnum.START)
                            .negativeText("取消")
                            .negativeColor(Color.parseColor("#999999"))
                            .cancelable(true);
                    saveMaterialDialog = saveBuilder.build();
                    saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                if (isAdd) {
                                    toSaveAddData();
                                } else {
                                    toSaveEditData();
                                }
                                saveMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                saveMaterialDialog.dismiss();
                            }
                        }
                    });
                }
                saveMaterialDialog.show();
                break;
            case R.id.tv_name:
                Intent intent2 = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent2.putExtra("type", 55);
                // Opens the person picker with type 55 and request code 32; the choice arrives in
                // onActivityResult.
                startActivityForResult(intent2, 32);
                break;
            case R.id.iv_edit:
                // Only the mode changes and isAdd stays as it was, so an existing record now shows
                // the edit title.
                isEditable = true;
                changeStatus();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 32 rather than the request code, and ignores a null Intent.
        if (data != null && resultCode == 32) {
            try {
                // A missing id falls back to -1, while the shown name is replaced even if the
                // extra is null.
                paraEmployeeId = data.getIntExtra("id", -1);
                String name = data.getStringExtra("name");
                tvName.setText(name);
            }catch (Exception e){

            }
        }
    }
}
