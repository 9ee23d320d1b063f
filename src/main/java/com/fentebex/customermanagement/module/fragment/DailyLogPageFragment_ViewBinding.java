/*
 * Looks up the refresh layout, list, title, date and report-type views of DailyLogPageFragment's
 * layout and stores them in its fields. It also attaches debounced click listeners that call
 * tvPer, tvNext, setLogType, finishPage, startTime and endTime. source must contain every id, or
 * the required-view lookup throws and names the failing field or method. unbind later clears the
 * fields and listeners, and it may run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DailyLogPageFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. It becomes null in unbind, which makes any further unbind throw.
   */
  private DailyLogPageFragment target;

  /**
   * This and the next five fields keep each view that received a listener, so unbind can set that
   * listener back to null.
   */
  private View view2131299301;

  private View view2131299188;

  private View view2131297358;

  private View view2131297189;

  private View view2131297386;

  private View view2131297311;

  public DailyLogPageFragment_ViewBinding(final DailyLogPageFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'tvReportType'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", RelativeLayout.class);
    target.mRlDataSelect = Utils.findRequiredViewAsType(source, R.id.rl_data_select, "field 'mRlDataSelect'", RelativeLayout.class);
    // tv_per backs both the mTvPer field and the tvPer handler, so a single lookup serves both and
    // the cast checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'mTvPer' and method 'tvPer'");
    target.mTvPer = Utils.castView(view, R.id.tv_per, "field 'mTvPer'", TextView.class);
    view2131299301 = view;
    // A tap that follows another before the debounce is re-enabled on the main thread is dropped,
    // so tvPer does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPer();
      }
    });
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'tvNext'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131299188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvNext();
      }
    });
    // ll_report_type, finish, ll_start_time and ll_end_time only trigger methods, so they are not
    // assigned to fragment fields.
    view = Utils.findRequiredView(source, R.id.ll_report_type, "method 'setLogType'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogType();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "method 'finishPage'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'startTime'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'endTime'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endTime();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local and this.target is cleared before the fields are nulled. A
    // repeated call therefore hits the null check.
    DailyLogPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
    target.mTvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvReportType = null;
    target.mEmpty = null;
    target.mRlDataSelect = null;
    target.mTvPer = null;
    target.mTvData = null;
    target.mTvNext = null;

    // Nulling each listener stops the view from keeping the fragment reachable through the
    // anonymous listener class.
    view2131299301.setOnClickListener(null);
    view2131299301 = null;
    view2131299188.setOnClickListener(null);
    view2131299188 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
  }
}
