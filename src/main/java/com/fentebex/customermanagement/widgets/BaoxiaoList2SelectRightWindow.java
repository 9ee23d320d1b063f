/*
 * Drawer popup where the user picks an approval status and a year-month, collected in a query map
 * that is handed to a listener. initPopupContent has to run before any click: it binds the views,
 * seeds pay_status with -1 and highlights the all option. It also widens the drawer and pads it
 * below the status bar, and wires the year-month picker. Status clicks overwrite pay_status and
 * move the highlight. Confirm passes the map on and closes the drawer, while reset clears the
 * date, restores -1 and passes the map on without closing.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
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

public class BaoxiaoList2SelectRightWindow extends DrawerPopupView {
    /**
     * Activity on which the DatePicker is built, separate from the Context given to the drawer
     * itself.
     */
    private Activity mActivity;
    private UserInfo userInfo;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_wait_shenpi)
    TextView tv_wait_shenpi;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_revoked)
    TextView tv_revoked;
    @BindView(R.id.tv_has_money)
    TextView tv_has_money;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    private ConstraintLayout rootView;
    private String mMonth;//年月
    private DatePicker mPicker;
    private Map<String, Object> mMap;//查询参数：pay_status（审批状态）、date（年月）
    /**
     * Optional; confirm and reset both check it for null before calling it.
     */
    private ComfirmSelectListener listener;

    public BaoxiaoList2SelectRightWindow(@NonNull Context context, Activity activity, UserInfo userInfoInfo) {
        super(context);
        mActivity = activity;
        userInfo = userInfoInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_baoxiaolist_select2;
    }


    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The popup itself is the view source, so the layout must already be inflated by
        // super.initPopupContent. The @BindView fields stay null until this line runs.
        ButterKnife.bind(this, this);
        mMap = new HashMap<>();
        mMap.put("pay_status", -1);
        // statusSelect walks rl_status, so it can only run after binding has filled that field.
        statusSelect(tv_all);

        rootView = (ConstraintLayout) findViewById(R.id.csl_popup_view);
        // Top padding equal to the status bar height keeps the drawer content from sitting under
        // the status bar.
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Multiplying before dividing keeps integer precision; on a 1080-pixel-wide screen the
        // drawer becomes 1080*4/5 = 864 pixels.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 4 / 5;
        rootView.setLayoutParams(layoutParams);
        // mode 1: year and month only
        mPicker = new DatePicker(mActivity, 1);
        // The callback stores the chosen year-month under date and shows it on tv_date, so only a
        // later confirm or reset sends it to the listener.
        new TimeUtil().selectYearMonth(mPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String time) {
                mMap.put("date", time);
                mMonth=time;
                tv_date.setText(mMonth);
            }

            @Override
            public void dismiss() {

            }
        });
    }

    @OnClick({R.id.tv_all, R.id.tv_agree, R.id.tv_wait_shenpi,
            R.id.tv_refuse, R.id.tv_revoked, R.id.tv_has_money, R.id.tv_date, R.id.confirm, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Confirm hands over whatever the map holds at this moment. If no date was picked,
                // the key is simply absent.
                if (listener!=null)
                    listener.onComfirmSelectListener(mMap);
                dismiss();
                break;
            case R.id.reset:
                // Reset removes date from the map instead of storing an empty value, then notifies
                // the listener immediately while the drawer stays open.
                tv_date.setText("选择时间筛选");
                mMap.remove("date");
                mMonth="";
                statusSelect(tv_all);

                mMap.put("pay_status", -1);
                if (listener!=null)
                    listener.onComfirmSelectListener(mMap);
                break;
            case R.id.tv_date:
                mPicker.show();
                break;
            // Each option stores its own pay_status code: tv_all -1, tv_wait_shenpi 0, tv_refuse
            // 1, tv_agree 2, tv_revoked 3, tv_has_money 4. put replaces the earlier value, so only
            // the last choice counts.
            case R.id.tv_all:
                statusSelect(tv_all);
                mMap.put("pay_status", -1);
                break;
            case R.id.tv_agree:
                statusSelect(tv_agree);
                mMap.put("pay_status", 2);
                break;
            case R.id.tv_wait_shenpi:
                statusSelect(tv_wait_shenpi);
                mMap.put("pay_status", 0);
                break;
            case R.id.tv_refuse:
                statusSelect(tv_refuse);
                mMap.put("pay_status", 1);
                break;
            case R.id.tv_revoked:
                statusSelect(tv_revoked);
                mMap.put("pay_status", 3);
                break;
            case R.id.tv_has_money:
                statusSelect(tv_has_money);
                mMap.put("pay_status", 4);
                break;
        }
    }

    /**
     * Clears the selection and sets grey text on every child of rl_status, then marks tv as
     * selected in white, so only tv looks active. The cast assumes every child of rl_status is a
     * TextView.
     */
    private void statusSelect(TextView tv) {
        for (int i = 0; i < rl_status.getChildCount(); i++) {
            rl_status.getChildAt(i).setSelected(false);
            ((TextView) rl_status.getChildAt(i)).setTextColor(getResources().getColor(R.color.textGray));
        }
        tv.setSelected(true);
        tv.setTextColor(getResources().getColor(R.color.white));
    }

    public void setOnComfirmSelectListener(ComfirmSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives mMap itself rather than a copy, so clicks made after the call change the same map
     * the listener was given.
     */
    public interface ComfirmSelectListener {
        public void onComfirmSelectListener(Map<String, Object> map);
    }
}
