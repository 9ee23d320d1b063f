/*
 * Shows daily-log cards with the author's avatar, optional chance figures, the log text and a
 * nested list of comments, and routes taps to other screens. bindData fills each CardHolder from a
 * DailyLogResult.DailyLog and copies its comments into DailyLogDetailResult.Words for a
 * LogWordsAdapter. The outer adapter registers itself as that inner adapter's click listener, so a
 * tapped comment reaches setOnItemClickListener here. Comment screens start through the fragment
 * with request code 17 so the fragment gets the result; the log detail screen starts from the
 * activity.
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

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.BaseRecyclerAdapter;
import com.fentebex.customermanagement.adapter.base.CommonHolder;
import com.fentebex.customermanagement.model.DailyLogDetailResult;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity builds intents and the inner list's layout manager, while the fragment launches the
 * comment screens for a result.
 */
public class DailyLogAdapter1 extends BaseRecyclerAdapter<DailyLogResult.DailyLog> implements LogWordsAdapter.OnItemClickListener {
    Activity activity;
    Fragment fragment;

    public DailyLogAdapter1(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public CommonHolder<DailyLogResult.DailyLog> setViewHolder(ViewGroup parent) {
        return new CardHolder(parent.getContext(), parent);
    }

    class CardHolder extends CommonHolder<DailyLogResult.DailyLog> {


        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_body)
        TextView tvBody;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        @BindView(R.id.tv_no_words)
        TextView tvNoWords;
        @BindView(R.id.tv_send_words)
        TextView tvSendWords;
        @BindView(R.id.tv_log_type)
        TextView tvLogType;
        @BindView(R.id.ll_chance)
        LinearLayout ll_chance;
        @BindView(R.id.tv_chance_num)
        TextView tv_chance_num;
        @BindView(R.id.tv_chance_money)
        TextView tv_chance_money;
        @BindView(R.id.tv_chance_phone_num)
        TextView tv_chance_phone_num;
        @BindView(R.id.tv_custom_num)
        TextView tv_custom_num;

        Context mContext;
        @BindView(R.id.ll_log)
        LinearLayout ll_log;

        public CardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_daily_log_1);
            mContext = context;
        }

        @Override
        public void bindData(final DailyLogResult.DailyLog entity) {
            // With a head_img path the avatar loads from the server base plus that path. Without
            // one, any pending Glide load is cleared and the drawable removed, so a recycled
            // holder does not keep the previous picture.
            if (!ExampleUtil.isEmpty(entity.getHead_img())) {
                String imgUrl = "https://www.app-host.example/sale" + entity.getHead_img();
                Glide.with(mContext).load(imgUrl).into(ivHead);
            } else {
                Glide.with(mContext).clear(ivHead);
                ivHead.setImageDrawable(null);
            }
            // type 1 hides the chance block; any other value shows it and fills the four counters,
            // each after its label text.
            if (entity.type == 1) {
                ll_chance.setVisibility(View.GONE);
            } else {
                ll_chance.setVisibility(View.VISIBLE);
                tv_chance_num.setText("新增机会点:" + entity.chance_number);
                tv_chance_money.setText("机会点总金额(元):" + entity.sum_money);
                tv_chance_phone_num.setText("新增电话量:" + entity.phone_number);
                tv_custom_num.setText("新增客户数:" + entity.customer_number);
            }
            String date = entity.getCreate_time();
            if (date.length() > 16) {
                date = date.substring(0, 16);
            }

            tvLogType.setText(entity.getLog_type_name());
            tvTime.setText(date);
            tvTitle.setText(entity.getEmployee_name() + ": " + entity.getTitle());
            tvBody.setText(entity.getBody());
            // Each DailyLogResult.Words is copied field by field into the
            // DailyLogDetailResult.Words type that LogWordsAdapter takes. Words is an inner class
            // needing an enclosing instance, hence the empty DailyLogDetailResult. A null comment
            // list yields an empty list.
            List<DailyLogDetailResult.Words> list = new ArrayList<>();
            list.clear();
            DailyLogDetailResult result = new DailyLogDetailResult();

            List<DailyLogResult.Words> list1 = entity.getList();


            if (list1 != null) {
                for (int i = 0; i < list1.size(); i++) {
                    DailyLogResult.Words words = list1.get(i);

                    DailyLogDetailResult.Words words1 = result.new Words();
                    words1.setBody(words.getBody());
                    words1.setCreate_date(words.getCreate_date());
                    words1.setCreate_time(words.getCreate_time());
                    words1.setEmployee_name(words.getEmployee_name());
                    words1.setEmployee_id(words.getEmployee_id());
                    words1.setHead_img(words.getHead_img());
                    words1.setLog_id(words.getLog_id());
                    words1.setMessage_id(words.getMessage_id());
                    words1.setReply_employee_id(words.getReply_employee_id());
                    words1.setReplye_mployee_name(words.getReplye_mployee_name());

                    list.add(words1);
                }

                // tvNoWords is hidden only when at least one comment was copied; otherwise its
                // visibility is left as it was.
                if (list.size() > 0) {
                    tvNoWords.setVisibility(View.GONE);

                }
            }
            // A new layout manager and LogWordsAdapter are built on every bind, so the nested list
            // holds exactly this entity's comments.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            LogWordsAdapter adapter = new LogWordsAdapter(activity, list);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(DailyLogAdapter1.this);


            // A new comment opens the comment screen with type 38 and reply_employee_id -1, where
            // a reply to a comment passes its author's employee id instead.
            tvSendWords.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                    intent.putExtra("type", 38);
                    intent.putExtra("log_id", entity.getLog_id());
                    intent.putExtra("reply_employee_id", -1);
                    intent.putExtra("str_title", "留言");
                    fragment.startActivityForResult(intent, 17);
                }
            });

            // Tapping the log area opens the detail screen with type 37 and the log_id, the same
            // intent DailyLogAdapter builds.
            ll_log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TwoStageNavigationActivity.class);
                    intent.putExtra("type", 37);
                    intent.putExtra("log_id", entity.getLog_id());
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Called by LogWordsAdapter for a tapped comment: opens the comment screen as a reply, passing
     * the comment's log_id, its author's employee_id as reply_employee_id and a title made of the
     * reply label plus the author's name.
     */
    @Override
    public void setOnItemClickListener(View view, int position, DailyLogDetailResult.Words words) {
        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 38);
        intent.putExtra("log_id", words.getLog_id());
        intent.putExtra("reply_employee_id", words.getEmployee_id());
        intent.putExtra("str_title", "回复" + words.getEmployee_name());
        fragment.startActivityForResult(intent, 17);
    }
}
