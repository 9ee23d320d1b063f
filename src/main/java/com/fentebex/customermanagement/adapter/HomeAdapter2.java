/*
 * Builds the home screen's grid of feature tiles from a list of HomeBean entries and turns a tap
 * on a tile into the start of another activity. Each bound row shows the entry's subtitle and
 * loads its icon with Glide. The click listener chooses the target screen and its extras from the
 * entry's sub_id, the user's power type, charge flag and team index, and the static selection
 * state in BaseApplication. All of these are read when the tap happens, not when the row is bound.
 * setData must supply the list before the RecyclerView asks for items; until then the adapter
 * reports no rows.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fentebex.customermanagement.module.activity.CompanySalesActivity;
import com.fentebex.customermanagement.module.activity.CustomerManageActivity;
import com.fentebex.customermanagement.module.activity.GroupCapitalActivity;
import com.fentebex.customermanagement.module.activity.GroupMissionActivity;
import com.fentebex.customermanagement.module.activity.GroupSalesActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.PurchaseDepartActivity;
import com.fentebex.customermanagement.module.activity.PurchaseJituanActivity;
import com.fentebex.customermanagement.module.activity.StoreDepartActivity;
import com.fentebex.customermanagement.module.activity.StoreJituanActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Single-view-type adapter: every row uses the same layout and the same MyHolder, so
 * onBindViewHolder can cast without checking.
 */
