package com.fentebex.customermanagement.module.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalBaoXiaoDetailAdapter;
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter;
import com.fentebex.customermanagement.adapter.ImageAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.AppprovalDetailBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.ApprovalTransmitPresent;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one reimbursement payment: the record list, line items, photos, status seal,
 * and the approve, refuse, transfer, edit and pay actions.
 */
public class ApprovalBaoXiaoDetailFragment extends BaseVfourFragment implements ApprovalTransmitPresent.TransmitSuccess {

  ImageView ivTitleBack;
  RecyclerView rvRecord;
  RecyclerView rvBaoxiaoDetail;
  TextView tvApproveNum;
  TextView tvApproveName;
  ImageView ivHead;
  ImageView ivSeal;
  TextView tvApproveState;
  TextView tvBeloneDepart;
  TextView tvCreateTime;
  TextView tvBaoxiaoMoney;
  LinearLayout llAdd;
  RecyclerView rvImg;
  TextView titleTvTitle;
  TextView tvEdit;
  TextView tvPay;

  private ApprovalRecordAdapter recordAdapter;
  private ApprovalBaoXiaoDetailAdapter baoXiaoAdapter;
  private ImageAdapter imgAdapter;

  private List<ImageBean> images_list;
  private AppprovalDetailBean.DataBean data;
  private int payment_id;
  private int employee_id;
  private Intent intent;
  private ApprovalTransmitPresent present;
  private int check_employee_id;
  private double rest;

  @Override
  public void initView(View view) {
    // Registered here and unregistered in onDestroyView. Keep the two paired so a destroyed view
    // receives no events.
    EventBus.getDefault().register(this);
    // The dialog shown here is cancelled by connectNet's success or error handler.
    watingDialog = build.show();
    images_list = new ArrayList<>();
    present = new ApprovalTransmitPresent();
    present.setOnTransmitSuccessListenner(this);
    Bundle bundle = getArguments();
    if (bundle != null) {
      payment_id = bundle.getInt("payment_id");
    }
    // userInfo must be set before this view is built.
    employee_id = userInfo.getEmployee_id();
    // One Intent is shared by every button, so extras put by an earlier click stay on it. Each
    // case overwrites type.
    intent = new Intent(getActivity(), OneStageNavigationActivity.class);

    LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recordAdapter = new ApprovalRecordAdapter(getActivity());
    rvRecord.setLayoutManager(lm);
    rvRecord.setAdapter(recordAdapter);

    LinearLayoutManager lm0 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    baoXiaoAdapter = new ApprovalBaoXiaoDetailAdapter(getActivity());
    rvBaoxiaoDetail.setLayoutManager(lm0);
    rvBaoxiaoDetail.setAdapter(baoXiaoAdapter);

    GridLayoutManager manager = new GridLayoutManager(getContext(), 3,
      LinearLayoutManager.VERTICAL, false);
    imgAdapter = new ImageAdapter(getActivity(), images_list);
    RvItemDecoration decoration = new RvItemDecoration(ScreenUtil.dip2px(getContext(), 15), 0, 0, ScreenUtil.dip2px(getContext(), 3));
    rvImg.addItemDecoration(decoration);
    rvImg.setLayoutManager(manager);
    rvImg.setAdapter(imgAdapter);
    connectNet();
  }

