/*
 * Fills the fourteen view fields of DailyLogAdapter1.CardHolder from a row view and clears them on
 * unbind. The constructor looks each one up by id with Utils.findRequiredViewAsType, which checks
 * both presence and class. A layout missing any of these ids, or using another widget type for
 * one, fails while binding rather than later when the field is first used. unbind nulls the same
 * fields so the holder stops referencing the views.
 */
package com.fentebex.customermanagement.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class DailyLogAdapter1$CardHolder_ViewBinding implements Unbinder {
  private DailyLogAdapter1.CardHolder target;

  public DailyLogAdapter1$CardHolder_ViewBinding(DailyLogAdapter1.CardHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoWords = Utils.findRequiredViewAsType(source, R.id.tv_no_words, "field 'tvNoWords'", TextView.class);
    target.tvSendWords = Utils.findRequiredViewAsType(source, R.id.tv_send_words, "field 'tvSendWords'", TextView.class);
    target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", TextView.class);
    target.ll_chance = Utils.findRequiredViewAsType(source, R.id.ll_chance, "field 'll_chance'", LinearLayout.class);
    target.tv_chance_num = Utils.findRequiredViewAsType(source, R.id.tv_chance_num, "field 'tv_chance_num'", TextView.class);
    target.tv_chance_money = Utils.findRequiredViewAsType(source, R.id.tv_chance_money, "field 'tv_chance_money'", TextView.class);
    target.tv_chance_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_chance_phone_num, "field 'tv_chance_phone_num'", TextView.class);
    target.tv_custom_num = Utils.findRequiredViewAsType(source, R.id.tv_custom_num, "field 'tv_custom_num'", TextView.class);
    target.ll_log = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'll_log'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailyLogAdapter1.CardHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of silently nulling
    // an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBody = null;
    target.recyclerView = null;
    target.tvNoWords = null;
    target.tvSendWords = null;
    target.tvLogType = null;
    target.ll_chance = null;
    target.tv_chance_num = null;
    target.tv_chance_money = null;
    target.tv_chance_phone_num = null;
    target.tv_custom_num = null;
    target.ll_log = null;
  }
}
