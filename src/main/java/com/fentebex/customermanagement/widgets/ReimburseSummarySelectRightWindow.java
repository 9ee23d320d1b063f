/*
 * Side drawer that filters a reimbursement summary by payment status and by year-month.
 * initPopupContent builds the filter map, chooses the starting status from isBoss, sizes the
 * drawer and prepares the date picker. Clicks then edit the map, and confirm passes it to the
 * listener and closes the drawer. For a boss, start-up and reset store pay_status 6 and the all
 * button is hidden. Otherwise the absence of a pay_status key means all statuses.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.lxj.xpopup.core.DrawerPopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * description：报销汇总筛选
 */
public class ReimburseSummarySelectRightWindow extends DrawerPopupView {
    private ConstraintLayout rootView;
    private Activity mActivity;
    private Map<String, Object> mMap;
    private String mMonth;
    /**
     * Created once in initPopupContent and reused by every tv_date click.
     */
    private DatePicker mPicker;

    @BindView(R.id.tv_to_be)
    TextView tv_to_be;
    @BindView(R.id.tv_submitted)
    TextView tv_submitted;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_status_title)
    View tv_status_title;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;

    private UserInfo userInfo;
    private ComfirmSelectListener listener;
    /**
     * Fixed at construction; it decides both the initial status and the status after reset.
     */
    private boolean isBoss;

    public ReimburseSummarySelectRightWindow(Context context, Activity activity, UserInfo userInfo, boolean isBoss) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
        this.isBoss = isBoss;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Binding must come before statusSelect and the sizing below, since both use the bound or
        // inflated views.
        ButterKnife.bind(this, this);
        mMap = new HashMap<>();
        if (isBoss){
            mMap.put("pay_status",6);
            statusSelect(tv_to_be);
            tv_all.setVisibility(View.GONE);
        }else {
            statusSelect(tv_all);
        }


        rootView = (ConstraintLayout) findViewById(R.id.root_view);
        // Top padding equal to the status bar height keeps the content below it. The width is four
        // fifths of the screen: a 1080-pixel screen gives 4320 / 5 = 864, and integer division
        // drops any remainder.
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 4 / 5;
        rootView.setLayoutParams(layoutParams);


        mPicker = new DatePicker(mActivity, 1);
        // The callback writes the picked year-month both into the map under date and onto the
        // label; dismiss is left empty, so cancelling keeps the current filter.
        new TimeUtil().selectYearMonth(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String times) {
                mMap.put("date", times);
                mMonth = times;
                tv_date.setText(mMonth);
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_reimburse_summary;
    }

    @OnClick({R.id.tv_to_be, R.id.tv_submitted, R.id.tv_refuse, R.id.tv_all, R.id.tv_reset, R.id.tv_confirm, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                statusSelect(tv_all);
                // Removing the key, rather than storing a code, is how all is expressed.
                mMap.remove("pay_status");
                break;
            case R.id.tv_to_be:
                statusSelect(tv_to_be);
                mMap.put("pay_status", 6);
                break;
            case R.id.tv_submitted:
                statusSelect(tv_submitted);
                mMap.put("pay_status", 7);
                break;
            case R.id.tv_refuse:
                statusSelect(tv_refuse);
                mMap.put("pay_status", 8);
                break;

            case R.id.tv_reset:
                // reset date and status filters
                tv_date.setText("选择时间筛选");
                mMap.remove("date");
                mMonth = "";
                // Reset returns to the state initPopupContent chose, but unlike confirm it neither
                // calls the listener nor dismisses the drawer.
                if (isBoss){
                    statusSelect(tv_to_be);
                    mMap.put("pay_status", 6);
                }else {
                    statusSelect(tv_all);
                    mMap.remove("pay_status");
                }
                break;
            case R.id.tv_confirm:
                // confirm the selection
                if (listener != null) {
                    // The live map is handed over, not a copy.
                    listener.onComfirmSelectListener(mMap);
                }
                dismiss();
                break;


            case R.id.tv_date:
                // open the year-month picker
                mPicker.show();
                break;

            default:
                break;
        }
    }

    private void statusSelect(TextView textView) {
        // Every child of rl_status is cast to TextView, so any other view type there throws; a
        // hidden tv_all is still a child and is greyed too.
        for (int i = 0; i < rl_status.getChildCount(); i++) {
            rl_status.getChildAt(i).setSelected(false);
            ((TextView) rl_status.getChildAt(i)).setTextColor(getResources().getColor(R.color.textGray));
        }
        textView.setSelected(true);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    public void setOnComfirmSelectListener(ComfirmSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 确认筛选回调
     */
    public interface ComfirmSelectListener {
        void onComfirmSelectListener(Map<String, Object> map);
    }


}
