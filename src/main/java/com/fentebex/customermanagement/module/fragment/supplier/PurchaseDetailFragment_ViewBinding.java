/*
 * Binds the views of an inflated purchase-detail layout to the fields of a PurchaseDetailFragment
 * and sends clicks on five of them to the fragment's single onViewClicked method. The constructor
 * looks up each view by id in source, casts it to the field's type, and keeps each clicked view in
 * a private field. unbind later uses those fields to remove the click listeners, and it clears the
 * fragment's view fields. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PurchaseDetailFragment_ViewBinding implements Unbinder {
	/**
	 * Holds the fragment until unbind sets it to null, which is how a repeated unbind is detected.
	 */
	private PurchaseDetailFragment target;

	/**
	 * These five fields keep the views that received a click listener, only so unbind can detach
	 * those listeners again.
	 */
	private View view2131297189;
	private View view2131298806;
	private View view2131298401;
	private View view2131299403;
	private View view2131299746;

	public PurchaseDetailFragment_ViewBinding(final PurchaseDetailFragment target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method that need this id, and it appears in
		// the error raised when the layout lacks the view.
		view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
		target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
		view2131297189 = view;
		// ButterKnife's DebouncingOnClickListener drops a click that arrives too soon after the
		// previous one, so a rapid double tap reaches doClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All five listeners forward to the same onViewClicked, so the fragment must tell
				// the views apart by their id.
				target.onViewClicked(p0);
			}
		});
		// findRequiredViewAsType does the lookup and the cast in one call; a missing view or a
		// view of another type fails here, during binding, instead of at first use.
		target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
		target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
		target.tvShopData = Utils.findRequiredViewAsType(source, R.id.tv_shop_data, "field 'tvShopData'", TextView.class);
		target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
		target.tvIncomeStore = Utils.findRequiredViewAsType(source, R.id.tv_income_store, "field 'tvIncomeStore'", TextView.class);
		target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
		target.rvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'rvGoodsInfo'", RecyclerView.class);
		target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
		target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
		target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
		target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
		target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
		target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'mLlAdd'", LinearLayout.class);
		target.rvApprovalPerson = Utils.findRequiredViewAsType(source, R.id.rv_approval_person, "field 'rvApprovalPerson'", RecyclerView.class);
		target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
		target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
		view2131298806 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);

		// The agree, refuse and transfer views are bound for clicks only, with no fragment field,
		// so the stored reference is the only way unbind can reach them.
		view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
		view2131298401 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
		view2131299403 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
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
		PurchaseDetailFragment target = this.target;
		// Reading the field into a local and checking it first makes a second unbind fail fast
		// instead of hitting null views below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fragment's view fields drops its references to the old view hierarchy after
		// the view is torn down.
		target.ivTitleBack = null;
		target.titleTvTitle = null;
		target.tvShopNum = null;
		target.tvShopData = null;
		target.tvSupplier = null;
		target.tvIncomeStore = null;
		target.tvState = null;
		target.rvGoodsInfo = null;
		target.tvSumMoney = null;
		target.tvDeliveryTime = null;
		target.tvRemark = null;
		target.tvTitleInfo = null;
		target.mRf = null;
		target.mLlAdd = null;
		target.rvApprovalPerson = null;
		target.rvRecord = null;
		target.tvEdit = null;
		target.ivHead = null;

		// Removing each listener breaks the link from the view to the anonymous listener, which
		// still refers to the fragment.
		view2131297189.setOnClickListener(null);
		view2131297189 = null;
		view2131298806.setOnClickListener(null);
		view2131298806 = null;
		view2131298401.setOnClickListener(null);
		view2131298401 = null;
		view2131299403.setOnClickListener(null);
		view2131299403 = null;
		view2131299746.setOnClickListener(null);
		view2131299746 = null;
	}
}
