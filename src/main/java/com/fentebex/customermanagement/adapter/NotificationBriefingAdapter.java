/*
 * Lists briefing notifications (weekly, monthly, quarterly or yearly reports) and opens the
 * matching report screen when one is tapped. The adapter keeps a reference to the caller's list:
 * setData swaps it, while addData and removeOneData change it in place, and each of them refreshes
 * the whole list. onBindViewHolder fills a card from the entry at its position and attaches a
 * click listener that builds the intent from that same entry.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.NotificationBriefingResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器：消息通知-简报
 */
public class NotificationBriefingAdapter extends RecyclerView.Adapter<NotificationBriefingAdapter.MyViewHolder> {
    private Context context;
    private List<NotificationBriefingResult.NotificationBriefing> data;
    private Map<String, Integer> deleMap;
    private PopupDialog deleDialog;

    public NotificationBriefingAdapter(Context context,
                                       List<NotificationBriefingResult.NotificationBriefing> data) {
        this.context = context;
        this.data = data;
        deleMap = new HashMap<String, Integer>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_briefing, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null entry leaves the card's views as they were, and no listener is attached for it.
        final NotificationBriefingResult.NotificationBriefing entity = data.get(position);
        if (entity != null) {
            //图片
            String imgH = "https://www.app-server.example/sale" + entity.getImg();
            Glide.with(context).load(imgH).into(holder.ivImg);
            //周报月报季报年报
            if (entity.getNews_report_type() == 1) {
                holder.tvType.setText("周报");
                holder.tvTime.setText(entity.getYear() + "-" + entity.getMonth() + "  " + "第" + entity.getWeek() + "周");
            } else if (entity.getNews_report_type() == 2) {
                holder.tvType.setText("月报");
                holder.tvTime.setText(entity.getYear() + " - " + entity.getMonth() + " 月");
            } else if (entity.getNews_report_type() == 3) {
                holder.tvType.setText("季报");
                holder.tvTime.setText(entity.getYear() + " 年" + "  " + "第" + entity.getQuarter() + "季度");
            } else if (entity.getNews_report_type() == 4) {
                holder.tvType.setText("年报");
                holder.tvTime.setText(entity.getYear() + " 年");
            }
            //文字信息
            holder.tvPercent.setText("完成目标业绩：" + entity.getRatio() + " %");
            holder.tvSum.setText("业绩总额：" + entity.getSum_merit());
            holder.tvCustomCount.setText("新增客户数：+" + entity.getCustomer_number());
            holder.tvProjectCount.setText("新增项目数：+" + entity.getProject_number());
            //点击列表
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Weekly and monthly reports (types 1 and 2) pass typeSelect 1, and all others
                    // pass 2.
                    int typeSelect = 2;//周报、月报为1，其余为2
                    if (entity.getNews_report_type() == 1 || entity.getNews_report_type() == 2) {
                        typeSelect = 1;
                    } else {
                        typeSelect = 2;
                    }
                    Intent intent = new Intent(context, OneStageNavigationActivity.class);
                    // The target screen type depends on the global team_index: the string "-1"
                    // selects 135, and anything else, including null, selects 113.
                    if ("-1".equals(BaseApplication.team_index)) {
                        intent.putExtra("type", 135);
                    } else {
                        intent.putExtra("type", 113);
                    }
                    intent.putExtra("typeSelect", typeSelect);
                    // month is put with its getter's own type, while week, year and quarter are
                    // turned into strings, so the receiver must read them accordingly.
                    intent.putExtra("month", entity.getMonth());//月
                    intent.putExtra("week", entity.getWeek() + "");//周
                    intent.putExtra("year", entity.getYear() + "");//年
                    intent.putExtra("quarter", entity.getQuarter() + "");//季度
                    intent.putExtra("isFromNotification", true);//从消息通知进入
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public void setData(List<NotificationBriefingResult.NotificationBriefing> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so data must be non-null and modifiable; a null argument is
     * ignored.
     */
    public void addData(List<NotificationBriefingResult.NotificationBriefing> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Only positions below the size are removed. Any exception from the removal, such as one for a
     * negative position, is caught and dropped with no refresh.
     */
    public void removeOneData(int position) {
        try {
            if (data != null && data.size() > position) {
                this.data.remove(position);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    /**
     * ButterKnife.bind fills the fields through
     * NotificationBriefingAdapter$MyViewHolder_ViewBinding; they are null before that.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView ivImg;
        TextView tvType;
        TextView tvTime;
        TextView tvPercent;
        TextView tvSum;
        TextView tvCustomCount;
        TextView tvProjectCount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
