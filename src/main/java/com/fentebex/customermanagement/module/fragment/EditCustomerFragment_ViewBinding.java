/*
 * Connects EditCustomerFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the matching fragment field. Each of the nine clickable views is
 * also stored in a private field and given a debouncing listener that calls the fragment's
 * handler: the level, type, status, region, industry and saler text views, save, add contacts and
 * back. unbind nulls every fragment field, detaches each stored listener and can be used only
 * once, throwing if called again.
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

public class EditCustomerFragment_ViewBinding implements Unbinder {
  private EditCustomerFragment target;

  /**
   * Each View field below keeps one clickable view for unbind; the add-contacts and back icons are
   * held only here, with no fragment field.
   */
  private View view2131297189;

  private View view2131296932;

  private View view2131298965;

  private View view2131299406;

  private View view2131299603;

  private View view2131299062;

  private View view2131299749;

  private View view2131299488;

  private View view2131299481;

  public EditCustomerFragment_ViewBinding(final EditCustomerFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTvTitle'", TextView.class);
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'contactsRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // One lookup feeds both the cast into tvLevel and the click listener that calls
    // setCustomLevel; the other clickable text views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'setCustomLevel'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view2131299062 = view;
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
    // etName is plain input with no click handler.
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
    // Looked up as a TextView, so the fragment's etAddress field must be declared as TextView or a
    // supertype for this assignment to compile.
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
    // These three inputs have no click handlers and are only stored on the fragment.
    target.etRelatedCompany = Utils.findRequiredViewAsType(source, R.id.et_related_company, "field 'etRelatedCompany'", EditText.class);
    target.etCapital = Utils.findRequiredViewAsType(source, R.id.et_capital, "field 'etCapital'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Only the method is bound here; the fragment keeps no reference to this icon.
    view = Utils.findRequiredView(source, R.id.iv_add_contacts, "method 'addContacts'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addContacts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTitleBack, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    EditCustomerFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are dropped first; the listeners stay on the views until the
    // detach calls below.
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

    // Removes each listener, whose anonymous class holds target, and then drops the stored view.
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
