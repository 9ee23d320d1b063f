/*
 * Binder that fills PicturePreFragment.tvTitle from the inflated view and clears it again on
 * unbind.
 */
package com.fentebex.customermanagement.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class PicturePreFragment_ViewBinding implements Unbinder {
    private PicturePreFragment target;

    public PicturePreFragment_ViewBinding(PicturePreFragment target, View source) {
        this.target = target;

        // Throws if tvTitle is absent from the layout or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PicturePreFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
