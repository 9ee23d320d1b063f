/*
 * Connects the fragment's layout to its fields and click handlers. The constructor looks up three
 * required views and assigns them to the target. It also hooks two clickable views to
 * target.send() and target.back() through debounced listeners. unbind undoes all of this once, and
 * a second call throws IllegalStateException.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class SendLogWordsFragment_ViewBinding implements Unbinder {
  private SendLogWordsFragment target;

  /**
   * Held so unbind can detach the listener from the id_send_words view.
   */
  private View view2131296402;

  /**
   * Held so unbind can detach the listener from the id_back_layout view.
   */
  private View view2131297189;

  public SendLogWordsFragment_ViewBinding(final SendLogWordsFragment target, View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
    target.tvStrTitle = Utils.findRequiredViewAsType(source, R.id.tv_str_title, "field 'tvStrTitle'", TextView.class);
    // findRequiredView throws if the layout lacks this id, so a renamed id fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.id_send_words, "method 'send'");
    view2131296402 = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // send() is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back_layout, "method 'back'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SendLogWordsFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.etBody = null;
    target.tvStrTitle = null;

    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
