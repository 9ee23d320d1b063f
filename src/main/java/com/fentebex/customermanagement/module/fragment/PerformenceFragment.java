/*
 * Hosts a performance screen with personal and department tabs, a date row and a container that
 * shows a sub-fragment. initView finds the views, then initData registers this class as the click
 * listener and shows a PerformencePersonalFragmnet in the container through switchFragment.
 * Tapping a tab only swaps the two tab backgrounds and flips flag; it does not change the shown
 * fragment. Tapping the date row turns the arrow icon.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;

public class PerformenceFragment extends BaseVfourFragment implements View.OnClickListener {


    private ImageView mIvTitleBack;
    private TextView mPersonalPerformence;
    private TextView mDepartmentPerformence;
    private TextView mTvDate;
    private ImageView mIvSelect;
    private ImageView mIv;
    private FrameLayout mFrameLayout;
    /**
     * false means the personal tab looks selected and true means the department tab does; the
     * clicks swap the backgrounds only when this state changes.
     */
    boolean flag = false;
    private LinearLayout mLlDateSelect;
    /**
     * The fragment currently shown in the container, which switchFragment hides before showing the
     * next one.
     */
    private BaseVfourFragment  mCurrentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_performence;
    }

    @Override
    public void initView(View view) {
        mIvTitleBack =  view.findViewById(R.id.title_iv_back);
        mPersonalPerformence =  view.findViewById(R.id.personal_performence);
        mDepartmentPerformence =  view.findViewById(R.id.department_performence);
        mTvDate =  view.findViewById(R.id.tv_date);
        mIvSelect =  view.findViewById(R.id.iv_select);
        mIv =  view.findViewById(R.id.iv);
        mFrameLayout =  view.findViewById(R.id.frame_layout);
        mLlDateSelect =  view.findViewById(R.id.ll_date_select);
        initData();

    }

    private void initData() {
        //设置点击事件
        mPersonalPerformence.setOnClickListener(this);
        mDepartmentPerformence.setOnClickListener(this);
        mLlDateSelect.setOnClickListener(this);
        //默认展示个人绩效
        PerformencePersonalFragmnet personalFragmnet = new PerformencePersonalFragmnet();
        switchFragment(personalFragmnet);

    }


    //用来替换fragment
    private void switchFragment(BaseVfourFragment to) {
        // Uses the activity's fragment manager rather than this fragment's child manager.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        // Fragments are hidden, never removed, so one that was added earlier is only shown again
        // and keeps its state.
        if (!to.isAdded()) {    // 先判断是否被add过
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment);  // 隐藏当前的fragment
            }
            // 添加到容器里去
            fragmentTransaction.add(R.id.frame_layout, to).commitAllowingStateLoss();
        } else {
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment);
            }
            fragmentTransaction.show(to).commitAllowingStateLoss();
        }
        // Recorded after the commit so that the next switch hides this fragment.
        mCurrentFragment = to;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_performence:
                //设置个人绩效界面
                if (flag) {
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(
                            R.drawable.empty_left_solid_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(
                            R.drawable.empty_left_ract_right));
                    // Flipping only inside the check means a second tap on the tab that is already
                    // selected does nothing.
                    flag = !flag;
                }
                break;
            case R.id.department_performence:
                //设置部门绩效界面
                if (!flag) {
                    mPersonalPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(
                            R.drawable.empty_right_ract));
                    mDepartmentPerformence.setBackgroundDrawable(getActivity().getResources().getDrawable(
                            R.drawable.empty_ract_right_solid));
                    flag = !flag;
                }
                break;
            case R.id.ll_date_select:
                //点击 箭头改变
                ViewCompat.animate(mIvSelect)
                        .rotationBy(180)
                        .setDuration(200)
                        .start();
                break;
        }

    }
}
