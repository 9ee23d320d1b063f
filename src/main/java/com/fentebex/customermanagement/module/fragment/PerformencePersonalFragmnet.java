/*
 * Inflates the personal performance layout and keeps references to its views: three names with
 * their values and percentages, a trophy image and a list. Nothing in this class sets text, images
 * or an adapter, so what appears is what the layout declares.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;

public class PerformencePersonalFragmnet extends BaseVfourFragment {


    private TextView mTvName1;
    private TextView mTvName2;
    private TextView mTvFirst;
    private TextView mTvSec;
    private TextView mTvFirstPercent;
    private TextView mTvSecPercent;
    private TextView mTvName3;
    private TextView mTvThird;
    private TextView mTvThirdPercent;
    private ImageView mIvTrophy2;
    private RecyclerView mRv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_performence;
    }

    /**
     * Only looks up and stores the views. The base class decides when this runs.
     */
    @Override
    public void initView(View view) {
        mTvName1 =  view.findViewById(R.id.tv_name1);
        mTvName2 =  view.findViewById(R.id.tv_name2);
        mTvFirst =  view.findViewById(R.id.tv_first);
        mTvSec =  view.findViewById(R.id.tv_sec);
        mTvFirstPercent =  view.findViewById(R.id.tv_first_percent);
        mTvSecPercent =  view.findViewById(R.id.tv_sec_percent);
        mTvName3 =  view.findViewById(R.id.tv_name3);
        mTvThird =  view.findViewById(R.id.tv_third);
        mTvThirdPercent =  view.findViewById(R.id.tv_third_percent);
        mIvTrophy2 =  view.findViewById(R.id.iv_trophy2);
        mRv =  view.findViewById(R.id.rv);

    }
}
