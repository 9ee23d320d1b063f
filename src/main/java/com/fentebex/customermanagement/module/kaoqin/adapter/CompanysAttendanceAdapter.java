/*
 * Shows one card per team with seven attendance counters and their total, and opens a team page
 * when a card is tapped. The adapter only creates a CardHolder for each parent. Each holder's view
 * fields are filled by CompanysAttendanceAdapter$CardHolder_ViewBinding, and bindData then writes
 * the item's numbers into them. A tap starts OneStageNavigationActivity with the team's id and
 * name.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.CompanysAttendanceResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class CompanysAttendanceAdapter extends BaseRecyclerAdapter<CompanysAttendanceResult.DataBean> {
    /**
     * Kept as given. The holders use the context of the parent view rather than this reference.
     */
    Activity activity;

    public CompanysAttendanceAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonHolder<CompanysAttendanceResult.DataBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<CompanysAttendanceResult.DataBean> {
        CardView cardView;
        Context mContext;

        TextView tvName;
        TextView tvCount;

        TextView tvNeiqin;
        TextView tvChidao;
        TextView tvZaotui;
        TextView tvQingjia;
        TextView tvQueka;
        TextView tvKuanggong;
        TextView tvWaiqin;

        public CardHolder(Context mContext, ViewGroup viewGroup) {
            // item_companys_attendance must contain every id the binding class requires, or the
            // lookup throws when the holder is bound.
            super(mContext, viewGroup, R.layout.item_companys_attendance);
            this.mContext = mContext;

        }

        @Override
        public void bindData(CompanysAttendanceResult.DataBean entity) {
            tvName.setText(entity.team_name);

            // Appending an empty string turns each count into text, because passing a bare int to
            // setText would be read as a string resource id.
            tvNeiqin.setText(entity.chuqin + "");
            tvChidao.setText(entity.chidao + "");
            tvZaotui.setText(entity.zaotui + "");
            tvQingjia.setText(entity.qingjia + "");
            tvQueka.setText(entity.buka + "");
            tvKuanggong.setText(entity.kuanggong + "");
            tvWaiqin.setText(entity.waiqin + "");
            // The total is the sum of all seven counters. For example, chuqin 10, chidao 2, zaotui
            // 1, qingjia 0, buka 1, kuanggong 0 and waiqin 3 give 17, shown as 共17人.
            int count = entity.chuqin + entity.chidao + entity.zaotui + entity.qingjia
                    + entity.buka + entity.kuanggong + entity.waiqin;
            tvCount.setText("共" + count + "人");
            // A new listener is set on every bind and replaces the one from the card's previous
            // item, so a recycled card opens the team it currently shows.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OneStageNavigationActivity.class);
                    // The same team id and name are sent under both the team keys and the
                    // enterprise keys, together with type 234 and showTitle true.
                    intent.putExtra("type", 234);
                    intent.putExtra("showTitle", true);
                    intent.putExtra("teamId", entity.team_id);
                    intent.putExtra("teamName", entity.team_name);
                    intent.putExtra("enterprise_name", entity.team_name);
                    intent.putExtra("enterprise_id", entity.team_id);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
