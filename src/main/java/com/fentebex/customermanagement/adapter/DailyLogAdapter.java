/*
 * Shows daily-log entries as cards in a BaseRecyclerAdapter list and opens a log's detail screen
 * when a card is tapped. setViewHolder creates one CardHolder per row, whose constructor hands
 * item_daily_log to CommonHolder. bindData then fills time, title, type label and employee name
 * from one DailyLogResult.DailyLog and attaches the click handler.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

public class DailyLogAdapter extends BaseRecyclerAdapter<DailyLogResult.DailyLog> {
    @Override
    public CommonHolder<DailyLogResult.DailyLog> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<DailyLogResult.DailyLog> {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        Context mContext;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_daily_log);
            mContext = context;
        }

        @Override
        public void bindData(final DailyLogResult.DailyLog entity) {
            String date = entity.getCreate_time();
            // Keeps at most the first 16 characters of the creation time, so a 19-character
            // year-month-day hour:minute:second value loses its seconds and shorter values pass
            // unchanged.
            if (date.length() > 16) {
                date = date.substring(0, 16);
            }
            tvTime.setText(date);
            tvContent.setText(entity.getTitle());
            // Only log_type values "1" to "4" set the daily, weekly, monthly or yearly label; a
            // null or any other value leaves tvType unchanged.
            if (entity.getLog_type() != null) {
                if (entity.getLog_type().equals("1")) {
                    tvType.setText("日    报");
                } else if (entity.getLog_type().equals("2")) {
                    tvType.setText("周    报");
                } else if (entity.getLog_type().equals("3")) {
                    tvType.setText("月    报");
                } else if (entity.getLog_type().equals("4")) {
                    tvType.setText("年    报");
                }
            }

            tvName.setText(entity.getEmployee_name());
            // The listener is replaced on every bind, so a recycled row opens the log of the
            // entity it currently shows; the intent carries type 37 and that entity's log_id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, TwoStageNavigationActivity.class);
                    intent.putExtra("type", 37);
                    intent.putExtra("log_id", entity.getLog_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
