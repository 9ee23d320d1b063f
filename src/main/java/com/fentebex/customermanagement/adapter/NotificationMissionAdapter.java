package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationMissionResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.widgets.PopupDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists task notifications with their approval status and an unread dot. A long press asks to
 * delete the row and reports the choice through EventBus.
 */
public class NotificationMissionAdapter extends RecyclerView.Adapter<NotificationMissionAdapter.MyViewHolder> {

    private Context context;
    private List<NotificationMissionResult.NotificationMission> data;
    private PopupDialog deleDialog;
    /**
     * One map is reused for every delete request. Each posted message carries the same instance,
     * overwritten by the latest request.
     */
    private Map<String, Integer> deleMap;

    public NotificationMissionAdapter(Context context, List<NotificationMissionResult.NotificationMission> data) {
        this.context = context;
        this.data = data;
        deleMap = new HashMap<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_mission, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final NotificationMissionResult.NotificationMission entity = data.get(position);
        if (entity != null) {
            // The avatar is loaded only when a head image path is present.
            if (!ExampleUtil.isEmpty(entity.getHead_img())) {
                String headUrl = "https://www.app-server.example/sale" + entity.getHead_img();
                GlideApp.with(context).load(headUrl)
                        .circleCrop().into(holder.ivHead);
            }

            holder.tvName.setText(entity.getCreate_name());
            // Status 0, 1 and 2 map to pending, rejected and approved. Any other value shows as
            // timed out in red.
            switch (entity.status) {
                //待审核
                case 0:
                    holder.tvStatus.setText("待审批");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    break;
                //审核不通过
                case 1:
                    holder.tvStatus.setText("已驳回");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bgRed));
                    break;
                //审核通过
                case 2:
                    holder.tvStatus.setText("已同意");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                default:
                    holder.tvStatus.setText("已超时");
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.bgRed));
                    break;
            }

            // Concatenation gives a non-null string, so length() cannot throw. Over 17 characters
            // keeps the first 16.
            String create_date = "" + entity.getCreate_date();
            if (create_date.length() > 17) {
                create_date = create_date.substring(0, 16);
            }
            holder.tvTime.setText(create_date);
            holder.tvTaskTitle.setText(entity.getTask_title());
            holder.tvTitle.setText(entity.getTitle());
            //未读时显示红点
            if (entity.getSee_status() == 0) {
                holder.vPoint.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the dot's space, so the row layout does not shift.
                holder.vPoint.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleDialog = new PopupDialog(context, new PopupDialog.LongClickToDeleListener() {
                        @Override
                        public void dele(boolean isSuccess) {
                            if (isSuccess) {
                                // Any exception here is swallowed, so a failed post leaves the row
                                // in place without notice.
                                try {
                                    // position is the value captured at bind time.
                                    // notifyDataSetChanged rebinds every row, which keeps it
                                    // current after removals made through this adapter.
                                    deleMap.put("position", position);
                                    deleMap.put("news_task_id", entity.getNews_task_id());
                                    // The receiver gets code 10001 with the row position and
                                    // news_task_id.
                                    EventBusMsg eventBusMsg = new EventBusMsg(10001, deleMap);
                                    EventBus.getDefault().post(eventBusMsg);
                                } catch (Exception e) {
                                }

                            }
                        }
                    });
                    if (!deleDialog.isShowing()) {
                        deleDialog.show();
                    }
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the dot on this view only; the entity's see_status is not changed
                    // here.
                    holder.vPoint.setVisibility(View.INVISIBLE);
                    Intent intent = new Intent(context, OneStageNavigationActivity.class);
                    intent.putExtra("type", 23);
                    intent.putExtra("news_task_id", entity.getNews_task_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void setData(List<NotificationMissionResult.NotificationMission> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so it needs a non-null list from the constructor or setData. A
     * null argument is ignored.
     */
    public void addData(List<NotificationMissionResult.NotificationMission> list) {
        if (list != null) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored. A negative one throws inside the try and is swallowed.
     */
    public void removeOneData(int position) {
        try {
            if (data != null && data.size() > position) {
                data.remove(position);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.v_point)
        View vPoint;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
