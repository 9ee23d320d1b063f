/*
 * Binds AddRuleFragment's views in ButterKnife's generated style. The constructor looks up eight
 * views in source by id, assigns them to the fragment's fields and gives the back, add, save and
 * delete views debounced click listeners that all forward to onViewClicked. unbind undoes this
 * once by nulling the fields and detaching the listeners; a second call throws
 * IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Set to null by unbind, which is how a repeated unbind is detected.
 */
public class AddRuleFragment_ViewBinding implements Unbinder {
  private AddRuleFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the
   * fragment's fields are cleared.
   */
  private View view2131297189;

  private View view2131297689;

  private View view2131299488;

  private View view2131296996;

  /**
   * target is final so the anonymous listeners can reach it.
   */
  public AddRuleFragment_ViewBinding(final AddRuleFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, and the
    // message names the field. The recycler is found under R.id.rv.
    target.recyclerViewApproval = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerViewApproval'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // ButterKnife's debouncing listener drops a repeat click that comes before the previous one
    // has been handled, so a double tap does not save or open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClicked'");
    target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRuleName = Utils.findRequiredViewAsType(source, R.id.et_rule_name, "field 'etRuleName'", EditText.class);
    target.etRuleExplain = Utils.findRequiredViewAsType(source, R.id.et_rule_explain, "field 'etRuleExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_rule, "field 'ivDeleteRule' and method 'onViewClicked'");
    target.ivDeleteRule = Utils.castView(view, R.id.iv_delete_rule, "field 'ivDeleteRule'", ImageView.class);
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRuleFragment target = this.target;
    // Clearing target first makes any later call fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewApproval = null;
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.rlAdd = null;
    target.etRuleName = null;
    target.etRuleExplain = null;
    target.tvSave = null;
    target.ivDeleteRule = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
  }
}
