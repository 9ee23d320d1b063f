/*
 * Shows one purchase return record, loads it from the network and lets the user edit it, pass it,
 * reject it or hand it to another employee. initView builds the three lists and the
 * pull-to-refresh layout, then calls connectNet, which fills the header fields and lists and sets
 * which buttons are shown. Clicks reuse one Intent to the navigation activity, with a different
 * "type" extra for each action. The transmit flow goes through a picker started for result, a
 * confirm dialog in onActivityResult, and then transmitBorrow. Event 10029, posted after a
 * transmit or an approval, makes this screen reload through onEvent.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.GoodsInfoAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsInfo;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.PurchaseApproverBean;
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//采购退货单详情的Fragment
public class PurchaseReturnGoodsDetailFragment extends BaseVfourFragment {
  @BindView(R.id.iv_title_back)
  ImageView ivTitleBack;
  @BindView(R.id.title_tv_title)
  TextView titleTvTitle;
  @BindView(R.id.tv_num)
  TextView tvNum;
  @BindView(R.id.tv_purchase_number)
  TextView tvPurchaseNumber;
  @BindView(R.id.tv_return_date)
  TextView tvReturnDate;
  @BindView(R.id.tv_store)
  TextView tvStore;
  @BindView(R.id.tv_out_date)
  TextView tvOutDate;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.rv_goods_info)
  RecyclerView rvGoodsInfo;
  @BindView(R.id.tv_sum_money)
  TextView tvSumMoney;
  @BindView(R.id.rv_approval_person)
  RecyclerView rvApprovalPerson;
  @BindView(R.id.rv_record)
  RecyclerView rvRecord;
  @BindView(R.id.rf)
  TwinklingRefreshLayout mRf;
  @BindView(R.id.ll_add)
  LinearLayout llAdd;
  @BindView(R.id.tv_edit)
  TextView tvEdit;
  private GoodsInfoAdapter mAdapter;
  /**
   * Read from the "purchase_return_id" argument set by getInstance and sent with every request; it
   * stays 0 if the fragment has no arguments.
   */
  private int purchase_return_id;
  private ApprovalPeopleAdapter peopleAdapter;
  private ApprovalRecordAdapter recordAdapter;
  /**
   * Created once in initView and shared by every button, so extras put by an earlier click stay on
   * it for later ones.
   */
  private Intent intent;
  /**
   * The last successfully loaded record; it is null until the first load succeeds, and the edit
   * button passes it on.
   */
  private PurchaseReturnGoodsDetail.DataBean data;
  private MaterialDialog.Builder transmitAppBuilder;
  private MaterialDialog transmitDialog;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_purchase_return_detail;
  }

  @Override
  public void initView(View view) {
    // Paired with the unregister in onDestroyView, so events only reach this fragment while its
    // view exists.
    EventBus.getDefault().register(this);
    titleTvTitle.setText("采购退货单详情");
    intent = new Intent(getActivity(), OneStageNavigationActivity.class);

    Bundle arguments = getArguments();
    if (arguments != null) {
      purchase_return_id = arguments.getInt("purchase_return_id");
    }

    mAdapter = new GoodsInfoAdapter(getActivity());
    rvGoodsInfo.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
    rvGoodsInfo.setAdapter(mAdapter);

    // Approvers are laid out two per row.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, OrientationHelper.VERTICAL, false);
    peopleAdapter = new ApprovalPeopleAdapter(getActivity());
    rvApprovalPerson.setLayoutManager(gridLayoutManager);
    rvApprovalPerson.setAdapter(peopleAdapter);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
    recordAdapter = new ApprovalRecordAdapter(getActivity());
    rvRecord.setLayoutManager(layoutManager);
    rvRecord.setAdapter(recordAdapter);


    ProgressLayout headerView = new ProgressLayout(getActivity());
    mRf.setHeaderView(headerView);
    mRf.setFloatRefresh(true);
    mRf.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        connectNet();
      }

      // The detail has no paging, so a load-more gesture is closed at once.
      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mRf.finishLoadmore();
      }
    });
    // First load; later loads come from pull-to-refresh or event 10029.
    connectNet();
  }

  @OnClick({R.id.iv_title_back, R.id.tv_edit, R.id.tv_pass, R.id.tv_reject, R.id.tv_transmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_title_back:
        getActivity().finish();
        break;
      case R.id.tv_edit:
        // Type 214 opens the edit screen with the enterprise id and the loaded record.
        intent.putExtra("type", 214);
        intent.putExtra("enterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("enity", data);
        getActivity().startActivity(intent);
        break;
      case R.id.tv_pass:
        // Pass and reject both open type 225 with this record's id and differ only in status: 2
        // for pass, 1 for reject.
        intent.putExtra("type", 225);
        intent.putExtra("id", purchase_return_id);
        intent.putExtra("status", 2);
        getActivity().startActivity(intent);
        break;
      case R.id.tv_reject:
        intent.putExtra("type", 225);
        intent.putExtra("id", purchase_return_id);
        intent.putExtra("status", 1);
        getActivity().startActivity(intent);
        break;
      case R.id.tv_transmit:
        // Type 40 opens an employee picker; its answer returns through onActivityResult with
        // request code 18.
        intent.putExtra("type", 40);
        startActivityForResult(intent, 18);
        break;
    }
  }

  /**
   * Fetches the record for this id and the current employee on an IO thread, and handles the
   * response on the main thread. The disposable is kept in the inherited field.
   */
  private void connectNet() {
    disposable = NetworkRequest.getNetworkApi().getPurchaseReturnGoodsDetaiBean(purchase_return_id, userInfo.getEmployee_id())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<PurchaseReturnGoodsDetail>() {
              @Override
              public void accept(PurchaseReturnGoodsDetail entity) throws Exception {
                // Code 0 means success; any other code shows the server message, when there is
                // one, and leaves the views as they were.
                if (entity.code == 0) {
                  data = entity.data;
                  // Edit is offered only when the status is 1 and the current employee created the
                  // record. For example, status 1 with create_id 7 and employee 7 shows it, while
                  // status 2 hides it.
                  if (data.status == 1 && data.create_id == userInfo.getEmployee_id()) {
                    tvEdit.setVisibility(View.VISIBLE);
                  } else {
                    tvEdit.setVisibility(View.GONE);
                  }
                  tvNum.setText(data.purchase_return_number);
                  tvPurchaseNumber.setText(data.purchase_number);
                  tvReturnDate.setText(data.return_date);
                  tvOutDate.setText(data.out_date);
                  tvStore.setText(data.store_name);
                  tvRemark.setText(data.remarks);
                  // The total is shown with a yuan sign in front, so a sum_money of 120.5 reads
                  // "￥120.5".
                  tvSumMoney.setText("￥" + data.sum_money);
                  List<GoodsInfo> goodsInfoList = data.expense_list;
                  mAdapter.setData(goodsInfoList);
                  mAdapter.notifyDataSetChanged();

                  List<PurchaseApproverBean> appList = data.appList;
                  peopleAdapter.setData(appList);
                  peopleAdapter.notifyDataSetChanged();
                  mRf.finishRefreshing();

                  List<RecordBean> recordList = data.record_list;
                  recordAdapter.setData(recordList);
                  recordAdapter.notifyDataSetChanged();

                  // The server's approver_boolean decides whether the ll_add action bar is shown
                  // to this user.
                  if (data.approver_boolean) {
                    llAdd.setVisibility(View.VISIBLE);
                  } else {
                    llAdd.setVisibility(View.GONE);
                  }

                } else {
                  if (entity.msg != null) {
                    ToastUtil.showToast(entity.msg);
                  }
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                // The refresh indicator is stopped on failure too, so it does not keep spinning.
                ToastUtil.showToast("获取数据失败");
                mRf.finishRefreshing();
              }
            });
  }

  /**
   * The only place the "purchase_return_id" argument is set.
   */
  public static PurchaseReturnGoodsDetailFragment getInstance(int id) {
    PurchaseReturnGoodsDetailFragment fragment = new PurchaseReturnGoodsDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("purchase_return_id", id);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusMsg event) {
    int what = event.what;
    // 10029 is posted after a successful transmit or approval and means the record has changed on
    // the server.
    if (what == 10029) {
      connectNet();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 18 with data is handled; the request code is not checked.
    if (data != null && resultCode == 18) {
      // The picker's employee id, or -1 when the "id" extra is missing.
      final int employee_id = data.getIntExtra("id", -1);
      // Handing the record to yourself is refused before any dialog is shown.
      if (employee_id == userInfo.getEmployee_id()) {
        ToastUtil.showToast("不能转交给自己");
      } else {
        String name = data.getStringExtra("name");
        // Rebuilt for every selection so the text and the target match the chosen employee
        transmitAppBuilder = new MaterialDialog.Builder(getContext())
                .title("转交提示")
                .titleColor(Color.parseColor("#000000"))
                .content("确定转交给" + name + "?")
                .negativeText("取消")
                .positiveText("确定")
                .contentColor(Color.parseColor("#000000"))
                .positiveColor(Color.parseColor("#169AFF"))
                .titleGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.START)
                .negativeColor(Color.parseColor("#999999"));
        transmitDialog = transmitAppBuilder.build();
        transmitAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // Only the positive button starts the transfer; cancel just closes the dialog.
            if (which == DialogAction.POSITIVE) {
              transmitBorrow(employee_id);
            }
          }
        });
        transmitDialog.show();
      }
    }
  }

  private void transmitBorrow(int id) {
    // Sends the current employee, this record and the chosen employee. On success the action bar
    // is hidden and 10029 is posted, which also reloads this screen.
    disposable = NetworkRequest.getNetworkApi().purchaseReturnGoodsTransmit(userInfo.getEmployee_id(), purchase_return_id, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<NoDataResult>() {
              @Override
              public void accept(NoDataResult result) throws Exception {
                if (result.code == 0) {
                  ToastUtil.showToast("转交成功");
                  llAdd.setVisibility(View.GONE);
                  EventBus.getDefault().post(new EventBusMsg(10029, null));
                }
              }
            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                ToastUtil.showToast("转交失败");
              }
            });
  }

}
