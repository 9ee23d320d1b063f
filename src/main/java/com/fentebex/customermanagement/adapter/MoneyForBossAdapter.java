/*
 * Lists one money figure per team for the boss view, each with a fixed orange label color, and
 * opens OneStageNavigationActivity with type 168 for the tapped team. BaseQuickAdapter calls
 * convert for each bound row; the caller supplies the layout id, and that layout must contain the
 * ids used in convert.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.MoneyBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MoneyForBossAdapter extends BaseQuickAdapter<MoneyBean.DataBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Every row sends the same employee id; only enterprise_id and teamName change from row to
     * row.
     */
    private int employee_id;

    public MoneyForBossAdapter(int layoutResId, @Nullable List<MoneyBean.DataBean> data, Activity activity, int employee_id) {
        super(layoutResId, data);
        this.activity = activity;
        this.employee_id = employee_id;
    }


    @Override
    protected void convert(BaseViewHolder helper, final MoneyBean.DataBean item) {
        // Appending "" turns hk_money into text for the row.
        helper.setText(R.id.tv_company_name, item.team_name)
                .setText(R.id.tv_custom_num, item.hk_money + "");
        helper.getView(R.id.color_label).setBackgroundColor(Color.parseColor("#FF7723"));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 168);
                // The tapped row's team_id is sent as enterprise_id, alongside isBossFrom set to
                // true and the team's name.
                intent.putExtra("employee_id", employee_id);
                intent.putExtra("enterprise_id", item.team_id);
                intent.putExtra("isBossFrom", true);
                intent.putExtra("teamName", item.team_name);
                activity.startActivity(intent);
            }
        });
    }
}
