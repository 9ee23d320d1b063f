/*
 * Binds the views of BukaDetailActivity's layout to the activity's fields, routes taps on five
 * views to its onViewClicked, and undoes both in unbind. The constructor looks up each view by id
 * in the given root and fills the fields in one pass. Views that carry a click handler are also
 * kept in this object's own fields, because the activity has no field for some of them. unbind may
 * be called only once; afterwards the activity's bound fields are null and the five listeners are
 * removed.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class BukaDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private BukaDetailActivity target;
    private View view2131299450;
    private View view2131297189;
    private View view2131298401;
    private View view2131299403;
    private View view2131299746;

    public BukaDetailActivity_ViewBinding(BukaDetailActivity target) {
        // Searches the activity's whole window, so the layout must already be set; otherwise the
        // first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public BukaDetailActivity_ViewBinding(final BukaDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws if the id is missing or the view has a different
        // type, and the quoted text names the field in that error. So a layout change that drops
        // or retypes one of these views fails here at bind time, not later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tv_patch_date = Utils.findRequiredViewAsType(source, R.id.tv_patch_date, "field 'tv_patch_date'", TextView.class);
        target.tv_patch_time = Utils.findRequiredViewAsType(source, R.id.tv_patch_time, "field 'tv_patch_time'", TextView.class);
        target.tvBuReason = Utils.findRequiredViewAsType(source, R.id.tv_buka_reason, "field 'tvBuReason'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_LeaveDetail, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_LeaveDetail, "field 'tvName'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state_LeaveDetail, "field 'tvState'", TextView.class);
        target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
        target.rvCopyTo = Utils.findRequiredViewAsType(source, R.id.rv_copy_to, "field 'rvCopyTo'", RecyclerView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head_img_LeaveDetail, "field 'ivHead'", ImageView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_view_detiles, "field 'mRf'", TwinklingRefreshLayout.class);
        // tv_revoke needs both a field and a listener. It is fetched once as a plain View, cast
        // for the field, and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_revoke, "field 'tv_revoke' and method 'onViewClicked'");
        target.tv_revoke = Utils.castView(view, R.id.tv_revoke, "field 'tv_revoke'", TextView.class);
        view2131299450 = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous tap on a bound
        // view has been handled. A rapid double tap on revoke, agree, reject or transfer
        // therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // iv_back has no field in the activity. Only the view reference is kept, so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_reject, tv_agree and iv_transmit, like iv_back, are bound only as click sources. All
        // of them call the same onViewClicked, which receives the tapped view and so has to branch
        // on its id.
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
        view2131298401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        view2131299403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_transmit, "method 'onViewClicked'");
        view2131299746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BukaDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references; activity code that reads
        // them after unbind gets null.
        target.mTvTitle = null;
        target.tv_patch_date = null;
        target.tv_patch_time = null;
        target.tvBuReason = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvState = null;
        target.rvApprovalPerson = null;
        target.rvCopyTo = null;
        target.rvRecord = null;
        target.llAdd = null;
        target.toolbar = null;
        target.ivHead = null;
        target.mRf = null;
        target.tv_revoke = null;
        target.tv_num = null;

        // Each kept view loses its listener so it can no longer call into the released activity,
        // and then its reference is dropped.
        view2131299450.setOnClickListener(null);
        view2131299450 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131298401.setOnClickListener(null);
        view2131298401 = null;
        view2131299403.setOnClickListener(null);
        view2131299403 = null;
        view2131299746.setOnClickListener(null);
        view2131299746 = null;
    }
}
