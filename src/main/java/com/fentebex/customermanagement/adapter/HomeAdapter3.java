/*
 * Shows home-screen entries, each with an icon, a title and an optional count badge, and turns a
 * tap on an entry into starting another screen. The caller builds the adapter with the current
 * user, then hands it rows through setData; getItemCount reports zero until then. Binding fills
 * the row views held by MyHolder and attaches a click listener that branches on the row's sub_id.
 * Most entries start one shared Intent aimed at OneStageNavigationActivity and differ mainly in
 * its type extra, while a few build their own Intent for a dedicated screen.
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
import com.fentebex.customermanagement.module.activity.CompanyCapitalActivity;
import com.fentebex.customermanagement.module.activity.GroupCapitalActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.ShenpiManagerActivity;
import com.fentebex.customermanagement.module.activity.WorkOverTimeVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HomeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<HomeBean.DataBean.ListBean> mList;
    /**
     * Glide settings that bypass both the disk cache and the memory cache, so every bind loads the
     * icon again from its URL instead of reusing a stored copy.
     */
    private RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    /**
     * One Intent for OneStageNavigationActivity, created once and reused by every click; an extra
     * put on it stays until a later click writes the same key.
     */
    private Intent intent;
    private UserInfo userInfo;
    /**
     * Enterprise id read from userInfo when the adapter is built; the click handler uses it for
     * users whose power type is not 1.
     */
    private int mEnterpriseId;

    /**
     * userInfo must be non-null, since its enterprise id is read here.
     */
    public HomeAdapter3(Activity activity, UserInfo userInfo) {
        mActivity = activity;
        this.userInfo = userInfo;
        mEnterpriseId = userInfo.getEnterprise_id();
        intent = new Intent(mActivity, OneStageNavigationActivity.class);
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row; passing null
     * empties the view because getItemCount then returns 0.
     */
    public void setData(List<HomeBean.DataBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the layout params from item_home apply, while attachToRoot is
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyHolder holder = (MyHolder) viewHolder;
        // A count of 0 hides the badge with GONE so it takes no space; any other value, for
        // example 3, is shown as the text "3".
        int number = mList.get(position).number;
        if (number != 0) {
            holder.mTvNum.setText(number + "");
            holder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNum.setVisibility(View.GONE);
        }
        holder.mTvName.setText(mList.get(position).subTitle);
        // The row's icon field is appended to a fixed base URL, so it holds only the path part of
        // the address.
        Glide.with(mActivity).load("https://app.example/sale" + mList.get(position).icon).apply(options).into(holder.mIvHome);

        // A new listener is set on each bind, replacing the one from the row's earlier binding; it
        // captures position and reads mList again when tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time rather than bind time, and used only by the sub_id 75 branch.
                boolean isTeam = BaseApplication.isTeam;
                // Common first step, the same as setIntent: power type 1 sends the enterprise id
                // and name chosen in BaseApplication, any other power type sends the user's own
                // enterprise id and an empty team name. Some branches below overwrite these keys.
                if (userInfo.getPower_type() == 1) {
                    intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    intent.putExtra("teamName", BaseApplication.chooseName);
                } else {
                    intent.putExtra("mEnterprise_id", mEnterpriseId);
                    intent.putExtra("teamName", "");
                }

                int sub_id = mList.get(position).sub_id;

                // Each case picks a target; a sub_id without a case, such as 13, starts nothing,
                // though the common extras have already been written.
                switch (sub_id) {

                    // Shared-intent cases set type and start OneStageNavigationActivity, which
                    // decides from that value what to show.
                    case 1:
                        intent.putExtra("type", 289);
                        mActivity.startActivity(intent);
                        break;

                    case 2:
                        mActivity.startActivity(new Intent(mActivity, ShenpiManagerActivity.class));
                        break;

                    // Adds enterpriseId and enterpriseName from the user's own enterprise whatever
                    // the power type.
                    case 3:
                        intent.putExtra("type", 13);
                        intent.putExtra("enterpriseId", userInfo.getEnterprise_id());
                        intent.putExtra("enterpriseName", userInfo.getEnterprise_name());
                        mActivity.startActivity(intent);
                        break;

                    case 4:
                        intent.putExtra("type", 272);
                        mActivity.startActivity(intent);
                        break;

                    case 5:
                        intent.putExtra("type", 285);
                        mActivity.startActivity(intent);
                        break;

                    case 6:
                        intent.putExtra("type", 249);
                        mActivity.startActivity(intent);
                        break;

                    case 7:
                        intent.putExtra("type", 284);
                        mActivity.startActivity(intent);
                        break;

                    // Writes mEnterprise_id as 0 after the common step, overriding the chosen or
                    // own enterprise for this entry only.
                    case 8:
                        intent.putExtra("mEnterprise_id", 0);
                        intent.putExtra("type", 180);
                        mActivity.startActivity(intent);
                        break;

                    case 9:
                        intent.putExtra("type", 155);
                        mActivity.startActivity(intent);
                        break;

                    // Also supplies a status of -1 and empty start and end dates.
                    case 10:
                        intent.putExtra("type", 184);
                        intent.putExtra("status", -1);
                        intent.putExtra("start_date", "");
                        intent.putExtra("end_date", "");
                        mActivity.startActivity(intent);
                        break;

                    // Replaces the common mEnterprise_id with the user's own enterprise id, even
                    // when power type is 1.
                    case 11:
                        intent.putExtra("type", 213);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;

                    // Uses the user's own enterprise for both teamName and mEnterprise_id,
                    // replacing the values from the common step.
                    case 12:
                        intent.putExtra("type", 56);
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;

                    case 15:
                        intent.putExtra("type", 276);
                        mActivity.startActivity(intent);
                        break;

                    case 16:
                        intent.putExtra("type", 277);
                        mActivity.startActivity(intent);
                        break;

                    // Same override as case 12, plus a status of -1.
                    case 17:
                        intent.putExtra("type", 190);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        intent.putExtra("status", -1);
                        mActivity.startActivity(intent);
                        break;

                    case 20:
                        intent.putExtra("type", 216);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;

                    case 21:
                        intent.putExtra("type", 255);
                        mActivity.startActivity(intent);
                        break;

                    case 22:
                        intent.putExtra("type", 282);
                        mActivity.startActivity(intent);
                        break;

                    case 23:
                        intent.putExtra("type", 257);
                        mActivity.startActivity(intent);
                        break;

                    case 24:
                        intent.putExtra("type", 174);
                        mActivity.startActivity(intent);
                        break;

                    case 25:
                        intent.putExtra("type", 70);
                        mActivity.startActivity(intent);
                        break;

                    case 38:
                        intent.putExtra("type", 142);
                        mActivity.startActivity(intent);
                        break;

                    // Cases 39 to 44 each open their own screen with a fresh Intent carrying the
                    // value 2, under query_type for all but case 40, which uses type; the shared
                    // intent is left untouched.
                    case 39:
                        Intent kaoqinIntent = new Intent(mActivity, LeaveVpActivity.class);
                        kaoqinIntent.putExtra("query_type", 2);
                        mActivity.startActivity(kaoqinIntent);
                        break;

                    case 40:
                        Intent kaoqinIntent2 = new Intent(mActivity, EvectionVpActivity.class);
                        kaoqinIntent2.putExtra("type", 2);
                        mActivity.startActivity(kaoqinIntent2);
                        break;
                    case 41:
                        Intent kaoqinIntent3 = new Intent(mActivity, OutsideVpActivity.class);
                        kaoqinIntent3.putExtra("query_type", 2);
                        mActivity.startActivity(kaoqinIntent3);
                        break;
                    case 42:
                        Intent kaoqinIntent4 = new Intent(mActivity, BukaVpActivity.class);
                        kaoqinIntent4.putExtra("query_type", 2);
                        mActivity.startActivity(kaoqinIntent4);
                        break;
                    case 43:
                        Intent kaoqinIntent5 = new Intent(mActivity, WorkOverTimeVpActivity.class);
                        kaoqinIntent5.putExtra("query_type", 2);
                        mActivity.startActivity(kaoqinIntent5);
                        break;
                    case 44:
                        Intent kaoqinIntent6 = new Intent(mActivity, TiaoxiuVpActivity.class);
                        kaoqinIntent6.putExtra("query_type", 2);
                        mActivity.startActivity(kaoqinIntent6);
                        break;
                    // Power type 1 outside team mode opens GroupCapitalActivity with no extras;
                    // power type 1 in team mode opens CompanyCapitalActivity for the enterprise
                    // chosen in BaseApplication; any other power type opens CompanyCapitalActivity
                    // for the user's own enterprise.
                    case 75:
                        if (userInfo.getPower_type() == 1) {
                            if (!isTeam) {
                                Intent capitalintent = new Intent(mActivity, GroupCapitalActivity.class);
                                mActivity.startActivity(capitalintent);
                            } else {
                                Intent capitalintent = new Intent(mActivity, CompanyCapitalActivity.class);
                                capitalintent.putExtra("enterpriseId", BaseApplication.choose_id);
                                capitalintent.putExtra("enterpriseName", BaseApplication.chooseName);
                                mActivity.startActivity(capitalintent);
                            }

                        } else {
                            Intent capitalintent = new Intent(mActivity, CompanyCapitalActivity.class);
                            capitalintent.putExtra("enterpriseId", userInfo.getEnterprise_id());
                            capitalintent.putExtra("enterpriseName", userInfo.getEnterprise_name());
                            mActivity.startActivity(capitalintent);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Returns 0 while no list has been set, which also keeps onBindViewHolder from reading a null
     * mList.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the three views of item_home, found once per inflated row so each bind skips the
     * lookup.
     */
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

    /**
     * Applies to the given Intent the same enterprise and team extras as the first step of the
     * click handler.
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

}
