/*
 * Binds menu entries to grid cells that show a remote icon and a subtitle, and turns a tap on a
 * cell into an activity launch chosen by the entry's sub_id. The caller hands in the list with
 * setData and refreshes the adapter itself. Each bind loads the icon and attaches a click listener
 * that captures that entry. Review entries (sub_id 78 to 86) reuse one Intent aimed at
 * OneStageNavigationActivity, putting a type value and, for most of them, enterprise details from
 * the UserInfo. Attendance entries (87 to 90) each build a fresh Intent to their own activity, and
 * after any tap the drawer passed in is dismissed if one was given.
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
import com.fentebex.customermanagement.model.AddMenuBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveActivity;
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.List;

public class HomeRightWindowAdapter extends RecyclerView.Adapter<HomeRightWindowAdapter.MyHolder> {
    /**
     * Held by reference from setData and null until then, which getItemCount reports as zero rows.
     */
    private List<AddMenuBean.DataBean> mList;
    private Activity activity;
    private UserInfo userInfo;
    /**
     * Built once per adapter and reused for every review launch, so extras pile up: after a tap on
     * 81 puts teamName, a later tap on 78 launches with that teamName still present next to the
     * new type 51. Cases 82 and 85 write only type, so they carry whatever mEnterprise_id an
     * earlier tap stored, or none on the first tap.
     */
    private final Intent intent;
    /**
     * Null when the two-argument constructor is used; onClick checks for this before dismissing.
     */
    private DrawerPopupView drawerPopupView;

    public HomeRightWindowAdapter(Activity activity, UserInfo userInfo, DrawerPopupView drawerPopupView) {
        this.activity = activity;
        this.userInfo = userInfo;
        this.drawerPopupView = drawerPopupView;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    /**
     * Leaves drawerPopupView null, so taps launch activities without closing any drawer.
     */
    public HomeRightWindowAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    /**
     * Only swaps the reference and makes no notify call, so the caller must trigger a refresh for
     * the RecyclerView to redraw.
     */
    public void setData(List<AddMenuBean.DataBean> list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        // Declared final so the anonymous click listener below can capture the entry bound at this
        // position.
        final AddMenuBean.DataBean dataBean = mList.get(i);
        String icon = dataBean.icon;
        myHolder.tvName.setText(dataBean.subTitle);

        // The icon field is appended to a fixed base URL, and if the request fails Glide shows the
        // caigou drawable instead.
        GlideApp.with(activity).load("https://app.example/sale" + icon).error(R.drawable.caigou)
                .into(myHolder.ivHome);

        // Each rebind of a recycled holder sets a new listener over the old one, so a tap always
        // acts on the entry most recently bound to that cell.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sub_id with no matching case starts nothing but still reaches the dismiss step
                // below.
                switch (dataBean.sub_id) {
                    case 78:
                        //订单审核
                        intent.putExtra("type", 51);
                        // getEnterprise_id is read at tap time, not at bind time, so it reflects
                        // the UserInfo as it is when the cell is tapped.
                        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                        activity.startActivity(intent);
                        break;
                    case 79:
                        //费用审核
                        intent.putExtra("type", 52);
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
                        Intent intentout = new Intent(activity, OutSideActivity.class);
                        activity.startActivity(intentout);
                        break;
                    case 90:

                        //补卡申请
                        Intent intentBuka = new Intent(activity, BukaActivity.class);
                        activity.startActivity(intentBuka);
                        break;
                }
                // Placed after the switch, so the drawer closes on every tap, whether matched or
                // not.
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
     * Caches the icon and title views from item_home so that binding needs no repeated
     * findViewById lookups.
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
