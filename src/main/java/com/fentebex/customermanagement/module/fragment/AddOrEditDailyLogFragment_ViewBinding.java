/*
 * Connects AddOrEditDailyLogFragment's view fields to the views in source and wires three clicks.
 * The view with id tv_commit, held as tvSave, calls popSaveDialog; tvType calls setType; and the
 * back icon calls back. unbind() reverses this once, clearing the fragment's fields and detaching
 * the listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddOrEditDailyLogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a second call throw.
   */
  private AddOrEditDailyLogFragment target;

  private View view2131298565;

  private View view2131299749;

  private View view2131297189;

  public AddOrEditDailyLogFragment_ViewBinding(final AddOrEditDailyLogFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The field is named tvSave, but the id looked up is tv_commit; a layout without that id makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_commit, "field 'tvSave'", TextView.class);
    view2131298565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // Attaching this listener marks tvType clickable, which is why detail mode has to disable
    // clicks after binding.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'setType'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131299749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.llCreator = Utils.findRequiredViewAsType(source, R.id.ll_creator, "field 'llCreator'", LinearLayout.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The back icon gets only a listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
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
    AddOrEditDailyLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvType = null;
    target.etTitle = null;
    target.etContent = null;
    target.llCreator = null;
    target.tvCreator = null;
    target.tvTime = null;

    // Removing the listeners drops the reference to the fragment that the anonymous classes hold.
    view2131298565.setOnClickListener(null);
    view2131298565 = null;
    view2131299749.setOnClickListener(null);
    view2131299749 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
