/*
 * Wires SaleContractDetailFragment to its inflated layout. The constructor looks up each view by
 * id in source, stores it in the fragment's field, and attaches debounced click listeners that all
 * forward to the fragment's single onViewClicked(View), which tells the views apart by id. The
 * view that owns each listener is also kept here so that unbind() can detach it later. unbind()
 * clears both the fragment's view fields and these listeners, and it may be called only once per
 * binding.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * As an Unbinder, its unbind() is the counterpart to the constructor and undoes every assignment
 * and listener the constructor sets up.
 */
public class SaleContractDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind(); a null value is how a second unbind()
     * call is detected.
     */
    private SaleContractDetailFragment target;

    /**
     * Each of these holds a view that received a click listener, so unbind() can remove it. For
     * the finish and tv_sign views, which have no field in the fragment, these are the only
     * references.
     */
    private View view2131297003;
    private View view2131296961;
    private View view2131296994;
    private View view2131299488;
    private View view2131298605;
    private View view2131297189;
    private View view2131299560;

    /**
     * Every lookup here is required, so a missing id or a view of another type makes the
     * ButterKnife lookup throw instead of leaving a field null. The quoted field description
     * identifies which binding failed.
     */
    public SaleContractDetailFragment_ViewBinding(final SaleContractDetailFragment target, View source) {
        this.target = target;

        View view;
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.tvContractNum = Utils.findRequiredViewAsType(source, R.id.tv_contract_num, "field 'tvContractNum'", TextView.class);
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_Supplier, "field 'tvSupplier'", TextView.class);
        target.tvContractMoney = Utils.findRequiredViewAsType(source, R.id.tv_contract_money, "field 'tvContractMoney'", TextView.class);
        target.tvContactStage = Utils.findRequiredViewAsType(source, R.id.tv_contact_stage, "field 'tvContactStage'", TextView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvEquipmentTax = Utils.findRequiredViewAsType(source, R.id.tv_equipment_tax, "field 'tvEquipmentTax'", TextView.class);
        target.tvServiceTax = Utils.findRequiredViewAsType(source, R.id.tv_service_tax, "field 'tvServiceTax'", TextView.class);
        target.tvPayProportion = Utils.findRequiredViewAsType(source, R.id.tv_pay_proportion, "field 'tvPayProportion'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvDelate = Utils.findRequiredViewAsType(source, R.id.tv_delate, "field 'tvDelate'", TextView.class);
        target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // mRf must be the tkrefreshlayout refresh widget in the layout, or the typed lookup fails.
        target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
        target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        // Views that are both stored and clickable are found once as a plain View and then cast,
        // so the same object gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'mIvDownload' and method 'onViewClicked'");
        target.mIvDownload = Utils.castView(view, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
        view2131297003 = view;
        // The debouncing listener drops further clicks until the main thread has run the post it
        // schedules after a click, so a fast double tap reaches onViewClicked once. Each listener
        // passes the clicked view, and the fragment switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'mIvCheck' and method 'onViewClicked'");
        target.mIvCheck = Utils.castView(view, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // mLlCheckDelete and mRvImg are bound as fields only and get no listener from this class.
        target.mLlCheckDelete = Utils.findRequiredViewAsType(source, R.id.ll_check_delete, "field 'mLlCheckDelete'", LinearLayout.class);
        target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        view2131299488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
        target.mPbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'mPbDownload'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131298605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // finish is bound only for its click: the fragment has no field for it, and its listener
        // forwards to the same onViewClicked as the others.
        view = Utils.findRequiredView(source, R.id.finish, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_sign likewise has only a click binding, and its id reaches onViewClicked like the
        // rest.
        view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
        view2131299560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Reverses the constructor. A second call throws IllegalStateException because target is
     * already null.
     */
    @Override
    public void unbind() {
        SaleContractDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other steps, so any repeat call is rejected by the check
        // above.
        this.target = null;

        // Nulling every view field drops the fragment's references to views of the torn-down
        // layout. Code that reads these fields after unbind() sees null.
        target.titleTvTitle = null;
        target.tvContractNum = null;
        target.tvSupplier = null;
        target.tvContractMoney = null;
        target.tvContactStage = null;
        target.mRv = null;
        target.tvSumMoney = null;
        target.tvSaleNum = null;
        target.tvType = null;
        target.tvEquipmentTax = null;
        target.tvServiceTax = null;
        target.tvPayProportion = null;
        target.tvPayMoney = null;
        target.tvDelate = null;
        target.tvTitleInfo = null;
        target.tvCreateTime = null;
        target.mRf = null;
        target.mTvFileName = null;
        target.mIvDownload = null;
        target.mIvCheck = null;
        target.mIvDelete = null;
        target.mLlCheckDelete = null;
        target.mRvImg = null;
        target.tvPrint = null;
        target.mLlAdd = null;
        target.mPbDownload = null;
        target.tvConfirm = null;

        // The listeners capture the fragment, so each is removed from its view and the stored view
        // reference is dropped. All seven fields are non-null here because the constructor set
        // every one of them.
        view2131297003.setOnClickListener(null);
        view2131297003 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131299488.setOnClickListener(null);
        view2131299488 = null;
        view2131298605.setOnClickListener(null);
        view2131298605 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131299560.setOnClickListener(null);
        view2131299560 = null;
    }
}
