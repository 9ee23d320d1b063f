/*
 * Binds the add-supplier fragment's layout into fourteen typed fields and attaches debounced click
 * handling to eight ids, all routed to the fragment's onViewClicked. Six ids are both fields and
 * click targets. The back and add icons are click-only, so only this object keeps those two views.
 * unbind can run once: it nulls the fourteen fields, then detaches the eight listeners.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Fills the fragment's view fields from its layout and routes the clicks of its @OnClick ids;
 * every lookup throws if its id is missing.
 */
public class AddSupplierFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. It is null after unbind, which makes a second call throw.
   */
  private AddSupplierFragment target;

  /**
   * These View fields exist only so unbind can clear the listener on each clicked view.
   */
  private View tvSaveView;

  private View tvCategoryView;

  private View tvCityView;

  private View tvCreditRatingView;

  private View tvPriorityView;

  private View tvPayWayView;

  private View ivBackView;

  private View ivAddView;

  /**
   * Each id must be present under source, or binding throws IllegalStateException at that id and
   * skips the rest.
   */
  @UiThread
  public AddSupplierFragment_ViewBinding(final AddSupplierFragment target, View source) {
    this.target = target;

    View view;
    // Unlike the other binding classes in this package, the title here is looked up under tv_title
    // rather than title_tv_title, so the fragment's layout must use that id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The view is found once, cast for the field, and kept as a View for unbind. castView throws
    // if the layout's widget is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onViewClicked'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
    tvCategoryView = view;
    // The debouncing listener drops a click made before the main thread has re-enabled clicks
    // after the previous one. That state is shared across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The single handler receives the clicked view, which is its only way to tell the eight
        // ids apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_credit_rating, "field 'tvCreditRating' and method 'onViewClicked'");
    target.tvCreditRating = Utils.castView(view, R.id.tv_credit_rating, "field 'tvCreditRating'", TextView.class);
    tvCreditRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_priority, "field 'tvPriority' and method 'onViewClicked'");
    target.tvPriority = Utils.castView(view, R.id.tv_priority, "field 'tvPriority'", TextView.class);
    tvPriorityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay' and method 'onViewClicked'");
    target.tvPayWay = Utils.castView(view, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    tvPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contacts_recyclerView, "field 'contactsRecyclerView'", RecyclerView.class);
    // The scrollView field must be a NestedScrollView in the layout, or findRequiredViewAsType
    // throws during binding.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etNature = Utils.findRequiredViewAsType(source, R.id.et_nature, "field 'etNature'", EditText.class);
    // Click-only ids follow. The fragment has no field for them, only the callback.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated unbind fails fast.
    // @CallSuper requires subclasses to call this.
    AddSupplierFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields become null, so fragment code that reaches them after unbind must
    // handle null.
    target.mTvTitle = null;
    target.tvSave = null;
    target.etName = null;
    target.tvCategory = null;
    target.tvCity = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etRemarks = null;
    target.tvCreditRating = null;
    target.tvPriority = null;
    target.tvPayWay = null;
    target.contactsRecyclerView = null;
    target.scrollView = null;
    target.etNature = null;

    // Each listener, which captures the fragment, is removed from its view before the view
    // reference is dropped.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvCategoryView.setOnClickListener(null);
    tvCategoryView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvCreditRatingView.setOnClickListener(null);
    tvCreditRatingView = null;
    tvPriorityView.setOnClickListener(null);
    tvPriorityView = null;
    tvPayWayView.setOnClickListener(null);
    tvPayWayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
