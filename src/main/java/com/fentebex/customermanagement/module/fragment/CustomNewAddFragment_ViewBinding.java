/*
 * Connects CustomNewAddFragment to its layout. The constructor finds each view by id in source,
 * casts it to the field's type and assigns it. For the back button, grade row, region row, period
 * row and clear icon it also installs a click listener that calls onViewClicked. Those five views
 * are kept in fields so that unbind can later remove their listeners. unbind nulls every bound
 * field on the fragment and may run only once per binding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomNewAddFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null and uses it to detect a second call.
   */
  private CustomNewAddFragment target;

  /**
   * Clickable views are held only so unbind can detach their listeners, one field per view that
   * was given a listener.
   */
  private View view2131297189;

  private View view2131297995;

  private View view2131297905;

  private View view2131297771;

  private View view2131296967;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id or a view of the wrong
   * type makes the lookup throw with a message naming the field, so the layout must contain every
   * id used here.
   */
  @UiThread
  public CustomNewAddFragment_ViewBinding(final CustomNewAddFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.ib_title_back, "field 'ivTitleBack'", ImageView.class);
    view2131297189 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv_title, "field 'titleTvTitle'", TextView.class);
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_region, "field 'rlRegion' and method 'onViewClicked'");
    target.rlRegion = Utils.castView(view, R.id.rl_region, "field 'rlRegion'", RelativeLayout.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_depart, "field 'rlDepart' and method 'onViewClicked'");
    target.rlDepart = Utils.castView(view, R.id.rl_depart, "field 'rlDepart'", RelativeLayout.class);
    view2131297771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCustomA = Utils.findRequiredViewAsType(source, R.id.tv_custom_a, "field 'tvCustomA'", TextView.class);
    target.tvCustomB = Utils.findRequiredViewAsType(source, R.id.tv_custom_b, "field 'tvCustomB'", TextView.class);
    target.tvCustomC = Utils.findRequiredViewAsType(source, R.id.tv_custom_c, "field 'tvCustomC'", TextView.class);
    target.tvCustomD = Utils.findRequiredViewAsType(source, R.id.tv_custom_d, "field 'tvCustomD'", TextView.class);
    target.tvCustomE = Utils.findRequiredViewAsType(source, R.id.tv_custom_e, "field 'tvCustomE'", TextView.class);
    target.tvCustomZ = Utils.findRequiredViewAsType(source, R.id.tv_custom_z, "field 'tvCustomZ'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", PieChart.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'rf'", TwinklingRefreshLayout.class);
    // Bound as a plain View because the fragment uses it only as the anchor for its popups.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlPie = Utils.findRequiredViewAsType(source, R.id.rl_pie, "field 'rlPie'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_isClear, "field 'ivIsClear' and method 'onViewClicked'");
    target.ivIsClear = Utils.castView(view, R.id.iv_isClear, "field 'ivIsClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomNewAddFragment target = this.target;
    // A second call throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, fragment code that touches these fields finds null.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.tvSearchTv = null;
    target.tvType = null;
    target.rlType = null;
    target.tvRegion = null;
    target.rlRegion = null;
    target.tvDepart = null;
    target.rlDepart = null;
    target.tvCustomA = null;
    target.tvCustomB = null;
    target.tvCustomC = null;
    target.tvCustomD = null;
    target.tvCustomE = null;
    target.tvCustomZ = null;
    target.ll = null;
    target.chart2 = null;
    target.rv = null;
    target.rf = null;
    target.line = null;
    target.rlPie = null;
    target.ivIsClear = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
    view2131297771.setOnClickListener(null);
    view2131297771 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
  }
}
