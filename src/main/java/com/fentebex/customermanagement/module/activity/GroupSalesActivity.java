/*
 * Lists the sale orders, contracts and returns of each company in the group over a chosen date
 * range. initView sets both bounds to today, shows them in the two labels, attaches
 * GroupSalesAdapter and fetches once. getData sends the enterprise id with paraStartDate and
 * paraEndDate, raises the waiting dialog and handles the reply on the main thread; on code 0 it
 * replaces the adapter's list. Each tap on a date area opens the shared DatePicker for that bound,
 * and a pick rewrites the bound and its label and fetches again. Tapping a row opens
 * CompanySalesActivity with type 2.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.GroupSalesResult;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * 集团销售管理: the group's sales per company for a date range. Tapping a company opens its own
 * sales screen.
 */
public class GroupSalesActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * These labels show the same strings as paraStartDate and paraEndDate; each write to a bound
     * is followed by a write to its label.
     */
    TextView tvStartTime;
    TextView tvEndTime;

    GroupSalesAdapter adapter;
    /**
     * Built on the first date tap and then reused for both bounds; on later taps setDate only
     * swaps its listener.
     */
    private DatePicker picker;

    /**
     * Sent to the server exactly as stored. initView fills both before the first request, and each
     * pick then overwrites one of them.
     */
    String paraStartDate = "";
    String paraEndDate = "";
    /**
     * Today's date, set in initView; the picker uses it as its first selection.
     */
    int year = 0, month = 0, day = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_sales;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_tv_title)).setText("集团销售管理");
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        findViewById(R.id.rl_start_filter).setOnClickListener(this);
        findViewById(R.id.rl_end_filter).setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives the 1 to 12 value used in the label
        // and as the picker's first selection.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Single digits are zero-padded so month and day always take two characters: month 3
        // becomes 03, while day 12 stays 12.
        String monthString = month < 10 ? "0" + month : "" + month;
        String dayString = day < 10 ? "0" + day : "" + day;
        // Start and end both default to today.
        paraStartDate = year + "-" + monthString + "-" + dayString;
        // With equal bounds, the first request covers just one day.
        paraEndDate = paraStartDate;
        tvStartTime.setText(paraStartDate);
        tvEndTime.setText(paraEndDate);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new GroupSalesAdapter();
        recyclerView.setAdapter(adapter);

        getData();
    }

    private void getData() {
        if (userInfo != null) {
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Each call stores its subscription in disposable and uses whatever bounds are current
            // at that moment.
            disposable = NetworkRequest.getNetworkApi().getGroupSales(userInfo.getEnterprise_id(), paraStartDate, paraEndDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GroupSalesResult>() {
                        @Override
                        public void accept(GroupSalesResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {
                                // Here data itself is the row list; there is no separate total.
                                adapter.list = result.data;
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(GroupSalesActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(GroupSalesActivity.this, "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * type 1 sets the start date; any other value sets the end date.
     */
    private void setDate(final int type) {
        // The configuration block runs only once. It reads year, month and day, which initView has
        // already set before any date tap can reach here.
        if (picker == null) {
            picker = new DatePicker(this);
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            picker.setRangeStart(1963, 8, 29);//开始时间
            // The end year is the later of the current year and a fixed year, so today always
            // falls inside the range.
            picker.setRangeEnd(Math.max(year, 2025), 12, 31);//终止时间
            picker.setSelectedItem(year, month, day);//当前时间
            picker.setWeightEnable(true);
            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            // An all-zero ARGB colour is fully transparent, so the picker's title text is not
            // visible.
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));
            LineConfig lineConfig = new LineConfig();
            lineConfig.setVisible(true);
            lineConfig.setColor(Color.parseColor("#FF7723"));
            lineConfig.setAlpha(120);
        }
        // The listener is replaced on every call because the picker is shared. It captures this
        // call's type, so a pick writes to the bound whose area was tapped last.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type == 1) {//开始时间
                    // The picker's strings are joined with hyphens as they arrive, in the same
                    // year-month-day order that initView uses.
                    paraStartDate = year + "-" + month + "-" + day;
                    tvStartTime.setText(paraStartDate);
                } else {
                    paraEndDate = year + "-" + month + "-" + day;
                    tvEndTime.setText(paraEndDate);
                }
                getData();
            }
        });
        picker.show();
    }

    @Override
    public void onClick(View view) {
        // Only the two date areas are registered with this listener, so other ids fall through.
        switch (view.getId()) {
            case R.id.rl_start_filter:
                setDate(1);
                break;
            case R.id.rl_end_filter:
                setDate(2);
                break;
        }
    }

    /**
     * One row per company: its name and its sales, contract and return totals.
     */
    class GroupSalesAdapter extends RecyclerView.Adapter<GroupSalesAdapter.MyHolder> {
        List<GroupSalesResult.DataBean> list;

        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyHolder holder, int position) {
            final GroupSalesResult.DataBean bean = list.get(position);
            holder.mTvCompanyName.setText(bean.team_name);
            // Shows three lines, one per document kind, each with a count and an amount. A
            // sale_number of 4 and a sale_sum_moeny of 1200 give a first line of 销售单4笔 ￥1200.
            holder.mTvCustomNum.setText("销售单" + bean.sale_number + "笔 ￥" + bean.sale_sum_moeny
                    + "\n销售合同" + bean.sale_contract_number + "份 ￥" + bean.sale_contract_sum_moeny
                    + "\n销售退货" + bean.sale_renturn_number + "笔 ￥" + bean.sale_renturn_sum_moeny);
            holder.mColorLabel.setBackgroundColor(Color.parseColor("#FF7723"));
            // Set on every bind, so a recycled holder opens the company of the row it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GroupSalesActivity.this, CompanySalesActivity.class);
                    intent.putExtra("enterpriseId", bean.team_id);
                    intent.putExtra("enterpriseName", bean.team_name);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, before the first successful reply, means no rows.
            return list == null ? 0 : list.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            View mColorLabel;
            TextView mTvCompanyName;
            TextView mTvCustomNum;

            MyHolder(View itemView) {
                super(itemView);
                mColorLabel = itemView.findViewById(R.id.color_label);
                mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
                mTvCustomNum = itemView.findViewById(R.id.tv_custom_num);
            }
        }
    }
}
