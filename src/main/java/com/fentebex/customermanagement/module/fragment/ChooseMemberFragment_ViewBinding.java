/*
 * Connects ChooseMemberFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields and attaches debounced click handlers that call toComit,
 * toSearch and back. unbind reverses all of this and may run only once.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.widgets.PinnedHeaderExpandableListView;
import com.fentebex.customermanagement.widgets.StickyLayout;

public class ChooseMemberFragment_ViewBinding implements Unbinder {
  private ChooseMemberFragment target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view7f090ca0;

  private View view7f090682;

  private View view7f0903a5;

  /**
   * findRequiredView and findRequiredViewAsType fail if an id is absent or has the wrong type, and
   * the error message names the field or method.
   */
  public ChooseMemberFragment_ViewBinding(final ChooseMemberFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'toComit'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090ca0 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on confirm does
    // not call toComit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComit();
      }
    });
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandableListView'", PinnedHeaderExpandableListView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_team_search, "method 'toSearch'");
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_image, "method 'back'");
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseMemberFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvSave = null;
    target.tvSearchTv = null;
    target.expandableListView = null;
    target.stickyLayout = null;

    // Clearing the listeners drops their references to the fragment.
    view7f090ca0.setOnClickListener(null);
    view7f090ca0 = null;
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
  }
}