  /**
   * Loads the payment detail. It is called on open, after the refuse or accept screen returns,
   * after a transfer, and on event 10017.
   */
  private void connectNet() {
    disposable = NetworkRequest.getNetworkApi()
      .getApprovalDetailBean(employee_id, payment_id)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<AppprovalDetailBean>() {
        @Override
        public void accept(AppprovalDetailBean appprovalDetailBean) throws Exception {
          if (appprovalDetailBean.code == 0) {
            data = appprovalDetailBean.data;
            // The action bar (llAdd) is shown only when the server says the current user may
            // approve.
            if (data.approver_boolean) {
              llAdd.setVisibility(View.VISIBLE);
            } else {
              llAdd.setVisibility(View.GONE);
            }
            // Pay is offered only while pay_status is 2 (agreed).
            if (data.pay_status == 2) {
              tvPay.setVisibility(View.VISIBLE);
            } else {
              tvPay.setVisibility(View.GONE);
            }
            List<RecordBean> record_list = data.record_list;
            recordAdapter.setData(record_list);
            recordAdapter.notifyDataSetChanged();

            images_list = data.images_list;
            imgAdapter.setData(images_list);
            // Edit is hidden unless pay_status is 1 (refused). Nothing here makes it visible
            // again, so it depends on the layout default.
            if (data.pay_status != 1) {
              tvEdit.setVisibility(View.GONE);
            }
            // pay_status values are 0 pending, 1 refused, 2 agreed and 3 paid out, and 2 and 3
            // share the same seal. Other values leave the text and seal unchanged.
            switch (data.pay_status) {
              case 0:
                tvApproveState.setText("待审批");
                GlideApp.with(getContext()).load(R.drawable.jinxingz)
                .into(ivSeal);
                break;
              case 1:
                tvApproveState.setText("被拒绝");
                GlideApp.with(getContext()).load(R.drawable.yiquxia).into(ivSeal);
                break;
              case 2:
                tvApproveState.setText("已同意");
                GlideApp.with(getContext()).load(R.drawable.yiwc).into(ivSeal);
                break;
              case 3:
                tvApproveState.setText("已放款");
                GlideApp.with(getContext()).load(R.drawable.yiwc).into(ivSeal);
                break;
              default:
                break;
            }
            if (watingDialog.isShowing()) {
              watingDialog.cancel();
            }
          } else {
            if (appprovalDetailBean.data != null) ToastUtil.showToast(appprovalDetailBean.msg);
          }
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          if (watingDialog.isShowing()) {
            watingDialog.cancel();
          }
          ToastUtil.showToast("获取数据失败");
        }
      });
  }

  public static ApprovalBaoXiaoDetailFragment getInstance(int payment_id) {
    ApprovalBaoXiaoDetailFragment fragment = new ApprovalBaoXiaoDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("payment_id", payment_id);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_pay:
        intent.putExtra("payment_id", payment_id);
        intent.putExtra("rest", rest);
        intent.putExtra("type", 202);
        getActivity().startActivity(intent);
        break;
      case R.id.tv_approve:
        intent.putExtra("type", 40);
        startActivityForResult(intent, 18);
        break;
      case R.id.iv_title_back:
        getActivity().finish();
        break;
      case R.id.tv_edit:
        intent.putExtra("type", 52);
        intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
        intent.putExtra("enity", data);
        startActivity(intent);
        break;
      case R.id.tv_refuse:
        intent.putExtra("type", 164);
        intent.putExtra("payment_id", payment_id);
        intent.putExtra("status", 1);
        startActivityForResult(intent, 164);
        break;
      case R.id.tv_accept:
        intent.putExtra("type", 164);
        intent.putExtra("payment_id", payment_id);
        intent.putExtra("status", 2);
        startActivityForResult(intent, 164);
        break;
      default:
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 164 is the refuse or accept screen. The detail is reloaded whatever result it
    // returns, including a plain back press.
    if (requestCode == 164) {
      connectNet();
    } else if (resultCode == 18) {
      check_employee_id = data.getIntExtra("id", -1);
      // A transfer to the current user is refused before any dialog appears.
      if (check_employee_id==employee_id){
        ToastUtil.showToast("自己不能转交给自己，请重新选择");
      }else {
        comfirtWindow("转交",
          "确认转交给 " + data.getStringExtra("name") + " ?");
      }
    }
  }

  private void comfirtWindow(String title, String content) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setIcon(R.mipmap.ic_launcher_round);
    builder.setTitle(title);
    builder.setMessage(content);
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // On success, the waiting dialog shown next is cancelled by the reload in
        // transmitSuccessListenner.
        present.transmitApproval(employee_id, payment_id, check_employee_id);
        watingDialog.show();
      }
    });
    builder.setNegativeButton("取消", null);
    builder.create().show();
  }

  @Override
  public void transmitSuccessListenner() {
    connectNet();
    // Hide the actions at once, before the reload, since the approval has been handed on.
    llAdd.setVisibility(View.GONE);
    // This fragment is itself subscribed to 10017, so the post also triggers a second connectNet
    // here besides the one above.
    EventBusMsg msg = new EventBusMsg(10017, null);
    EventBus.getDefault().post(msg);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread because the handler touches views through connectNet.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusMsg msg) {
    if (msg.what == 10017) {
      connectNet();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_approval_bao_xiao_detail;
  }
}