public class HomeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by reference; null until setData is called.
     */
    private List<HomeBean.DataBean.ListBean> mList;
    /**
     * Context for Glide loads and for every startActivity call made from the click listener.
     */
    private Activity mActivity;

    /**
     * Only the reference is stored: the list is not copied and no change notification is issued
     * here.
     */
    public void setData(List<HomeBean.DataBean.ListBean> mDataBeans) {
        mList = mDataBeans;
    }

    private Intent intent;
    /**
     * Enterprise id cached from userInfo at construction and used as the enterprise extra for
     * users whose power type is not 1.
     */
    private int mEnterpriseId;
    /**
     * Read on every tap for power type, charge, team index, team and employee fields.
     */
    private UserInfo userInfo;


    /**
     * userInfo must be non-null, because its enterprise id is read at once.
     */
    public HomeAdapter2(final Activity mActivity, UserInfo userInfo) {
        this.mActivity = mActivity;
        this.userInfo = userInfo;
        mEnterpriseId = userInfo.getEnterprise_id();
        // One Intent field serves every tile that opens OneStageNavigationActivity. It is
        // recreated on each tap, so extras such as log_type, team_id or employee_id set by an
        // earlier tap do not carry over.
        intent = new Intent(mActivity, OneStageNavigationActivity.class);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the inflated row itself; viewType
        // is ignored because there is one layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);

        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The icon path from the entry is appended to a fixed host prefix, so the icon field is
        // expected to be a relative path.
        MyHolder myholder = (MyHolder) holder;
        myholder.mTvName.setText(mList.get(position).subTitle);
        Glide.with(mActivity)
                .load("https://www.app-host.example/sale" + mList.get(position).icon)
                .into(myholder.mIvHome);
        // A new listener is set on each bind. Because position is captured, the tap reads
        // mList.get(position) at click time; if setData swapped the list in between, the index
        // refers to the new list.
        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a team selection changed after binding still takes effect.
                boolean isTeam = BaseApplication.isTeam;
                intent = new Intent(mActivity, OneStageNavigationActivity.class);
                // Power type 1 sends the enterprise id and team name chosen in BaseApplication.
                // Any other value sends the user's own cached enterprise id and an empty team
                // name. These two extras are on the shared intent even when a case below starts a
                // different activity.
                if (userInfo.getPower_type() == 1) {
                    intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    intent.putExtra("teamName", BaseApplication.chooseName);
                } else {
                    intent.putExtra("mEnterprise_id", mEnterpriseId);
                    intent.putExtra("teamName", "");
                }

                // the shared navigation intent carries the page type; other entries open their own activity
                switch (mList.get(position).sub_id) {
                    // Example: sub_id 67 always opens the navigation screen with type 176,
                    // whatever the team state.
                    case 67:
                        intent.putExtra("type", 176);
                        mActivity.startActivity(intent);
                        break;
                    case 68:
                        intent.putExtra("type", 144);
                        mActivity.startActivity(intent);
                        break;
                    case 69:
                        //日常管理
                        if (isTeam) {
                            // Team mode opens type 140 with the chosen team and the isBossForm
                            // flag.
                            intent.putExtra("type", 140);
                            intent.putExtra("log_type", 1);
                            intent.putExtra("team_id", BaseApplication.choose_id);
                            intent.putExtra("name", BaseApplication.chooseName);
                            intent.putExtra("isBossForm", true);
                            mActivity.startActivity(intent);
                        } else {
                            // Outside team mode, a user whose charge is 1 gets type 6. Anyone else
                            // gets type 125 for their own employee id and name.
                            if (userInfo.getCharge() == 1) {
                                intent.putExtra("type", 6);
                                mActivity.startActivity(intent);
                            } else {
                                intent.putExtra("type", 125);
                                intent.putExtra("employee_id", userInfo.getEmployee_id());
                                intent.putExtra("name", userInfo.getEmployee_name());
                                mActivity.startActivity(intent);
                            }
                        }
                        break;
                    case 70:
                        // Team mode uses the shared intent with type 131. Otherwise a local
                        // Intent, which hides the field, opens CustomerManageActivity with no
                        // extras.
                        if (isTeam) {
                            intent.putExtra("type", 131);
                            intent.putExtra("is_show_title", true);
                            intent.putExtra("team_id", BaseApplication.choose_id);
                            mActivity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mActivity, CustomerManageActivity.class);
                            mActivity.startActivity(intent);
                        }

                        break;
                    case 71:
                        //经营报表
                        if (isTeam) {
                            intent.putExtra("type", 34);
                            mActivity.startActivity(intent);
                        } else {
                            intent.putExtra("type", 108);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 72:
                        if (isTeam) {
                            intent.putExtra("type", 121);
                            mActivity.startActivity(intent);
                        } else {
                            intent.putExtra("type", 43);
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 73:
                        //企业任务
                        if (userInfo.getPower_type() == 1) {
                            if (!BaseApplication.isTeam) {
                                Intent intent = new Intent(mActivity, GroupMissionActivity.class);
                                mActivity.startActivity(intent);//公司级别的
                            } else {//企业的
                                intent.putExtra("type", 13);
                                intent.putExtra("enterpriseId", BaseApplication.choose_id);
                                intent.putExtra("enterpriseName", BaseApplication.chooseName);
                                mActivity.startActivity(intent);
                            }
                        } else {
                            intent.putExtra("type", 13);
                            intent.putExtra("enterpriseId", userInfo.getEnterprise_id());
                            intent.putExtra("enterpriseName", userInfo.getEnterprise_name());
                            mActivity.startActivity(intent);
                        }


                        break;
                    case 66: {
                        //考勤打卡
                        Intent intent = new Intent(mActivity, CheckWorkActivity.class);
                        intent.putExtra("teamId", userInfo.getTeam_id());
                        intent.putExtra("teamName", userInfo.getTeam_name());
                        mActivity.startActivity(intent);

                        break;
                    }

                    case 76:
                        // The type extra for CompanySalesActivity is 2 when a power-type-1 user
                        // has a team selected. For other users it is 3 when charge is 1 and team
                        // index is "0", else 1. Example: charge 1 with team index "2" gives 1.
                        if (userInfo.getPower_type() == 1) {

                            if (!BaseApplication.isTeam) {
                                Intent intent1 = new Intent(mActivity, GroupSalesActivity.class);
                                mActivity.startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(mActivity, CompanySalesActivity.class);
                                intent1.putExtra("enterpriseId", BaseApplication.choose_id);
                                intent1.putExtra("enterpriseName", BaseApplication.chooseName);
                                intent1.putExtra("type", 2);
                                mActivity.startActivity(intent1);
                            }
                        } else {
                            Intent intent1 = new Intent(mActivity, CompanySalesActivity.class);
                            intent1.putExtra("enterpriseId", userInfo.getEnterprise_id());
                            intent1.putExtra("enterpriseName", userInfo.getEnterprise_name());
                            Log.i("数据哈哈", userInfo.getCharge() + "哈" + userInfo.getTeam_id());
                            if (userInfo.getCharge() == 1 && "0".equals(userInfo.getTeam_index())) {
                                intent1.putExtra("type", 3);
                            } else {
                                intent1.putExtra("type", 1);
                            }
                            mActivity.startActivity(intent1);
                        }


                        break;
                    case 77:
                        // Same branching as the sales tile, but no type extra is sent to
                        // CompanyCapitalActivity.
                        if (userInfo.getPower_type() == 1) {
                            if (!BaseApplication.isTeam) {
                                Intent intent = new Intent(mActivity, GroupCapitalActivity.class);
                                mActivity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mActivity, CompanyCapitalActivity.class);
                                intent.putExtra("enterpriseId", BaseApplication.choose_id);
                                intent.putExtra("enterpriseName", BaseApplication.chooseName);
                                mActivity.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mActivity, CompanyCapitalActivity.class);
                            intent.putExtra("enterpriseId", userInfo.getEnterprise_id());
                            intent.putExtra("enterpriseName", userInfo.getEnterprise_name());
                            mActivity.startActivity(intent);
                        }
                        break;
                    case 74:

                        //采购信息

                        if (BaseApplication.isTeam || (!"-1".equals(userInfo.getTeam_index()))) {

                            //部门
                            Intent intent = new Intent(mActivity, PurchaseDepartActivity.class);
                            mActivity.startActivity(intent);

                        } else {
                            //集团
                            Intent intent = new Intent(mActivity, PurchaseJituanActivity.class);
                            mActivity.startActivity(intent);

                        }


                        break;
                    case 75:
                        //仓库信息
                        if (BaseApplication.isTeam || (!"-1".equals(userInfo.getTeam_index()))) {

                            //部门
                            Intent intent = new Intent(mActivity, StoreDepartActivity.class);
                            mActivity.startActivity(intent);

                        } else {
                            //集团
                            Intent intent = new Intent(mActivity, StoreJituanActivity.class);
                            mActivity.startActivity(intent);

                        }

                        break;
                    // Unknown sub_id values do nothing on tap, although the tile is still shown.
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView renders nothing before setData is
        // called.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Non-static inner class; it looks up the icon and title views once per inflated row, so
     * rebinding does not search again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHome;
        private TextView mTvName;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHome = (ImageView) itemView.findViewById(R.id.iv_home);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
