/*
 * Shows supplier types as rows with a title, a checkbox and a delete label, built on the project's
 * BaseRecyclerAdapter, which gets its holders from setViewHolder. The check state lives in each
 * entity's is_check flag, which the checkbox listener writes back, so the checked items can be
 * read from the data. A tap on delete passes the type's name to a DeleteSupplierType listener.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.SupplierTypeListResult;

public class SupplierTypeListAdapter extends BaseRecyclerAdapter<SupplierTypeListResult.Data> {

    public SupplierTypeListAdapter(Activity activity) {
        this.activity = activity;
    }

    Activity activity;

    @Override
    public CommonHolder<SupplierTypeListResult.Data> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }


    /**
     * Its view fields are not assigned in this class; the companion ViewBinding class is the code
     * that fills them, and bindData expects them to be set.
     */
    class CardHolder extends CommonHolder<SupplierTypeListResult.Data> {
        TextView tvTitle;
        RelativeLayout rlItem;
        Context mContext;
        TextView tvDelete;
        SmoothCheckBox cb_checkbox;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_supplier_type);
            mContext = context;
        }

        @Override
        public void bindData(final SupplierTypeListResult.Data entity) {
            tvTitle.setText(entity.getName());
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row flips the checkbox opposite to the entity's flag; the new
                    // state reaches is_check through the checkbox listener set below.
                    if (entity.is_check) {
                        cb_checkbox.setChecked(false, false);
                    } else {
                        cb_checkbox.setChecked(true, false);
                    }

                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.setDeleteSupplierTypeListener(entity.getName());
                    }
                }
            });
            // The old listener is removed before the state is restored, or restoring a recycled
            // row would write into the entity this holder showed before; then a listener for this
            // entity is attached.
            cb_checkbox.setOnCheckedChangeListener(null);
            cb_checkbox.setChecked(entity.is_check, false);
            cb_checkbox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    entity.is_check = isChecked;
                }
            });
        }
    }

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private DeleteSupplierType deleteListener;

    public void setDeleteListener(DeleteSupplierType listener) {
        this.deleteListener = listener;
    }

    public interface DeleteSupplierType {
        public void setDeleteSupplierTypeListener(String item);
    }
}
