/*
 * Shows one enterprise's warehouse summary: counts and amounts for stock, for items waiting to
 * come in and for items going out, loaded once in initView. The enterprise comes from the
 * launching intent when it marks the caller as a boss. Otherwise it comes from BaseApplication's
 * team choice or from the logged-in user's info. Each summary tile, in both its rl_ and ll_ form,
 * opens OneStageNavigationActivity through one shared intent carrying the enterprise and a type
 * code for that tile.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.StoreDepartBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StoreDepartActivity extends BaseFragmentActivity implements View.OnClickListener {
    private LinearLayout rootView;
    private ImageView ivTitleBack;
    private TextView mTvTitle;
    private RelativeLayout rlStore;
    private LinearLayout llStore;
    private TextView tvStoreNum;
    private TextView tvStoreMoney;
    private RelativeLayout rlInStore;
    private LinearLayout llInStore;
    private TextView tvWaiteInStoreNum;
    private TextView tvWaiteInStoreMoney;
    private RelativeLayout rlOutStore;
    private LinearLayout llOutStore;
    private TextView tvOutStoreNum;
    private TextView tvOutStoreMoney;
    /**
     * Created once in initView with the enterprise id and name attached; onClick only overwrites
     * its type extra before each launch.
     */
    private Intent mIntent;
    private String mEnterpriseName;
    private int mEnterprise_id;
    /**
     * False unless the launching intent sets this extra; it decides where the enterprise comes
     * from.
     */
    private boolean isBossFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_depart;
    }

    @Override
    public void initView() {
        mIntent = new Intent(StoreDepartActivity.this,OneStageNavigationActivity.class);
        ivTitleBack = (ImageView) findViewById(R.id.iv_title_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        rlStore = (RelativeLayout) findViewById(R.id.rl_store);
        llStore = (LinearLayout) findViewById(R.id.ll_store);
        tvStoreNum = (TextView) findViewById(R.id.tv_store_num);
        tvStoreMoney = (TextView) findViewById(R.id.tv_store_money);
        rlInStore = (RelativeLayout) findViewById(R.id.rl_in_store);
        llInStore = (LinearLayout) findViewById(R.id.ll_in_store);
        tvWaiteInStoreNum = (TextView) findViewById(R.id.tv_waite_in_store_num);
        tvWaiteInStoreMoney = (TextView) findViewById(R.id.tv_waite_in_store_money);
        rlOutStore = (RelativeLayout) findViewById(R.id.rl_out_store);
        llOutStore = (LinearLayout) findViewById(R.id.ll_out_store);
        tvOutStoreNum = (TextView) findViewById(R.id.tv_out_store_num);
        tvOutStoreMoney = (TextView) findViewById(R.id.tv_out_store_money);

        rootView = (LinearLayout) findViewById(R.id.root_view);
        marginTopBar(rootView);

        rlStore.setOnClickListener(this);
        llStore.setOnClickListener(this);
        rlInStore.setOnClickListener(this);
        llInStore.setOnClickListener(this);
        rlOutStore.setOnClickListener(this);
        llOutStore.setOnClickListener(this);
        ivTitleBack.setOnClickListener(this);

        // A missing intent leaves isBossFrom false, so the branch below that reads the intent only
        // runs when the intent exists.
        Intent intent = getIntent();
        if(intent != null){
            isBossFrom = intent.getBooleanExtra("isBossFrom",false);
        }

        if(isBossFrom){
            // Falls back to the user's own enterprise id when the extra is absent; the name has no
            // fallback and is null if missing.
            mEnterprise_id = intent.getIntExtra("enterprise_id",userInfo.getEnterprise_id());
            mEnterpriseName = intent.getStringExtra("enterprise_name");
        }else{
            // Team mode uses the enterprise picked and stored in BaseApplication instead of the
            // user's own.
            if(BaseApplication.isTeam){
                mEnterprise_id = BaseApplication.choose_id;
                mEnterpriseName = BaseApplication.chooseName;
            }else{
                mEnterpriseName = userInfo.getEnterprise_name();
                mEnterprise_id = userInfo.getEnterprise_id();
            }
        }

        mTvTitle.setText(mEnterpriseName + "仓库管理");

        // These extras are set once and reused for every tile launch.
        mIntent.putExtra("mEnterprise_id",mEnterprise_id);
        mIntent.putExtra("teamName",mEnterpriseName);

        connectNet();
    }

    @Override
    public void onClick(View v) {
        // Each section has a RelativeLayout and a LinearLayout wired to this listener; both ids of
        // a pair share one case, so tapping either does the same thing.
        switch (v.getId()){
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_store:
            case R.id.ll_store:
                // putExtra replaces the earlier type value on the shared intent, so each launch
                // carries only the type of the tile just tapped.
                mIntent.putExtra("type",56);
                startActivity(mIntent);
                break;
            case R.id.rl_in_store:
            case R.id.ll_in_store:
                mIntent.putExtra("type",178);
                startActivity(mIntent);
                break;
            case R.id.rl_out_store:
            case R.id.ll_out_store:
                mIntent.putExtra("type",197);
                startActivity(mIntent);
                break;
        }
    }

    private void connectNet() {
        // Fetches the summary for mEnterprise_id on the IO scheduler and updates the text views on
        // the main thread; the subscription goes to the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getStoreDepartBean(mEnterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StoreDepartBean>() {
                    @Override
                    public void accept(StoreDepartBean storeDepartBean) throws Exception {
                        // Non-zero codes change nothing on screen.
                        if (storeDepartBean.code == 0) {
                            StoreDepartBean.DataBean data = storeDepartBean.data;
                            // Counts are turned into strings by concatenation, because setText
                            // given a plain int would treat it as a string resource id.
                            tvStoreNum.setText(data.store_number + "");
                            tvStoreMoney.setText(MyUtils.getBigNum(data.sum_money));
                            tvWaiteInStoreNum.setText(data.purchase_number + "");
                            tvWaiteInStoreMoney.setText(MyUtils.getBigNum(data.purchase_sum_money));
                            tvOutStoreNum.setText(data.sale_number + "");
                            tvOutStoreMoney.setText(MyUtils.getBigNum(data.sale_sum_money));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the layout's initial text.
                    }
                });
    }
}
