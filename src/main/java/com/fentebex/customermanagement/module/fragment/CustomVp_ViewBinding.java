/*
 * Connects CustomVp's fields and click handlers to the views of its inflated layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and attaches click listeners that call the target's methods. It keeps each
 * clickable view in this object so that unbind can remove its listener later. unbind clears the
 * target's fields and listeners once, and throws if it is called again.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class CustomVp_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; unbind uses it to tell whether the bindings are still live.
     */
    private CustomVp target;

    /**
     * These view references exist only so unbind can detach their listeners.
     */
    private View tvPersonalView;
    private View tvTeamView;
    private View finishPageView;
    private View finishPageBackView;
    private View addCustomView;

    public CustomVp_ViewBinding(final CustomVp target, View source) {
        this.target = target;

        // findRequiredView throws with the given description when an id is absent from the layout,
        // so a missing view fails here at binding time.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        // This view is both stored in a field and given a click listener, hence the combined
        // description used in the error message.
        view = Utils.findRequiredView(source, R.id.tv_personal, "field 'tvPersonal' and method 'clickPerson'");
        target.tvPersonal = Utils.castView(view, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
        tvPersonalView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs
        // clickPerson only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPerson();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'clickTeam'");

        target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
        tvTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTeam();
            }
        });
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

         // The two back ids both route to finishPage, but each view gets its own listener and its
         // own saved reference.
         view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishPage'");
        finishPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishPage();
            }
        });
        finishPageBackView = view = Utils.findRequiredView(source, R.id.iv_title_back_, "method 'finishPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishPage();
            }
        });
         view = Utils.findRequiredView(source, R.id.iv_add, "method 'addCustom'");
        addCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCustom();
            }
        });
    }

    @Override
    public void unbind() {
        CustomVp target = this.target;
        // A second unbind fails at once instead of touching references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvPersonal = null;
        target.tvTeam = null;
        target.toolbar = null;
        target.rlTop = null;
        target.tvTitle = null;

        // Detaching the listeners drops the anonymous classes' hold on the target fragment.
        tvPersonalView.setOnClickListener(null);
        tvPersonalView = null;
        tvTeamView.setOnClickListener(null);
        tvTeamView = null;
        finishPageView.setOnClickListener(null);
        finishPageView = null;
        finishPageBackView.setOnClickListener(null);
        finishPageBackView = null;
        addCustomView.setOnClickListener(null);
        addCustomView = null;
    }
}
