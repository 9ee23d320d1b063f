/*
 * Connects an AddPurchaseReturnGoodsFragment to its inflated layout through butterknife. The
 * constructor looks up each required view, stores typed references in the target's fields and
 * gives the clickable ones a DebouncingOnClickListener that forwards to target.onViewClicked.
 * Those clickable views are also kept in this object's own fields so that unbind can later clear
 * the target's references and remove every listener. Construction must come before unbind, and
 * unbind may run once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddPurchaseReturnGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a second unbind is detected.
     */
    private AddPurchaseReturnGoodsFragment target;

    /**
     * Each of these fields holds one clicked view, so unbind can detach its listener without
     * looking the view up again.
     */
    private View view2131297189;
    private View view2131299488;
    private View view2131296931;
    private View view2131297373;
    private View view2131297374;
    private View view2131298544;
    private View view2131296933;
    private View view2131297267;
    private View view2131297372;
    private View view2131297957;

    /**
     * Every lookup uses a findRequired variant, so a layout missing any listed id fails here
     * rather than leaving a field null. The description string is used in that failure message.
     */
    public AddPurchaseReturnGoodsFragment_ViewBinding(final AddPurchaseReturnGoodsFragment target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a click handler are looked up once as plain Views, then
        // cast to the field's type.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        view2131297189 = view;
        // The debouncing listener drops a repeat click that arrives while an earlier one is still
        // being handled, and every click ends in the same onViewClicked, which must tell views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and typed in one call.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131299488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
        target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_add_approval, "field 'ivAddApproval' and method 'onViewClicked'");
        target.ivAddApproval = Utils.castView(view, R.id.iv_add_approval, "field 'ivAddApproval'", ImageView.class);
        view2131296931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.recycler_view_approval, "field 'recyclerViewApproval'", RecyclerView.class);
        target.tvCopysCount = Utils.findRequiredViewAsType(source, R.id.tv_copys_count, "field 'tvCopysCount'", TextView.class);
        // The target's tvSupplier field is bound to the tv_num_label view.
        target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_num_label, "field 'tvSupplier'", TextView.class);
        target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.tfl_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
        // From here on, views only get a click handler; no target field is set, so only this
        // object keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.ll_select_return_date, "method 'onViewClicked'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_ship_date, "method 'onViewClicked'");
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_rule, "method 'onViewClicked'");
        view2131298544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_copys, "method 'onViewClicked'");
        view2131296933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewClicked'");
        view2131297267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
        view2131297957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_purchase_num, "method 'onViewClicked'");
        view2131297372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit_AddPurchaseReturnGoods, "method 'onViewClicked'");
        // Its field is declared after the constructor, but it is set and cleared just like the
        // others.
        view2131298571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View view2131298571;

    @Override
    public void unbind() {
        AddPurchaseReturnGoodsFragment target = this.target;
        // A second unbind throws because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields keeps the fragment from holding the old view tree after it
        // is gone.
        target.ivTitleBack = null;
        target.titleTvTitle = null;
        target.tvSave = null;
        target.tvPurchaseNum = null;
        target.tvReturnDate = null;
        target.tvStore = null;
        target.tvShopNum = null;
        target.recyclerViewGoods = null;
        target.tvSumMoney = null;
        target.etRemark = null;
        target.ivAddApproval = null;
        target.recyclerViewApproval = null;
        target.tvCopysCount = null;
        target.tvSupplier = null;
        target.mFlowLayoutCopyFor = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131299488.setOnClickListener(null);
        view2131299488 = null;
        view2131296931.setOnClickListener(null);
        view2131296931 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
        view2131298544.setOnClickListener(null);
        view2131298544 = null;
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131297267.setOnClickListener(null);
        view2131297267 = null;
        view2131297957.setOnClickListener(null);
        view2131297957 = null;
        view2131297372.setOnClickListener(null);
        view2131297372 = null;
        view2131298571.setOnClickListener(null);
        view2131298571 = null;
    }
}
