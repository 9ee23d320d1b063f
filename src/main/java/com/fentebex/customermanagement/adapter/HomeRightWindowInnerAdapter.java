/*
 * Binds one group's menu entries to icon-and-subtitle cells and maps a tap on a cell to an
 * activity launch by sub_id. setData stores the entry list, and onBindViewHolder sets the
 * subtitle, loads the icon from a base URL plus the icon path, and attaches a click listener.
 * Review entries write type and enterprise extras onto one shared Intent for
 * OneStageNavigationActivity, while attendance entries start their own activities with fresh
 * Intents. sub_id 91 reuses type 52 with an added cost_type of 1, and case 79 clears that key
 * again. A drawer, if one was supplied, is dismissed after every tap.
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
import com.fentebex.customermanagement.model.AddMenuBean2;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class HomeRightWindowInnerAdapter extends RecyclerView.Adapter<HomeRightWindowInnerAdapter.MyHolder> {
    /**
     * Set by setData and null until then, which getItemCount turns into zero rows.
     */
    private List<AddMenuBean2.DataBean.ListBean> mList;
    private Activity activity;
    private UserInfo userInfo;
    /**
     * One Intent is shared by every review entry. Keys such as teamName put by one
     * tap remain on it for later taps unless they are written again.
     */
    private final Intent intent;
    /**
     * Null through the two-argument constructor, which is the one HomeRightWindowOuterAdapter
     * uses, so taps from that grid close no drawer.
     */
    private DrawerPopupView drawerPopupView;

    public HomeRightWindowInnerAdapter(Activity activity, UserInfo userInfo, DrawerPopupView drawerPopupView) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.drawerPopupView = drawerPopupView;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    /**
     * HomeRightWindowOuterAdapter calls this on every bind, so each group gets a fresh shared
     * Intent and extras build up only within one adapter instance.
     */
    public HomeRightWindowInnerAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    /**
     * Stores the reference only; HomeRightWindowOuterAdapter calls notifyDataSetChanged right
     * after it.
     */
    public void setData(List<AddMenuBean2.DataBean.ListBean> list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        // Declared final so the click listener can capture this position's entry.
        final AddMenuBean2.DataBean.ListBean dataBean = mList.get(i);
        String icon = dataBean.icon;
        myHolder.tvName.setText(dataBean.subTitle);

        // Glide falls back to the caigou drawable when the URL built from icon cannot be loaded.
        GlideApp.with(activity).load("https://app.example/sale" + icon).error(R.drawable.caigou)
                .into(myHolder.ivHome);

        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unknown sub_id launches nothing, but the dismiss step after the switch still
                // runs.
                switch (dataBean.sub_id) {
                    case 78:
                        //订单审核
                        intent.putExtra("type", 51);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        activity.startActivity(intent);
                        break;
                    case 79:

                        //费用审核
                        intent.putExtra("type", 52);
                        // Cases 79 and 91 both launch type 52 on the shared intent and differ only
                        // by cost_type. Because of this removal, a tap on 91 followed by a tap on
                        // 79 launches without cost_type; without it the 79 launch would still
                        // carry cost_type 1.
                        intent.removeExtra("cost_type");
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        activity.startActivity(intent);
                        break;
                    case 80:
                        //采购单审核
                        intent.putExtra("type", 53);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        activity.startActivity(intent);
                        break;
                    case 81:
                        //报销单审核
                        intent.putExtra("type", 61);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        activity.startActivity(intent);
                        break;
                    case 82:

                        //意向新闻审核
                        intent.putExtra("type", 214);
                        // After a tap on 81, this launch still carries that tap's mEnterprise_id
                        // and teamName, since only type is replaced here.
                        activity.startActivity(intent);
                        break;
                    case 83:
                        //合同审核
                        intent.putExtra("type", 62);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        activity.startActivity(intent);
                        break;
                    case 84:

                        //发货单审核
                        intent.putExtra("type", 66);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        activity.startActivity(intent);
                        break;
                    case 85:

                        //成交资料审核
                        intent.putExtra("type", 217);
                        activity.startActivity(intent);
                        break;
                    case 86:
                        //线下收款审核
                        intent.putExtra("type", 67);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        intent.putExtra("teamName", userInfo.getEnterprise_name());
                        activity.startActivity(intent);
                        break;
                    case 87:
                        //请假申请
                        Intent intentLeave = new Intent(activity, LeaveActivity.class);
                        activity.startActivity(intentLeave);
                        break;
                    case 88:
                        //出差申请
                        Intent intentEve = new Intent(activity, EvectionActivity.class);
                        activity.startActivity(intentEve);
                        break;
                    case 89:
                        //外出申请
                        Intent intentOut = new Intent(activity, OutSideActivity.class);
                        activity.startActivity(intentOut);
                        break;
                    case 90:
                        //补卡申请
                        Intent intentBuka = new Intent(activity, BukaActivity.class);
                        activity.startActivity(intentBuka);
                        break;
                    case 91:
                        //招待费用审核
                        intent.putExtra("type", 52);
                        // Only this case sets cost_type and only case 79 clears it, so other
                        // review launches made after a 91 tap keep cost_type 1 on the intent.
                        intent.putExtra("cost_type", 1);
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        activity.startActivity(intent);
                        break;
                }
                // Placed after the switch so it runs for every tap, whether matched or not.
                if (drawerPopupView != null) {
                    drawerPopupView.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the icon and title views from item_home, looked up once for each created view.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView ivHome;
        private TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivHome = itemView.findViewById(R.id.iv_home);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
