/*
 * Shows one section's to-do entries. Each row shows an icon loaded with Glide from a fixed base
 * address joined to the entry's icon path, the subtitle, and a count badge. Tapping a row fills
 * one shared intent with a confirm flag and with enterprise and team extras chosen by the user's
 * power type. It then opens the sale confirmation screen, but only for entries whose sub_id is
 * 310. setData replaces the list and refreshes every row.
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
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.SaleConfirmVpActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class WaitTodoInsteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once from the user info in the constructor; used for users whose power type is not 1.
     */
    private int mEnterpriseId;
    private UserInfo userInfo;
    /**
     * One intent is created per adapter and reused by every row click, so extras written by
     * earlier clicks stay on it.
     */
    private Intent mIntent;

    private List<HomeBean.DataBean.ListBean> mList;

    private Activity mActivity;

    public void setData(List<HomeBean.DataBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public WaitTodoInsteAdapter(Activity activity, UserInfo mUserInfo) {
        mActivity = activity;
        userInfo = mUserInfo;
        mEnterpriseId = mUserInfo.getEnterprise_id();
        mIntent = new Intent(mActivity, OneStageNavigationActivity.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wait_to_do_insite, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        MyHolder holder = (MyHolder) vh;
        // A count of 0 hides the badge instead of showing zero.
        if (mList.get(position).number != 0) {//不为0时显示
            holder.mTvNum.setText(mList.get(position).number + "");
            holder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNum.setVisibility(View.GONE);
        }
        holder.mTvName.setText(mList.get(position).subTitle);
        Glide.with(mActivity).load("https://www.shop.example/sale" + mList.get(position).icon).into(holder.mIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.putExtra("show_confirm", true);
                // Power type 1 takes the enterprise id and team name from the selection stored on
                // BaseApplication. Other users get their own enterprise id and an empty team name.
                if (userInfo.getPower_type() == 1) {
                    mIntent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    mIntent.putExtra("teamName", BaseApplication.chooseName);
                } else {
                    mIntent.putExtra("mEnterprise_id", mEnterpriseId);
                    mIntent.putExtra("teamName", "");
                }
                // Only sub_id 310 starts an activity; for other entries the extras are written and
                // nothing opens. setClass switches the target from OneStageNavigationActivity to
                // SaleConfirmVpActivity.
                if (mList.get(position).sub_id == 310) {
                    mIntent.setClass(mActivity, SaleConfirmVpActivity.class);
                    mActivity.startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Writes the same enterprise and team extras as the click handler, chosen by power type, onto
     * the given intent.
     */
    private void setIntent(Intent mIntent) {
        if (userInfo.getPower_type() == 1) {
            mIntent.putExtra("mEnterprise_id", BaseApplication.choose_id);
            mIntent.putExtra("teamName", BaseApplication.chooseName);
        } else {
            mIntent.putExtra("mEnterprise_id", mEnterpriseId);
            mIntent.putExtra("teamName", "");
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private TextView mTvName;
        private TextView mTvNum;

        public MyHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }


}
