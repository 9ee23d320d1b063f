/*
 * Binds the views of StoreOutRecordFragment from its inflated layout into the fragment's
 * package-private fields, and nulls those fields again on unbind.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StoreOutRecordFragment_ViewBinding implements Unbinder {
  private StoreOutRecordFragment target;

  /**
   * Each lookup is required: Butter Knife's Utils throws if the id is absent or the view has the
   * wrong type, naming the field in the message. mLine stays a plain View because it is only
   * passed on as a popup anchor.
   */
  public StoreOutRecordFragment_ViewBinding(StoreOutRecordFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_storeIn_record_fragment, "field 'mRv'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_storeIn_record_fragment, "field 'mRf'", TwinklingRefreshLayout.class);
    target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_type_StoreInRecord, "field 'mRlType'", RelativeLayout.class);
    target.mRlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status_StoreInRecord, "field 'mRlStatus'", RelativeLayout.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type_StoreInRecord, "field 'mIvType'", ImageView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_StoreInRecord, "field 'mIvStatus'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type_StoreInRecord, "field 'mTvType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_StoreInRecord, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreOutRecordFragment target = this.target;
    // Unbinding works once. The first call nulls target, so a second call throws, and clearing the
    // fields drops the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
