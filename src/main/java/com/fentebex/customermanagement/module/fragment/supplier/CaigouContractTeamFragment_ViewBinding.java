/*
 * Connects the fragment's view fields and click handler to the inflated layout. The constructor
 * looks up each id in source and assigns it to the fragment's field. For clickable ids it also
 * installs a debouncing listener that forwards to onViewClicked and keeps the view in a field of
 * this class. unbind reverses all of this: it drops the target, nulls the fragment fields and
 * removes each listener. Calling it a second time throws.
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

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CaigouContractTeamFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CaigouContractTeamFragment target;

  /**
   * Kept only so that unbind can remove the listener from the same view; there is one such field
   * for each clicked id.
   */
  private View view2131297188;

  private View view2131296967;

  private View view2131297189;

  private View view2131297955;

  private View view2131297951;

  private View view2131297783;

  /**
   * Each required lookup fails when the layout lacks its id, so the layout must contain every id
   * used here.
   */
  public CaigouContractTeamFragment_ViewBinding(final CaigouContractTeamFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to its field type and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
    target.ivTitleAdd = Utils.castView(view, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
    view2131297188 = view;
    // Passes the clicked view on so onViewClicked can tell sources apart by id; the debouncing
    // base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are only assigned to fields.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    // The back icon, the status row and both date rows get listeners but have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_status, "method 'onViewClicked'");
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaigouContractTeamFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the destroyed view tree.
    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearchTv = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.line = null;
    target.title_bar = null;
    target.llStatus = null;
    target.startTime = null;
    target.endTime = null;

    // Each remembered view loses the listener that holds the target, and then its own reference is
    // dropped.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
  }
}
