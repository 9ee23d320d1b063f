/*
 * Attaches the views of the achievement form's layout to fields of an AddAchievementFragment and
 * sends taps on four of them to its methods. The constructor does every lookup at once, and each
 * required lookup fails at once if the layout lacks that id. It keeps each clickable view in its
 * own field so that unbind can later clear the fragment's fields and take the listeners off.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class AddAchievementFragment_ViewBinding implements Unbinder {
  private AddAchievementFragment target;

  /**
   * Kept only so unbind can take this view's click listener off after the fragment's tvSave field
   * has been set to null.
   */
  private View tvSaveView;

  private View tvEmployeeName1View;

  private View tvData1View;

  private View ivSelectView;

  /**
   * The back view gets no field on the fragment. This reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View backView;

  public AddAchievementFragment_ViewBinding(final AddAchievementFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'popSaveDialog'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // The debouncing listener ignores repeat taps that come before the previous click has
    // finished, so a quick double tap calls popSaveDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    target.llOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'llOpen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_employee_name_1, "field 'tvEmployeeName_1' and method 'chooseMember2'");
    target.tvEmployeeName_1 = Utils.castView(view, R.id.tv_employee_name_1, "field 'tvEmployeeName_1'", TextView.class);
    tvEmployeeName1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMember2();
      }
    });
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", EditText.class);
    target.etCustomName = Utils.findRequiredViewAsType(source, R.id.et_custom_name, "field 'etCustomName'", EditText.class);
    target.etAchievement_1 = Utils.findRequiredViewAsType(source, R.id.et_achievement_1, "field 'etAchievement_1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_data_1, "field 'tvData1' and method 'selectData'");
    target.tvData1 = Utils.castView(view, R.id.tv_data_1, "field 'tvData1'", TextView.class);
    tvData1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectData();
      }
    });
    // The date text and this arrow icon both call selectData, so tapping either one opens the same
    // date action.
    view = Utils.findRequiredView(source, R.id.iv_right_5_1, "field 'ivSelect' and method 'selectData'");
    target.ivSelect = Utils.castView(view, R.id.iv_right_5_1, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectData();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AddAchievementFragment target = this.target;
    // Unbinding works only once: the first call sets target to null, and any later call throws
    // instead of clearing fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.llOpen = null;
    target.tvEmployeeName_1 = null;
    target.etProjectName = null;
    target.etCustomName = null;
    target.etAchievement_1 = null;
    target.tvData1 = null;
    target.ivSelect = null;

    // Removing the listeners ends the link from each view through its anonymous listener back to
    // the fragment.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvEmployeeName1View.setOnClickListener(null);
    tvEmployeeName1View = null;
    tvData1View.setOnClickListener(null);
    tvData1View = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
