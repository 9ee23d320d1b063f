/*
 * Shows attendance reminder cards, one for each NotificationAttendanceResult.ListBean.
 * setViewHolder builds a CardHolder with the layout item_notification_attendance2. bindData then
 * copies the entry's count object into eight counter views and puts a shortened title into tvTime.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.NotificationAttendanceResult;
import com.google.gson.Gson;

/**
 * 适配器：消息通知-考勤提醒
 */

public class NotificationAttendanceAdapter extends BaseRecyclerAdapter<NotificationAttendanceResult.ListBean> {
    private Activity activity;
    private Intent mIntent;
    private Gson gson;

    public NotificationAttendanceAdapter(Activity activity) {
        this.activity = activity;
        gson = new Gson();
        mIntent = new Intent();
    }

    @Override
    public CommonHolder<NotificationAttendanceResult.ListBean> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<NotificationAttendanceResult.ListBean> {
        TextView tvTime;
        TextView tvChuqin;
        TextView tvChidao;
        TextView tvZaotui;
        TextView tvQingjia;
        TextView tvQueka;
        TextView tvKuanggong;
        TextView tv_neiqin;
        TextView tv_waiqin;
        Context mContext;

        public CardHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_notification_attendance2);
            this.mContext = context;
        }

        @Override
        public void bindData(NotificationAttendanceResult.ListBean entity) {
            // A null count skips the whole bind, so no view of this card is written for that
            // entry.
            if (entity.count != null) {
                String title = entity.title;
                // When count is present, title may still be null; replace only runs on a non-null title.
                // It is first cut to 8 characters, then every "月" is removed, so the shown text is
                // never longer than 8.
                if (!TextUtils.isEmpty(title) && title.length() > 8) {
                    title = title.substring(0, 8);
                }
                // Concatenating with an empty string forces the text overload of setText; a bare
                // int would be taken as a string resource id.
                tvChuqin.setText("" + entity.count.chuqin);
                tvChidao.setText("" + entity.count.chidao);
                tvZaotui.setText("" + entity.count.zaotui);
                tvQingjia.setText("" + entity.count.qingjia);
                // tvQueka shows the buka counter.
                tvQueka.setText("" + entity.count.buka);
                tvKuanggong.setText("" + entity.count.kuanggong);
                // The tv_neiqin figure is not stored but derived as chuqin minus waiqin; for
                // example, chuqin 22 and waiqin 5 show 17.
                tv_neiqin.setText("" + (entity.count.chuqin - entity.count.waiqin));
                tv_waiqin.setText("" + entity.count.waiqin);
                if (title != null) {
                    title = title.replace("月", "");
                }
                tvTime.setText(title);
            }
        }
    }
}
