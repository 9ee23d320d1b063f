/*
 * Shows one company's money totals for a date range and links to detail lists. initView reads the
 * company id and name, prepares a shared intent for OneStageNavigationActivity, sets both dates to
 * today and calls getData. getData fetches totals for enterpriseId between paraStartDate and
 * paraEndDate, and handleData writes them into the text views. Picking a start or end date in
 * setDate updates that date and fetches again. The income, bill and expense rows open the shared
 * intent with different extras.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.CompanyCapitalResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class CompanyCapitalActivity extends BaseFragmentActivity {

    String paraStartDate = "";//查询起始时间
    String paraEndDate = "";//查询结束时间
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_y_huokuan)
    TextView tvYhuokuan;//已
    @BindView(R.id.tv_d_huokuan)
    TextView tvDhuokuan;//待
    @BindView(R.id.tv_y_feiyong)
    TextView tvYfeiyong;//已
    @BindView(R.id.tv_d_feiyong)
    TextView tvDfeiyong;//待
    @BindView(R.id.tv_y_qita)
    TextView tvYqita;//已
    @BindView(R.id.tv_d_qita)
    TextView tvDqita;//待
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.tv_yingshou)
    TextView tvYingshou;
    @BindView(R.id.tv_piaoju)
    TextView tvPiaoju;
    @BindView(R.id.tv_xianjin)
    TextView tvXianjin;
    Calendar calendar;
    /**
     * Today's date as captured in initView, with month counted from 1; the picker uses these for
     * its first selection and its range end.
     */
    int year = 0;
    int month = 0;
    int day = 0;
    /**
     * Built on the first call to setDate and reused afterwards.
     */
    private DatePicker picker;
    private int enterpriseId = -1;
    private String enterpriseName = "";
    /**
     * One intent reused by every navigation click, so extras put by an earlier click stay on it;
     * only type is overwritten each time.
     */
    Intent intent;

    @Override
    public void initView() {
        titleTvTitle.setText("公司资金管理");
        // -1 when no id was passed, and it is sent to the server unchanged.
        enterpriseId = getIntent().getIntExtra("enterpriseId", -1);
        enterpriseName = getIntent().getStringExtra("enterpriseName");

        intent = new Intent(this, OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", enterpriseId);//公司id
        intent.putExtra("teamName", enterpriseName);

        if (!TextUtils.isEmpty(enterpriseName)) {
            titleTvTitle.setText(enterpriseName + "资金管理");
        }


        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Pads to two digits: on 5 March 2024, month is 3 and day is 5, giving 2024-03-05 for both
        // ends of the range.
        String strM = month < 10 ? ("0" + month) : (month + "");
        String strD = day < 10 ? ("0" + day) : (day + "");

        paraStartDate = year + "-" + strM + "-" + strD;
        paraEndDate = year + "-" + strM + "-" + strD;

        tvStartTime.setText(paraStartDate);
        tvEndTime.setText(paraEndDate);
        getData();
    }

    private void getData() {
        // Without a logged-in user, nothing is requested and no dialog is shown.
        if (userInfo == null) return;
        // The first request creates the dialog with the base class's builder; later requests show
        // it again unless it is already showing.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = NetworkRequest.getNetworkApi()
                .getCompanyCapital(enterpriseId, paraStartDate, paraEndDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CompanyCapitalResult>() {
                    @Override
                    public void accept(CompanyCapitalResult result) throws Exception {
                        // Cancelled on both the reply path and the error path, so it does not stay
                        // up after a request ends.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Only code 0 updates the totals; any other code keeps the previous
                        // figures and shows the server's message.
                        if (result.code == 0) {
                            handleData(result.data);
                        } else {
                            Toast.makeText(CompanyCapitalActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(CompanyCapitalActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    // 时间选择器
    private void setDate(final int type, String date) {
        // Configured only once, so the range and first selection come from the date read in
        // initView.
        if (picker == null) {
            picker = new DatePicker(this);
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            picker.setRangeStart(1963, 8, 29);//开始范围
            // The range ends at the later of the current year and 2025.
            picker.setRangeEnd(Math.max(year, 2025), 12, 31);//结束范围
            picker.setSelectedItem(year, month, day);
            picker.setWeightEnable(true);
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));//滚轮文字颜色
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            LineConfig config = new LineConfig();
            config.setVisible(true);
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            config.setAlpha(120);//线透明度

        }
        // Replaced on every call so the callback writes to the date matching this tap: type 1 sets
        // the start date, and any other value sets the end date.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type == 1) {
                    // The parts are joined exactly as the picker passes them; no padding is added
                    // here.
                    paraStartDate = year + "-" + month + "-" + day;
                    tvStartTime.setText(paraStartDate);
                } else {
                    paraEndDate = year + "-" + month + "-" + day;
                    tvEndTime.setText(paraEndDate);
                }
                // Each pick fetches again at once with the current pair of dates.
                getData();
            }
        });
        picker.show();
    }

    private void handleData(CompanyCapitalResult.DataBean data) {
        // A successful reply without data leaves the views unchanged.
        if (data == null) return;
        // Prefixing an empty string turns each getBigNum result into text for setText.
        tvYhuokuan.setText("" + MyUtils.getBigNum(data.hk_yf_money));
        tvDhuokuan.setText("" + MyUtils.getBigNum(data.hk_wf_money));
        tvYfeiyong.setText("" + MyUtils.getBigNum(data.fy_yf_money));
        tvDfeiyong.setText("" + MyUtils.getBigNum(data.fy_wf_money));
        tvYqita.setText("" + MyUtils.getBigNum(data.qt_yf_money));
        tvDqita.setText("" + MyUtils.getBigNum(data.qt_wf_money));
        tvShouru.setText("" + MyUtils.getBigNum(data.receivable_sum_money));
        tvYingshou.setText("" + MyUtils.getBigNum(data.ys_money));
        tvPiaoju.setText("" + MyUtils.getBigNum(data.bill_number));
        tvXianjin.setText("" + MyUtils.getBigNum(data.cash));
    }

    @OnClick({R.id.title_image_back, R.id.rl_start_filter, R.id.rl_end_filter, R.id.rl_zhichu, R.id.ll_shouru, R.id.ll_piaoju, R.id.ll_xianjin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_image_back:
                finish();
                break;
            case R.id.rl_start_filter:
                setDate(1, tvStartTime.getText().toString().trim());
                break;
            case R.id.rl_end_filter:
                setDate(2, tvEndTime.getText().toString().trim());
                break;
            case R.id.rl_zhichu://支出
                // The expense row passes the id under enterpriseId, while the income and bill rows
                // use enterprise_id plus employee_id; all three also carry the mEnterprise_id and
                // teamName extras set in initView.
                intent.putExtra("enterpriseId", enterpriseId);
                intent.putExtra("type", 169);
                startActivity(intent);
                break;
            case R.id.ll_shouru://收入
                intent.putExtra("type", 174);
                intent.putExtra("enterprise_id", enterpriseId);//公司id
                intent.putExtra("employee_id", userInfo.getEmployee_id());//人员id
                startActivity(intent);
                break;
            case R.id.ll_piaoju://票据
                intent.putExtra("type", 170);
                intent.putExtra("enterprise_id", enterpriseId);//公司id
                intent.putExtra("employee_id", userInfo.getEmployee_id());//人员id
                startActivity(intent);
                break;
            case R.id.ll_xianjin:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_capital;
    }
}
