package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.BaoxiaoDetail2CostAdapter;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.BaoxiaoDetail2Bean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.ApprovalTransmitPresent;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaoxiaoDetail2Activity extends BaseFragmentActivity implements BaseContract.IView,ApprovalTransmitPresent.TransmitSuccess{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_type_BaoxiaoDetail2)
    TextView mTvType;
    @BindView(R.id.tv_leibie)
    TextView tvLeibie;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_money_BaoxiaoDetail2)
    TextView tvMoney;
    @BindView(R.id.tv_time_LeaveDetail)
    TextView tvTime;
    @BindView(R.id.tv_name_BaoxiaoDetail2)
    TextView tvName;
    @BindView(R.id.tv_agree)
    TextView tv_agree;
    @BindView(R.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R.id.tv_transmit)
    TextView tv_transmit;
    @BindView(R.id.tv_state_LeaveDetail)
    TextView tvState;
    @BindView(R.id.tv_revoke)
    TextView tv_revoke;


    @BindView(R.id.rv_approval_person)
    RecyclerView rvApprovalPerson;
    @BindView(R.id.rv_copy_to)
    RecyclerView rvCopyTo;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;

    private List<ImageBean> listImg;
    @BindView(R.id.rv_cost)
    RecyclerView rv_cost;


    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.iv_head_img_LeaveDetail)
    ImageView ivHead;


    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;

    private ApprovalRecordAdapter recordAdapter;
    private ApprovalPeopleAdapter peopleAdapter;
    private ApprovalPeopleAdapter copyToAdapter;
    private BaoxiaoDetail2CostAdapter costAdapter;
    private Map<String, Object> mMap;
    private int payment_id;

    private boolean mIsBoss;
    @BindView(R.id.ll_btn_BaoxiaoDetail2)
    LinearLayout mLlBossBtn;


    @Override
    public void initView() {
        marginTopBar(toolbar);
        mTvTitle.setText("报销单详情");
        mIsBoss = MyUtils.isBoss(userInfo.userRoleList);
        listImg = new ArrayList<>();
        mTransmit = new ApprovalTransmitPresent();
        mMap = new HashMap<>();
        // mMap is the fixed request body for every reload, built once here.
        mMap.put("employee_id", userInfo.employee_id);
        Intent intent = getIntent();
        // Registration happens before the first connectNet, so a 1004 event arriving during the
        // load is not missed. onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (intent != null) {
            // payment_id defaults to 0 without the extra. With a null intent the map has no
            // payment_id key at all.
            payment_id = intent.getIntExtra("payment_id", 0);
            mMap.put("payment_id", payment_id);
        }


        ProgressLayout myHeaderView = new ProgressLayout(this);
        mRf.setHeaderView(myHeaderView);
        mRf.setFloatRefresh(true);
        mRf.setEnableLoadmore(false);

        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connectNet();
            }
        });


        // Approver and copy-to people are laid out two per row.
        GridLayoutManager purchaseLm = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        peopleAdapter = new ApprovalPeopleAdapter(this);
        rvApprovalPerson.setLayoutManager(purchaseLm);
        rvApprovalPerson.setAdapter(peopleAdapter);

        copyToAdapter = new ApprovalPeopleAdapter(this, true);
        rvCopyTo.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rvCopyTo.setAdapter(copyToAdapter);


        LinearLayoutManager recordLm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordAdapter = new ApprovalRecordAdapter(this);
        rvRecord.setLayoutManager(recordLm);
        rvRecord.setAdapter(recordAdapter);

        costAdapter = new BaoxiaoDetail2CostAdapter(this);
        rv_cost.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_cost.setAdapter(costAdapter);


        connectNet();

    }

    private void connectNet() {
        mNetModel.baoxiaoDetail2(mMap, new NetModel.IBaoxiaoDetail2Scriber() {
            @Override
            public void onSuccess(BaoxiaoDetail2Bean baoxiaoBean) {

                // The refresh spinner stops before the code check, so a rejected response still
                // ends the pull-to-refresh. finishLoadmore is called even though load-more is
                // disabled.
                mRf.finishRefreshing();
                mRf.finishLoadmore();
                if (baoxiaoBean.code != 0) {
                    ToastUtil.showToast(baoxiaoBean.msg);
                    return;
                }
                BaoxiaoDetail2Bean.DataBean bean = baoxiaoBean.data;
                // The category text is shown first, then replaced when reimbursement_type is 1 or
                // 2. Any other type keeps the category.
                mTvType.setText(bean.reimbursement_category);

                if (bean.reimbursement_type == 1) {
                    mTvType.setText("月度报销");
                } else if (bean.reimbursement_type == 2) {
                    mTvType.setText("专项报销");
                }


                tv_remark.setText(bean.remarks);
                tvMoney.setText(MyUtils.getBigNum(bean.money));
                tvName.setText(bean.employee_name);

                // An approver always sees the action bar, plus the revoke button when revoke is
                // true. A non-approver who may revoke sees only the revoke button; otherwise the
                // bar is hidden.
                if (bean.approver_boolean){
                    if (bean.revoke) {
                        llAdd.setVisibility(View.VISIBLE);
                        tv_revoke.setVisibility(View.VISIBLE);

                    }else {
                        llAdd.setVisibility(View.VISIBLE);
                    }

                }else {
                    if (bean.revoke) {
                        llAdd.setVisibility(View.VISIBLE);
                        tv_revoke.setVisibility(View.VISIBLE);
                        tv_agree.setVisibility(View.GONE);
                        tv_refuse.setVisibility(View.GONE);
                        tv_transmit.setVisibility(View.GONE);

                    }else {
                        llAdd.setVisibility(View.GONE);
                    }
                }

                /**
                 * 0：审核中 1、8：驳回 2：同意 3：撤销 5：稍后填写 6：会计提交 7：发放
                 */
                switch (bean.pay_status) {
                    case 0:
                        tvState.setText("审核中");
                        tvState.setTextColor(getResources().getColor(R.color.colorPrimary));
                        break;
                    case 1:
                         tvState.setText("已驳回");
                         tvState.setTextColor(getResources().getColor(R.color.bgRed));
                        break;
                    case 2:
                        tvState.setText("已同意");
                        tvState.setTextColor(getResources().getColor(R.color.green));
                        break;
                    case 3:
                        tvState.setText("已撤销");
                        break;
                    case 5:
                        tvState.setText("稍后填写");
                        break;
                    case 6:
                        tvState.setText("会计提交");
                        break;
                    case 7:
                        // Status 7 splits on confirm_payment: issued when true, not issued when
                        // false.
                        if (bean.confirm_payment){
                            tvState.setText("已发放");

                        }else {

                            tvState.setText("未发放");
                        }

                        break;
                    case 8:
                        tvState.setText("已驳回");
                        tvState.setTextColor(getResources().getColor(R.color.bgRed));
                        break;
                    default:
                        break;
                }

                List<RecordBean> record_list = bean.record_list;
                recordAdapter.setData(record_list);
                recordAdapter.notifyDataSetChanged();



                // The head image comes from the last record entry. A null or empty list leaves
                // ivHead as it was.
                if (record_list != null && record_list.size() != 0) {
                    RecordBean recordBean = record_list.get(record_list.size() - 1);
                    String head_img = recordBean.head_img;
                    GlideApp.with(BaoxiaoDetail2Activity.this).load("https://www.crm-server.example/sale" + head_img).circleCrop().into(ivHead);

                }

                List<PurchaseApproverBean> appList = bean.appList;
                peopleAdapter.setData(appList);
                peopleAdapter.notifyDataSetChanged();

                List<PurchaseApproverBean> ccpList = bean.ccpList;
                copyToAdapter.setData(ccpList);
                copyToAdapter.notifyDataSetChanged();


                List<BaoxiaoDetail2Bean.DataBean.ExpenseList> expenseDetailsList = bean.expenseDetailsList;
                costAdapter.setList(expenseDetailsList);

                // Boss buttons show only for a boss while pay_status is 6. They send 7 or 8, which
                // the status table reads as issued or rejected.
                if (mIsBoss&&bean.pay_status==6){
                    mLlBossBtn.setVisibility(View.VISIBLE);
                }else {
                    mLlBossBtn.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFail(Throwable e) {

                mRf.finishRefreshing();
                mRf.finishLoadmore();

                ToastUtil.showToast("获取数据失败");
            }
        });

    }

    @OnClick({R.id.iv_arrow_left, R.id.tv_agree, R.id.tv_refuse, R.id.tv_revoke,R.id.tv_transmit,R.id.tv_commit_BaoxiaoDetail2,R.id.tv_refuse_BaoxiaoDetail2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow_left:
                finish();
                break;
            case R.id.tv_agree:
                // Agree and refuse both open the same approval screen. The status extra tells them
                // apart: 2 is agree, 1 is reject, matching the status table.
                Intent intent = new Intent(this, BaoxiaoShenpi2Activity.class);
                intent.putExtra("status", 2);
                intent.putExtra("payment_id", payment_id);
                startActivity(intent);
                break;
            case R.id.tv_refuse:
                Intent reIntent = new Intent(this, BaoxiaoShenpi2Activity.class);
                reIntent.putExtra("status", 1);
                reIntent.putExtra("payment_id", payment_id);
                startActivity(reIntent);
                break;
            case R.id.tv_transmit:
                Intent transmitIntent = new Intent(this, OneStageNavigationActivity.class);
                transmitIntent.putExtra("type", 40);
                startActivityForResult(transmitIntent, 18);
                break;
            case R.id.tv_revoke:
                revokeBaoxiao();
                break;
            case R.id.tv_commit_BaoxiaoDetail2:
                bossApproval(7);
                break;
            case R.id.tv_refuse_BaoxiaoDetail2:
                bossApproval(8);
                break;
        }
    }

    /**
     * payStatus is the target status, 7 or 8. The server message is toasted whatever the code. On
     * code 0 the screen reloads and EventBusMsg 335 is posted for other listeners.
     */
    private void bossApproval(int payStatus) {
        disposable = NetworkRequest.getNetworkApi().
                reimburseSummaryAgree(userInfo.employee_id, String.valueOf(payment_id), payStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        ToastUtil.showToast(result.msg);
                        if (result.code==0){
                            connectNet();
                            EventBus.getDefault().post( new EventBusMsg(335));

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("操作失败");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxiao_detail2;
    }


    /**
     * Delivered on the main thread so connectNet's view updates run safely. Only what == 1004
     * causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEven(EventBusMsg msg) {

        if (msg.what==1004){
            connectNet();
        }


    }

    private int check_employee_id;

    /**
     * employee_id is the chosen recipient; userInfo.employee_id is the current user.
     */
    private void transmitApproval(int employee_id) {

        mTransmit.transmitApproval(userInfo.employee_id, payment_id,employee_id);

    }

    public MaterialDialog.Builder transmitMissionBuilder;
    private MaterialDialog transmitDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a result whose resultCode is 18 opens the confirm dialog. When data is null, for
        // example after the picker is backed out of, nothing happens. The picker is opened with
        // request code 18 and type 40.
        if (resultCode == 18) {

            // The picked id goes into a field, not a local, because the dialog callback is built
            // once and reads check_employee_id at click time. That way the latest pick is the one
            // transmitted. It stays -1 when the "id" extra is absent.
            check_employee_id = data.getIntExtra("id", -1);
            String name = data.getStringExtra("name");

            // The builder and its callback are made only on the first pick. Later picks reuse them
            // and change only the content text, then build and show a fresh dialog, so
            // transmitDialog always points at the newest one.
            if (transmitDialog == null) {
                transmitMissionBuilder = new MaterialDialog.Builder(this);
                transmitMissionBuilder.title("提示");
                transmitMissionBuilder.titleColor(Color.parseColor("#000000"));
                transmitMissionBuilder.contentColor(Color.parseColor("#000000"));
                transmitMissionBuilder.positiveText("转交");
                transmitMissionBuilder.positiveColor(Color.parseColor("#169AFF"));
                transmitMissionBuilder.titleGravity(GravityEnum.CENTER);
                transmitMissionBuilder.buttonsGravity(GravityEnum.START);
                transmitMissionBuilder.negativeText("取消");
                transmitMissionBuilder.negativeColor(Color.parseColor("#999999"));
                transmitMissionBuilder.cancelable(true);

                transmitMissionBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        if (dialogAction== DialogAction.POSITIVE){
                            transmitApproval(check_employee_id);

                        }else if(dialogAction==DialogAction.NEGATIVE){
                            // The negative button dismisses the newest dialog, which is the one
                            // being clicked. The positive button leaves dismissal to the dialog
                            // itself.
                            transmitDialog.dismiss();
                        }
                    }
                });

            }


            transmitMissionBuilder.content("确定转交给: " + name + " ?");
            transmitDialog = transmitMissionBuilder.build();
            transmitDialog.show();

        }

    }

    private ApprovalTransmitPresent mTransmit;

    /**
     * On code 0 the revoke button is hidden at once, before the reload redraws the bar.
     */
    private void revokeBaoxiao(){

        mNetModel.baoxiaoRevoke2(payment_id, userInfo.employee_id, new NetModel.INoDataResult() {
            @Override
            public void onSuccess(NoDataResult result ) {

                ToastUtil.showToast(result.msg);
                if (result.code==0) {
                    tv_revoke.setVisibility(View.GONE);
                    connectNet();
                }
            }
            @Override
            public void onFail(Throwable e) {

                ToastUtil.showToast("操作失败");
            }
        });
    }


    // 以下三个方法实现BaseContract.IView与TransmitSuccess的接口
    @Override
    public void updaUi(Object o) {

        ToastUtil.showToast("操作成功");
        finish();
    }

    @Override
    public void UrlRequestFail() {

        ToastUtil.showToast("操作失败");
    }

    /**
     * Called after a successful transmit. The action bar is hidden before the reload, which may
     * show it again from approver_boolean.
     */
    @Override
    public void transmitSuccessListenner() {
        llAdd.setVisibility(View.GONE);
        connectNet();

    }
}
