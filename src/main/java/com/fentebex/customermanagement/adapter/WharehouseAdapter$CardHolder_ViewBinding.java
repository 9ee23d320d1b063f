/*
 * Binds the seven views of a warehouse card holder into its fields by id, and clears them again on
 * unbind.
 */
package com.fentebex.customermanagement.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.customermanagement.R;

public class WharehouseAdapter$CardHolder_ViewBinding implements Unbinder {
    private WharehouseAdapter.CardHolder target;

    public WharehouseAdapter$CardHolder_ViewBinding(WharehouseAdapter.CardHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has a different
        // type, so the item layout must contain all seven ids.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlItemTop = Utils.findRequiredViewAsType(source, R.id.rl_item_top, "field 'rlItemTop'", RelativeLayout.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.tv_choose_id = Utils.findRequiredViewAsType(source, R.id.tv_choose_id, "field 'tv_choose_id'", TextView.class);
    }

    @Override
    public void unbind() {
        WharehouseAdapter.CardHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its references to the views.
        target.tvStoreName = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.rlItemTop = null;
        target.llItem = null;
        target.tv_choose_id = null;
    }
}
