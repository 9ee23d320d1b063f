/*
 * Shows one card per GroupCapitalResult.DataBean. BaseRecyclerAdapter keeps the rows and asks
 * setViewHolder for a holder, and each CardHolder copies one bean's team name and ten money fields
 * into its TextViews in bindData. The rows arrive through the base class's setDataList or
 * addItems, and every row uses the same card.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.GroupCapitalResult;
import com.fentebex.customermanagement.utils.MyUtils;

/**
 * One card per team of the group, with its money figures: paid and unpaid goods, costs and
 * others, the total paid out, and the income with its received and unreceived parts.
 */
public class GroupCapitalAdapter extends BaseRecyclerAdapter<GroupCapitalResult.DataBean> {

    Activity activity;

    public GroupCapitalAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonHolder<GroupCapitalResult.DataBean> setViewHolder(ViewGroup parent) {
        // There is a single card layout, so viewType is ignored and the holder inflates with the
        // parent's context.
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<GroupCapitalResult.DataBean> {
        TextView tvName;
        TextView tvYhuokuan;
        TextView tvDhuokuan;
        TextView tvYfeiyong;
        TextView tvDfeiyong;
        TextView tvYqita;
        TextView tvDqita;
        TextView tvZhichu;
        TextView tvShouru;
        TextView tvYingshou;
        TextView tvWeishou;

        /**
         * CommonHolder has already inflated item_group_capital into itemView when these lookups
         * run, so each field is found once per holder and then reused for every bean the holder is
         * recycled for.
         */
        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_group_capital);
            tvName = itemView.findViewById(R.id.tv_name);
            tvYhuokuan = itemView.findViewById(R.id.tv_y_huokuan);
            tvDhuokuan = itemView.findViewById(R.id.tv_d_huokuan);
            tvYfeiyong = itemView.findViewById(R.id.tv_y_feiyong);
            tvDfeiyong = itemView.findViewById(R.id.tv_d_feiyong);
            tvYqita = itemView.findViewById(R.id.tv_y_qita);
            tvDqita = itemView.findViewById(R.id.tv_d_qita);
            tvZhichu = itemView.findViewById(R.id.tv_zhichu);
            tvShouru = itemView.findViewById(R.id.tv_shouru);
            tvYingshou = itemView.findViewById(R.id.tv_yingshou);
            tvWeishou = itemView.findViewById(R.id.tv_weishou);
        }

        /**
         * Every field is overwritten on each bind, so a recycled card never keeps the figures of
         * the team it showed before.
         */
        @Override
        public void bindData(GroupCapitalResult.DataBean data) {
            tvName.setText(data.team_name);
            // Each amount is formatted by MyUtils.getBigNum, and the empty-string prefix turns the
            // result into a String for setText whatever type getBigNum returns.
            tvYhuokuan.setText("" + MyUtils.getBigNum(data.hk_yf_money));
            tvDhuokuan.setText("" + MyUtils.getBigNum(data.hk_wf_money));
            tvYfeiyong.setText("" + MyUtils.getBigNum(data.fy_yf_money));
            tvDfeiyong.setText("" + MyUtils.getBigNum(data.fy_wf_money));
            tvYqita.setText("" + MyUtils.getBigNum(data.qt_yf_money));
            tvDqita.setText("" + MyUtils.getBigNum(data.qt_wf_money));
            tvZhichu.setText("" + MyUtils.getBigNum(data.payment_sum_money));
            tvShouru.setText("" + MyUtils.getBigNum(data.receivable_sum_money));
            tvYingshou.setText("" + MyUtils.getBigNum(data.ys_money));
            tvWeishou.setText("" + MyUtils.getBigNum(data.ws_money));
        }
    }
}
