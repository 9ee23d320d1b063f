/*
 * Connects ApprovalCaigouFragment's annotated fields and its onViewClicked handler to views in the
 * inflated layout, and releases them again in unbind. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. Clickable views are also kept
 * in this class's own fields so that unbind can detach their listeners. Every click listener
 * forwards to target.onViewClicked, which branches on the clicked view's id.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ApprovalCaigouFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and used as the guard against a second unbind.
     */
    private ApprovalCaigouFragment target;

    /**
     * Clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131297188;
    private View view2131298505;
    private View view2131297189;
    private View view2131297922;
    private View view2131297920;

    public ApprovalCaigouFragment_ViewBinding(final ApprovalCaigouFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, naming the field in the message.
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.etSearchTv = Utils.findRequiredViewAsType(source, R.id.et_search_tv, "field 'etSearchTv'", EditText.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.m_rv, "field 'mRv'", RecyclerView.class);
        target.mRf = Utils.findRequiredViewAsType(source, R.id.m_r_f, "field 'mRf'", TwinklingRefreshLayout.class);
        target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
        // This view is both the ivTitleAdd field and a click source, so it is found once and then
        // cast.
        view2131297188 = Utils.findRequiredView(source, R.id.iv_title_add, "field 'ivTitleAdd' and method 'onViewClicked'");
        target.ivTitleAdd = Utils.castView(view2131297188, R.id.iv_title_add, "field 'ivTitleAdd'", ImageView.class);
        // DebouncingOnClickListener drops a click that comes right after another one, so a quick
        // double tap calls onViewClicked only once.
        view2131297188.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The toolbar id comes from a library's R class rather than the app's own.
        target.rlTop = Utils.findRequiredView(source, org.devio.takephoto.R.id.toolbar, "field 'rlTop'");
        target.rl_et_search = Utils.findRequiredViewAsType(source, R.id.rl_et_search, "field 'rl_et_search'", RelativeLayout.class);
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
        // Bound only for its click; no field of the target receives it.
        view2131298505 = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view2131298505.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297189 = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view2131297189.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297922 = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        view2131297922.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297920 = Utils.findRequiredView(source, R.id.rl_screen, "method 'onViewClicked'");
        view2131297920.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApprovalCaigouFragment target = this.target;
        // A second unbind fails at once instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields and then the listeners lets the views be freed while the fragment
        // instance lives on.
        target.ivSearch = null;
        target.etSearchTv = null;
        target.ivType = null;
        target.rlType = null;
        target.mRv = null;
        target.mRf = null;
        target.titleTvTitle = null;
        target.ivTitleAdd = null;
        target.rlTop = null;
        target.rl_et_search = null;
        target.ll_search = null;

        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131298505.setOnClickListener(null);
        view2131298505 = null;
        view2131297189.setOnClickListener(null);
        view2131297189 = null;
        view2131297922.setOnClickListener(null);
        view2131297922 = null;
        view2131297920.setOnClickListener(null);
        view2131297920 = null;

        // Cleared last, which marks this binding as used.
        this.target = null;
    }
}
