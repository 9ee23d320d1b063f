/*
 * Binds InComePeopleFragment's fields to views in its layout and routes clicks to its single
 * onViewClicked handler, under ButterKnife's Unbinder contract. The constructor looks up each id
 * in source and assigns display-only views straight to fields. For the five clickable views it
 * also stores the view and attaches a DebouncingOnClickListener. unbind clears the fields and
 * detaches those listeners, and it may run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class InComePeopleFragment_ViewBinding implements Unbinder {
  private InComePeopleFragment target;

  private View titleBackView;

  private View clearView;

  private View stageView;

  private View startTimeView;

  private View endTimeView;

  public InComePeopleFragment_ViewBinding(final InComePeopleFragment target, View source) {
    this.target = target;

    View view;
    // The clicked view is passed through so the fragment's switch on getId picks the action; a new
    // clickable id needs both a listener here and a case there.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both looks up and casts, and fails with this description if the id is
    // missing or the view has another type.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // line stays a plain View because the fragment uses it only as the status popup's anchor.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Field names and ids differ here: ivDetail is bound to iv_stage_detail, and startTime and
    // endTime to tv_start_time and tv_end_time.
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_stage_detail, "field 'ivDetail'", ImageView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    // rl_stage, rl_start_time and rl_end_time have no fragment fields; their views are kept only
    // so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.rl_stage, "method 'onViewClicked'");
    stageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onViewClicked'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onViewClicked'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InComePeopleFragment target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are nulled so the fragment no longer holds views from a destroyed
    // layout.
    target.ivTitleBack = null;
    target.titleTvTitle = null;
    target.mRv = null;
    target.mRf = null;
    target.etSearchTv = null;
    target.ivClear = null;
    target.tvStatus = null;
    target.line = null;
    target.ivDetail = null;
    target.startTime = null;
    target.endTime = null;

    // Listeners are detached before the references are dropped, since afterwards nothing could
    // reach them.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    stageView.setOnClickListener(null);
    stageView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
