/*
 * Shows project notifications in a RecyclerView, with each row giving the project name, title,
 * body, a trimmed creation time and a dot that shows only while the notification is unseen. A long
 * press opens a confirm dialog and, on confirmation, posts the row position and notification id on
 * the default EventBus rather than deleting locally. A tap hides the dot and opens
 * OneStageNavigationActivity with type 25 and the id. setData replaces the list, addData appends
 * to it and removeOneData drops one row, and each is followed by a full refresh.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NotificationProjectResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.widgets.PopupDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目通知
 */
public class NotificationProjectAdapter extends RecyclerView.Adapter<NotificationProjectAdapter.MyViewHolder>{

    private Context context;
    private List<NotificationProjectResult.NotificationProject> data;
    /**
     * One map shared by all rows; each confirmed delete overwrites its two keys and posts that
     * same instance.
     */
    private Map<String,Integer> deleMap;
    private PopupDialog deleDialog;

    public NotificationProjectAdapter(Context context, List<NotificationProjectResult.NotificationProject> data) {
        this.context = context;
        this.data = data;
        this.deleMap = new HashMap<>();
    }

    @Override
    public NotificationProjectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_project, parent, false);
        return new NotificationProjectAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationProjectAdapter.MyViewHolder holder, final int position) {
        final NotificationProjectResult.NotificationProject entity = data.get(position);
        if(entity != null){
            // Concatenation turns a null date into the text "null". Values longer than 12
            // characters keep only their first 11, so a 19-character timestamp shows characters 0
            // to 10, while values of 12 characters or fewer are shown whole.
            String temp=entity.getCreate_date()+"";
            String time;
            if (temp.length()>12){
                time=temp.substring(0,11);
            }else {
                time=temp;
            }
            holder.tvTime.setText(time);
            holder.tvProjectTitle.setText(entity.getProject_name());
            holder.tvTitle.setText(entity.getTitle());
            holder.tvContent.setText(entity.getBody());

            // A see_status of 0 shows the dot and any other value hides it. INVISIBLE, unlike
            // GONE, keeps the dot's space in the layout.
            int i=entity.getSee_status();
            if (i==0){
                holder.vPoint.setVisibility(View.VISIBLE);
            }else {
                holder.vPoint.setVisibility(View.INVISIBLE);
            }


            holder.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A new dialog is built on each long press and replaces the field, so
                    // isShowing only checks that fresh instance.
                    deleDialog = new PopupDialog(context, new PopupDialog.LongClickToDeleListener() {
                        @Override
                        public void dele(boolean isDele) {
                            if(isDele){
                                try {
                                    // Exceptions while filling the map or posting are swallowed,
                                    // so a failed delete request leaves no trace.
                                    deleMap.put("position",position);
                                    deleMap.put("news_project_id",entity.getNews_project_id());
                                    EventBus.getDefault().post(new EventBusMsg(10002, deleMap));
                                }catch (Exception e){
                                }
                            }
                        }
                    });
                    if(!deleDialog.isShowing()){
                        deleDialog.show();
                    }
                    // Returning true consumes the long press so the click listener does not also
                    // fire.
                    return true;
                }
            });

            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dot is hidden only on this view and the entity's see_status is
                    // unchanged, so a rebind before the data is refreshed shows the dot again.
                    holder.vPoint.setVisibility(View.INVISIBLE);
                    Log.i("测试",entity.getNews_project_id()+"和"+entity.getProject_id()+"哈哈"+entity.getProject_name());
                    Intent intent=new Intent(context,OneStageNavigationActivity.class);
                    intent.putExtra("type",25);
                    intent.putExtra("news_project_id",entity.getNews_project_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    /**
     * 覆盖旧数据，刷新
     */
    public void setData(List<NotificationProjectResult.NotificationProject> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 增加数据，加载更多
     */
    public void addData(List<NotificationProjectResult.NotificationProject> list) {
        // A null list is ignored; otherwise the items are appended to the current list in place.
        if(list != null){
            this.data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除指定位置的数据
     */
    public void removeOneData(int position){
        try {
            // Positions at or beyond the size are skipped. A negative position makes remove throw,
            // and the catch swallows it.
            if(data != null && data.size()>position){
                data.remove(position);
                notifyDataSetChanged();
            }
        }catch (Exception e){

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_project_title)
        TextView tvProjectTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_point)
        View vPoint;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
