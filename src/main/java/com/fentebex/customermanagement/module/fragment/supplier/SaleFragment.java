/*
 * Shows a paged list of sales orders loaded from getSaleList and filtered by status, store, date
 * range, keyword and employee, with pull-to-refresh and load-more. initView reads the filters from
 * the fragment arguments or from userInfo, sets up the list, the refresh layout and the search
 * box, and then loads the first page. Every filter change resets mPage to 1 and calls connectNet,
 * which reads all filter fields at request time and either replaces or appends to mList depending
 * on mIsClear. Results from the add and store-picker screens, as well as EventBus messages, also
 * trigger reloads. onDestroyView disposes pending requests and unregisters from EventBus.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SaleAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleFragment extends BaseVfourFragment {
  @BindView(R.id.tv_left)
  TextView startTime;
  @BindView(R.id.tv_store)
  TextView tvStore;
  @BindView(R.id.iv_store)
  ImageView ivStore;
  @BindView(R.id.tv_audit)
  TextView tvAudit;
  @BindView(R.id.iv_audit)
  ImageView ivAudit;
  @BindView(R.id.et_search_tv)
  EditText etSearchTv;
  @BindView(R.id.iv_clear)
  ImageView ivClear;
  @BindView(R.id.tv_end_time)
  TextView endTime;

  @BindView(R.id.iv_left)
  ImageView ivStartTime;
  @BindView(R.id.title_tv_title)
  TextView titleTvTitle;
  @BindView(R.id.lineJinDuActivity)
  View line;
  @BindView(R.id.rv)
  RecyclerView mRv;
  @BindView(R.id.ll_select)
  LinearLayout llSelect;
  @BindView(R.id.rf)
  TwinklingRefreshLayout mRf;
  @BindView(R.id.iv_title_add)
  ImageView ivTitleAdd;
  @BindView(R.id.toolbar_bottomLineJinDuActivity)
  View toolbar;

  private Intent intent;
  /**
   * False only while a load-more request is pending; connectNet sets it back to true after each
   * response, so the next successful response replaces the list rather than appending. It starts
   * out false.
   */
  private boolean mIsClear;
  /**
   * One-based page sent to the server; mTotalPage is updated from each successful response and
   * bounds load-more.
   */
  private int mPage = 1;
  private int mTotalPage = 1;
  private String mKeyword;
  private MyPopupWindow auditWindow;
  private MyPopupWindow timeWindow;
  private int mEnterprise_id;
  private SaleAdapter mAdapter;
  private final CompositeDisposable mDisposables = new CompositeDisposable();
  /**
   * Status labels; a label's index is the status value sent, except the last one, which sends -1.
   */
  private ArrayList<String> listStatus;
  private List<SaleListBean.DataBean.ListBean> mList;
  /**
   * -1 is the value sent while no status or store filter has been chosen.
   */
  private int status = -1;
  private String start_date;
  private String end_date;
  private int store_id = -1;
  private String teamName;
  private boolean isChoose;
  /**
   * Set in initView to -1 for power type 1 and to the user's own employee id otherwise.
   */
  private int employee_id;
  private boolean isTeam;

  @Override
  public void initView(View view) {
    // Registered here and unregistered in onDestroyView, so each created view registers once.
    EventBus.getDefault().register(this);
    ivTitleAdd.setVisibility(View.VISIBLE);
    mList = new ArrayList<>();
    intent = new Intent(getActivity(),OneStageNavigationActivity.class);
    listStatus = new ArrayList<>();
    listStatus.add("审核中");
    listStatus.add("已拒绝");
    listStatus.add("已通过");
    listStatus.add("出库中");
    listStatus.add("出库完成");
    listStatus.add("收款中");
    listStatus.add("收款完成");
    listStatus.add("全部");
    Bundle arguments = getArguments();
    // userInfo supplies the default, which arguments then override; getInt returns 0 when the key
    // is absent.
    mEnterprise_id = userInfo.getEnterprise_id();
    if (arguments != null) {
      mEnterprise_id = arguments.getInt("mEnterprise_id");
      teamName = arguments.getString("teamName");
      isChoose = arguments.getBoolean("isChoose");
      isTeam = arguments.getBoolean("isTeam");
      // In choose mode the status passed in is fixed and the filter bar is hidden, so it cannot be
      // changed.
      if(isChoose){
        status = arguments.getInt("status");
        llSelect.setVisibility(View.GONE);
      }
    } else {
      if(userInfo != null) {
        mEnterprise_id = userInfo.getEnterprise_id();
        teamName = userInfo.getTeam_name();
      }
    }
    if(TextUtils.isEmpty(teamName)){
      teamName =  userInfo.getTeam_name();
    }
    if (isTeam) {
      toolbar.setVisibility(View.GONE);
    }
    if (userInfo.getPower_type() == 1) {
      //非个人权限，查看全部
      employee_id = -1;
    } else {
      employee_id = userInfo.getEmployee_id();
    }

    titleTvTitle.setText(userInfo.getEmployee_name() + "销售单");
    LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mAdapter = new SaleAdapter(getActivity(),isChoose);
    mRv.setAdapter(mAdapter);
    mRv.setLayoutManager(layout);
    ProgressLayout headerView = new ProgressLayout(getActivity());
    mRf.setHeaderView(headerView);
    mRf.setFloatRefresh(true);
    mRf.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh only resets the page; it counts on mIsClear being true from the last response so
        // that the result replaces the list.
        mPage = 1;
        connectNet();
      }

      @Override
      public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // For example, with mPage 3 and mTotalPage 3 it only shows a toast and stops the spinner;
        // with mPage 2 it sets mIsClear to false, moves to page 3 and appends.
        if (mPage >= mTotalPage) {
          ToastUtil.showToast("没有更多数据了");
          mRf.finishLoadmore();
        } else {
          mIsClear = false;
          mPage++;
          connectNet();
        }
      }
    });

    etSearchTv.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every text change, including the clear button setting empty text, reloads page 1 with
        // the new keyword.
        mKeyword = s.toString();
        mPage = 1;
        connectNet();
        //显示/隐藏清除的图标
        if (ivClear.getVisibility() == View.VISIBLE) {
          if (TextUtils.isEmpty(s)) {
            ivClear.setVisibility(View.GONE);
          }
        } else {
          if (!TextUtils.isEmpty(s)) {
            ivClear.setVisibility(View.VISIBLE);
          }
        }
      }


      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

      }

      @Override
      public void afterTextChanged(Editable s) {

      }


    });
    connectNet();

  }

  private void connectNet() {
    // The disposable field comes from the base class; adding it to mDisposables lets onDestroyView
    // cancel every request still pending.
    disposable = NetworkRequest.getNetworkApi()
      .getSaleList(mEnterprise_id, status, store_id, mPage, mKeyword, employee_id, start_date, end_date)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<SaleListBean>() {
        @Override
        public void accept(final SaleListBean saleListBean) throws Exception {
          if (saleListBean.code == 0) {
            mTotalPage = saleListBean.data.totalPage;
            List<SaleListBean.DataBean.ListBean> data = saleListBean.data.list;
            // After a load-more (mIsClear false) new rows are appended; otherwise the list is
            // replaced. Resetting the flag afterwards makes replace the default again.
            if(mIsClear)
            mList.clear();
            mIsClear = true;
            mList.addAll(data);
            mAdapter.setData(mList);
            mAdapter.notifyDataSetChanged();
          } else {
            // A failed load-more moves mPage back so a retry asks for the same page; for example,
            // a failure on page 3 leaves mPage at 2.
            if (!mIsClear) {
              mPage--;
              mIsClear = true;
            }
            if (saleListBean.msg != null) {
              ToastUtil.showToast(saleListBean.msg);
            }
          }
          // Both calls run because either spinner may be active, depending on which gesture
          // started the request.
          mRf.finishRefreshing();
          mRf.finishLoadmore();
        }
      }, new Consumer<Throwable>() {

        @Override
        public void accept(final Throwable throwable) throws Exception {
          ToastUtil.showToast("获取数据失败");
          if (!mIsClear) {
            mPage--;
            mIsClear = true;
          }
          mRf.finishRefreshing();
          mRf.finishLoadmore();

        }
      });
    mDisposables.add(disposable);
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_sale;
  }

  @OnClick({R.id.iv_clear, R.id.rl_start_time, R.id.iv_title_back, R.id.rl_audit, R.id.rl_store, R.id.iv_title_add, R.id
    .rl_end_time})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_clear:
        etSearchTv.setText("");
        break;
      case R.id.iv_title_add:
        intent.putExtra("type",66);
        intent.putExtra("mEnterprise_id",mEnterprise_id);
        intent.putExtra("teamName",teamName);
        // onActivityResult matches on resultCode, not requestCode, so the screen opened here must
        // return 42 or 184 as its result code.
        startActivityForResult(intent,42);
        break;
      case R.id.rl_store:
        intent.putExtra("type",56);
        intent.putExtra("mEnterprise_id",mEnterprise_id);
        intent.putExtra("teamName",teamName);
        intent.putExtra("isCheckStoreId", true);
        startActivityForResult(intent, 184);
        break;
      case R.id.rl_start_time:
        // flag 2 selects the time-slot handling in showWindow; flag 1 selects the status handling.
        showWindow(timeWindow, line, Constants.getTimeSlot(), 2, ivStartTime);
        break;
      case R.id.rl_audit:
        showWindow(auditWindow, line, listStatus, 1, ivAudit);
        break;
      case R.id.rl_end_time:
        // Picking an end date sets only end_date and keeps whatever start_date the time-slot
        // window set.
        new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {
          @Override
          public void getSelectTime(final String selectTime) {
            end_date = selectTime;
            endTime.setText(end_date);
            mPage = 1;
            connectNet();
          }

          @Override
          public void dismiss() {

          }
        });
        break;
      case R.id.iv_title_back:
        getActivity().finish();
        break;
    }
  }

  private void showWindow(MyPopupWindow mWindow, View line, List<String> list, int flag, ImageView iv) {
    // mWindow is a parameter, so creating the popup here does not store it in auditWindow or
    // timeWindow; those fields stay null and every call builds a new window.
    if (mWindow == null) {
      mWindow = new MyPopupWindow(getActivity(), line, list, new MyPopupWindow.ChooseItemListener1() {
        @Override
        public void choosedItem(final int i) {
          mPage = 1;
          if (flag == 1) {
            // With eight labels, choosing index 7 sends -1 (no filter) and choosing index 2 sends
            // status 2.
            if (i == list.size() - 1) {
              status = -1;
            } else {
              status = i;
            }
            tvAudit.setText(listStatus.get(i));
          } else if (flag == 2) {
            startTime.setText(Constants.getTimeSlot().get(i));
            // Time-slot indexes: 0 clears both dates, 1 is today, 2 the current week, 3 the
            // current month and 4 the current year; other indexes keep the previous dates.
            if (i == 0) {
              start_date = "";
              end_date = "";
            } else if (i == 1) {
              start_date = Constants.getToday();
              end_date = Constants.getToday();
            } else if (i == 2) {
              // The week number comes from the default Calendar, so the week's bounds follow the
              // device locale's week rules.
              start_date = MyUtils.getStartDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
              end_date = MyUtils.getEndDayOfWeekNo(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR));
            } else if (i == 3) {
              String month = "";
              // Pads the month to two digits; for example, mMonth 3 gives "03" and a start_date of
              // mThisYear + "-03-01".
              if (BaseApplication.mMonth < 10) {
                month = "0" + BaseApplication.mMonth;
              } else {
                month = BaseApplication.mMonth + "";
              }
              start_date = BaseApplication.mThisYear + "-" + month + "-" + "01";
              end_date = BaseApplication.mThisYear + "-" + month + "-" + Constants.getMonthLastDay();
            } else if (i == 4) {
              start_date = BaseApplication.mThisYear + "-" + "01" + "-" + "01";
              end_date = BaseApplication.mThisYear + "-" + "12" + "-" + "31";
            }
          }
          connectNet();
        }
      });
    }
    mWindow.showAsDropDown(line);
    // The arrow turns 180 degrees here and another 180 when the popup is dismissed, so it ends
    // where it started.
    rotate(iv);
    windowDismiss(mWindow, iv);
  }

  private void rotate(ImageView iv) {
    ViewCompat.animate(iv).rotationBy(180).setDuration(100).start();
  }

  private void windowDismiss(MyPopupWindow mWindow, final ImageView iv) {
    // Setting the listener replaces any earlier one, so each dismiss rotates the arrow once.
    mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rotate(iv);
      }
    });
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (data != null) {
      // 184 returns a chosen store; a missing store_id extra gives 0, which is then sent as the
      // store filter.
      if (resultCode == 184) {
        int id = data.getIntExtra("store_id", 0);
        String name = data.getStringExtra("store_name");
        tvStore.setText(name);
        store_id = id;
        mPage = 1;
        connectNet();
      } else if (resultCode == 42) {
        mPage = 1;
        connectNet();
      }
    }
  }

  /**
   * Bundle keys must match those initView reads; the status value is only used when isChoose is
   * true.
   */
  public static SaleFragment getInstance(final int enterprise_id, final String teamName ,final boolean isChoose,int status,boolean isTeam) {
    SaleFragment fragment = new SaleFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("mEnterprise_id", enterprise_id);
    bundle.putInt("status",status);
    bundle.putString("teamName",teamName);
    bundle.putBoolean("isChoose",isChoose);
    bundle.putBoolean("isTeam",isTeam);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clear cancels pending requests so their callbacks no longer touch destroyed views, and it
    // leaves the container usable if the view is created again.
    mDisposables.clear();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventBusMsg eventBusMsg){
    // Reloads from page 1 with the current filters when one of these event codes arrives. It
    // runs on the main thread.
    if(eventBusMsg.what == 10025||eventBusMsg.what == 10021 || eventBusMsg.what == 1004){
      mPage = 1;
      connectNet();
    }
  }
}
