/*
 * Fills a recycler list of team work-log cards and turns taps on them into navigation intents.
 * setViewHolder creates a CardHolder for each card, and its bindData writes one log entry into it:
 * the performance panel or log type label (chosen by entry type), the author's avatar, a trimmed
 * time, the text, and a nested list of replies driven by its own LogTeamWordsAdapter. Taps on the
 * card, the 'all' link and the leave-message link start activities, while taps on a single reply
 * come back to this adapter through setOnItemClickListener. Message and reply screens are started
 * from the fragment with request code 17 so its result can refresh the list; the other screens are
 * started from the activity.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.NewTeamLogListBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器：团队日志
 */
public class NewTeamLogListAdapter extends BaseRecyclerAdapter<NewTeamLogListBean.DataBean.ListBeanX> implements LogTeamWordsAdapter.OnItemClickListener {
    /**
     * Context for the nested reply list, and the activity used to start the log detail and 'all'
     * screens.
     */
    private Activity activity;
    private Fragment fragment;//为了回复/留言后的返回接收数据更新列表
    private UserInfo userInfo;//此时登录人的信息

    public NewTeamLogListAdapter(Activity activity, Fragment fragment, UserInfo userInfo) {
        this.activity = activity;
        this.fragment = fragment;
        this.userInfo = userInfo;
    }

    /**
     * Passes the parent's context and the layout item_daily_log_1 to the new holder; the holder
     * keeps that context for image loading.
     */
    @Override
    public CommonHolder<NewTeamLogListBean.DataBean.ListBeanX> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    /**
     * The view fields are package-private so that NewTeamLogListAdapter$CardHolder_ViewBinding can
     * assign them; they are null until that binding has run.
     */
    class CardHolder extends CommonHolder<NewTeamLogListBean.DataBean.ListBeanX> {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvTime;
        TextView tvBody;
        RecyclerView recyclerView;
        TextView tvNoWords;
        TextView tvSendWords;
        TextView tvLogType;
        TextView tv_all;

        LinearLayout ll_chance;

        TextView tv_chance_num;
        //机会点总金额（元）
        TextView tv_chance_money;

        TextView tv_chance_phone_num;

        TextView tv_custom_num;

        LinearLayout ll_log;

        Context mContext;

