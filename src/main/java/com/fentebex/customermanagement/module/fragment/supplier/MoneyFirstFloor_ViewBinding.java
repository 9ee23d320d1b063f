/*
 * Connects MoneyFirstFloor to its inflated layout, following ButterKnife's generated Unbinder
 * pattern. The constructor finds the title TextView and stores it in the fragment, then finds the
 * six rows and the back button. Each gets a debounced listener that forwards the tapped view to
 * target.onViewClicked. The found views are kept in fields so that unbind can detach every
 * listener and clear the fragment's view reference, and unbind may run only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class MoneyFirstFloor_ViewBinding implements Unbinder {
  private MoneyFirstFloor target;

  /**
   * Each of these fields holds one clickable view found in the constructor, so that unbind can
   * remove its listener.
   */
  private View view2131297883;

  private View view2131297793;

  private View view2131297904;

  private View view2131297821;

  private View view2131297189;

  private View view2131297703;

  private View view2131297718;

  public MoneyFirstFloor_ViewBinding(final MoneyFirstFloor target, View source) {
    this.target = target;

    // Reused for each lookup, and the matching field keeps every result.
    View view;
    // The "Required" lookups fail when the id is absent from source, so every id bound here must
    // exist in the fragment's layout.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_payable, "method 'onViewClicked'");
    view2131297883 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled, which limits repeated launches from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expend, "method 'onViewClicked'");
    view2131297793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receive, payable and cash rows are bound even though onViewClicked takes no action for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_receive, "method 'onViewClicked'");
    view2131297904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
    view2131297821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "method 'onViewClicked'");
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash, "method 'onViewClicked'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button goes through the same onViewClicked switch, where it finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyFirstFloor target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so that the guard above trips on any later call.
    this.target = null;

    target.titleTvTitle = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the fragment after unbinding.
    view2131297883.setOnClickListener(null);
    view2131297883 = null;
    view2131297793.setOnClickListener(null);
    view2131297793 = null;
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297821.setOnClickListener(null);
    view2131297821 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
