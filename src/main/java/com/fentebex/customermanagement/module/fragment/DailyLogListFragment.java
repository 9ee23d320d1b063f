/*
 * Hosts the work-log screen as three tabbed pages (mine, submitted to me, copied to me) and a
 * bottom-sheet filter for daily, weekly or monthly logs. initView builds one DailyLogPageFragment
 * per tab and pages them through a ViewPager under this fragment's child fragment manager, and two
 * listeners keep the tab and page selection in step. Picking a different type in setLogType posts
 * EventBusMsg 10008 with the new type, and DailyLogDetailListFragment reloads when it receives
 * that message. The add button opens the add-log screen without waiting for a result.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DailyLogListFragment extends BaseVfourFragment {


    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TabLayout tabLayout;
    ViewPager viewPager;
    RelativeLayout rlNotify;
    TextView tvNotify;
    TextView tvFilter;
    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    /**
     * Current filter, 1 to 3 in typeList order; it starts at daily, and a change is broadcast only
     * when a pick differs from it.
     */
    private int log_type=1;
    private FragmentSupportAdapter adapter;
    private List<Fragment> fragmentList;
    /**
     * Tab titles, one per page fragment; the adapter pairs titles[i] with fragmentList.get(i), so
     * both lists must keep the same order.
     */
    private String[] titles = {"我的", "提交给我的","抄送我的"};



    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);

        titleTvTitle.setText("工作日志");
        ivTitleAdd.setVisibility(View.VISIBLE);

        // Order matters: a click at position p maps to log type p + 1, so daily is 1, weekly is 2
        // and monthly is 3.
        typeList=new ArrayList<>();
        typeList.add("日  报");
        typeList.add("周  报");
        typeList.add("月  报");

        fragmentList=new ArrayList<>();
        // Each page receives 1, 2 or 3 in tab order.
        DailyLogPageFragment fragment1= DailyLogPageFragment.newInstance(1);
        DailyLogPageFragment fragment2= DailyLogPageFragment.newInstance(2);
        DailyLogPageFragment fragment3= DailyLogPageFragment.newInstance(3);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);

        // The pages are added through this fragment's child manager, not the activity's fragment
        // manager.
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(i)), false);
        }
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages none
        // of them is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        // Tab clicks move the pager; the page listener below does the reverse for swipes.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();

            }
        });

    }
    /**
     * 筛选类型
     */
    private BottomSheetDialog setTypeDialog = null;

    void setLogType() {
            // The dialog and its list are built on first use and then reused, so typeList is read
            // into the adapter only once.
            if (null==setTypeDialog){
                setTypeDialog=new BottomSheetDialog(getActivity());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
                RecyclerView recyclerView=view.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                typeListAdapter = new StringListAdapter(getActivity(), typeList);
                typeListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        tvFilter.setText(typeListAdapter.getDatas().get(position));
                        // The label changes on every pick, but the event is posted only when the
                        // type actually changes, so reselecting the current type triggers no
                        // reload. Example: with log_type 1, a tap at position 1 sets log_type to
                        // 2, and message 10008 carries 2.
                        if (log_type!=position+1){
                            log_type=position+1;
                            //通知日志类型已切换
                            EventBus.getDefault().post(new EventBusMsg(10008, log_type));
                        }
                        setTypeDialog.dismiss();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning true consumes long presses so that they do nothing.
                        return true;
                    }
                });
                recyclerView.setAdapter(typeListAdapter);
                setTypeDialog.setContentView(view);
            }
            setTypeDialog.show();

    }

    void turnAddLog() {
        Intent intent = new Intent(getActivity(), TwoStageNavigationActivity.class);
        intent.putExtra("type", 7);
        // Uses startActivity rather than startActivityForResult, so this screen is not told when a
        // log is added.
        startActivity(intent);
    }

    /**
     * 获取对应月份的最后一天
     */
    private int getMonthOfDay(int year, int month) {
        int dd = 0; //保存特定月份的天数
        //是否为闰年标记
        boolean flag = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        // Any month not listed, including out-of-range values such as 0 or 13, falls to the
        // default and gets 30 days, as April, June, September and November do.
        switch (month) {
            case 1: //一月
            case 3: //三月
            case 5: //五月
            case 10: //十月
            case 12: //十二月
            case 7: //七月
            case 8: {//八月
                dd = 31;
                break;
            }
            case 2: { //二月
                if (flag) {
                    dd = 29;
                } else {
                    dd = 28;
                }
            }
            // This break ends the February case; it sits outside the braces but still stops the
            // fall into default.
            break;
            default: {
                dd = 30;
                break;
            }
        }
        return dd;
    }
    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the base class's unsubscribe, then drops the EventBus registration made in
        // initView.
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }
    //返回
    void back() {
        getActivity().finish();
    }
    /**
     * @return 当前页面在fragment的layout id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mission_list;
    }
}
