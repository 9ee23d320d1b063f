/*
 * Binds a SaleContractTeamFragment to its layout. The constructor finds each required view and
 * writes the typed view into the fragment's fields, including the llSelect row. Six clickable
 * views get debounced listeners that all call the fragment's onViewClicked, which picks an action
 * by view id. Those six views are also kept here so that unbind() can remove their listeners, and
 * unbind() throws if called a second time.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.vector.update_app.R;

public class SaleContractTeamFragment_ViewBinding implements Unbinder {
  private SaleContractTeamFragment target;

  /**
   * Kept only for listener removal in unbind(). The back, status and start and end time rows exist
   * only here, not on the fragment.
   */
  private View ivTitleAddView;
  private View ivClearView;
  private View backView;
  private View statusView;
  private View startTimeView;
  private View endTimeView;

  /**
   * Each required lookup throws if its id is absent from source; the quoted strings only name the
   * field or method in that message.
   */
  public SaleContractTeamFragment_ViewBinding(final SaleContractTeamFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup serves both the field assignment and the click binding; castView checks the
    // ImageView type.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, com.fentebex.customermanagement.R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    ivTitleAddView = view;
    // Debouncing drops a click that arrives before an earlier one is handled, so one tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, com.fentebex.customermanagement.R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Bound as a plain View with no cast; the fragment only uses it as the anchor the status popup
    // drops down from.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivStatus = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.title_bar = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.title_bar, "field 'title_bar'");
    target.llSelect = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, com.fentebex.customermanagement.R.id.tv_end_time, "field 'endTime'", TextView.class);
    // These four ids are bound for clicks only; onViewClicked handles them as back, status popup,
    // start date and end date.
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.ll_status, "method 'onViewClicked'");
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.fentebex.customermanagement.R.id.rl_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is captured and cleared first, so a repeated call hits the guard and throws.
   */
  @Override
  public void unbind() {
    SaleContractTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field, llSelect included, drops the fragment's references to the old
    // layout.
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearchTv = null;
    target.tvStatus = null;
    target.line = null;
    target.ivStatus = null;
    target.title_bar = null;
    target.llSelect = null;
    target.startTime = null;
    target.endTime = null;

    // The listeners capture the fragment, so each one is detached before this binding drops its
    // reference to the view.
    ivTitleAddView.setOnClickListener(null);
    ivTitleAddView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    backView.setOnClickListener(null);
    backView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
