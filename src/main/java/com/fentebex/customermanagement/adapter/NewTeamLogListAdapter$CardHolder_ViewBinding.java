/*
 * Binds the views of one team-log card to the fields of NewTeamLogListAdapter.CardHolder and
 * clears them again. The constructor looks up each of the fifteen views by id inside the card's
 * view and stores it straight into the holder's package-private fields. unbind reverses this, and
 * it can run only once. The holder fields stay null until this constructor runs, so the adapter's
 * bindData depends on it having been called first.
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

public class NewTeamLogListAdapter$CardHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NewTeamLogListAdapter.CardHolder target;

  public NewTeamLogListAdapter$CardHolder_ViewBinding(NewTeamLogListAdapter.CardHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name is used only in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoWords = Utils.findRequiredViewAsType(source, R.id.tv_no_words, "field 'tvNoWords'", TextView.class);
    target.tvSendWords = Utils.findRequiredViewAsType(source, R.id.tv_send_words, "field 'tvSendWords'", TextView.class);
    target.tvLogType = Utils.findRequiredViewAsType(source, R.id.tv_log_type, "field 'tvLogType'", TextView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.ll_chance = Utils.findRequiredViewAsType(source, R.id.ll_chance, "field 'll_chance'", LinearLayout.class);
    target.tv_chance_num = Utils.findRequiredViewAsType(source, R.id.tv_chance_num, "field 'tv_chance_num'", TextView.class);
    target.tv_chance_money = Utils.findRequiredViewAsType(source, R.id.tv_chance_money, "field 'tv_chance_money'", TextView.class);
    target.tv_chance_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_chance_phone_num, "field 'tv_chance_phone_num'", TextView.class);
    target.tv_custom_num = Utils.findRequiredViewAsType(source, R.id.tv_custom_num, "field 'tv_custom_num'", TextView.class);
    target.ll_log = Utils.findRequiredViewAsType(source, R.id.ll_log, "field 'll_log'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields are nulled, so unbind works exactly once; a
    // second call finds null and throws.
    NewTeamLogListAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the card's view tree be released even if the holder
    // object lives on.
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBody = null;
    target.recyclerView = null;
    target.tvNoWords = null;
    target.tvSendWords = null;
    target.tvLogType = null;
    target.tv_all = null;
    target.ll_chance = null;
    target.tv_chance_num = null;
    target.tv_chance_money = null;
    target.tv_chance_phone_num = null;
    target.tv_custom_num = null;
    target.ll_log = null;
  }
}