        public CardHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_daily_log_1);
            this.mContext = context;
        }

        @Override
        public void bindData(final NewTeamLogListBean.DataBean.ListBeanX entity) {
            // Type 1 entries hide the panel of four performance counters. Every other type shows
            // it and refills all four, so a recycled card never keeps another entry's numbers.
            if (entity.type == 1) {
                ll_chance.setVisibility(View.GONE);
            } else {
                ll_chance.setVisibility(View.VISIBLE);
                tv_chance_num.setText("新增机会点:" + entity.chance_number);
                tv_chance_money.setText("机会点总金额(元):" + entity.sum_money);
                tv_chance_phone_num.setText("新增电话量:" + entity.phone_number);
                tv_custom_num.setText("新增客户数:" + entity.customer_number);
            }
            // Relative image path appended to the server prefix. When head_img is empty, ivHead
            // is cleared.
            if (!ExampleUtil.isEmpty(entity.head_img)) {
                String imgH = "https://www.app-server.example/sale" + entity.head_img;
                GlideApp.with(mContext).load(imgH).circleCrop().into(ivHead);
            } else {
                GlideApp.with(mContext).clear(ivHead);
            }
            String time = entity.create_time;
            // Keeps at most the first 16 characters: a 19-character value is cut to 16, and a
            // value of 16 characters or fewer is shown unchanged. create_time must not be null,
            // since length() is called on it.
            if (time.length() > 16) {
                time = time.substring(0, 16);
            }
            tvTime.setText(time);

            tvTitle.setText(entity.employee_name + ": " + entity.title);
            tvBody.setText(entity.body);

            // Same type split as above: type 1 shows the entry's own log type name, and any other
            // type shows the fixed performance daily report label.
            if (entity.type == 1) {
                tvLogType.setText((entity.log_type_name));
            } else {
                tvLogType.setText("业绩日报");
            }

            //将留言数据适配到留言列表的适配器
            List<NewTeamLogListBean.DataBean.ListBeanX.ListBean> list = new ArrayList<>();
            list.clear();
            // ListBean is an inner class three levels deep, so this empty bean serves only as the
            // outer instance needed to create the copies below.
            NewTeamLogListBean bean = new NewTeamLogListBean();
            List<NewTeamLogListBean.DataBean.ListBeanX.ListBean> list1 = entity.list;
            // Each reply is copied field by field into a new ListBean, so the nested adapter gets
            // its own list and objects rather than entity.list. tvNoWords is hidden whenever
            // entity.list is non-null, even when it is empty; a null list leaves its visibility as
            // it was.
            if (list1 != null) {
                for (int i = 0; i < list1.size(); i++) {
                    NewTeamLogListBean.DataBean.ListBeanX.ListBean listBean = list1.get(i);
                    NewTeamLogListBean.DataBean.ListBeanX.ListBean listBean2 = bean.new DataBean().new ListBeanX().new ListBean();
                    listBean2.body = listBean.body;
                    listBean2.create_date = listBean.create_date;
                    listBean2.create_time = listBean.create_time;
                    listBean2.employee_name = listBean.employee_name;
                    listBean2.employee_id = listBean.employee_id;
                    listBean2.head_img = listBean.head_img;
                    listBean2.log_id = listBean.log_id;
                    listBean2.message_id = listBean.message_id;
                    listBean2.reply_employee_id = listBean.reply_employee_id;
                    listBean2.replye_mployee_name = listBean.replye_mployee_name;
                    list.add(listBean2);
                }
                tvNoWords.setVisibility(View.GONE);
            }
            // A new layout manager and a new LogTeamWordsAdapter are created on every bind. The
            // click listener is registered on the new adapter, so a tap on a reply reaches
            // setOnItemClickListener below with that reply's entity.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            LogTeamWordsAdapter wordsAdapter = new LogTeamWordsAdapter(activity, list);
            recyclerView.setAdapter(wordsAdapter);
            wordsAdapter.setOnItemClickListener(NewTeamLogListAdapter.this);//回复留言

            // Tapping the card opens the log detail with this entry's log_id. The listener is
            // replaced on each bind, so it always refers to the entry currently shown.
            ll_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TwoStageNavigationActivity.class);
                    intent.putExtra("type", 37);//日志
                    intent.putExtra("log_id", entity.log_id);//日志ID
                    activity.startActivity(intent);
                }
            });

            // The 'all' and leave-message links appear only on other people's logs. Both branches
            // set visibility, so a recycled card shows the right state for its new entry.
            if (userInfo.getEmployee_id() != entity.employee_id) {
                tv_all.setVisibility(View.VISIBLE);
                tvSendWords.setVisibility(View.VISIBLE);
                //全部
                tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 125);
                        intent.putExtra("employee_id", entity.employee_id);
                        intent.putExtra("name", entity.employee_name);
                        intent.putExtra("isFromTeam", true);
                        activity.startActivity(intent);
                    }
                });
                //发表留言
                tvSendWords.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 38);//留言
                        intent.putExtra("log_id", entity.log_id);//日志ID
                        intent.putExtra("reply_employee_id", -1);//员工ID，回复的人
                        intent.putExtra("str_title", "留言");
                        // Started from the fragment rather than the activity, so the result with
                        // request code 17 reaches the fragment. Passing -1 as reply_employee_id
                        // here, against the reply author's id in setOnItemClickListener, is what
                        // separates a new message from a reply in the shared type 38 request.
                        fragment.startActivityForResult(intent, 17);
                    }
                });
            } else {
                tv_all.setVisibility(View.GONE);
                tvSendWords.setVisibility(View.GONE);
            }
        }
    }

    //回复留言
    @Override
    public void setOnItemClickListener(View view, int position, NewTeamLogListBean.DataBean.ListBeanX.ListBean entity) {
        // Callback from LogTeamWordsAdapter when a reply is tapped. It opens the same message
        // screen as tvSendWords but addresses it to that reply's author, passing the author's
        // employee_id and a title of 回复 plus the author's name. It also uses request code 17 from
        // the fragment, so the fragment handles both results in one place.
        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 38);//留言
        intent.putExtra("log_id", entity.log_id);//日志ID
        intent.putExtra("reply_employee_id", entity.employee_id);//员工ID，回复的人
        intent.putExtra("str_title", "回复" + entity.employee_name);
        fragment.startActivityForResult(intent, 17);
    }
}
