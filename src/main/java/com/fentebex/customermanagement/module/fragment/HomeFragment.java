/*
 * Home screen fragment with two drop-down filters and a set of shortcut entries. initView fills
 * the member-scope and time-range label lists and prepares the open and closed arrow icons.
 * chooseMember and chooseTime each build a MyPopupWindow over one list on first use and show it
 * under its TextView. The picked label is written back into that TextView, and the arrow icon
 * shows the open state while the popup is up. The turnTo methods each start
 * OneStageNavigationActivity with a different integer "type" extra. HomeFragment_ViewBinding
 * assigns tvMember, tvTime and llDealCount and calls the click methods, so those names and their
 * package access must be kept.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.widgets.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseVfourFragment {

    /**
     * Assigned and cleared by HomeFragment_ViewBinding; null before binding and after unbind.
     */
    TextView tvMember;
    TextView tvTime;
    LinearLayout llDealCount;

    private MyPopupWindow memberPopWindow;
    private List<String> memberListData;
    private MyPopupWindow timePopWindow;
    private List<String> timeListData;
    private Drawable drawableOpen;
    private Drawable drawableClose;
    private MaterialDialog saveMaterialDialog;

    private MaterialDialog.Builder saveBuilder;


    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView(View view) {

        // Delegates to the private no-argument overload; the passed view is not used.
        initView();
    }

    private void initView() {
        memberListData = new ArrayList<>();
        memberListData.add("本人");
        memberListData.add("下属成员");
        memberListData.add("全部成员");

        timeListData = new ArrayList<>();
        timeListData.add("今天");
        timeListData.add("昨天");
        timeListData.add("本月");
        timeListData.add("本季度");
        timeListData.add("本年度");

        // setBounds is required because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws with the drawable's current bounds; both
        // icons are drawn 30 by 15 pixels.
        drawableClose = getResources().getDrawable(R.mipmap.close);
        drawableClose.setBounds(0, 0, 30, 15);
        drawableOpen = getResources().getDrawable(R.mipmap.open);
        drawableOpen.setBounds(0, 0, 30, 15);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    void chooseMember() {

        // The popup and its dismiss listener are created only on the first call, and later clicks
        // reopen the same window.
        if (memberPopWindow == null) {
            memberPopWindow = new MyPopupWindow(getActivity(), tvMember, memberListData, new MyPopupWindow.ChooseItemListener() {
                @Override
                public void choosedItem(String item) {
                    Toast.makeText(getActivity(), item, Toast.LENGTH_SHORT).show();
                    tvMember.setText(item);
                }
            });
            memberPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal and puts back the closed arrow, undoing the open
                    // icon set just before the popup was shown.
                    tvMember.setCompoundDrawables(null, null, drawableClose, null);
                }
            });
        }
        // The icon is switched to open before showing; the dismiss listener switches it back.
        tvMember.setCompoundDrawables(null, null, drawableOpen, null);
        memberPopWindow.showAsDropDown(tvMember);


    }

    /**
     * Same pattern as chooseMember, built over the time-range labels and writing into tvTime.
     */
    void chooseTime() {

        if (timePopWindow == null) {
            timePopWindow = new MyPopupWindow(getActivity(), tvTime, timeListData, new MyPopupWindow.ChooseItemListener() {
                @Override
                public void choosedItem(String item) {
                    Toast.makeText(getActivity(), item, Toast.LENGTH_SHORT).show();
                    tvTime.setText(item);
                }
            });
            timePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tvTime.setCompoundDrawables(null, null, drawableClose, null);
                }
            });
        }
        tvTime.setCompoundDrawables(null, null, drawableOpen, null);
        timePopWindow.showAsDropDown(tvTime);


    }

    void toDealCount() {
    }

    void toDealMoney() {
    }

    /**
     * The turnTo methods differ only in the "type" extra: 1 here, 101 for the team entry, and 2, 5
     * and 6 for follow-up, add customer and daily log.
     */
    void turnToMyCustomer() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    void turnToTeamCustomer() {

        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 101);
        startActivity(intent);
    }

    void turnToAddFollowUp() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    void turnToAddCustomer() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    void turnToDailyLog() {
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 6);
        startActivity(intent);
    }
}
