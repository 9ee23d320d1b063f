/*
 * Shows one employee's sales, return and contract totals for a date range that starts and ends
 * today. initView stores the enterprise id and name in a reusable intent, formats today's date and
 * runs getData. The date picker changes either bound and runs getData again, and handleData writes
 * the counts and amounts into six text views. Tapping one of the three cards opens the detail
 * screen through that same intent, each with a different type value.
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
import com.fentebex.customermanagement.model.PersonalSalesResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

/**
 * 个人销售指标
 */
public class CompanySalesMineFragment extends BaseVfourFragment {
    TextView tvSanshuSale;
    TextView tvMoneySale;
    TextView tvDanshuTuihuo;
    TextView tvMoneyTuihuo;
    TextView tvDanshuHetong;
    TextView tvMoneyHetong;


    /**
     * These keep -1 and "" when the fragment was built without arguments, and they are passed on
     * to every detail screen.
     */
    private int mEnterprise_id=-1;//企业id
    private String mEnterprise_name="";//企业名称
    /**
     * Query bounds as text in year-month-day form, sent unchanged with each request.
     */
    private String paraStartDate="";
    private String paraEndDate="";

    /**
     * Built once in initView and reused by every card tap, so only its type extra changes between
     * launches.
     */
    private Intent intent;

    private Calendar calendar;

    private DatePicker picker;

    /**
     * Today's date with a 1-based month. It is also the day the picker selects when first built.
     */
    int year=0;
    int month=0;
    int day=0;

    TextView tvStartTime;
    TextView tvEndTime;

    /**
     * Stores the id and name under the same keys that initView reads back.
     */
    public static CompanySalesMineFragment getInstance(int id,String name){
        CompanySalesMineFragment fragment=new CompanySalesMineFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("mEnterprise_id",id);
        bundle.putString("mEnterprise_name",name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

        intent =new Intent(getActivity(), OneStageNavigationActivity.class);

        Bundle bundle = getArguments();
        if (bundle!=null){
            mEnterprise_id=bundle.getInt("mEnterprise_id");
            mEnterprise_name=bundle.getString("mEnterprise_name");
        }

        //传递给intent
        intent.putExtra("mEnterprise_id",mEnterprise_id);
        intent.putExtra("teamName",mEnterprise_name);

        //获取现在的时间
        calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
        month=calendar.get(Calendar.MONTH)+1;
        day=calendar.get(Calendar.DAY_OF_MONTH);

        // Pads one-digit values so both bounds have the same fixed width: month 3 and day 5 become
        // "03" and "05".
        String paraMonth=(month < 10 ? "0" + month : "" + month);
        String paraDay=(day < 10 ? "0" + day : "" + day);

        paraStartDate=year+"-"+paraMonth+"-"+paraDay;
        paraEndDate=year+"-"+paraMonth+"-"+paraDay;

        tvStartTime.setText(paraStartDate);
        tvEndTime.setText(paraEndDate);

        getData();
    }

    /**
     * Requests figures for the logged-in employee id and the current start and end strings;
     * nothing runs when userInfo is null. On the main thread, code 0 goes to handleData, any other
     * code shows the server message, and a failure shows a connection toast.
     */
    private void getData() {
        if (userInfo!=null){
            int employee_id = userInfo.getEmployee_id();
            if (watingDialog==null){
                watingDialog=build.show();
            }else {
                if (!watingDialog.isShowing()){
                    watingDialog.show();
                }
            }

            disposable= NetworkRequest.getNetworkApi().getPersonalSales(employee_id,paraStartDate,paraEndDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PersonalSalesResult>() {
                        @Override
                        public void accept(PersonalSalesResult result) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            if (result.code==0){
                                handleData(result.data);
                            }else {
                                Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog!=null && watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                        }
                    });


        }
    }


    /**
     * A null data block leaves the previous figures on screen.
     */
    private void handleData(PersonalSalesResult.DataBean data) {
        if (data==null){
            return;
        }
        // Counts are appended to "" because TextView.setText with an int would treat the value as
        // a string resource id.
        tvSanshuSale.setText(data.sale_number+"");
        tvMoneySale.setText(""+ MyUtils.getBigNum(data.sale_sum_moeny));
        tvDanshuTuihuo.setText(data.sale_renturn_number+"");
        tvMoneyTuihuo.setText(""+MyUtils.getBigNum(data.sale_renturn_sum_moeny));
        tvDanshuHetong.setText(data.sale_contract_number+"");
        tvMoneyHetong.setText(""+MyUtils.getBigNum(data.sale_contract_sum_moeny));
    }

    /**
     * type 1 edits the start date; any other value edits the end date.
     */
    private void setDate(final int type,String loginTime){
        // The picker is built and styled only once and then reused. Its range ends in 2025, or in
        // the current year if that is later, and its first selection is today.
        if (picker==null){
            picker=new DatePicker(getActivity());
            picker.setCanLoop(true);//不禁用循环
            picker.setWheelModeEnable(true);
            picker.setTopPadding(15);
            picker.setRangeStart(1963, 8, 29);//起始日期
            picker.setRangeEnd(Math.max(2025, year), 12, 31);//终止日期
            picker.setSelectedItem(year, month, day);
            picker.setWeightEnable(true);

            picker.setPressedTextColor(Color.parseColor("#FF7723"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#FF7723"));
            picker.setSubmitTextColor(Color.parseColor("#FF7723"));

            LineConfig config = new LineConfig();
            config.setVisible(true);//线显示
            config.setColor(Color.parseColor("#FF7723"));//线颜色
            config.setAlpha(120);//线比率
        }
        // The listener is replaced on every call, so the shared picker writes to the bound chosen
        // by this call.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type==1){
                    // The picker's strings are joined with "-" as they come. Changing one bound
                    // triggers a fresh query with the other bound unchanged.
                    paraStartDate=year+"-"+month+"-"+day;
                    tvStartTime.setText(paraStartDate);
                }else {
                    paraEndDate=year+"-"+month+"-"+day;
                    tvEndTime.setText(paraEndDate);
                }

                //刷新数据
                getData();
            }
        });
        picker.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_sales_mine;
    }

    /**
     * Each card sets its own type value on the shared intent before launching, so the value from
     * the latest tap is the one sent.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_start_filter://开始时间筛选
                setDate(1,tvStartTime.getText().toString().trim());
                break;
            case R.id.rl_end_filter://结束时间筛选
                setDate(2,tvEndTime.getText().toString().trim());
                break;
            case R.id.card_sales:
                //跳转销售指标详情页
                intent.putExtra("type",188+2);
                getActivity().startActivity(intent);
                break;
            case R.id.card_tuihuo:
                //跳转退货指标详情页
                intent.putExtra("type",216);
                getActivity().startActivity(intent);
                break;
            case R.id.card_hetong:
                //跳转合同指标详情页
                intent.putExtra("type",191+2);
                getActivity().startActivity(intent);
                break;
        }
    }
}
