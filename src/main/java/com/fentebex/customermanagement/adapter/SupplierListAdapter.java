/*
 * Binds supplier rows that show type and name through BaseQuickAdapter. Tapping the row body opens
 * OneStageNavigationActivity for that supplier, and the delete label passes the item and its id to
 * a DeleteSupplier listener. A choose button, shown only after setShowBtn(true), hands the pick
 * back in two ways, as an EventBus message and as an activity result, then closes the activity.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SupplieInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SupplierListAdapter extends BaseQuickAdapter<SupplieInfo, BaseViewHolder> {
    /**
     * Off by default; setShowBtn redraws all rows because the button's visibility is decided in
     * convert.
     */
    private boolean isShowBtn = false;
    private Activity activity;

    public SupplierListAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Calls notifyDataSetChanged so rows already on screen pick up the new visibility.
     */
    public void setShowBtn(boolean isShowBtn) {
        this.isShowBtn = isShowBtn;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SupplieInfo item) {
        helper.setText(R.id.tv_type, item.type)
                .setText(R.id.tv_supplier_name, item.supplier_name);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.setDeleteSupplierListener(item, item.supplier_id);
                }
            }
        });

        helper.getView(R.id.rl_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 159);
                intent.putExtra("supplier_id",item.supplier_id);
                activity.startActivity(intent);
            }
        });

        // Both branches run on every bind, so a recycled row never keeps the visibility it had for
        // an earlier item.
        if (isShowBtn) {
            helper.getView(R.id.btn_choose).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_choose).setVisibility(View.GONE);
        }
        helper.getView(R.id.btn_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id and name go into the result Intent under id and name, and into the
                // EventBus map under supplier_id and supplier_name, so a receiver on either path
                // gets them.
                Intent intent = new Intent();
                intent.putExtra("id", item.supplier_id);
                intent.putExtra("name", item.supplier_name);
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("supplier_id", item.supplier_id);
                map.put("supplier_name", item.supplier_name);
                EventBus.getDefault().post(new EventBusMsg(155, map));
                // setResult has to come before finish for the calling activity to receive this
                // Intent.
                activity.setResult(30, intent);
                activity.finish();
            }
        });
    }
    /**
     * Optional; while it is null, delete taps are ignored.
     */
    private DeleteSupplier deleteListener;

    public void setDeleteListener(DeleteSupplier listener) {
        this.deleteListener = listener;
    }

    public interface DeleteSupplier {
        public void setDeleteSupplierListener(SupplieInfo item, int supplierId);
    }


}
