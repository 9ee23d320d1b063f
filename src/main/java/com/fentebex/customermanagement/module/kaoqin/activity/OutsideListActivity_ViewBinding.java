/*
 * Looks up the activity's views under the given root and assigns them to its fields. Clicks on
 * iv_clear, ll_back and ll_choice_stage are sent to onViewClicked through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. The three View fields keep the clickable views so that unbind can detach
 * their listeners; unbind then nulls every field it set, and it may be called only once.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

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

public class OutsideListActivity_ViewBinding implements Unbinder {
  private OutsideListActivity target;

  private View view2131297189;

  private View view2131296967;

  private View view2131297388;

  public OutsideListActivity_ViewBinding(OutsideListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutsideListActivity_ViewBinding(final OutsideListActivity target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    // iv_clear is both the ivClear field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_outside_list, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_outside_list, "field 'mRf'", TwinklingRefreshLayout.class);
    target.rootViewOutside_list = Utils.findRequiredViewAsType(source, R.id.rootView_outside_list, "field 'rootViewOutside_list'", LinearLayout.class);
    target.tv_stage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'tv_stage'", TextView.class);
    // The id is taken from the com.vector.update_app R class rather than the app's own R.
    target.line = Utils.findRequiredView(source, com.vector.update_app.R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_stage, "method 'onViewClicked'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutsideListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.mRv = null;
    target.mRf = null;
    target.rootViewOutside_list = null;
    target.tv_stage = null;
    target.line = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;
  }
}
