/*
 * Binds AddOrEditDutyFragment's title, save button and seven input fields to views in the source
 * layout. Clicks on the save and back views go to the fragment's onViewClicked through debouncing
 * listeners. The constructor must run before unbind. unbind clears the fragment's fields, detaches
 * both listeners and throws IllegalStateException if called twice.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddOrEditDutyFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what the double-unbind check tests.
     */
    private AddOrEditDutyFragment target;

    /**
     * Kept only so unbind can detach the listeners; the back view has no field on the fragment at
     * all.
     */
    private View tvSaveView;
    private View backView;

    public AddOrEditDutyFragment_ViewBinding(final AddOrEditDutyFragment target, View source) {
        this.target = target;

        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);

        // The quoted description appears in the error thrown when the view is missing, naming both
        // the field and the handler that need it.
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Each input must exist and be an EditText, or construction fails with an error naming
        // that field.
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        target.etTaxNum = Utils.findRequiredViewAsType(source, R.id.et_tax_num, "field 'etTaxNum'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etFax = Utils.findRequiredViewAsType(source, R.id.et_fax, "field 'etFax'", EditText.class);

        View backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOrEditDutyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleTvTitle = null;
        target.tvSave = null;
        target.etSign = null;
        target.etTaxNum = null;
        target.etBank = null;
        target.etBankAccount = null;
        target.etAddress = null;
        target.etPhone = null;
        target.etFax = null;

        // The listeners are removed through this binding's own references, since the fragment's
        // matching field was already nulled above.
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
