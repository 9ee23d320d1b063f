/*
 * Binds the feedback-message layout to its fragment. The constructor looks up three required views
 * by id and writes them into the fragment's fields, then wires the send and back buttons to the
 * fragment's send() and back() methods. unbind reverses all of this, clearing the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class FeedbackMessageFragment_ViewBinding implements Unbinder {
    private FeedbackMessageFragment target;

    /**
     * Both views are kept only so unbind can remove their click listeners.
     */
    private View viewSend;
    private View viewBack;

    public FeedbackMessageFragment_ViewBinding(final FeedbackMessageFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has another type; the quoted text names the field in
        // that error.
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        target.etBody = Utils.findRequiredViewAsType(source, R.id.et_body, "field 'etBody'", EditText.class);
        target.tvStrTitle = Utils.findRequiredViewAsType(source, R.id.tv_str_title, "field 'tvStrTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'send'");
        viewSend = view;
        // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.send();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackMessageFragment target = this.target;
        // Clearing target marks the binding as released, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTvTitle = null;
        target.etBody = null;
        target.tvStrTitle = null;

        // Removing the listeners stops the views from keeping a reference to the fragment.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
