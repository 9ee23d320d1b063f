/*
 * Shows travel requests as cards. Each card holds the employee name, start and end dates, start
 * and end cities, the creation time, a round head image and a coloured status badge. Holders come
 * from setViewHolder, and their views are filled by the matching ViewBinding class before bindData
 * runs. The activity passed to the constructor supplies the badge colours. Tapping a card opens
 * EvectionDetailActivity for that travel_id.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.EvectioApproveResult;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionDetailActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

public class EvectioApproveAdapter extends BaseRecyclerAdapter<EvectioApproveResult.ListBean> {
    /**
     * Used in bindData to resolve the badge colours, so it must be non-null before any item is
     * bound.
     */
    Activity activity;

    public EvectioApproveAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public CommonHolder<EvectioApproveResult.ListBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }


    class CardHolder extends CommonHolder<EvectioApproveResult.ListBean> {
        CardView cardView;
        Context mContext;

        TextView tvTitle;
        TextView tvStatus;

        TextView tvStartTime;
        TextView tvEndTime;

        TextView tvSchedule;
        TextView tvTime;
        ImageView ivHead;

        public CardHolder(Context mContext, ViewGroup viewGroup) {
            super(mContext, viewGroup, R.layout.item_evectio_approve);
            this.mContext = mContext;

        }

        @Override
        public void bindData(EvectioApproveResult.ListBean entity) {
            tvTitle.setText(entity.employee_name + " · 出差申请 ");
            tvStartTime.setText("开始时间： " + entity.start_date);
            tvEndTime.setText("结束时间： " + entity.end_date);
            tvSchedule.setText("日程：" + entity.start_city + "--" + entity.end_city);
            // create_date goes through MyUtils.longFormatTime, so the shown format is whatever
            // that helper produces.
            tvTime.setText(MyUtils.longFormatTime(entity.create_date));

            // head_img is appended to a fixed server prefix, and circleCrop draws the loaded image
            // as a circle.
            GlideApp.with(mContext).load("https://www.app-server.example/sale" + entity.head_img).circleCrop().into(ivHead);
            // mutate gives this badge its own drawable state, so recolouring it does not change
            // other views that share the same background. The cast expects a GradientDrawable
            // background.
            GradientDrawable background = (GradientDrawable) tvStatus.getBackground().mutate();
            // Status 0 shows 待审批 in the primary colour, 1 shows 已拒绝 in red, and 2 shows 已同意 in
            // green. Any other value sets neither, so the badge keeps the text and colour it
            // already had.
            switch (entity.status) {
                case 0:
                    tvStatus.setText("待审批");
                    background.setColor(activity.getResources().getColor(R.color.colorPrimary));
                    break;
                case 1:
                    tvStatus.setText("已拒绝");
                    background.setColor(activity.getResources().getColor(R.color.bgRed));
                    break;
                case 2:
                    tvStatus.setText("已同意");
                    background.setColor(activity.getResources().getColor(R.color.green));
                    break;

            }
            // The listener is replaced on each bind, so the travel_id sent is always the one of
            // the item currently shown.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EvectionDetailActivity.class);
                    intent.putExtra("travel_id", entity.travel_id);

                    mContext.startActivity(intent);
                }
            });
        }
    }
}
