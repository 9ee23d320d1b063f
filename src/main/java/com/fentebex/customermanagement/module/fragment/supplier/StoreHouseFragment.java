/*
 * Shows a warehouse menu for one enterprise. The id and team name come from the arguments, or from
 * the logged-in user when the id is 0. initView titles the page with the team name and prepares
 * one Intent to OneStageNavigationActivity that carries the id and name. Each menu click in
 * onViewClicked sets its own type code on that same Intent and starts it, and the back icon
 * finishes the host activity. initView must run before any click, because every click reuses that
 * Intent.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

public class StoreHouseFragment extends BaseVfourFragment{

     /**
      * Shared by all the clicks; each click overwrites the type extra before launching.
      */
     private Intent intent;
    TextView titleTvTitle;
    private String teamName;
    private int mEnterprise_id;
    public static StoreHouseFragment getInstance(int mEnterprise_id, String teamName) {
        StoreHouseFragment fragment = new StoreHouseFragment();
        Bundle b = new Bundle();
        b.putInt("mEnterprise_id",mEnterprise_id);
        b.putString("teamName",teamName);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_house;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle!=null){
            mEnterprise_id = bundle.getInt("mEnterprise_id");
            teamName = bundle.getString("teamName");
        }
        // An id of 0, which is also what a missing key yields, means no enterprise was passed, so
        // the user's own enterprise and name are used.
        if (mEnterprise_id ==0){
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName       = userInfo.getEnterprise_name();
        }
        // The team name is followed by a fixed suffix to form the title.
        titleTvTitle.setText(teamName+"仓库");
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id",mEnterprise_id);
        intent.putExtra("teamName",teamName);
    }

    /**
     * StoreHouseFragment_ViewBinding wires all five ids to this method; any other id matches no
     * case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.ll_store_contron:
                // This case starts the Intent from the fragment, the others from the activity; all
                // of them send the same Intent with a different type.
                intent.putExtra("type", 56);
                startActivity(intent);
                break;
            case R.id.ll_in_store:
                intent.putExtra("type", 178);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_out_store:
                intent.putExtra("type", 197);
                getActivity().startActivity(intent);
                break;
            case R.id.ll_goods:
                intent.putExtra("type", 180);
                getActivity().startActivity(intent);
                break;
        }
    }
}
