/*
 * Shows a grid of log menu entries, each with a subtitle and an icon loaded through Glide, and
 * routes a tap by the entry's sub_id. Ids 31 to 33 open Log2Activity with a "log" extra, 34 to 38
 * open TwoStageNavigationActivity with type 7 and a logType, 81 opens ContainerHomeActivity
 * hosting ReportToMeHomeFragment, and any other id does nothing. The three target Intents are
 * created once in the constructor and shared by every row, so each tap overwrites the extras it
 * sets on them. setData replaces the list and refreshes the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.LogManagerBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.Log2Activity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.module.fragment.report.to.me.ReportToMeHomeFragment;
import com.bumptech.glide.Glide;

import java.util.List;

public class LogManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;

    private List<LogManagerBean.DataBean.ListBean> mList;
    private UserInfo userInfo;

    /**
     * Cached from userInfo at construction and read only in setIntent.
     */
    private int mEnterpriseId;

    public void setData(List<LogManagerBean.DataBean.ListBean> data) {
        mList = data;

        notifyDataSetChanged();
    }

    /**
     * userInfo must be non-null because getEnterprise_id is read at once, and mActivity is
     * assigned before the Intents are built because they use it as their context.
     */
    public LogManagerAdapter(Activity activity,UserInfo userInfo) {
        mActivity = activity;
        this.userInfo = userInfo;
        mEnterpriseId = userInfo.getEnterprise_id();

        intent = new Intent(mActivity, OneStageNavigationActivity.class);
        addIntent = new Intent(mActivity, TwoStageNavigationActivity.class);
        logIntent = new Intent(mActivity, Log2Activity.class);
    }
    /**
     * These Intents are shared across all rows and taps, so an extra set for one launch stays on
     * the Intent until the same key is written again.
     */
    private Intent intent;
    private Intent addIntent ;
    private Intent logIntent;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvName.setText(mList.get(position).subTitle);
        // The image address is a fixed server base followed by the entry's icon path, and
        // Glide.with(mActivity) ties the load to the activity's lifecycle.
        Glide.with(mActivity).load("https://www.sale-server.example/sale" + mList.get(position).icon).into(myHolder.mIvHome);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids 31, 32 and 33 map to log values 2, 1 and 3 respectively, not in the same
                // order as the ids.
                switch (mList.get(position).sub_id){
                    case 31:
                        //我收到的
                        logIntent.putExtra("log",2);
                        mActivity.startActivity(logIntent);
                        break;
                    case 32:
                        //我发出的
                        logIntent.putExtra("log",1);
                        mActivity.startActivity(logIntent);
                        break;
                    case 33:
                        //抄送我的
                        logIntent.putExtra("log",3);
                        mActivity.startActivity(logIntent);
                        break;
                    case 34:
                        //写日志
                        addIntent.putExtra("type", 7);
                        addIntent.putExtra("logType", 1);
                        mActivity.startActivity(addIntent);
                        break;
                    case 35:
                        //写周报
                        addIntent.putExtra("type", 7);
                        addIntent.putExtra("logType", 2);
                        mActivity.startActivity(addIntent);
                        break;
                    case 36:
                        //写月报
                        addIntent.putExtra("type", 7);
                        addIntent.putExtra("logType", 3);
                        mActivity.startActivity(addIntent);
                        break;
                    case 37:

                        //年报
                        addIntent.putExtra("type", 7);
                        addIntent.putExtra("logType", 4);
                        mActivity.startActivity(addIntent);
                        break;
                    case 38:
                        //日志提醒
                        addIntent.putExtra("type", 7);
                        addIntent.putExtra("logType", 5);
                        mActivity.startActivity(addIntent);
                        break;
                    case 81:
                        // The Intent for this case comes from ContainerHomeActivity.getIntent with
                        // the fragment class, so none of the shared Intents is involved.
                        mActivity.startActivity(ContainerHomeActivity.getIntent(mActivity, ReportToMeHomeFragment.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Adds an enterprise id and a team name. With power_type 1 they come from BaseApplication's
     * static choose_id and chooseName; with any other power_type they are this user's own
     * enterprise id and an empty team name.
     */
    private void setIntent(Intent intent) {
        if (userInfo.getPower_type() == 1) {
            intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
            intent.putExtra("teamName", BaseApplication.chooseName);
        } else {
            intent.putExtra("mEnterprise_id", mEnterpriseId);
            intent.putExtra("teamName", "");
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHome;
        private TextView mTvName;
        private TextView mTvNum;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHome = (ImageView) itemView.findViewById(R.id.iv_home);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvNum = (TextView) itemView.findViewById(R.id.tv_num);

        }
    }
}
