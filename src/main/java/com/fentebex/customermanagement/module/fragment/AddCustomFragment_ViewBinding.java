/*
 * Wires a customer form fragment to its inflated layout. The constructor looks up each view by id
 * in the given root and stores it in the fragment's package-visible fields. It also attaches click
 * listeners that call the fragment's handlers, such as setCustomLevel, setRegion or popSaveDialog.
 * Every view that gets a listener is also kept in this object's own fields so unbind can detach it
 * later. unbind may be called at most once per instance.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddCustomFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private AddCustomFragment target;

  /**
   * Each of these View fields holds one view that got a click listener (this one holds the
   * back_layout view) so unbind can clear it. Views bound only as fields, such as et_name, have no
   * entry here.
   */
  private View view2131297189;

  private View view2131299062;

  private View view2131299749;

  private View view2131299603;

  private View view2131299406;

  private View view2131298965;

  private View view2131299488;

  private View view2131299481;

  private View view2131296932;

  /**
   * source must already contain every id used below. findRequiredView throws IllegalStateException
   * when an id is absent, and castView or findRequiredViewAsType throws when the view has another
   * type. The quoted description ends up in the message, so a layout lacking one of these ids
   * fails here rather than later with a null field.
   */
  public AddCustomFragment_ViewBinding(final AddCustomFragment target, View source) {
    this.target = target;

    View view;
    // The two-step find-then-cast gives both a typed field and a plain View. title_tv_title gets
    // only the field and no listener.
    view = Utils.findRequiredView(source, R.id.title_tv_title, "field 'titleTvTitle'");
    target.titleTvTitle = Utils.castView(view, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'contactsRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'setCustomLevel'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view2131299062 = view;
    // DebouncingOnClickListener passes a click to doClick only while debounced clicks are enabled,
    // so a fast double tap on the level view calls setCustomLevel once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustomLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'setCustomType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131299749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustomType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'setCustomStatus'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view2131299603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCustomStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'setRegion'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view2131299406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRegion();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'setIndustry'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view2131298965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIndustry();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saler, "field 'tvSaler' and method 'setSaler'");
    target.tvSaler = Utils.castView(view, R.id.tv_saler, "field 'tvSaler'", TextView.class);
    view2131299481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSaler();
      }
    });
    target.etRelatedCompany = Utils.findRequiredViewAsType(source, R.id.et_related_company, "field 'etRelatedCompany'", EditText.class);
    target.etCapital = Utils.findRequiredViewAsType(source, R.id.et_capital, "field 'etCapital'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The add-contacts icon and the back layout are bound only to methods, so the fragment has no
    // field for them and this object keeps their only reference.
    view = Utils.findRequiredView(source, R.id.iv_add_contacts, "method 'addContacts'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls this.target before anything else, so a second call throws IllegalStateException without
   * touching any view. It then nulls the fragment's 15 view fields and removes the 9 click
   * listeners, so detached views no longer call into the fragment.
   */
  @Override
  public void unbind() {
    AddCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.contactsRecyclerView = null;
    target.scrollView = null;
    target.tvLevel = null;
    target.tvType = null;
    target.tvStatus = null;
    target.tvRegion = null;
    target.etName = null;
    target.tvIndustry = null;
    target.etAddress = null;
    target.tvSave = null;
    target.tvSaler = null;
    target.etRelatedCompany = null;
    target.etCapital = null;
    target.etRemark = null;

    // Listeners are cleared through this object's own references because method-only views, like
    // the back layout, cannot be reached through the fragment.
    view2131299062.setOnClickListener(null);
    view2131299062 = null;
    view2131299749.setOnClickListener(null);
    view2131299749 = null;
    view2131299603.setOnClickListener(null);
    view2131299603 = null;
    view2131299406.setOnClickListener(null);
    view2131299406 = null;
    view2131298965.setOnClickListener(null);
    view2131298965 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131299481.setOnClickListener(null);
    view2131299481 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
