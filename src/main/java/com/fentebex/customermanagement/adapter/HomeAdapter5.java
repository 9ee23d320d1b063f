/*
 * Shows the home-screen menu as a grid or list of tiles, each with an icon, a name and an optional
 * count badge, and opens the screen that matches a tile when it is tapped. Rows come from the list
 * passed to setData, and each bind reads that list by position. A tap fills in the enterprise id
 * and team name, then switches on the tile's menu_id. Depending on the id, the tap builds a fresh
 * intent, opens ContainerHomeActivity with a fragment class, or reuses the one intent made in the
 * constructor. That shared intent keeps every extra written by earlier taps unless a later tap
 * writes the same key again.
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
import com.fentebex.customermanagement.model.HomeBean2;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.AccountsPayableActivity2;
import com.fentebex.customermanagement.module.activity.AddPurchaseActivity2;
import com.fentebex.customermanagement.module.activity.AddSaleActivity2;
import com.fentebex.customermanagement.module.activity.BaoxiaoManageVpActivity;
import com.fentebex.customermanagement.module.activity.ContainerHomeActivity;
import com.fentebex.customermanagement.module.activity.InComeListActivityVp;
import com.fentebex.customermanagement.module.activity.InStoreHomeActivity2;
import com.fentebex.customermanagement.module.activity.MissionManagerActivity;
import com.fentebex.customermanagement.module.activity.MonitorListActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.OutStoreManageActivity;
import com.fentebex.customermanagement.module.activity.PaymentListActivityVp;
import com.fentebex.customermanagement.module.activity.ProjectManageVpActivity;
import com.fentebex.customermanagement.module.activity.PurchaseComfirmActivity2;
import com.fentebex.customermanagement.module.activity.ReceivableActivity2;
import com.fentebex.customermanagement.module.activity.ReimburseSummaryVpActivity;
import com.fentebex.customermanagement.module.activity.ReportActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.WaitToDoActivity;
import com.fentebex.customermanagement.module.activity.WorkOverTimeVpActivity;
import com.fentebex.customermanagement.module.fragment.achievement.AchievementHomeFragment;
import com.fentebex.customermanagement.module.fragment.contract.ContractHomeManagerFragment;
import com.fentebex.customermanagement.module.fragment.meeting.MeetingHomeFragment;
import com.fentebex.customermanagement.module.fragment.personnel.manager.RecruitFragment;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copied once from userInfo in the constructor as a plain int, so it keeps the enterprise id
     * the user had when the adapter was built.
     */
    private int mEnterpriseId;

    /**
     * Serves as the Glide context for icons and as the launcher for every screen opened from a
     * tile.
     */
    private Activity mActivity;

    // Shared navigation intent, reused across clicks
    private Intent intent;
    /**
     * Stays null until setData is called; getItemCount reports zero rows in that state, so no bind
     * runs against a null list.
     */
    private List<HomeBean2.DataBean> mList;

    /**
     * Stores the caller's list reference as it is, then rebinds every visible row, because the
     * number or order of tiles may have changed.
     */
    public void setData(List<HomeBean2.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * userInfo must not be null, since its enterprise id is read at once. The shared intent is
     * created here a single time and always targets OneStageNavigationActivity.
     */
    public HomeAdapter5(Activity activity, UserInfo userInfo) {
        mActivity = activity;
        this.userInfo = userInfo;
        mEnterpriseId = userInfo.getEnterprise_id();
        intent = new Intent(mActivity, OneStageNavigationActivity.class);
    }

    /**
     * Read again on every tap for the power type, role list and enterprise id and name, so changes
     * made to this object after construction show up on the next tap.
     */
    private UserInfo userInfo;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the layout params of item_home apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always succeeds, because onCreateViewHolder only ever returns MyHolder.
        MyHolder myHolder = (MyHolder) holder;

        // Both branches set the visibility, because holders are recycled and could still show an
        // earlier row's badge. For example, number 3 shows "3" and makes the badge visible, while
        // 0 removes it from layout with GONE.
        if (mList.get(position).number != 0) {
            myHolder.mTvNum.setText(mList.get(position).number + "");
            myHolder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            myHolder.mTvNum.setVisibility(View.GONE);
        }
        myHolder.mTvName.setText(mList.get(position).name);

        // The item's url is appended to a fixed prefix; if url is null, Java string concatenation
        // inserts the text "null".
        String url = "https://www.app-host.example/sale" + mList.get(position).url;
        // Glide.with(activity) ties the request to the activity's lifecycle, and loading into the
        // recycled ImageView replaces any request still pending for an earlier row.
        Glide.with(mActivity).load(url).into(myHolder.mIvHome);

        // Setting a listener on each bind replaces the one left from an earlier row, so the
        // captured position always matches the row now shown.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isTeam = BaseApplication.isTeam;
                // Power type 1 sends the team id and name chosen app-wide in BaseApplication. Any
                // other type sends the id saved in the constructor and an empty team name. Cases
                // 20, 16, 251 and 252 below overwrite these values, and since the intent is
                // shared, those overwrites last until the next tap runs this block again.
                if (userInfo.getPower_type() == 1) {
                    intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    intent.putExtra("teamName", BaseApplication.chooseName);
                } else {
                    intent.putExtra("mEnterprise_id", mEnterpriseId);
                    intent.putExtra("teamName", "");
                }
                // Routing uses menu_id and not the position, so tiles keep their behaviour
                // whatever order the server returns them in.
                int m_id = mList.get(position).menu_id;
                WLog.debug("Home=============", "menu_id", m_id);
                // Each case does one of three things: it opens a dedicated activity with a new
                // intent, it opens ContainerHomeActivity hosting a fragment class, or it sets a
                // "type" extra on the shared intent. Ids with no case fall to default and do
                // nothing.
                switch (m_id) {
                    case 275:
                        Intent intent1 = new Intent(mActivity, BaoxiaoManageVpActivity.class);
                        mActivity.startActivity(intent1);

                        break;
                    case 325:
                        mActivity.startActivity(ContainerHomeActivity.getIntent(mActivity, RecruitFragment.class));
                        break;
                    case 328:
                        mActivity.startActivity(ContainerHomeActivity.getIntent(mActivity, MeetingHomeFragment.class));
                        break;

                    case 297:
                        Intent reportIntent = new Intent(mActivity, ReportActivity.class);
                        mActivity.startActivity(reportIntent);

                        break;
                    case 326:
                        mActivity.startActivity(ContainerHomeActivity.getIntent(mActivity, ContractHomeManagerFragment.class));
                        break;

                    case 280:
                        // Users with the boss role go to the shared navigation intent with type
                        // 335; everyone else opens the reimbursement summary directly.
                        if (MyUtils.isBoss(userInfo.userRoleList)) {
                            intent.putExtra("type", 335);
                            mActivity.startActivity(intent);
                        }else {
                            Intent intent2 = new Intent(mActivity, ReimburseSummaryVpActivity.class);
                            mActivity.startActivity(intent2);
                        }

                        break;

                    case 281:
                        intent.putExtra("type", 336);
                        mActivity.startActivity(intent);
                        break;

                    case 295:
                        // This is the only new intent that also carries menu_id, here 295.
                        Intent intent2 = new Intent(mActivity, WaitToDoActivity.class);
                        intent2.putExtra("menu_id", m_id);
                        mActivity.startActivity(intent2);

                        break;
                    case 288:
                        intent.putExtra("type", 287);
                        mActivity.startActivity(intent);
                        break;

                    case 243:
                        Intent intent3 = new Intent(mActivity, MonitorListActivity.class);
                        mActivity.startActivity(intent3);
                        break;
                    case 20://考勤签到

                        // Puts the user's own enterprise id in place of the team chosen above,
                        // even for power type 1; teamName keeps the value the preamble set.
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("type", 213);
                        mActivity.startActivity(intent);
                        break;
                    case 16://拜访签到

                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("type", 216);
                        mActivity.startActivity(intent);
                        break;
                    case 6:
                        intent.putExtra("type", 268);
                        // show_title stays true on the shared intent for all later taps, because
                        // no other case writes that key.
                        intent.putExtra("show_title", true);
                        mActivity.startActivity(intent);
                        break;
                    case 250:
                        mActivity.startActivity(ContainerHomeActivity.getIntent(mActivity, AchievementHomeFragment.class));
                        break;
                    case 242:
                        intent.putExtra("type", 294);
                        // menu_id is also left on the shared intent, so later shared-intent
                        // launches still carry 242 until this key is written again.
                        intent.putExtra("menu_id", m_id);
                        mActivity.startActivity(intent);
                        break;
                    case 238:
                        intent.putExtra("type", 302);
                        mActivity.startActivity(intent);
                        break;
                    case 244:
                        intent.putExtra("type", 326);
                        mActivity.startActivity(intent);
                        break;
                    case 246:
                        intent.putExtra("type", 1);
                        mActivity.startActivity(intent);
                        break;

                    case 247:
                        Intent projectIntent = new Intent(mActivity, ProjectManageVpActivity.class);
                        mActivity.startActivity(projectIntent);
                        break;

                    case 248:
                        intent.putExtra("type", 155);
                        mActivity.startActivity(intent);
                        break;

                    case 251:
                        // Overwrites the preamble's enterprise id with 0 just before launch.
                        intent.putExtra("mEnterprise_id", 0);
                        intent.putExtra("type", 180);
                        mActivity.startActivity(intent);
                        break;

                    case 254:
                        intent.putExtra("type", 312);
                        // selectPurchase, like the other extras set only here, stays on the shared
                        // intent for later taps.
                        intent.putExtra("selectPurchase", false);
                        mActivity.startActivity(intent);
                        break;

                    case 292:
                        intent.putExtra("type", 27);
                        // These values come from the user's fields and are sent under the keys
                        // team_id and team_name, separate from mEnterprise_id and teamName, so the
                        // target receives both pairs.
                        intent.putExtra("team_id", userInfo.enterprise_id);
                        intent.putExtra("team_name", userInfo.enterprise_name);
                        intent.putExtra("show", true);
                        mActivity.startActivity(intent);
                        break;
                    case 249:
                        intent.putExtra("type", 304);
                        mActivity.startActivity(intent);
                        break;
                    case 253:
                        intent.putExtra("type", 323);
                        mActivity.startActivity(intent);
                        break;
                    case 293:
                        intent.putExtra("type", 305);
                        mActivity.startActivity(intent);
                        break;
                    case 291:
                        // A new intent, so only type 9 is sent, without the enterprise extras from
                        // the preamble.
                        Intent twoStageIntent = new Intent(mActivity, TwoStageNavigationActivity.class);
                        twoStageIntent.putExtra("type", 9);
                        mActivity.startActivity(twoStageIntent);
                        break;

                    case 255:
                        intent.putExtra("type", 327);
                        mActivity.startActivity(intent);
                        break;

                    //添加销售单
                    case 273:
                        Intent saleIntent = new Intent(mActivity, AddSaleActivity2.class);
                        mActivity.startActivity(saleIntent);
                        break;

                    //采购
                    case 274:
                        Intent purchaseIntent = new Intent(mActivity, AddPurchaseActivity2.class);
                        mActivity.startActivity(purchaseIntent);
                        break;

                    //采购确认
                    case 279:
                        Intent comfirmIntent = new Intent(mActivity, PurchaseComfirmActivity2.class);
                        mActivity.startActivity(comfirmIntent);
                        break;

                    //应收款
                    case 258:
                        Intent receivableIntent = new Intent(mActivity, ReceivableActivity2.class);
                        mActivity.startActivity(receivableIntent);
                        break;

                    //应付款
                    case 256:
                        Intent payableIntent = new Intent(mActivity, AccountsPayableActivity2.class);
                        mActivity.startActivity(payableIntent);
                        break;

                    case 276:
                        intent.putExtra("type", 331);
                        mActivity.startActivity(intent);
                        break;

                    case 252:
                        intent.putExtra("type", 56);
                        // Replaces both values from the preamble with the user's own enterprise
                        // name and id, whatever the power type.
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;
                    //请款单
                    case 257:
                        Intent paymentIntent = new Intent(mActivity, PaymentListActivityVp.class);
                        mActivity.startActivity(paymentIntent);
                        break;

                    //收款汇总
                    case 259:
                        Intent incomeIntent = new Intent(mActivity, InComeListActivityVp.class);
                        mActivity.startActivity(incomeIntent);
                        break;

                    case 241:
                        intent.putExtra("type", 49);
                        mActivity.startActivity(intent);
                        break;

                    //任务管理
                    case 239:
                        Intent missionIntent = new Intent(mActivity, MissionManagerActivity.class);
                        mActivity.startActivity(missionIntent);
                        break;

                    //进仓登记
                    case 260:
                        Intent inStoreIntent = new Intent(mActivity, InStoreHomeActivity2.class);
                        mActivity.startActivity(inStoreIntent);
                        break;

                    //出仓登记
                    case 261:
                        Intent outStoreIntent = new Intent(mActivity, OutStoreManageActivity.class);
                        mActivity.startActivity(outStoreIntent);
                        break;

                    case 263:
                        // 263 and 240 open the same activity as the shared intent but through new
                        // intents, so only their type value goes along, without the enterprise or
                        // team extras.
                        Intent locationIntent = new Intent(mActivity, OneStageNavigationActivity.class);
                        locationIntent.putExtra("type", 325);
                        mActivity.startActivity(locationIntent);
                        break;
                    case 240:
                        Intent navigationIntent = new Intent(mActivity, OneStageNavigationActivity.class);
                        navigationIntent.putExtra("type", 272);
                        mActivity.startActivity(navigationIntent);
                        break;
                    case 39:
                        // Cases 39 and 41 to 44 each send query_type 2, while case 40 below sends
                        // the same value under the key "type".
                        Intent intent5 = new Intent(mActivity, LeaveVpActivity.class);
                        intent5.putExtra("query_type", 2);
                        mActivity.startActivity(intent5);
                        break;
                    case 40:
                        Intent outIntent = new Intent(mActivity, EvectionVpActivity.class);
                        outIntent.putExtra("type", 2);
                        mActivity.startActivity(outIntent);
                        break;
                    case 41:
                        Intent intent1_ = new Intent(mActivity, OutsideVpActivity.class);
                        intent1_.putExtra("query_type", 2);
                        mActivity.startActivity(intent1_);
                        break;
                    case 42:
                        Intent intent2_ = new Intent(mActivity, BukaVpActivity.class);
                        intent2_.putExtra("query_type", 2);
                        mActivity.startActivity(intent2_);
                        break;
                    case 43:
                        Intent intent3_ = new Intent(mActivity, WorkOverTimeVpActivity.class);
                        intent3_.putExtra("query_type", 2);
                        mActivity.startActivity(intent3_);
                        break;
                    case 44:
                        Intent intent4_ = new Intent(mActivity, TiaoxiuVpActivity.class);
                        intent4_.putExtra("query_type", 2);
                        mActivity.startActivity(intent4_);
                        break;

                    // Menu ids with no mapping here are ignored, so the tile shows but a tap does
                    // nothing.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, and also when setData was given null.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Writes the same enterprise id and team name extras as the start of the click handler, using
     * the same power-type rule, onto whatever intent is passed in.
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

    /**
     * Finds the three child views once, when the holder is created, so each bind only sets their
     * content.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHome;
        private TextView mTvName;
        private TextView mTvNum;

        public MyHolder(View view) {
            super(view);
            mIvHome = (ImageView) view.findViewById(R.id.iv_home);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
        }
    }
}
