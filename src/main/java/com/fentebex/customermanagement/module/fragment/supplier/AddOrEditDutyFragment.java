/*
 * Lets the user add a new tax-number record, or edit an existing one, for an enterprise and
 * optionally a supplier or customer. newInstance packs the mode, ids, name and record into
 * arguments; initView reads them back, sets the title and prefills the inputs when editing.
 * Tapping save trims all seven inputs and stops at the first one ExampleUtil.isEmpty rejects.
 * Otherwise it shows a confirmation dialog, built on first use, whose positive button runs
 * toSaveData. toSaveData sends the add or edit request on an io thread and, on result code 0,
 * finishes the activity with result code 41.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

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
import com.fentebex.customermanagement.model.DutyListResult;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddOrEditDutyFragment extends BaseVfourFragment {
    /**
     * Defaults used when no arguments are present; -1 marks an id that was not supplied.
     */
    private int type = 1;
    private int dutyId = -1;
    private int mEnterprise_id = -1;
    /**
     * Selects the add or edit request and title, and decides whether entity is read from the
     * arguments at all.
     */
    private boolean isAdd = false;
    private int supplier_id = -1;
    private int customer_id = -1;
    /**
     * paraName comes only from the arguments; the other para fields are refilled from the inputs
     * on every save tap, so they hold the trimmed text of the latest tap.
     */
    private String paraName = "";
    private String paraSign = "";
    private String paraTaxNum = "";
    private String paraBank = "";
    private String paraBankAccount = "";
    private String paraAddress = "";
    private String paraPhone = "";
    private String paraFax = "";
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.et_tax_num)
    EditText etTaxNum;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_fax)
    EditText etFax;
    /**
     * Record shown for editing; stays null in add mode.
     */
    private DutyListResult.Duty entity;

    /**
     * The keys written here must match the ones initView reads back. Passing the record through
     * putSerializable requires DutyListResult.Duty to be Serializable.
     */
    public static AddOrEditDutyFragment newInstance(boolean isAdd, int type, int dutyId, int enterpriseId,
                                                    int supplier_id, int customer_id, String name, DutyListResult.Duty duty) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd", isAdd);
        bundle.putInt("type", type);
        bundle.putInt("dutyId", dutyId);
        bundle.putInt("mEnterprise_id", enterpriseId);
        bundle.putInt("supplier_id", supplier_id);
        bundle.putInt("customer_id", customer_id);
        bundle.putString("paraName", name);
        bundle.putSerializable("entity", duty);

        AddOrEditDutyFragment fragment = new AddOrEditDutyFragment();
        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_or_edit_duty;
    }

    @Override
    public void initView(View view) {
        tvSave.setVisibility(View.VISIBLE);

        // The logged-in user's enterprise id is only a fallback. Arguments from newInstance always
        // contain the key, so the passed enterpriseId replaces it, even when that value is -1.
        if (userInfo != null) {
            mEnterprise_id = userInfo.getEnterprise_id();
        }

        Bundle arg = getArguments();
        if (arg != null) {
            mEnterprise_id = arg.getInt("mEnterprise_id", mEnterprise_id);
            type = arg.getInt("type", 1);
            dutyId = arg.getInt("dutyId", -1);
            isAdd = arg.getBoolean("isAdd", false);
            // Type 1 forces both ids to -1 whatever the caller passed; any other type keeps the
            // passed ids, so type 2 with supplier_id 7 sends 7 in the request.
            if (type == 1) {
                supplier_id = -1;
                customer_id = -1;
            } else if (type == 2) {
                supplier_id = arg.getInt("supplier_id", -1);
                customer_id = arg.getInt("customer_id", -1);
            } else {
                supplier_id = arg.getInt("supplier_id", -1);
                customer_id = arg.getInt("customer_id", -1);
            }
            // newInstance always writes this key, but the value it writes may itself be null.
            paraName = arg.getString("paraName");
            // In add mode a passed record is ignored, so the inputs start empty.
            if (!isAdd) {
                entity = (DutyListResult.Duty) arg.getSerializable("entity");
            }
        }
        if (isAdd) {
            titleTvTitle.setText("新增税号");
        } else {
            titleTvTitle.setText("编辑税号");
            // A null record in edit mode still sets the edit title but leaves every input empty.
            if (entity != null) {
                etSign.setText(entity.getAutograph());
                etTaxNum.setText(entity.getNumber());
                etBank.setText(entity.getBank());
                etBankAccount.setText(entity.getBank_number());
                etAddress.setText(entity.getAddress());
                etPhone.setText(entity.getPhone());
                etFax.setText(entity.getFax());
            }
        }

    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back closes the host activity without setting a result, so the caller never sees
                // code 41 on this path.
                getActivity().finish();
                break;
            case R.id.tv_save:
                paraSign = etSign.getText().toString().trim();
                paraTaxNum = etTaxNum.getText().toString().trim();
                paraBank = etBank.getText().toString().trim();
                paraBankAccount = etBankAccount.getText().toString().trim();
                paraAddress = etAddress.getText().toString().trim();
                paraPhone = etPhone.getText().toString().trim();
                paraFax = etFax.getText().toString().trim();

                // The checks run in on-screen order and return at the first failure, so only one
                // toast shows and nothing is sent until all seven fields pass.
                if (ExampleUtil.isEmpty(paraSign)) {
                    Toast.makeText(getActivity(), "请填写授权代表", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraTaxNum)) {
                    Toast.makeText(getActivity(), "请填写税号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraBank)) {
                    Toast.makeText(getActivity(), "请填写银行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraBankAccount)) {
                    Toast.makeText(getActivity(), "请填写银行账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraAddress)) {
                    Toast.makeText(getActivity(), "请填写地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraPhone)) {
                    Toast.makeText(getActivity(), "请填写联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ExampleUtil.isEmpty(paraFax)) {
                    Toast.makeText(getActivity(), "请填写传真", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog is built on the first save tap and reused on later taps;
                // saveMaterialDialog and saveBuilder belong to the base class.
                if (saveMaterialDialog == null) {
                    saveBuilder = new MaterialDialog.Builder(getActivity());
                    saveBuilder.title("提示");
                    saveBuilder.titleColor(Color.parseColor("#000000"));
                    saveBuilder.content("确定保存税号信息？");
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
                            // Positive starts the save and then dismisses; negative only
                            // dismisses; any other action leaves the dialog as it is.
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
                break;
        }
    }

    /**
     * Does nothing at all when userInfo is null: no waiting dialog and no request.
     */
    private void toSaveData() {
        if (userInfo != null) {
            int user_id = userInfo.getEmployee_id();
            // Reuses the shared waiting dialog: it is created through build on first use, and
            // otherwise shown again only if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            if (isAdd) {
                // The subscription is stored in disposable. The employee id is sent as a string,
                // and for type 1 the supplier and customer ids go out as -1.
                disposable = NetworkRequest.getNetworkApi()
                        .getSaveAddDuty(mEnterprise_id, supplier_id, customer_id, paraName,
                                paraSign, paraTaxNum, paraBank, paraBankAccount, paraAddress, paraPhone, paraFax, user_id + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(NoDataResult noDataResult) throws Exception {
                                // The waiting dialog is closed before the result is checked, so it
                                // also closes when the server reports a failure code.
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }

                                // The server's message is shown for every response; a nonzero code
                                // keeps the screen open so the user can correct the inputs and
                                // save again.
                                Toast.makeText(getActivity(), noDataResult.msg + "", Toast.LENGTH_SHORT).show();
                                if (noDataResult.code == 0) {
                                    Intent intent = new Intent();
                                    getActivity().setResult(41, intent);//返回码，在调用方的onActivityResult中接收
                                    getActivity().finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                // Network or parsing errors end up here: a generic failure toast,
                                // and the screen stays open.
                                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });

            } else {
                // Same flow as the add branch, but the edit request also sends dutyId first to
                // identify the record; dutyId is -1 if the caller passed none.
                disposable = NetworkRequest.getNetworkApi()
                        .getSaveEditDuty(dutyId, mEnterprise_id, supplier_id, customer_id,
                                paraName, paraSign, paraTaxNum, paraBank, paraBankAccount, paraAddress, paraPhone, paraFax, user_id + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(NoDataResult noDataResult) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }

                                Toast.makeText(getActivity(), noDataResult.msg + "", Toast.LENGTH_SHORT).show();
                                if (noDataResult.code == 0) {
                                    Intent intent = new Intent();
                                    getActivity().setResult(41, intent);//返回码，在调用方的onActivityResult中接收
                                    getActivity().finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                            }
                        });
            }

        }
    }
}
