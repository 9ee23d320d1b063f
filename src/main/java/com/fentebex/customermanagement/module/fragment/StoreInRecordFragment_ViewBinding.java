/*
 * Binds StoreInRecordFragment's views. The constructor looks up each required id in source and
 * assigns the view to the matching field, failing immediately if any id is absent from the layout.
 * unbind clears those fields exactly once. No click listeners are attached here; the fragment sets
 * its own on the two filter rows in initView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreInRecordFragment_ViewBinding implements Unbinder {
  private StoreInRecordFragment target;

  @UiThread
  public StoreInRecordFragment_ViewBinding(StoreInRecordFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the field's type, so a layout element of a
    // different class fails here.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_storeIn_record_fragment, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_storeIn_record_fragment, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_type_StoreInRecord, "field 'mRlType'", RelativeLayout.class);
    target.mRlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status_StoreInRecord, "field 'mRlStatus'", RelativeLayout.class);
    // mLine is declared as a plain View, so it is looked up without a type cast.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type_StoreInRecord, "field 'mIvType'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_StoreInRecord, "field 'mIvStatus'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type_StoreInRecord, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_StoreInRecord, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInRecordFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its references to the old view hierarchy.
    target.mRv = null;
    target.mRf = null;
    target.mRlType = null;
    target.mRlStatus = null;
    target.mLine = null;
    target.mIvType = null;
    target.mIvStatus = null;
    target.mTvType = null;
    target.mTvStatus = null;
  }
}
