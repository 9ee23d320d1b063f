/*
 * Shows attendance groups as cards: team name, class_system, on and off times, Wifi and address,
 * each text with a Chinese label. Holders come from setViewHolder, and their text views are filled
 * by the matching binding class. bindData only sets text, and no click handling is attached.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.AttenceGroupResult;

public class OutSideApproveAdapter
        extends BaseRecyclerAdapter<AttenceGroupResult.ListBean> {
    Activity activity;

    public OutSideApproveAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonHolder<AttenceGroupResult.ListBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<AttenceGroupResult.ListBean> {

        TextView tvDepart;
        TextView tvBanzhi;
        TextView tvOn;
        TextView tvOff;
        TextView tvWifi;
        TextView tvAddress;

        Context mContext;
        public CardHolder(Context mContext, ViewGroup viewGroup) {
            // The inflated layout has to contain the six ids the binding class requires, or the
            // lookup throws.
            super(mContext, viewGroup, R.layout.item_evectio_approve);
            this.mContext=mContext;
        }

        @Override
        public void bindData(AttenceGroupResult.ListBean entity) {
            // An empty or null team name is shown as "?". The other fields are concatenated as
            // they are, so a null value appears as the text null.
            String teamname = TextUtils.isEmpty(entity.team_name) ? "?" : entity.team_name;
            tvDepart.setText(teamname);
            tvBanzhi.setText("班制： " + entity.class_system);
            tvOn.setText("上班时间： " + entity.to_time);
            tvOff.setText("下班时间： " + entity.off_time);

            tvWifi.setText("Wifi： " + entity.wifi);

            tvAddress.setText("地址： " + entity.address);
        }
    }
}
