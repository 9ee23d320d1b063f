/*
 * Connects DailyLogFragment to its layout. The constructor finds the title text, add image,
 * refresh layout and list by id and stores them in the fragment, then wires the add image to
 * turnAddLog and the back image to back. unbind clears all four fields and both click listeners,
 * and throws if it is called a second time.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DailyLogFragment_ViewBinding implements Unbinder {
  private DailyLogFragment target;

  private View addView;

  private View backView;

  public DailyLogFragment_ViewBinding(final DailyLogFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The add image is looked up once as a plain View, so the same object serves as the ivTitleAdd
    // field (after a checked cast to ImageView) and as the click target.
    view = Utils.findRequiredView(source, R.id.title_iv_add, "field 'ivTitleAdd' and method 'turnAddLog'");
    target.ivTitleAdd = Utils.castView(view, R.id.title_iv_add, "field 'ivTitleAdd'", ImageView.class);
    addView = view;
    // Repeat clicks arriving before the previous one is handled are dropped, so one quick double
    // tap calls turnAddLog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnAddLog();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    // back_img has no field; backView holds it only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DailyLogFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivTitleAdd = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
