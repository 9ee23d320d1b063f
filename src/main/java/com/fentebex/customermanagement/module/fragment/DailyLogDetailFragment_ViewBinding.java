/*
 * Binds another log detail fragment's views and three click handlers to its layout in the same
 * ButterKnife way, with required lookups in the constructor and clearing in unbind. tv_all and
 * tv_send_words are stored as fields and are also clickable, calling toAll and sendWords. iv_back
 * gets only a listener, which calls back.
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

public class DailyLogDetailFragment_ViewBinding implements Unbinder {
  private DailyLogDetailFragment target;

  private View backView;

  private View tvAllView;

  private View tvSendWordsView;

  public DailyLogDetailFragment_ViewBinding(final DailyLogDetailFragment target, View source) {
    this.target = target;

    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNoWords = Utils.findRequiredViewAsType(source, R.id.tv_no_words, "field 'tvNoWords'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and castView then checks the type and
    // names the field in any failure.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'toAll'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_words, "field 'tv_send_words' and method 'sendWords'");
    target.tv_send_words = Utils.castView(view, R.id.tv_send_words, "field 'tv_send_words'", TextView.class);
    tvSendWordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendWords();
      }
    });
    target.tv_staus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tv_staus'", TextView.class);
    // The back view has no field on the fragment, so only the local reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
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
    DailyLogDetailFragment target = this.target;
    // A second call throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvBody = null;
    target.recyclerView = null;
    target.tvNoWords = null;
    target.tv_all = null;
    target.tv_send_words = null;
    target.tv_staus = null;

    // All three listeners are detached before the references are dropped, so the views no longer
    // call into the fragment.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSendWordsView.setOnClickListener(null);
    tvSendWordsView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
