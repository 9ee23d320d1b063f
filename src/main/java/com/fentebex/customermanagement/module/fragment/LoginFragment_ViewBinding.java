/*
 * Connects LoginFragment to its layout using ButterKnife: the constructor looks up each view by id
 * into the fragment's fields, sends iv_more clicks to showAccount and btn_login clicks to
 * toRegister, and unbind clears those fields and both listeners.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View ivMoreView;
  private View btnLoginView;

  /**
   * Every lookup uses a findRequired call, which throws when an id is missing from the layout or
   * has the wrong view type, so the layout must contain all of these ids.
   * DebouncingOnClickListener drops rapid repeated clicks before they reach the fragment.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.btnSenMsg = Utils.findRequiredViewAsType(source, R.id.btn_sendmsg, "field 'btnSenMsg'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showAccount'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccount();
      }
    });
    target.cv_log = Utils.findRequiredViewAsType(source, R.id.cv_log, "field 'cv_log'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'toRegister'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSenMsg = null;
    target.etPhone = null;
    target.etCode = null;
    target.rvAccount = null;
    target.ivMore = null;
    target.cv_log = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
