/*
 * Shows a paged purchase-order list from the network API and lets the user filter it by audit
 * status, time range, end date, store and search text. initView reads the fragment arguments and
 * userInfo, sets up the adapter, the pull-to-refresh layout and the search watcher, and then loads
 * page 1. Every filter change writes shared fields (status, start_date, end_date, store_id,
 * mKeyword, mPage) and then calls connectNet, which sends all of them in one request. mIsClear
 * decides whether a response replaces the list or is appended to it. The fragment registers with
 * EventBus in initView and unregisters in onDestroyView, so a reload can also be triggered from
 * outside.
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

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PurchaseAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.config.Constants;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.PurchaseBean;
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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseFragment extends BaseVfourFragment {

	ImageView ivTitleAdd;
	TextView titleTvTitle;
	TextView tvStore;
	EditText etSearchTv;
	ImageView ivClear;
	View line;
	View toolbar;
	ImageView ivStore;
	LinearLayout lLselect;
	ImageView ivAudit;
	TextView tvAudit;
	TwinklingRefreshLayout mRf;
	ImageView ivStartTime;
	TextView startTime;
	TextView endTime;
	/**
	 * showWindow is handed these fields; it builds a new popup when the value passed in is null
	 * and stores it only in its own parameter.
	 */
	private MyPopupWindow auditWindow;
	private MyPopupWindow timeWindow;
	RecyclerView mRv;
	private Intent intent;
	private boolean isTeam;
	private boolean isChoose;
	/**
	 * -1 means no status filter; otherwise it is the position chosen in the audit popup.
	 */
	private int status = -1;
	private int mEnterprise_id;
	/**
	 * create_id stays -1 in this class; store_id is -1 until a store is picked in
	 * onActivityResult.
	 */
	private int create_id = -1;
	private int store_id = -1;
	/**
	 * mPage is 1-based; mTotalPage comes from the last successful response and limits load-more.
	 */
	private int mPage = 1;
	private int mTotalPage = 1;
	private String mKeyword;
	private ArrayList<String> listStatus;
	private List<PurchaseBean.DataBean.ListBean> mList;
	private PurchaseAdapter mAdapter;
	private String teamName;
	private String start_date;
	private String end_date;
	/**
	 * Starts false, but the list is empty then. Load-more sets it to false so the next response is
	 * appended; each successful response sets it back to true so a later refresh or filter change
	 * replaces the list.
	 */
	private boolean mIsClear;

	@Override
	public void initView(View view) {
		// Paired with the unregister in onDestroyView; registering again without that unregister
		// makes EventBus throw.
		EventBus.getDefault().register(this);
		mList = new ArrayList<>();

		intent = new Intent(getActivity(), OneStageNavigationActivity.class);

		// The order matters: the audit popup sends the chosen position as the status code, except
		// the last entry, which means -1 (all). For example, position 2 sends status 2 and
		// position 7 sends -1.
		listStatus = new ArrayList<>();
		listStatus.add("审核中");
		listStatus.add("已拒绝");
		listStatus.add("已通过");
		listStatus.add("入库中");
		listStatus.add("已入库");
		listStatus.add("等待付款");
		listStatus.add("确认收款");
		listStatus.add("全部");

		final Bundle arguments = getArguments();
		// The enterprise id and name always come from userInfo; arguments only set the mode flags,
		// status and dates.
		mEnterprise_id = userInfo.getEnterprise_id();
		teamName = userInfo.getEnterprise_name();
		create_id = -1;
		if (null != arguments) {
			//选择采购单使用的
			isChoose = arguments.getBoolean("isChoose");
			isTeam = arguments.getBoolean("isTeam");
			status = arguments.getInt("status", -1);
			// In choose mode the filter bar is hidden and no date range is taken from the
			// arguments.
			if (isChoose) {
				lLselect.setVisibility(View.GONE);
			} else {
				start_date = arguments.getString("start_date");
				end_date = arguments.getString("end_date");
			}
		} else {
			if (null != userInfo) {
				mEnterprise_id = userInfo.getEnterprise_id();
				teamName = userInfo.getTeam_name();
			}
		}
		//传递进来的是外层 则不显示
		if (isTeam) {
			toolbar.setVisibility(View.GONE);
		} else {
			if (!"-1".equals(userInfo.getTeam_index())) {
				ivTitleAdd.setVisibility(View.VISIBLE);
			}
		}
		titleTvTitle.setText(userInfo.getEnterprise_name() + "采购单");

		final LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		mAdapter = new PurchaseAdapter(getActivity(), isChoose);
		mRv.setAdapter(mAdapter);
		mRv.setLayoutManager(manager);

        ProgressLayout headerView = new ProgressLayout(getActivity());
		mRf.setHeaderView(headerView);
		mRf.setFloatRefresh(true);
		mRf.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// A refresh restarts at page 1; whether the list is replaced depends on mIsClear.
				mPage = 1;
				connectNet();
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				// With mPage 3 and mTotalPage 3 no request is made; the toast is shown and the
				// load-more indicator is stopped.
				if (mPage >= mTotalPage) {
					ToastUtil.showToast("没有更多数据了");
					mRf.finishLoadmore();
					return;
				}
				mIsClear = false;
				mPage++;
				connectNet();
			}
		});

		etSearchTv.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Each text change sends a request with the current text from page 1. The clear
				// icon's visibility is changed only when it no longer matches whether the text is
				// empty.
				mKeyword = charSequence.toString();
				mPage = 1;
				connectNet();
				if (ivClear.getVisibility() == View.VISIBLE) {
					if (TextUtils.isEmpty(charSequence)) {
						ivClear.setVisibility(View.GONE);
					}
				} else {
					if (!TextUtils.isEmpty(charSequence)) {
						ivClear.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		// The extras put after this call are read only later, when onViewClicked launches an
		// activity with this intent.
		connectNet();
		intent.putExtra("mEnterprise_id", mEnterprise_id);
		intent.putExtra("teamName", teamName);
	}

	private void connectNet() {
		// The subscription is kept in disposable, a field the shown code does not declare. The
		// request runs on an IO thread and its result is handled on the main thread, where the
		// views are touched.
		disposable = NetworkRequest.getNetworkApi().getPurchase(mEnterprise_id, create_id, status, store_id,
				mKeyword, mPage, start_date, end_date)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<PurchaseBean>() {
					@Override
					public void accept(PurchaseBean purchaseBean) throws Exception {
						if (purchaseBean.code == 0) {
							mTotalPage = purchaseBean.data.totalPage;
							List<PurchaseBean.DataBean.ListBean> list = purchaseBean.data.list;
							// Replaces the list unless the previous step was a load-more, in which
							// case the new page is appended.
							if (mIsClear) {
								mList.clear();
							}
							mIsClear = true;
							mList.addAll(list);
							mAdapter.setData(mList);
							// Both indicators are stopped because this path serves both refresh
							// and load-more.
							mAdapter.notifyDataSetChanged();
							mRf.finishRefreshing();
							mRf.finishLoadmore();
						} else {
							if (purchaseBean.msg != null) {
								ToastUtil.showToast(purchaseBean.msg);
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// A failure leaves the list, mPage and mIsClear as they were.
						ToastUtil.showToast("获取数据失败");
						mRf.finishRefreshing();
						mRf.finishLoadmore();
					}
				});
	}

	/**
	 * The store picker and the add screen share one intent; "type" is overwritten on each launch,
	 * but an "isCheckStoreId" extra, once set, stays. onActivityResult checks resultCode and not
	 * requestCode, so the launched screen must return 184 or 35.
	 */
	public void onViewClicked(final View view) {
		switch (view.getId()) {
			case R.id.iv_title_back:
				getActivity().finish();
				break;
			case R.id.rl_store:
				intent.putExtra("type", 56);
				intent.putExtra("isCheckStoreId", true);
				startActivityForResult(intent, 184);
				break;
			case R.id.iv_clear_text:
				etSearchTv.setText("");
				break;
			case R.id.rl_audit:
				showWindow(auditWindow, line, listStatus, 1, ivAudit);
				break;
			case R.id.rl_start_time:
				showWindow(timeWindow, line, Constants.getTimeSlot(), 2, ivStartTime);
				break;
			case R.id.rl_end_time:
				// The date picker changes only end_date and leaves start_date as it was.
				TimeUtil timeUtil2 = new TimeUtil(getActivity());

				timeUtil2.selectYearMonthDay(new TimeUtil.SelectTime() {
					@Override
					public void getSelectTime(String time) {
						end_date = time;
						endTime.setText(end_date);
						mPage = 1;
						connectNet();
					}

					@Override
					public void dismiss() {

					}
				});
				break;
			case R.id.iv_title_add:
				intent.putExtra("type", 61);
				startActivityForResult(intent, 35);
				break;
		}
	}

	/**
	 * flag 1 fills the audit popup with status names; flag 2 fills the time popup with the slots
	 * from Constants.getTimeSlot.
	 */
	private void showWindow(MyPopupWindow window, View parent, final List<String> list, final int flag, ImageView ivArrow) {
		if (null == window) {
			window = new MyPopupWindow(getActivity(), parent, list,
					new MyPopupWindow.ChooseItemListener1() {
						@Override
						public void choosedItem(int position) {
							mPage = 1;
							final String m;
							if (flag == 1) {
								if (position == list.size() - 1) {
									status = -1;
								} else {
									status = position;
								}
								tvAudit.setText(listStatus.get(position));
								connectNet();
							} else if (flag == 2) {
								// 0 clears both dates, 1 is today, 2 is this calendar week, 3 is
								// this month and 4 is this year. Any other position keeps the
								// dates but still relabels and reloads.
								if (position == 0) {
									start_date = "";
									end_date = "";
								} else if (position == 1) {
									start_date = Constants.getToday();
									end_date = Constants.getToday();
								} else if (position == 2) {
									int weekOfYear = Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
									start_date = MyUtils.getStartDayOfWeekNo(weekOfYear);
									end_date = MyUtils.getEndDayOfWeekNo(weekOfYear);
								} else if (position == 3) {
									// The month is padded to two digits; with month 3 the range
									// runs from year-03-01 to year-03 and the month's last day.
									if (BaseApplication.mMonth < 10) {
										m = "0" + BaseApplication.mMonth;
									} else {
										m = BaseApplication.mMonth + "";
									}
									start_date = BaseApplication.mThisYear + "-" + m + "-01";
									end_date = BaseApplication.mThisYear + "-" + m + "-" + Constants.getMonthLastDay();
								} else if (position == 4) {
									start_date = BaseApplication.mThisYear + "-01-01";
									end_date = BaseApplication.mThisYear + "-12-31";
								}
								startTime.setText(Constants.getTimeSlot().get(position));
								connectNet();
							}
						}
					});
		}
		// The arrow turns when the popup opens, and the dismiss listener turns it back.
		window.showAsDropDown(parent);
		rotate(ivArrow);
		windowDismiss(window, ivArrow);
	}

	private void rotate(ImageView ivArrow) {
		// rotationBy is relative, so an open followed by a dismiss adds up to 360 degrees and
		// returns the arrow to where it started.
		ViewCompat.animate(ivArrow).rotationBy(180.0F).setDuration(100).start();
	}

	private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				rotate(imageView);
			}
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_purchase;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent is ignored whatever the result code.
		if (data != null) {
			if (resultCode == 184) {
				// The local store_id hides the field; a missing extra gives 0, which is then
				// written to the field.
				int store_id = data.getIntExtra("store_id", 0);
				String store_name = data.getStringExtra("store_name");
				tvStore.setText(store_name);
				this.store_id = store_id;
				mPage = 1;
				connectNet();
			} else if (resultCode == 35) {
				// add success
				mPage = 1;
				connectNet();
			}
		}
	}

	public static PurchaseFragment getInstance(int mEnterprise_id, String teamName, boolean isChoose,
			int status, boolean isTeam, String start_date, String end_date) {
		PurchaseFragment fragmentVfour = new PurchaseFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("mEnterprise_id", mEnterprise_id);
		bundle.putInt("status", status);
		bundle.putString("teamName", teamName);
		bundle.putString("start_date", start_date);
		bundle.putString("end_date", end_date);
		bundle.putBoolean("isChoose", isChoose);
		bundle.putBoolean("isTeam", isTeam);
		fragmentVfour.setArguments(bundle);
		return fragmentVfour;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBusMsg msgEvent) {
		int what = msgEvent.what;
		// Only message 10021 reloads page 1; the MAIN thread mode delivers it on the main thread,
		// where views may be updated.
		if (what == 10021) {
			mPage = 1;
			connectNet();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}
}
