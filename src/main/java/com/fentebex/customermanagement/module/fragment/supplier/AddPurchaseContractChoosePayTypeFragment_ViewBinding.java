/*
 * Wires the pay-type choice layout into its fragment. The constructor assigns six of the
 * fragment's TextView fields and gives six views, clickView and rl_1 to rl_5, click listeners that
 * all forward the clicked view to the fragment's onViewClicked. The layout must already contain
 * every id, since each lookup throws if a view is missing or has the wrong type. unbind undoes all
 * of this, and it may be called only once.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

/**
 * Besides the target, only the views that got a listener are kept, because unbind needs them to
 * call setOnClickListener(null).
 */
public class AddPurchaseContractChoosePayTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how a repeated
   * unbind is detected.
   */
  private AddPurchaseContractChoosePayTypeFragment target;

  private View view2131297189;

  private View view2131297679;

  private View view2131297680;

  private View view2131297681;

  private View view2131297682;

  private View view2131297683;

  public AddPurchaseContractChoosePayTypeFragment_ViewBinding(
      final AddPurchaseContractChoosePayTypeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception message when the view is absent or not a
    // TextView. The lookups run top to bottom, so a failure leaves the earlier fields already set.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.titleTv_title, "field 'titleTvTitle'", TextView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value_4, "field 'tvValue4'", TextView.class);
    target.tvValue5 = Utils.findRequiredViewAsType(source, R.id.tv_value_5, "field 'tvValue5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clickView, "method 'onViewClicked'");
    view2131297189 = view;
    // The listener captures the final target parameter, so the view keeps the fragment reachable
    // until unbind removes the listener. The debouncing base class ignores a click that arrives
    // before its posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_1 to rl_5 get identical forwarding listeners, so the view argument is the only thing that
    // tells one row's click from another.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    view2131297679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    view2131297680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddPurchaseContractChoosePayTypeFragment target = this.target;
    // The target is copied to a local and the field is nulled first, so a second call throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.tvValue4 = null;
    target.tvValue5 = null;

    // Each listener still holds the fragment, so dropping only the fields would leave the views
    // pointing at it.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297679.setOnClickListener(null);
    view2131297679 = null;
    view2131297680.setOnClickListener(null);
    view2131297680 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
  }
}
