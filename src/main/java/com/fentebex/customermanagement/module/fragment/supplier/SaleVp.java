/*
 * Shows two pages in a ViewPager: a SaleFragment built from the user's enterprise and the isChoose
 * and status arguments, and a SaleTeamFragment. Two tab TextViews switch pages when clicked. A
 * page-change listener repaints their backgrounds and text colours, so the highlighted tab follows
 * the visible page whether it was reached by a click or a swipe. SaleVp_ViewBinding fills the view
 * fields before initView uses them, and getInstance is the way to supply the arguments.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

public class SaleVp extends BaseVfourFragment{

    ViewPager viewPager;
    TextView tvPersonal;
    TextView tvTeam;
    RelativeLayout rlTop;
    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;
    private boolean isChoose;
    /**
     * Stays -1 only when the fragment has no arguments; getInstance always writes a status.
     */
    private int status = -1;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_sale_vp;
    }

    @Override
    public void initView(View view) {
        // Arguments are optional; without them isChoose stays false and status stays -1, and both
        // pass unchanged to SaleFragment.
        Bundle bundle = getArguments();
        if (bundle!=null){
            isChoose = bundle.getBoolean("isChoose");
            status   = bundle.getInt("status");
        }
        fragmentList = new ArrayList<>();
        // userInfo comes from the base fragment. The order of this list fixes the page indexes
        // that clickPerson (0), clickTeam (1) and the switch below rely on.
        fragmentList.add(SaleFragment.getInstance(userInfo.getEnterprise_id(),userInfo.getEnterprise_name(),isChoose,status,true));
        fragmentList.add(new SaleTeamFragment());
        // The child fragment manager keeps both pages nested inside this fragment's lifecycle.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(),fragmentList,null);
        viewPager.setAdapter(adapter);
        // ViewPager does not call onPageSelected for the first page shown, so the starting tab
        // colours must come from the layout.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Case 0 highlights the personal tab with a white background and blue text, and
                // case 1 does the same for the team tab; with two pages no other position can
                // occur.
                switch (position){
                    case 0:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_white);
                        tvTeam.setBackgroundResource(R.drawable.task_right_orange);
                        tvPersonal.setTextColor(Color.parseColor("#169AFF"));
                        tvTeam.setTextColor(Color.parseColor("#787777"));
                        break;
                    case 1:
                        tvPersonal.setBackgroundResource(R.drawable.task_left_orange);
                        tvTeam.setBackgroundResource(R.drawable.task_right_white);
                        tvPersonal.setTextColor(Color.parseColor("#787777"));
                        tvTeam.setTextColor(Color.parseColor("#169AFF"));
                        break;
                }
            }
        });
    }

    void  clickPerson(){
        viewPager.setCurrentItem(0);
    }
    void  clickTeam(){
        viewPager.setCurrentItem(1);
    }

    void finishPage(){
        getActivity().finish();
    }


    void addCustom(){
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 66);
        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("teamName",userInfo.getEnterprise_name());
        // Opens the navigation screen with type 66 and the user's enterprise id and name, under
        // request code 42.
        startActivityForResult(intent,42); //42为标记变量
    }


    /**
     * Factory that stores status and isChoose in the arguments bundle, where initView reads them
     * back under the same keys.
     */
    public static SaleVp getInstance(int isStatus,boolean isChoose){
        SaleVp saleVp = new SaleVp();
        Bundle bundle = new Bundle();
        bundle.putInt("status",isStatus);
        bundle.putBoolean("isChoose",isChoose);
        saleVp.setArguments(bundle);
        return saleVp;
    }
}
