/*
 * Connects `WaiQinFragment` to its inflated layout. It assigns sixteen view fields by id, most of
 * them type-checked, and hooks two debounced click targets, `iv_photo` and `bt_refresh`, to the
 * same `onViewClicked` method, which must tell them apart by view id. `unbind` nulls all sixteen
 * fields and detaches both listeners, and a second call throws.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WaiQinFragment_ViewBinding implements Unbinder {
  private WaiQinFragment target;

  /**
   * Holds the `iv_photo` view so its listener can be removed in `unbind`.
   */
  private View view2131297096;

  /**
   * Holds the `bt_refresh` view, which has no field on the fragment, so `unbind` can still detach
   * it.
   */
  private View view2131297189;

  public WaiQinFragment_ViewBinding(final WaiQinFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview_WorkLocationSelectActivity, "field 'mapview'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mRlRootView = Utils.findRequiredViewAsType(source, R.id.mRlRootView, "field 'mRlRootView'", RelativeLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.mRf, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.mRv, "field 'mRv'", RecyclerView.class);
    // One lookup serves both roles: the view is checked and stored as `ivPhoto`, and the same view
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain `View` with no type check, so any view type with these ids is
    // accepted.
    target.cd_shangban = Utils.findRequiredView(source, R.id.cd_shangban, "field 'cd_shangban'");
    target.cd_xiaban = Utils.findRequiredView(source, R.id.cd_xiaban, "field 'cd_xiaban'");
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.bottomDialogTime = Utils.findRequiredViewAsType(source, R.id.bottom_dialog_time, "field 'bottomDialogTime'", TextView.class);
    target.locationImg = Utils.findRequiredViewAsType(source, R.id.locationImg, "field 'locationImg'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    target.statistics = Utils.findRequiredViewAsType(source, R.id.statistics, "field 'statistics'", TextView.class);
    // `bt_refresh` only gets a listener; the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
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
    WaiQinFragment target = this.target;
    // Guards against a second `unbind`, which would otherwise call `setOnClickListener` on views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mapview = null;
    target.tvLocation = null;
    target.mRlRootView = null;
    target.mEtRemark = null;
    target.mRf = null;
    target.mRv = null;
    target.ivPhoto = null;
    target.cd_shangban = null;
    target.cd_xiaban = null;
    target.customerName = null;
    target.remarks = null;
    target.bottomDialogTime = null;
    target.locationImg = null;
    target.confirm = null;
    target.statistics = null;

    // Removing the listeners stops late clicks from calling into a fragment whose fields have just
    // been cleared.
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
