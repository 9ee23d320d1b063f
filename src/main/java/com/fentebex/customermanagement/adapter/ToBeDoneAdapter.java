/*
 * Lists pending notifications, each row showing a title, a shortened timestamp, a body, an
 * unread-count badge and an image loaded with Glide. Tapping a row opens
 * OneStageNavigationActivity with a type code chosen from the item's type string, adding
 * enterprise or user details for some types. The list comes from setData, and clicks do nothing
 * when no UserInfo was given.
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
import com.fentebex.customermanagement.model.ToBeDoneBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class ToBeDoneAdapter extends RecyclerView.Adapter<ToBeDoneAdapter.MyHolder> {

    private List<ToBeDoneBean.DataBean> list;
    private Activity activity;
    private int mEnterprise_id;
    private UserInfo userInfo;
    /**
     * Built once in the constructor and reused by the warehousing and outstock branches; each use
     * overwrites its type extra before the activity starts.
     */
    private final Intent intent;

    public ToBeDoneAdapter(Activity activity, int enterpriseId, UserInfo userInfo) {
        this.activity = activity;
        mEnterprise_id = enterpriseId;
        this.userInfo = userInfo;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    public void setData(List<ToBeDoneBean.DataBean> l) {
        list = l;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_center, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Final so that the click listener below reads this row's item.
        final ToBeDoneBean.DataBean data = list.get(position);

        holder.mTvNotificationTitleApproval.setText(data.title);

        String createData = data.create_date;
        // Strings longer than 17 characters are cut to their first 16. For example, a 19-character
        // value keeps 16 characters, while one of exactly 17 is shown whole.
        if (createData != null && createData.length() > 17) {
            createData = createData.substring(0, 16);
        }
        holder.mTvTimeApproval.setText(createData);

        holder.mTvContentApproval.setText(data.body == null ? "暂无通知" : data.body);

        // A zero count hides the badge with GONE so it takes no space; any other value, including
        // a negative one, is shown as text.
        if (data.sum != 0) {
            holder.mTvTipsApproval.setVisibility(View.VISIBLE);
            holder.mTvTipsApproval.setText(data.sum + "");
        } else {
            holder.mTvTipsApproval.setVisibility(View.GONE);
        }

        // The item's img value is appended to a fixed base URL.
        GlideApp.with(activity).load("https://www.sales-server.example/sale" + data.img).into(holder.mIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without user info no branch runs, including the branches that never read it.
                if (userInfo == null) {
                    return;
                }
                // Switching on a String throws NullPointerException when data.type is null; any
                // unmatched type does nothing.
                switch (data.type) {
                    case "warehousing":
                        //入库
                        intent.putExtra("type", 178);
                        activity.startActivity(intent);
                        break;

                    case "outstock":
                        //出库审批
                        intent.putExtra("type", 197);
                        activity.startActivity(intent);
                        break;

                    case "purchase_contract":
                        //采购合同
                        Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                        intent.putExtra("type", 205);
                        activity.startActivity(intent);
                        break;

                    case "payment":
                        //付款单
                        Intent intent1 = new Intent(activity, OneStageNavigationActivity.class);
                        // Only the payment branch passes the constructor's enterprise id, under
                        // the key "enterpriseId".
                        intent1.putExtra("enterpriseId", mEnterprise_id);
                        intent1.putExtra("type", 201);
                        activity.startActivity(intent1);
                        break;

                    case "sale_contract":
                        //销售合同
                        Intent intent3 = new Intent(activity, OneStageNavigationActivity.class);
                        intent3.putExtra("type", 207);
                        activity.startActivity(intent3);
                        break;

                    case "receivable":
                        //回款审批
                        Intent intent4 = new Intent(activity, OneStageNavigationActivity.class);
                        intent4.putExtra("type", 174);
                        // The receivable branch takes the enterprise id, employee id and team name
                        // from userInfo instead and sets hideHead to false.
                        intent4.putExtra("enterprise_id", userInfo.getEnterprise_id());
                        intent4.putExtra("employee_id", userInfo.getEmployee_id());
                        intent4.putExtra("teamName", userInfo.getEnterprise_name());
                        intent4.putExtra("hideHead", false);
                        activity.startActivity(intent4);
                        break;

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private TextView mTvNotificationTitleApproval;
        private TextView mTvContentApproval;
        private TextView mTvTimeApproval;
        private TextView mTvTipsApproval;

        public MyHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvTipsApproval = itemView.findViewById(R.id.tv_tips_approval);
            mTvTimeApproval = itemView.findViewById(R.id.tv_time_approval);
            mTvNotificationTitleApproval = itemView.findViewById(R.id.tv_notification_title_approval);
            mTvContentApproval = itemView.findViewById(R.id.tv_content_approval);
        }
    }
}
