/*
 * Connects LoginActivity's view fields to views in its layout by id and attaches click listeners
 * that call its handler methods, then undoes both in unbind. Each view that has a click handler is
 * also kept in a field here, so unbind can remove its listener. Every listener is a ButterKnife
 * DebouncingOnClickListener, which limits rapid repeat clicks. The one-argument constructor
 * searches the window's decor view, so the layout must already be set on the activity.
 */
package com.fentebex.customermanagement.module.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Views with click listeners, kept only so unbind can detach the listeners.
   */
  private View view2131297071;

  private View view2131298248;

  private View view2131296792;

  private View view2131296317;

  private View view2131296396;

  private View view2131296315;

  private View view2131297562;

  private View view2131296316;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so it only finds views after the activity's content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has a different
    // type; the description string names the field in that error.
    target.btnSenMsg = Utils.findRequiredViewAsType(source, R.id.btn_sendmsg, "field 'btnSenMsg'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    // A view that is both a field and a click source is looked up once, cast for the field, then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'showAccount'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAccount();
      }
    });
    target.cv_log = Utils.findRequiredViewAsType(source, R.id.cv_log, "field 'cv_log'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.switchLogin, "field 'switchLogin' and method 'switchLogin'");
    target.switchLogin = Utils.castView(view, R.id.switchLogin, "field 'switchLogin'", TextView.class);
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'forgetPasswordClick'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClick();
      }
    });
    target.switchLoginIcon = Utils.findRequiredViewAsType(source, R.id.switchLoginIcon, "field 'switchLoginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.agreementIcon, "field 'agreementIcon' and method 'agreementIcon'");
    target.agreementIcon = Utils.castView(view, R.id.agreementIcon, "field 'agreementIcon'", ImageView.class);
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementIcon();
      }
    });
    // The login, agreement, privacy and hint views only get click handlers; no activity field
    // refers to them.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'toRegister'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "method 'agreementClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'privacyClick'");
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementHint, "method 'agreementHint'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementHint();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears target before anything else, so a second call throws; it then nulls the activity's
    // view fields and detaches every listener it set.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSenMsg = null;
    target.etPhone = null;
    target.etCode = null;
    target.rvAccount = null;
    target.ivMore = null;
    target.cv_log = null;
    target.switchLogin = null;
    target.forgetPassword = null;
    target.switchLoginIcon = null;
    target.agreementIcon = null;

    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
