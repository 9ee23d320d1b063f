/*
 * Hosts a customer's detail screen as five tabbed child fragments, built from the customer_id and
 * customer_name arguments that newInstance sets. initView finds the views and click targets, then
 * initData registers with EventBus, builds the pages and attaches them to the ViewPager and
 * TabLayout. onDestroy undoes the EventBus registration. onClick routes the back, write-follow-up,
 * edit and add-customer buttons. The last three start navigation activities with an integer type
 * extra and customer data. An event with code 1002 replaces the title with a new customer name.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.base.FragmentSupportAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomInfoFragment extends BaseVfourFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {


    private ImageView mIvBack;
    private TabLayout mTb;
    private ViewPager mViewPager;
    /**
     * Raw list of child fragments in tab order. Each index must match the titles array given to
     * the adapter.
     */
    private List fragmentList;
    private FragmentSupportAdapter adapter;
    private BasicInfoFragment basicInfosFragment;
    private FollowRecordsFragment followRecordsFragment;
    private CooperateRecordFragment cooperateRecordFragment;
    private int customer_id;
    private String customer_name;
    private TextView mTvTitle;
    private String phone = "";
    private LinearLayout ll_edit, ll_write, ll_add_custom;
    private boolean isCanMore;
    /**
     * Refreshed from the app bar's total scroll range on each offset change.
     */
    private int mMaxScrollSize = 0; //滑动的最大值

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_info;
    }

    @Override
    public void initView(View view) {
        ll_edit = view.findViewById(R.id.ll_edit);
        ll_write = view.findViewById(R.id.ll_write);
        ll_add_custom = view.findViewById(R.id.ll_add_custom);
        mViewPager = view.findViewById(R.id.vp);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvBack = view.findViewById(R.id.back);
        mTb = view.findViewById(R.id.tab);
        ll_edit.setOnClickListener(this);
        ll_write.setOnClickListener(this);
        ll_add_custom.setOnClickListener(this);
        initData();
    }

    private void initData() {
        fragmentList = new ArrayList();
        // Registration happens after mTvTitle has been found, so onEvent can set the title as soon
        // as events arrive.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // getArguments must be non-null, which newInstance ensures. getInt falls back to 0 if
        // customer_id is absent.
        customer_id = arguments.getInt("customer_id");
        customer_name = arguments.getString("customer_name");
        mIvBack.setOnClickListener(this);
        basicInfosFragment = BasicInfoFragment.getInstance(customer_id);
        followRecordsFragment = FollowRecordsFragment.getInstance(customer_id);
        cooperateRecordFragment = CooperateRecordFragment.getInstance(customer_id);
        fragmentList.add(basicInfosFragment);
        // Pages follow the title order below: basic info, contacts, follow-up records, related
        // projects, cooperation records. Reordering one list without the other mislabels tabs.
        fragmentList.add(CustomContractFragment.Companion.getInstance(customer_id, false));
        fragmentList.add(followRecordsFragment);
        fragmentList.add(ProjectListFragment.Companion.getInstance(customer_id, true));
        fragmentList.add(cooperateRecordFragment);
        adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, new String[]{"基本资料", "联系人", "跟进记录", "关联项目", "合作记录"});
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all five pages alive off screen, so switching tabs
        // does not recreate a child fragment.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // setupWithViewPager takes the tab labels from the adapter's page titles, so the tab count
        // follows fragmentList.
        mTb.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.ll_write://写跟进
                Intent intent2 = new Intent(getActivity(), TwoStageNavigationActivity.class);
                intent2.putExtra("type", 4);
                intent2.putExtra("customer_name", customer_name);
                intent2.putExtra("customer_id", customer_id);
                startActivity(intent2);
                break;
            case R.id.ll_edit://编辑
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 36);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("customer_name", customer_name);
                // Edit is the only action started for a result, using request code 16.
                startActivityForResult(intent, 16);
                break;
            case R.id.ll_add_custom://新增客户
                Intent intent1 = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Add-customer passes only customer_id, not the name.
                intent1.putExtra("type", 247);
                intent1.putExtra("customer_id", customer_id);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Supplies the arguments that initData reads. Creating the fragment with the plain constructor
     * alone leaves getArguments null.
     */
    public static CustomInfoFragment newInstance(int customer_id, String customer_name) {
        Bundle args = new Bundle();
        args.putInt("customer_id", customer_id);
        args.putString("customer_name", customer_name);
        CustomInfoFragment customInfoFragment = new CustomInfoFragment();
        customInfoFragment.setArguments(args);
        return customInfoFragment;
    }

    /**
     * Delivered on the main thread, so the title view can be set directly. For code 1002, obj must
     * be a String or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg message) {
        switch (message.what) {
            case 1000:
                ((Integer) message.obj).intValue();
                break;
            case 1002:
                String customName = (String) message.obj;
                mTvTitle.setText(customName);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so EventBus stops holding this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Total scroll range of the app bar, recomputed on every callback. verticalOffset itself
        // is only logged.
        mMaxScrollSize = appBarLayout.getTotalScrollRange();
        Log.d("isCanMore", "verticalOffset：" + verticalOffset);
        Log.d("isCanMore", "mMaxScrollSize：" + mMaxScrollSize);
    }
}
