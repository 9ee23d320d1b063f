/*
 * Connects EditMemberFragment to its layout in the ButterKnife style. The constructor finds each
 * required view, assigns the fragment's ten view fields, and attaches debounced click listeners to
 * five views. Those listeners call popSaveDialog, chooseDepart, setAuthority, popDeleDialog and
 * back. unbind reverses all of this and can succeed only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class EditMemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private EditMemberFragment target;

  /**
   * The five clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131299488;

  private View view2131298782;

  private View view2131297938;

  private View view2131296394;

  private View view2131297189;

  @UiThread
  public EditMemberFragment_ViewBinding(final EditMemberFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout, and the description
    // string names the field in that error.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // tv_save is both a field and a click target, so it is found once, then cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131299488 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // opens the save dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_depart, "field 'tvDepart' and method 'chooseDepart'");
    target.tvDepart = Utils.castView(view, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view2131298782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDepart();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    // The field rlDelect is bound to the rl_bottom id.
    target.rlDelect = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlDelect'", RelativeLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvAuthority = Utils.findRequiredViewAsType(source, R.id.tv_authority, "field 'tvAuthority'", TextView.class);
    target.etDuty = Utils.findRequiredViewAsType(source, R.id.et_duty, "field 'etDuty'", EditText.class);
    // rl_set_authority, btn_dele and iv_back are click targets only and have no matching field in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.rl_set_authority, "method 'setAuthority'");
    view2131297938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAuthority();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dele, "method 'popDeleDialog'");
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popDeleDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMemberFragment target = this.target;
    // A second unbind throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding on to the destroyed view hierarchy.
    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvDepart = null;
    target.etName = null;
    target.etPhone = null;
    target.etPosition = null;
    target.rlDelect = null;
    target.tvTips = null;
    target.tvAuthority = null;
    target.etDuty = null;

    // Removing each listener drops the anonymous listener's reference to the fragment.
    view2131299488.setOnClickListener(null);
    view2131299488 = null;
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
