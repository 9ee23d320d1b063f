/*
 * Shows a grid of approval-menu entries, each with an icon, a title and an optional count badge,
 * and turns a tap on an entry into an activity launch. setData replaces the list and refreshes it.
 * onBindViewHolder fills the MyHolder views and installs a click listener. That listener first
 * stamps an enterprise id and team name onto an Intent that the whole adapter shares, then picks
 * the target screen from the entry's sub_id. The Intent is built once in the constructor and
 * reused, so extras written by one tap stay on it for later taps unless a branch overwrites or
 * removes them.
 */
package com.fentebex.customermanagement.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PaymentListActivityVp;
import com.fentebex.customermanagement.module.activity.PurchaseActivity2;
import com.fentebex.customermanagement.module.activity.TiaoxiuAddActivity;
import com.fentebex.customermanagement.module.activity.WorkOverTimeAddActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ShenpiHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries to show; null until setData is called, and getItemCount reports zero rows while it
     * is null.
     */
    private List<HomeBean.DataBean.ListBean> mList;
    private Activity mActivity;
    /**
     * One Intent reused for every tap; each click overwrites its target class and extras instead
     * of building a new one.
     */
    private Intent mIntent;
    /**
     * Enterprise id read from userInfo at construction; it is sent for users whose power type is
     * not 1.
     */
    private int mEnterpriseId;
    private int mQuery_type;
    private UserInfo userInfo;

    public void setData(List<HomeBean.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * userInfo must be non-null, since its enterprise id is read here straight away.
     */
    public ShenpiHomeAdapter(Activity activity, UserInfo userInfo, int query_type) {
        this.mActivity = activity;
        this.userInfo = userInfo;
        this.mQuery_type = query_type;
        mEnterpriseId = userInfo.getEnterprise_id();
        mIntent = new Intent(activity, OneStageNavigationActivity.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        MyHolder myHolder = (MyHolder) holder;

        // A zero count hides the badge with GONE so it takes no space, and any other value,
        // negative included, is shown as text. Both branches set visibility because holders are
        // recycled and may still carry the previous item's state.
        if (mList.get(position).number != 0) {
            myHolder.mTvNum.setText(mList.get(position).number + "");
            myHolder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            myHolder.mTvNum.setVisibility(View.GONE);
        }

        myHolder.mTvName.setText(mList.get(position).subTitle);

        // The icon field is appended to a fixed base address, so it must be a path relative to
        // that address.
        Glide.with(mActivity)
                .load("https://www.company.example/sale" + mList.get(position).icon)
                .into(myHolder.mIvHome);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean team = BaseApplication.isTeam;
                // Power type 1 sends the enterprise id and name chosen in BaseApplication; any
                // other type sends the user's own enterprise id with an empty team name. Some
                // cases below overwrite these extras.
                if (userInfo.getPower_type() == 1) {
                    mIntent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    mIntent.putExtra("teamName", BaseApplication.chooseName);
                } else {
                    mIntent.putExtra("mEnterprise_id", mEnterpriseId);
                    mIntent.putExtra("teamName", "");
                }
                // sub_id is read at tap time from the current list. An id with no matching case
                // starts nothing, but the extras set above stay on the shared Intent.
                switch (mList.get(position).sub_id) {

                    case 58://补卡申请
                        mIntent.setClass(mActivity, BukaActivity.class);
                        mActivity.startActivity(mIntent);
                        break;
                    case 63:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.putExtra("type", 66);
                        // This branch replaces the extras set above with the user's own enterprise
                        // id and name, whatever the power type.
                        mIntent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mIntent.putExtra("teamName", userInfo.getEnterprise_name());
                        mActivity.startActivity(mIntent);
                        break;

                    case 78:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        // is_copy is removed so that a flag left by an earlier tap on the copy
                        // entry does not reach this screen. approver_type 2 here and 1 in the next
                        // case tell these two entries apart on the same screen type.
                        mIntent.removeExtra("is_copy");
                        mIntent.putExtra("type", 295);
                        mIntent.putExtra("approver_type", 2);
                        mActivity.startActivity(mIntent);
                        break;

                    case 77:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.removeExtra("is_copy");
                        mIntent.putExtra("type", 295);
                        mIntent.putExtra("approver_type", 1);
                        mActivity.startActivity(mIntent);
                        break;

                    case 80://抄送我的
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        // Removes any approver_type left by an earlier tap on either approver
                        // entry, so this screen receives only is_copy.
                        mIntent.removeExtra("approver_type");
                        mIntent.putExtra("type", 295);
                        mIntent.putExtra("is_copy", true);
                        mActivity.startActivity(mIntent);
                        break;

                    case 79:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.putExtra("type", 296);
                        mActivity.startActivity(mIntent);
                        break;

                    case 263:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.putExtra("type", 274);
                        mActivity.startActivity(mIntent);
                        break;

                    case 64:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.putExtra("type", 217);
                        mActivity.startActivity(mIntent);
                        break;

                    case 60://调休申请
                        // Cases that open a screen directly change only the target class and rely
                        // on the enterprise extras stamped at the top of onClick.
                        mIntent.setClass(mActivity, TiaoxiuAddActivity.class);
                        mActivity.startActivity(mIntent);
                        break;

                    case 55://请假申请
                        mIntent.setClass(mActivity, LeaveActivity.class);
                        mActivity.startActivity(mIntent);
                        break;

                    case 56://出差申请
                        mIntent.setClass(mActivity, EvectionActivity.class);
                        mActivity.startActivity(mIntent);
                        break;

                    case 57://外出申请
                        mIntent.setClass(mActivity, OutSideActivity.class);
                        mActivity.startActivity(mIntent);
                        break;

                    case 59://加班申请
                        mIntent.setClass(mActivity, WorkOverTimeAddActivity.class);
                        mActivity.startActivity(mIntent);
                        break;

                    case 62:
                        mIntent.setClass(mActivity, OneStageNavigationActivity.class);
                        mIntent.putExtra("type", 214);
                        mActivity.startActivity(mIntent);
                        break;

                    case 274://采购申请
                        mIntent.setClass(mActivity, PurchaseActivity2.class);
                        mActivity.startActivity(mIntent);
                        break;
                    case 320://付款审批
                        mIntent.setClass(mActivity, PaymentListActivityVp.class);
                        mActivity.startActivity(mIntent);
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
     * Keeps the three views of one item_home row so that binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHome;
        private TextView mTvName;
        private TextView mTvNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mIvHome = itemView.findViewById(R.id.iv_home);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    private void setIntent(Intent mIntent) {
        if (userInfo.getPower_type() == 1) {
            mIntent.putExtra("mEnterprise_id", BaseApplication.choose_id);
            mIntent.putExtra("teamName", BaseApplication.chooseName);
        } else {
            mIntent.putExtra("mEnterprise_id", mEnterpriseId);
            mIntent.putExtra("teamName", "");
        }
    }
}
