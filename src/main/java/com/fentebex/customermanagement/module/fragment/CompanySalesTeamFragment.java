/*
 * Shows company sales figures for one enterprise over a date range: counts and amounts for sales,
 * returns and contracts. initView reads the enterprise id and name written by getInstance,
 * prepares one Intent for the drill-down screen, sets both range ends to today and runs the first
 * query. getData sends the id and the two date strings to the network API on an IO thread; the
 * reply is handled on the main thread, where handleData fills the six figure labels. Picking a new
 * start or end date through the shared DatePicker updates that end and queries again. Tapping a
 * card opens OneStageNavigationActivity with a card-specific type.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.CompanySalesResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class CompanySalesTeamFragment extends BaseVfourFragment {
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSanshuSale;
    TextView tvMoneySale;
    TextView tvDanshuTuihuo;
    TextView tvMoneyTuihuo;
    TextView tvDanshuHetong;
    TextView tvMoneyHetong;

    private Intent intent;
    /**
     * Stays -1, and is sent to the server as such, when the fragment was created without
     * arguments.
     */
    private int mEnterprise_id = -1;
    private String mEnterprise_name = "";

    /**
     * Range ends passed to getCompanySales; each one is updated together with its date label.
     */
    private String paraStartDate = "";
    private String paraEndDate = "";

    private Calendar calendar;
    private DatePicker picker;
    /**
     * Today's date with a 1-based month, kept after initView to seed the picker's selection and
     * its upper bound.
     */
    int year = 0, month = 0, day = 0;

    /**
     * Values travel in the arguments Bundle so they survive the system recreating the fragment;
     * initView reads them back under the same keys.
     */
    public static CompanySalesTeamFragment getInstance(int id, String name) {
        CompanySalesTeamFragment fragment = new CompanySalesTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", id);
        bundle.putString("mEnterprise_name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEnterprise_id = bundle.getInt("mEnterprise_id");
            mEnterprise_name = bundle.getString("mEnterprise_name");
        }
        // These extras stay on the one Intent for the fragment's life; onViewClicked replaces only
        // the type extra per card.
        intent.putExtra("mEnterprise_id", mEnterprise_id);
        intent.putExtra("teamName", mEnterprise_name);

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String str_month = "" + month;
        String str_day = "" + day;
        // Single digits are padded to two, e.g. month 3 and day 5 become 03 and 05, so both range
        // strings have the form year-MM-dd.
        if (month < 10)
            str_month = "0" + month;
        if (day < 10)
            str_day = "0" + day;
        paraStartDate = year + "-" + str_month + "-" + str_day;
        paraEndDate = year + "-" + str_month + "-" + str_day;
        tvStartTime.setText(paraStartDate);
        tvEndTime.setText(paraEndDate);
        getData();
    }

    private void getData() {
        // When userInfo is null, no request is sent, no dialog appears, and the labels keep their
        // previous values.
        if (userInfo != null) {
            // The wait dialog is created once and afterwards only reshown, so repeated queries do
            // not stack dialogs.
            if (watingDialog == null)
                watingDialog = build.show();
            else if (!watingDialog.isShowing())
                watingDialog.show();
            // The subscription is kept in the inherited disposable field. subscribeOn moves the
            // call off the main thread, and observeOn brings the result back so the views can be
            // touched.
            disposable = NetworkRequest.getNetworkApi().getCompanySales(mEnterprise_id,
                    paraStartDate, paraEndDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanySalesResult>() {
                        @Override
                        public void accept(CompanySalesResult companySalesResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            // A code of 0 means success; any other code shows the server's msg and
                            // leaves the figures unchanged.
                            if (companySalesResult.code == 0)
                                handleData(companySalesResult.data);
                            else Toast.makeText(getActivity(), companySalesResult.msg, Toast.LENGTH_SHORT).show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The dialog is closed on failure too, so a failed request does not
                            // leave it showing before the fixed connection-error toast.
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void handleData(CompanySalesResult.DataBean dataBean) {
        if (dataBean == null) return;
        // Concatenating with an empty string turns each value into a String, so setText receives
        // text rather than, for an int, a resource id.
        tvSanshuSale.setText("" + dataBean.sale_number);
        tvMoneySale.setText("" + MyUtils.getBigNum(dataBean.sale_sum_moeny));
        tvDanshuTuihuo.setText("" + dataBean.sale_renturn_number);
        tvMoneyTuihuo.setText("" + MyUtils.getBigNum(dataBean.sale_renturn_sum_moeny));
        tvDanshuHetong.setText("" + dataBean.sale_contract_number);
        tvMoneyHetong.setText("" + MyUtils.getBigNum(dataBean.sale_contract_sum_moeny));
    }

    private void setDate(final int type, String date) {
        // The picker is built once and reused for both ends; its selection is seeded with today
        // only at creation.
        if (picker == null) {
            picker = new DatePicker(getActivity());
            picker.setCanLoop(true);
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            picker.setRangeStart(1963, 8, 29);
            picker.setRangeEnd(Math.max(2025, year), 12, 31);
            picker.setSelectedItem(year, month, day);
            picker.setWeightEnable(true);
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            LineConfig config = new LineConfig();
            config.setVisible(true);
            config.setColor(Color.parseColor("#FF7723"));
            config.setAlpha(120);
        }
        // The listener is replaced on every call so that the captured type matches the row that
        // was tapped: type 1 writes the start date and any other value writes the end date.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {

            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type == 1) {
                    paraStartDate = year + "-" + month + "-" + day;
                    tvStartTime.setText(paraStartDate);
                } else {
                    paraEndDate = year + "-" + month + "-" + day;
                    tvEndTime.setText(paraEndDate);
                }
                // Every pick, for either end, triggers a fresh query with the updated range.
                getData();
            }
        });
        picker.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_filter:
                // Type 1 selects the start date and type 2 the end date in setDate's listener.
                setDate(1, tvStartTime.getText().toString().trim());
                break;
            case R.id.rl_end_filter:
                setDate(2, tvEndTime.getText().toString().trim());
                break;
            case R.id.card_sales:
                // Only the type extra differs between cards; the enterprise id and team name set
                // in initView go along unchanged.
                intent.putExtra("type", 190);
                getActivity().startActivity(intent);
                break;
            case R.id.card_tuihuo:
                intent.putExtra("type", 216);
                getActivity().startActivity(intent);
                break;
            case R.id.card_hetong:
                intent.putExtra("type", 193);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_sales_team;
    }
}
