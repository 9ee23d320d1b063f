/*
 * Binds a list of home-screen tiles to a RecyclerView and turns a tap on a tile into an Activity
 * launch. setData swaps in the list and refreshes the view. onCreateViewHolder inflates item_home
 * into a MyHolder, and onBindViewHolder fills the count badge, title and icon and installs a click
 * listener. The listener first writes an enterprise id and team name chosen by the user's power
 * type. It then switches on the tile's sub_id: most cases add a numeric "type" extra to one shared
 * Intent for OneStageNavigationActivity, while the rest build a fresh Intent for a dedicated
 * screen.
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
import com.fentebex.customermanagement.module.activity.AccountsPayableActivity2;
import com.fentebex.customermanagement.module.activity.CustomManageVpActivity;
import com.fentebex.customermanagement.module.activity.InStoreHomeActivity2;
import com.fentebex.customermanagement.module.activity.LogActivity;
import com.fentebex.customermanagement.module.activity.MissionManagerActivity;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.ProjectManageVpActivity;
import com.fentebex.customermanagement.module.activity.PurchaseActivity2;
import com.fentebex.customermanagement.module.activity.WorkOverTimeVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<HomeBean.DataBean.ListBean> mList;
    private UserInfo userInfo;
    /**
     * Read once from userInfo in the constructor, so the click handler's default branch uses the
     * id as it was at construction.
     */
    private int mEnterpriseId;
    /**
     * A single launch Intent for OneStageNavigationActivity, held for the adapter's lifetime and
     * reused by every tile that passes a "type" extra. Extras put on it by one tap stay on the
     * object for the next tap unless that tap writes the same key again.
     */
    private Intent intent;

    /**
     * Keeps the given list reference rather than a copy and redraws every row. Passing null makes
     * getItemCount return 0.
     */
    public void setData(List<HomeBean.DataBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public HomeAdapter4(Activity context, UserInfo userInfo) {
        mActivity = context;
        this.userInfo = userInfo;
        // Dereferences userInfo here, so a null UserInfo fails at construction rather than on the
        // first click.
        mEnterpriseId = userInfo.getEnterprise_id();
        intent = new Intent(context, OneStageNavigationActivity.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the layout params declared in item_home are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyHolder holder = (MyHolder) viewHolder;
        // A zero count hides the badge with GONE, so it takes no space. Any other value, negatives
        // included, is shown as text.
        if (mList.get(position).number != 0) {
            // Appending "" turns the int into a String, so setText(CharSequence) is called; the
            // int overload would treat 3 as a string resource id instead of showing "3".
            holder.mTvNum.setText(mList.get(position).number + "");
            holder.mTvNum.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNum.setVisibility(View.GONE);
        }
        holder.mTvName.setText(mList.get(position).subTitle);
        // The icon field is appended directly to a fixed base URL, so it must already hold the
        // path that follows that prefix. Glide ties the request to mActivity's lifecycle.
        Glide.with(mActivity).load("https://www.app-server.example/sale" + mList.get(position).icon).into(holder.mIvHome);
        // A new listener is set on every bind, replacing the one a recycled row carried. It
        // indexes mList at click time with the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isTeam = BaseApplication.isTeam;
                // Power type 1 takes the enterprise id and name currently selected in
                // BaseApplication. Every other type sends the user's own enterprise id with an
                // empty team name. These puts run before the switch, so any case that writes the
                // same keys afterwards overrides them.
                if (userInfo.getPower_type() == 1) {
                    intent.putExtra("mEnterprise_id", BaseApplication.choose_id);
                    intent.putExtra("teamName", BaseApplication.chooseName);

                } else {
                    intent.putExtra("mEnterprise_id", mEnterpriseId);
                    intent.putExtra("teamName", "");
                }
                // A sub_id with no matching case falls out of the switch and launches nothing.
                switch (mList.get(position).sub_id) {
                    case 1:
                        intent.putExtra("type", 294);
                        mActivity.startActivity(intent);
                        break;
                    case 2:
                        // Cases 2, 9, 10, 17, 21 and 75 launch a new Intent with no extras, so the
                        // enterprise id and team name written above never reach those screens.
                        Intent newintent = new Intent(mActivity, MissionManagerActivity.class);
                        mActivity.startActivity(newintent);
                        break;
                    case 3:
                        new Intent(mActivity, LogActivity.class);
                        intent.putExtra("type", 272);
                        mActivity.startActivity(intent);
                        break;
                    case 4:
                        intent.putExtra("type", 49);
                        mActivity.startActivity(intent);
                        break;
                    case 5:
                        intent.putExtra("type", 302);
                        mActivity.startActivity(intent);
                        break;
                    case 6:
                        intent.putExtra("type", 268);
                        intent.putExtra("show_title", true);
                        mActivity.startActivity(intent);
                        break;
                    case 7:
                        intent.putExtra("type", 155);
                        mActivity.startActivity(intent);
                        break;
                    case 8:
                        intent.putExtra("type", 180);
                        // Written after the power-type branch, so this tile always sends 0 as the
                        // enterprise id, whichever power type the user has.
                        intent.putExtra("mEnterprise_id", 0);
                        mActivity.startActivity(intent);
                        break;
                    case 9://客户管理
                        Intent intent2 = new Intent(mActivity, CustomManageVpActivity.class);
                        mActivity.startActivity(intent2);
                        break;
                    case 10://项目管理
                        Intent intent3 = new Intent(mActivity, ProjectManageVpActivity.class);
                        mActivity.startActivity(intent3);
                        break;
                    case 11:
                        intent.putExtra("type", 304);
                        mActivity.startActivity(intent);
                        break;
                    case 12:
                        intent.putExtra("type", 284);
                        mActivity.startActivity(intent);
                        break;
                    case 15:
                        intent.putExtra("type", 158);
                        intent.putExtra("selectIndex", 2);
                        // Replaces the power-type choice with the user's own enterprise id, so
                        // even a power-type-1 user opens this tile for their own enterprise.
                        // selectIndex, mType and super_type stay on the shared Intent afterwards.
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("mType", 5);
                        intent.putExtra("super_type", 3);
                        mActivity.startActivity(intent);
                        break;
                    case 16:
                        intent.putExtra("type", 216);
                        // As in case 15, this override means the selected enterprise in
                        // BaseApplication is ignored for this tile.
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;
                    // 在线采购
                    case 17:
                        Intent intent4 = new Intent(mActivity, PurchaseActivity2.class);
                        mActivity.startActivity(intent4);
                        break;
                    case 20:
                        intent.putExtra("type", 213);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;
                    case 21: // 应付管理
                        Intent intent9 = new Intent(mActivity, AccountsPayableActivity2.class);
                        mActivity.startActivity(intent9);
                        break;
                    case 22:
                        intent.putExtra("type", 323);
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
                    case 39:
                        // The attendance screens in cases 39 to 44 each get a fresh Intent
                        // carrying the value 2. EvectionVpActivity receives it under "type", while
                        // the others receive it under "query_type".
                        Intent intent10 = new Intent(mActivity, LeaveVpActivity.class);
                        intent10.putExtra("query_type", 2);
                        mActivity.startActivity(intent10);
                        break;
                    case 40:
                        Intent intent11 = new Intent(mActivity, EvectionVpActivity.class);
                        intent11.putExtra("type", 2);
                        mActivity.startActivity(intent11);
                        break;
                    case 41:
                        Intent intent12 = new Intent(mActivity, OutsideVpActivity.class);
                        intent12.putExtra("query_type", 2);
                        mActivity.startActivity(intent12);
                        break;
                    case 42:
                        Intent intent13 = new Intent(mActivity, BukaVpActivity.class);
                        intent13.putExtra("query_type", 2);
                        mActivity.startActivity(intent13);
                        break;
                    case 43:
                        Intent intent14 = new Intent(mActivity, WorkOverTimeVpActivity.class);
                        intent14.putExtra("query_type", 2);
                        mActivity.startActivity(intent14);
                        break;
                    case 44:
                        Intent intent15 = new Intent(mActivity, TiaoxiuVpActivity.class);
                        intent15.putExtra("query_type", 2);
                        mActivity.startActivity(intent15);
                        break;
                    case 74:
                        intent.putExtra("type", 56);
                        // Written after the branch, so this tile sends the user's own enterprise
                        // name and id in place of the selected or empty values.
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        mActivity.startActivity(intent);
                        break;
                    case 75:
                        Intent intent16 = new Intent(mActivity, InStoreHomeActivity2.class);
                        mActivity.startActivity(intent16);
                        break;
                    case 76:
                        intent.putExtra("type", 277);
                        mActivity.startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, yields zero rows instead of a
        // NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Puts the same enterprise id and team name extras on the given Intent, by the same power-type
     * rule, that the click handler writes inline.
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
     * Looks up the icon, title and count views once per inflated row, so each bind only sets their
     * values.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHome;
        private TextView mTvName;
        private TextView mTvNum;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHome = itemView.findViewById(R.id.iv_home);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
