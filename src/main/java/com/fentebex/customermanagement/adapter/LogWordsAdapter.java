/*
 * Binds each DailyLogDetailResult.Words of a daily log to an item_log_words row through its
 * getters. The row shows a circular head image from Glide, a name line that names the addressee of
 * a reply, a minute-precision time and the body. A tap passes the view, the current position and
 * the bean to the OnItemClickListener, if one is set.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.DailyLogDetailResult;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

/**
 * The messages left on a daily log: head, name (with "回复" and the addressee's name for a reply),
 * time and text. Tapping a message hands it to the OnItemClickListener, which answers it.
 */
public class LogWordsAdapter extends RecyclerView.Adapter<LogWordsAdapter.MyViewHolder> {
    private Activity activity;
    /**
     * Shared with the caller and never changed here, so edits to it show only after the caller
     * notifies the adapter.
     */
    private List<DailyLogDetailResult.Words> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, so a caller that refills it only needs notifyDataSetChanged.
     */
    public LogWordsAdapter(Activity activity, List<DailyLogDetailResult.Words> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_log_words, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final DailyLogDetailResult.Words item = list.get(position);
        // A missing or empty path shows the bundled me drawable; otherwise the path is joined to
        // the server base path. Both branches load into ivHead, so once loading finishes a
        // recycled row does not keep another person's head.
        if (!ExampleUtil.isEmpty(item.getHead_img())) {
            GlideApp.with(activity).load("https://www.app-server.example/sale" + item.getHead_img()).circleCrop().into(holder.ivHead);
        } else {
            GlideApp.with(activity).load(R.drawable.me).circleCrop().into(holder.ivHead);
        }
        // A reply names its addressee; a plain message has none.
        if (!ExampleUtil.isEmpty(item.getReplye_mployee_name())) {
            holder.tvName.setText(item.getEmployee_name() + " 回复 " + item.getReplye_mployee_name());
        } else {
            holder.tvName.setText(item.getEmployee_name());
        }
        String time = item.getCreate_time();
        // For example, a value with seconds, yyyy-MM-dd HH:mm:ss, shows as yyyy-MM-dd HH:mm; null,
        // or text of 16 characters or fewer, is shown as it is.
        if (time != null && time.length() > 16) {
            time = time.substring(0, 16);
        }
        holder.tvTime.setText(time);
        holder.tvBody.setText(item.getBody());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is called at tap time, so the position follows later inserts
                // or removals, and it is -1 (NO_POSITION) while the row is being removed.
                if (onItemClickListener != null) {
                    onItemClickListener.setOnItemClickListener(v, holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position, DailyLogDetailResult.Words item);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvBody;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvBody = (TextView) itemView.findViewById(R.id.tv_body);
        }
    }
}
