package com.fentebex.customermanagement.module.kaoqin.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 出差审批列表 (first version, replaced by EvectionVpActivity with EvectioApproveListFragment):
 * only the views and the click handler its ViewBinding uses remain; nothing opens it.
 */
public class EvectioApproveListActivity extends AppCompatActivity {

    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvStatus;
    RelativeLayout rlFilter;

    public void onViewClicked(View view) {
        if (view.getId() == R.id.title_ll_back) {
            finish();
        }
    }
}
