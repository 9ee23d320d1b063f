/*
 * Shows purchasing totals for one enterprise over a date range and opens detail screens from them.
 * initView picks the enterprise, sets the range to the current month, builds one shared Intent for
 * OneStageNavigationActivity, prepares the date pickers and makes the first request. Each date
 * pick then calls connectNet again, which fills the eight figures on the main thread. onClick puts
 * a type value on the shared Intent before launching it, or shows one of the pickers. initView
 * must run first, because it creates mIntent and both pickers.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.addapp.pickers.picker.DatePicker;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.PurchaseDepartBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 ** 描述：采购部
 */

public class PurchaseDepartActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.tv_purchase_money)
    TextView tvPurchaseMoney;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_return_money_purchase)
    TextView tvReturnMoneyPurchase;
    @BindView(R.id.tv_return_num_purchase)
    TextView tvReturnNumPurchase;
    @BindView(R.id.tv_contract_num)
    TextView tvContractNum;
    @BindView(R.id.tv_contract_money)
    TextView tvContractMoney;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_supplier_num)
    TextView tvSupplierNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Both are created in initTimePicker and only shown from onClick.
     */
    private DatePicker mStartPicker;
    private DatePicker mEndPicker;

    /**
     * This range is sent with every request. initView sets it to the current month, and each
     * picker replaces one end without checking that start comes before end.
     */
    private String start_date;
    private String end_date;
    /**
     * This Intent is built once and reused for every launch, so extras put on it build up; for
     * example, isFormBoss from the supplier row is still set on later launches.
     */
    private Intent mIntent;

    private int mEnterprise_id;
    private String mEnterpriseName;
    private boolean isBossFrom;


    @Override
    public void initView() {
        marginTopBar(rootView);
        // Start is day 01 of the current month and end is its last day, so the first request
        // covers the whole month.
        start_date = Constants.getMonth() + "-01";
        end_date = Constants.getMonth() + "-" + Constants.getMonthLastDay();
        tvStartTime.setText(start_date);
        tvEndTime.setText(end_date);
        mIntent = new Intent(this, OneStageNavigationActivity.class);
        Intent intent = getIntent();
        // With no intent, isBossFrom stays false, so the boss branch, which reads intent, runs
        // only when intent is non-null.
        if (intent != null) {
            isBossFrom = intent.getBooleanExtra("isBossFrom", false);
        }
        if (isBossFrom) {//老板身份进来
            // If the caller set the boss flag but gave no id, this falls back to the user's own
            // enterprise.
            mEnterprise_id = intent.getIntExtra("enterprise_id", userInfo.getEnterprise_id());
            mEnterpriseName = intent.getStringExtra("enterprise_name");
        } else {
            // Team edition uses the globally chosen enterprise instead of the user's own.
            if (BaseApplication.isTeam) {//是否为团队版
                mEnterprise_id = BaseApplication.choose_id;
                mEnterpriseName = BaseApplication.chooseName;
            } else {
                mEnterpriseName = userInfo.getEnterprise_name();
                mEnterprise_id = userInfo.getEnterprise_id();
            }
        }
        mTvTitle.setText(mEnterpriseName + "采购管理");
        // The enterprise id and name go to every detail screen launched from here.
        mIntent.putExtra("mEnterprise_id", mEnterprise_id);
        mIntent.putExtra("teamName", mEnterpriseName);
        //初始化时间选择器
        initTimePicker();
        // The first load runs after the pickers exist, so a later pick can trigger a refetch.
        connectNet();
    }

    //初始化时间选择器
    private void initTimePicker() {
        mStartPicker = new DatePicker(this);
        mEndPicker = new DatePicker(this);
        // A picked start date is stored, shown and fetched at once, so choosing a start and then
        // an end sends two requests.
        new TimeUtil(this).selectYearMonthDay(mStartPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String start) {
                start_date = start;
                tvStartTime.setText(start_date);
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });

        new TimeUtil(this).selectYearMonthDay(mEndPicker, new TimeUtil.SelectTime() {
            @Override
            public void getSelectTime(String end) {
                end_date = end;
                tvEndTime.setText(end_date);
                connectNet();
            }

            @Override
            public void dismiss() {

            }
        });
    }

    //联网
    private void connectNet() {
        // Each call replaces the disposable field. The query runs on the IO scheduler and the
        // result is handled on the main thread, where views may be changed.
        disposable = NetworkRequest.getNetworkApi()
                .getPurchaseDepart(mEnterprise_id, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PurchaseDepartBean>() {
                    @Override
                    public void accept(PurchaseDepartBean bean) throws Exception {
                        // Only code 0 updates the figures; any other code leaves the previous
                        // values on screen. Money fields go through MyUtils.getBigNum, while
                        // counts are shown as plain numbers.
                        if (bean.code == 0) {
                            PurchaseDepartBean.DataBean data = bean.data;
                            tvPurchaseMoney.setText(MyUtils.getBigNum(data.purchase_sum_moeny));
                            tvPurchaseNum.setText(data.purchase_number + "");
                            tvReturnMoneyPurchase.setText(MyUtils.getBigNum(data.purchase_renturn_sum_moeny));
                            tvReturnNumPurchase.setText(data.purchase_renturn_number + "");
                            tvContractNum.setText(data.purchase_contract_number + "");
                            tvContractMoney.setText(MyUtils.getBigNum(data.purchase_contract_sum_moeny));
                            tvGoodsNum.setText(data.commodity_number + "");
                            tvSupplierNum.setText(data.supplier_number + "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request is only logged, so the views keep their earlier values.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchase_depart;
    }

    @Override
    public void onClick(View view) {
        // Each section has two clickable ids that share one type value. Putting that value on
        // mIntent replaces the type from any earlier tap before the launch.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_purchase:
            case R.id.rl_purchase://采购记录
                mIntent.putExtra("type", 184);
                startActivity(mIntent);
                break;
            case R.id.ll_retrun_purchase:
            case R.id.rl_retrun_purchase://退货
                mIntent.putExtra("type", 213);
                startActivity(mIntent);
                break;
            case R.id.ll_contract:
            case R.id.rl_contact://采购合同
                mIntent.putExtra("type", 187);
                startActivity(mIntent);
                break;
            case R.id.ll_goods:
            case R.id.tv_goods_num://采购商品
                mIntent.putExtra("type", 180);
                startActivity(mIntent);
                break;
            case R.id.rl_supplier:
            case R.id.ll_supplier://供应商
                mIntent.putExtra("type", 155);
                // This repeats the id and name already set in initView and adds isFormBoss, which
                // stays on mIntent for later launches from other rows.
                mIntent.putExtra("mEnterprise_id", mEnterprise_id);
                mIntent.putExtra("isFormBoss", true);
                mIntent.putExtra("teamName", mEnterpriseName);
                startActivity(mIntent);
                break;
            case R.id.rl_start_filter://开始时间
                // Picking a date here goes through the callback set in initTimePicker, which
                // refetches the figures.
                mStartPicker.show();
                break;
            case R.id.rl_end_filter://结束时间
                mEndPicker.show();
                break;
        }
    }
}
