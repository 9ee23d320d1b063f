/*
 * Binds the views of DailyLogPageFragment1's layout into its fields, wires six clickable views to
 * its handler methods, and undoes both in unbind. The constructor looks each id up under source,
 * so source must be an inflated root that contains them all. A missing id, or a view of the wrong
 * class, makes the lookup throw with the quoted field or method description in its message. Each
 * view that gets a listener is also kept in a field of its own, because unbind needs it again to
 * detach that listener. The constructor runs first and unbind may follow once.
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

public class DailyLogPageFragment1_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private DailyLogPageFragment1 target;

  /**
   * This and the five View fields below hold the views that were given a click listener, so that
   * unbind can detach each listener. Only unbind reads them.
   */
  private View view2131299301;

  private View view2131299188;

  private View view2131297358;

  private View view2131297189;

  private View view2131297386;

  private View view2131297311;

  public DailyLogPageFragment1_ViewBinding(final DailyLogPageFragment1 target, View source) {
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
    // tv_per is needed both as the mTvPer field and as the click source for tvPer, so it is found
    // once as a plain View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_per, "field 'mTvPer' and method 'tvPer'");
    target.mTvPer = Utils.castView(view, R.id.tv_per, "field 'mTvPer'", TextView.class);
    view2131299301 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its posted re-enable step, so a quick double tap calls tvPer only once.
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
    // The remaining four views only carry handlers, so they are looked up but not stored in the
    // fragment's fields.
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
    // Copying target to a local before clearing this.target lets the rest of the method null the
    // fragment's fields. A second call finds null and throws.
    DailyLogPageFragment1 target = this.target;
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

    // Removing each listener drops the view's hold on the anonymous listener, and with it the
    // listener's reference to the fragment. The stored view is released right after.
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
