/*
 * Connects the detail fragment's fields and click handlers to the inflated layout in the form
 * ButterKnife's Unbinder expects. The constructor looks up each view by id, casts it to the
 * field's type and wires rl_chance and rl_comment to the fragment's one onClick method. unbind
 * undoes this: it nulls every field and detaches both listeners, and it works only once per
 * binding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DailyLogDetailFragment2_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment; unbind sets it to null to mark the bindings as cleared.
   */
  private DailyLogDetailFragment2 target;

  private View chanceDetailView;

  /**
   * Kept for unbind, like the chance view.
   */
  private View rlCommentView;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type, and the quoted
   * text names the field in the error. The fields that initView and connectNet use are set here.
   */
  public DailyLogDetailFragment2_ViewBinding(final DailyLogDetailFragment2 target, View source) {
    this.target = target;

    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.tv_unfinish = Utils.findRequiredViewAsType(source, R.id.tv_unfinish, "field 'tv_unfinish'", TextView.class);
    target.tv_coordinate = Utils.findRequiredViewAsType(source, R.id.tv_coordinate, "field 'tv_coordinate'", TextView.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
    target.mFlowLayoutCopyFor = Utils.findRequiredViewAsType(source, R.id.tv_copy_for, "field 'mFlowLayoutCopyFor'", TagFlowLayout.class);
    target.mFlowLayoutSendFor = Utils.findRequiredViewAsType(source, R.id.tv_send_for, "field 'mFlowLayoutSendFor'", TagFlowLayout.class);
    target.ll_chance = Utils.findRequiredViewAsType(source, R.id.ll_chance, "field 'll_chance'", LinearLayout.class);
    target.tv_chance_num = Utils.findRequiredViewAsType(source, R.id.tv_chance_num, "field 'tv_chance_num'", TextView.class);
    target.tv_chance_money = Utils.findRequiredViewAsType(source, R.id.tv_chance_money, "field 'tv_chance_money'", TextView.class);
    target.tv_chance_phone = Utils.findRequiredViewAsType(source, R.id.tv_chance_phone, "field 'tv_chance_phone'", TextView.class);
    target.tv_custom_num = Utils.findRequiredViewAsType(source, R.id.tv_custom_num, "field 'tv_custom_num'", TextView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.title_tv_title = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'title_tv_title'", TextView.class);
    target.tv_pic_label = Utils.findRequiredViewAsType(source, R.id.tv_pic_label, "field 'tv_pic_label'", TextView.class);
    target.tv_reply_laybel = Utils.findRequiredViewAsType(source, R.id.tv_reply_laybel, "field 'tv_reply_laybel'", TextView.class);
    target.tv_copy_laybel = Utils.findRequiredViewAsType(source, R.id.tv_copy_laybel, "field 'tv_copy_laybel'", TextView.class);
    target.tv_send_laybel = Utils.findRequiredViewAsType(source, R.id.tv_send_laybel, "field 'tv_send_laybel'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // One local is reused for each click target.
    View view;
    // Kept in chanceDetailView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_chance, "method 'onClick'");
    chanceDetailView = view;
    // A debouncing listener ignores further taps until a reset posted on the main thread has run,
    // so a quick double tap gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second target shares the same handler, and onClick tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DailyLogDetailFragment2 target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree while the
    // fragment itself may live on.
    target.iv_head = null;
    target.ll_normal = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_department = null;
    target.tv_state = null;
    target.tv_finish = null;
    target.tv_unfinish = null;
    target.tv_coordinate = null;
    target.rv_pic = null;
    target.rv_reply = null;
    target.mFlowLayoutCopyFor = null;
    target.mFlowLayoutSendFor = null;
    target.ll_chance = null;
    target.tv_chance_num = null;
    target.tv_chance_money = null;
    target.tv_chance_phone = null;
    target.tv_custom_num = null;
    target.tv_summary = null;
    target.title_tv_title = null;
    target.tv_pic_label = null;
    target.tv_reply_laybel = null;
    target.tv_copy_laybel = null;
    target.tv_send_laybel = null;
    target.tv_date = null;

    // Removing the listeners ends the views' references to the fragment through the anonymous
    // listener classes.
    chanceDetailView.setOnClickListener(null);
    chanceDetailView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
  }
}
