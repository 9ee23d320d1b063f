/*
 * Butter Knife style binder for DepartSetFragment. It finds the title, save, name, leader and
 * higher views in the inflated layout and attaches click handlers to five of them: save, leader,
 * higher, delete and back. unbind reverses this by clearing the fragment's view fields and
 * removing every listener.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DepartSetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DepartSetFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View saveClickView;
  private View leaderClickView;
  private View higherClickView;
  private View deleClickView;
  private View backClickView;

  public DepartSetFragment_ViewBinding(final DepartSetFragment target, View source) {
    this.target = target;

    // findRequiredView-style calls throw when the id is missing from the layout, and the string
    // argument names the field or method in that error.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    View saveView = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(saveView, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveClickView = saveView;
    // DebouncingOnClickListener suppresses a repeated click that arrives while one is still being
    // handled, so a double tap does not open the same dialog or picker twice.
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View leaderView = Utils.findRequiredView(source, R.id.tv_leader, "field 'tvLeader' and method 'chooseLeader'");
    target.tvLeader = Utils.castView(leaderView, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    leaderClickView = leaderView;
    leaderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLeader();
      }
    });
    View higherView = Utils.findRequiredView(source, R.id.tv_higher, "field 'tvHigher' and method 'changeHigher'");
    target.tvHigher = Utils.castView(higherView, R.id.tv_higher, "field 'tvHigher'", TextView.class);
    higherClickView = higherView;
    higherView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHigher();
      }
    });
    // The delete and back views get handlers but have no field on the fragment.
    deleClickView = Utils.findRequiredView(source, R.id.btn_dele, "method 'popDeleDialog'");
    deleClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popDeleDialog();
      }
    });
    backClickView = Utils.findRequiredView(source, R.id.back_img_back, "method 'back'");
    backClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DepartSetFragment target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.etName = null;
    target.tvLeader = null;
    target.tvHigher = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment, and
    // nulling the fields stops this binder from holding the views.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    leaderClickView.setOnClickListener(null);
    leaderClickView = null;
    higherClickView.setOnClickListener(null);
    higherClickView = null;
    deleClickView.setOnClickListener(null);
    deleClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
