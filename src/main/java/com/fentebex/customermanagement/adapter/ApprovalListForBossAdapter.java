/*
 * Binds one row per team in the boss's supplier list, showing the team name, a blank custom-number
 * field and an orange colour label. A click forwards that team's team_id and team_name to the
 * registered ClickItem.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApprovalListForBossAdapter extends BaseQuickAdapter<SupplierListForBossBean.DataBean, BaseViewHolder> {


    private Activity activity;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private ClickItem clickItem;

    public ApprovalListForBossAdapter(int layoutResId, @Nullable List<SupplierListForBossBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierListForBossBean.DataBean item) {

        // The custom-number text is set to an empty string on every bind, so recycled rows never
        // keep an earlier value.
        helper.setText(R.id.tv_company_name, item.team_name)
                .setText(R.id.tv_custom_num, "");
        helper.getView(R.id.color_label).setBackgroundColor(Color.parseColor("#FF7723"));
        // The listener is read at click time, so rows bound before setOnclickItemListener is
        // called still report clicks once it is set.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickItem != null) {
                    clickItem.clickItemListener(item.team_id, item.team_name);
                }
            }
        });
    }

    public void setOnclickItemListener(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Receives the clicked team's id and name.
     */
    public interface ClickItem {
        void clickItemListener(int id, String teamName);
    }
}
