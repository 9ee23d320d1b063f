/*
 * Shows notification categories, one row per item: the title, a shortened timestamp, the body or a
 * placeholder, an unread badge and a round icon that Glide loads from a fixed server prefix plus
 * the item's img path. setData swaps the backing list without a refresh, and getItemCount reports
 * zero until a list is set. Tapping a row switches on data.type. Most types put a numeric "type"
 * extra, and sometimes ids, on one shared Intent to OneStageNavigationActivity. Other types start
 * their own activity or a ContainerHomeActivity that hosts a fragment, and unknown types do
 * nothing.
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
import com.fentebex.customermanagement.model.NotificationIndexResult;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.NotificationAttendanceActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PayableChooseActivity;
import com.fentebex.customermanagement.module.activity.StoreOutVpActivity;
import com.fentebex.customermanagement.module.fragment.contract.ContractNewsFragment;
import com.fentebex.customermanagement.module.fragment.personnel.manager.RecruitmentNewsFragment;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.wtools.log.WLog;

import java.util.List;

public class NotificationCenterAdapter extends RecyclerView.Adapter<NotificationCenterAdapter.MyHolder> {

    private Activity activity;
    private List<NotificationIndexResult.Data> list;
    /**
     * Built once in the constructor and shared by the click handlers of all rows that open
     * OneStageNavigationActivity.
     */
    private final Intent intent;
    /**
     * Sent to the navigation screen for types 10, 12 and 13; type 9 takes
     * BaseApplication.choose_id instead.
     */
    private int mEnterprise_id;
    /**
     * Read only when a type 12 row is tapped, to pass the employee id, so it must be non-null by
     * then.
     */
    private UserInfo userInfo;

    public NotificationCenterAdapter(Activity activity, int enterprise_id, UserInfo userInfo) {
        this.activity = activity;
        mEnterprise_id = enterprise_id;
        this.userInfo = userInfo;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the caller must refresh.
     * A null list makes getItemCount return 0.
     */
    public void setData(List<NotificationIndexResult.Data> p_list) {
        list = p_list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_center, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int position) {
        // position comes from RecyclerView, so list must be the same non-null list that
        // getItemCount counted.
        final NotificationIndexResult.Data data = list.get(position);
        myHolder.mTvNotificationTitleApproval.setText(data.title);
        String create_date = data.create_date;
        // Only strings longer than 17 characters are cut, to their first 16. A 19-character value
        // shows 16 characters, while one of exactly 17 is shown whole. A null value is passed to
        // setText as is.
        if (create_date != null && create_date.length() > 17) {
            create_date = create_date.substring(0, 16);
        }
        myHolder.mTvTimeApproval.setText(create_date);
        // A null body shows a fixed placeholder text instead of an empty line.
        myHolder.mTvContentApproval.setText(data.body == null ? "暂无通知" : data.body);

        // Any nonzero count, negatives included, shows the badge with that number, and zero hides
        // it with GONE. Holders are recycled, so both branches must set the visibility or a badge
        // from a previous row would stay.
        if (data.no_see != 0) {
            myHolder.mTvTipsApproval.setVisibility(View.VISIBLE);
            myHolder.mTvTipsApproval.setText("" + data.no_see);
        } else {
            myHolder.mTvTipsApproval.setVisibility(View.GONE);
        }
        // The icon URL is the fixed prefix joined to data.img, and circleCrop makes it round.
        // Passing the activity ties the Glide request to that activity's lifecycle.
        GlideApp.with(activity).load("https://www.app-server.example/sale" + data.img).circleCrop().into(myHolder.mIv);
        // A new listener is attached on every bind so it captures this row's data and replaces the
        // one left by the item the recycled holder showed before.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WLog.debug("Wei=============","消息",data.title,data.type);
                // The numeric extras are forwarded unchanged. Types 8, 11 and 14 build fresh
                // Intents that shadow the field, types 15 and 16 go through
                // ContainerHomeActivity.getIntent, and any other value falls to default and does
                // nothing.
                switch (data.type) {
                    case 1:
                        intent.putExtra("type", 22);
                        activity.startActivity(intent);
                        break;
                    case 2:
                        intent.putExtra("type", 24);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("type", 69);
                        activity.startActivity(intent);
                        break;
                    case 4:
                        intent.putExtra("type", 35);
                        activity.startActivity(intent);
                        break;
                    case 5:
                        intent.putExtra("type", 49);
                        activity.startActivity(intent);
                        break;
                    case 6:
                        intent.putExtra("type", 246);
                        intent.putExtra("type_approval", 1);
                        activity.startActivity(intent);
                        break;
                    case 7:
                        intent.putExtra("type", 176);
                        intent.putExtra("type_approval", 3);
                        activity.startActivity(intent);
                        break;
                    case 8: {
                        // This local Intent shadows the shared field, so no extras from earlier
                        // taps go with it.
                        Intent intent = new Intent(activity, NotificationAttendanceActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 9:
                        intent.putExtra("type", 187);
                        // Type 9 takes the team name and id from BaseApplication's static
                        // selection rather than from this adapter's enterprise id.
                        intent.putExtra("teamName", BaseApplication.chooseName);
                        intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                        intent.putExtra("contract_status", 2);
                        activity.startActivity(intent);
                        break;
                    case 10:
                        intent.putExtra("type", 193);
                        intent.putExtra("mEnterprise_id", mEnterprise_id);
                        intent.putExtra("contract_status", 2);
                        activity.startActivity(intent);
                        break;
                    case 11: {
                        Intent intent = new Intent(activity, PayableChooseActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    case 12:
                        intent.putExtra("type", 174);
                        // The key here is "enterprise_id", while types 9, 10 and 13 use
                        // "mEnterprise_id", so each key must match what its target screen reads.
                        intent.putExtra("enterprise_id", mEnterprise_id);
                        intent.putExtra("employee_id", userInfo.getEmployee_id());
                        intent.putExtra("hideHead", true);
                        activity.startActivity(intent);
                        break;
                    case 13:
                        intent.putExtra("type", 178);
                        intent.putExtra("mEnterprise_id", mEnterprise_id);
                        activity.startActivity(intent);
                        break;
                    //出库
                    case 14: {
                        Intent intent = new Intent(activity, StoreOutVpActivity.class);
                        activity.startActivity(intent);
                        break;
                    }
                    //招聘通知
                    case 15:
                        activity.startActivity(ContainerHomeActivity.getIntent(activity, RecruitmentNewsFragment.class));
                        break;
                    case 16:
                        activity.startActivity(ContainerHomeActivity.getIntent(activity, ContractNewsFragment.class));
                        break;
                    default:
                        break;
                }

            }

        });
    }


    @Override
    public int getItemCount() {
        // This null check lets the list be drawn empty before setData is first called.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five child views of a row once, when it is inflated, so each bind reuses them
     * without searching again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvTipsApproval, mTvTimeApproval, mTvNotificationTitleApproval, mTvContentApproval;
        private ImageView mIv;

        public MyHolder(View view) {
            super(view);
            mIv = view.findViewById(R.id.iv);
            mTvTipsApproval = view.findViewById(R.id.tv_tips_approval);
            mTvTimeApproval = view.findViewById(R.id.tv_time_approval);
            mTvNotificationTitleApproval = view.findViewById(R.id.tv_notification_title_approval);
            mTvContentApproval = view.findViewById(R.id.tv_content_approval);
        }
    }

}
