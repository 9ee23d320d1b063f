/*
 * Lists teams, showing each team's name and a count beside a colour label. Tapping a row opens
 * OneStageNavigationActivity with the team's id and name and an isFormBoss flag set to true, which
 * marks that the screen was opened from this list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SupplierListForBossAdapter extends BaseQuickAdapter<SupplierListForBossBean.DataBean, BaseViewHolder> {
    private Activity activity;

    public SupplierListForBossAdapter(int layoutResId, List<SupplierListForBossBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SupplierListForBossBean.DataBean item) {
        // The cast drops any fractional part before display; if sum is a floating type, 12.9 shows
        // as 12.
        int sum = (int)item.sum;
        helper.setText(R.id.tv_company_name, item.team_name)
                .setText(R.id.tv_custom_num, sum + "");
        // The same fixed colour is set on every bind, so all rows look alike.
        helper.getView(R.id.color_label).setBackgroundColor(Color.parseColor("#FF7723"));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 155);
                intent.putExtra("mEnterprise_id", item.team_id);
                intent.putExtra("isFormBoss", true);
                intent.putExtra("teamName", item.team_name);
                activity.startActivity(intent);
            }
        });
    }
}
