/*
 * Connects PersonCheckWorkActivity's view fields to the views in its layout and sends clicks on
 * five views to its onViewClicked. The constructor looks up each view by id. The Utils "required"
 * lookups throw when an id is missing or the view has the wrong type, and the string passed to
 * each one names the field or method in that error. Each clickable view is kept in its own field,
 * so unbind can detach its listener after nulling the activity's fields. Calling unbind a second
 * time throws, because the target reference is cleared on the first call.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PersonCheckWorkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private PersonCheckWorkActivity target;

  /**
   * The tv_time view, kept so unbind can remove its click listener.
   */
  private View view2131299683;

  /**
   * The iv_shangban view, kept for listener removal.
   */
  private View view2131297156;

  /**
   * The iv_xiaban view, kept for listener removal.
   */
  private View view2131297216;

  /**
   * The img_left view, which only has a click handler and no activity field.
   */
  private View view2131297189;

  /**
   * The tv_check_detail view, which also has only a click handler.
   */
  private View view2131298521;

  public PersonCheckWorkActivity_ViewBinding(PersonCheckWorkActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonCheckWorkActivity_ViewBinding(final PersonCheckWorkActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    // tv_time is both a field and a click source, so it is fetched once as a View, then cast and
    // stored.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131299683 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which stops a double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvShangbanTime = Utils.findRequiredViewAsType(source, R.id.tv_shangban_time, "field 'tvShangbanTime'", TextView.class);
    target.tvDakaTimeShangban = Utils.findRequiredViewAsType(source, R.id.tv_daka_time_shangban, "field 'tvDakaTimeShangban'", TextView.class);
    target.tvLateShangban = Utils.findRequiredViewAsType(source, R.id.tv_late_shangban, "field 'tvLateShangban'", TextView.class);
    target.tvDakaShangbanAddress = Utils.findRequiredViewAsType(source, R.id.tv_daka_shangban_address, "field 'tvDakaShangbanAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shangban, "field 'ivShangban' and method 'onViewClicked'");
    target.ivShangban = Utils.castView(view, R.id.iv_shangban, "field 'ivShangban'", ImageView.class);
    view2131297156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShangban = Utils.findRequiredViewAsType(source, R.id.ll_shangban, "field 'llShangban'", LinearLayout.class);
    target.tvTimeXiaban = Utils.findRequiredViewAsType(source, R.id.tv_time_xiaban, "field 'tvTimeXiaban'", TextView.class);
    target.tvTimeDakaXiaban = Utils.findRequiredViewAsType(source, R.id.tv_time_daka_xiaban, "field 'tvTimeDakaXiaban'", TextView.class);
    target.tvLateXiaban = Utils.findRequiredViewAsType(source, R.id.tv_late_xiaban, "field 'tvLateXiaban'", TextView.class);
    target.tvDakaXiabanAddress = Utils.findRequiredViewAsType(source, R.id.tv_daka_xiaban_address, "field 'tvDakaXiabanAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xiaban, "field 'ivXiaban' and method 'onViewClicked'");
    target.ivXiaban = Utils.castView(view, R.id.iv_xiaban, "field 'ivXiaban'", ImageView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    // img_left and tv_check_detail get a click handler but no activity field.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'onViewClicked'");
    view2131298521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonCheckWorkActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.titleTvTitle = null;
    target.ivHeadImg = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvShangbanTime = null;
    target.tvDakaTimeShangban = null;
    target.tvLateShangban = null;
    target.tvDakaShangbanAddress = null;
    target.ivShangban = null;
    target.llShangban = null;
    target.tvTimeXiaban = null;
    target.tvTimeDakaXiaban = null;
    target.tvLateXiaban = null;
    target.tvDakaXiabanAddress = null;
    target.ivXiaban = null;
    target.rootView = null;

    // Listeners are removed so the detached views no longer call into the activity.
    view2131299683.setOnClickListener(null);
    view2131299683 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131298521.setOnClickListener(null);
    view2131298521 = null;
  }
}
