/*
 * Lists incoming-stock records for one enterprise and store, page by page, with two drop-down
 * filters for type and status. All request parameters live in mMap. Filters and paging update mMap
 * and then call connetNet, whose response either replaces or extends listRv depending on isClear;
 * the result goes to StoreInAdapter together with mFlag. Pull-to-refresh reloads page 1, load-more
 * fetches the next page up to totalPage, and a failed load-more rolls the page counter back. Each
 * filter popup turns its arrow icon when shown and again when dismissed.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreInAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.InStoreListBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreInRecordFragment extends BaseVfourFragment implements View.OnClickListener {


    @BindView(R.id.rv_storeIn_record_fragment)
    RecyclerView mRv;
    @BindView(R.id.rf_storeIn_record_fragment)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.rl_type_StoreInRecord)
    RelativeLayout mRlType;
    @BindView(R.id.rl_status_StoreInRecord)
    RelativeLayout mRlStatus;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_type_StoreInRecord)
    ImageView mIvType;
    @BindView(R.id.iv_status_StoreInRecord)
    ImageView mIvStatus;
    @BindView(R.id.tv_type_StoreInRecord)
    TextView mTvType;
    @BindView(R.id.tv_status_StoreInRecord)
    TextView mTvStatus;
    /**
     * When true, the next successful response replaces listRv. Only onLoadMore sets it to false,
     * and every response or failure sets it back to true. It starts false, which is harmless for
     * the first load because listRv is still empty.
     */
    private boolean isClear;
    private MyPopupWindow windowType;
    private MyPopupWindow windowStatus;
    /**
     * Sent whole on every request: enterprise_id, store_id, status, type and page.
     */
    private Map<String, Object> mMap;
    private List<String> listType;
    private List<String> listStatus;
    private int page = 1;
    /**
     * Taken from each successful response; starting at 1 means load-more stops at once until a
     * response reports more pages.
     */
    private int totalPage = 1;
    private List<InStoreListBean.DataBean.ListBean> listRv;
    private StoreInAdapter mAdapter;
    /**
     * 1 for the purchase type, 2 for the sales-return type; handed to the adapter with each
     * result.
     */
    private int mFlag;
    private int enterprise_id;
    private int store_id;

    /**
     * Writes the current page into mMap just before each request, so filter changes and page moves
     * take effect together.
     */
    private void connetNet() {
        mMap.put("page", page);
        disposable = NetworkRequest.getNetworkApi().inStoreList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InStoreListBean>() {
                    @Override
                    public void accept(InStoreListBean inStoreListBean) throws Exception {
                        if (inStoreListBean.code == 0) {
                            totalPage = inStoreListBean.data.totalPage;
                            List<InStoreListBean.DataBean.ListBean> list = inStoreListBean.data.list;
                            // Example: after a load-more to page 2, isClear is false, so page 2's
                            // items are appended to page 1's. A later refresh resets page to 1
                            // while isClear is true, so the list is replaced.
                            if (isClear) {
                                listRv.clear();
                            }
                            isClear = true;
                            listRv.addAll(list);
                            mAdapter.setFlag(mFlag);
                            mAdapter.setList(listRv);
                            mAdapter.notifyDataSetChanged();
                            // Both finish calls stop whichever indicator is running, since this
                            // one handler serves refresh, load-more and filter reloads.
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                        } else {
                            if (inStoreListBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), inStoreListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            // A server-side error is treated like a failed request, so paging
                            // state is restored the same way.
                            restoreLoadState();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        restoreLoadState();
                    }
                });
    }

    /**
     * Reverses the page++ of a failed load-more. This happens only when isClear is false, meaning
     * a load-more was in flight, and page is above 1. Example: loading page 3 fails, page goes
     * back to 2, and the next load-more asks for page 3 again. A failed refresh or filter request
     * leaves page at 1.
     */
    private void restoreLoadState() {
        if (!isClear && page > 1) {
            page--;
        }
        isClear = true;
        mRf.finishLoadmore();
        mRf.finishRefreshing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in_record;
    }


    @Override
    public void initView(View view) {
        mRlType.setOnClickListener(this);
        mRlStatus.setOnClickListener(this);
        mMap = new HashMap<>();

        listType = new ArrayList<>();
        listType.add("采购");
        listType.add("销售退货");

        listStatus = new ArrayList<>();
        listStatus.add("待入库");
        listStatus.add("已入库");

        mAdapter = new StoreInAdapter(getActivity());
        listRv = new ArrayList<>();

        Bundle arguments = getArguments();
        if (arguments != null) {
            enterprise_id = arguments.getInt("enterprise_id");
            store_id = arguments.getInt("store_id");
        }
        // Initial filter: status 4, the value the status popup also sends for its second option,
        // and the purchase type label, with mFlag 1 to match.
        mMap.put("enterprise_id", enterprise_id);
        mMap.put("store_id", store_id);
        mMap.put("status", 4);
        mMap.put("type", "采购");
        mFlag = 1;

        MyUtils.setRV(mRv, mRf, mAdapter, getActivity());
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // isClear is already true after the previous response, so the page-1 result
                // replaces the list.
                page = 1;
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops at the last page reported by the server and ends the load indicator
                // without a request.
                if (page >= totalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRf.finishLoadmore();
                    return;
                }

                // Marks the next response for appending; restoreLoadState uses the same flag to
                // undo page++ if the request fails.
                isClear = false;
                page++;
                connetNet();

            }
        });
        connetNet();
    }

    /**
     * Builds a popup listing the given options, shown below v. flag 1 selects the type filter and
     * flag 2 the status filter. A choice resets page to 1 and reloads; because isClear is true
     * once any request has finished, the result replaces the list.
     */
    private void showWindow(MyPopupWindow window, final View v, final List<String> list, final int flag, final ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), v, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int index) {
                    page = 1;
                    if (flag == 1) {
                        // The type is sent to the server as the chosen label text, while mFlag
                        // separately records which label it was for the adapter.
                        mMap.put("type", list.get(index));
                        mTvType.setText(list.get(index));
                        if ("采购".equals(list.get(index))) {
                            mFlag = 1;
                        } else if ("销售退货".equals(list.get(index))) {
                            mFlag = 2;
                        }
                    } else if (flag == 2) {
                        // The two status labels map to the numeric values 2 and 4 sent in the
                        // request, and the chosen label is copied to mTvStatus.
                        if ("待入库".equals(list.get(index))) {
                            mMap.put("status", 2);
                            mTvStatus.setText("待入库");
                        } else if ("已入库".equals(list.get(index))) {
                            mMap.put("status", 4);
                            mTvStatus.setText("已入库");
                        }
                    }
                    connetNet();
                }
            });
        }
        window.showAsDropDown(v);
        // Turns the arrow on opening; windowDismiss turns it again on closing. Each turn is 180
        // degrees, so 0 goes to 180 and then to 360, which looks the same as the start.
        rotate(imageView);
        windowDismiss(window, imageView);
    }


    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * rotationBy is relative to the view's current rotation, so repeated calls keep adding 180
     * degrees over 100 ms each.
     */
    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    /**
     * The argument keys must match the ones initView reads; a missing key reads back as 0.
     */
    public static StoreInRecordFragment getInstance(int enterprise_id, int store_id) {
        StoreInRecordFragment fragment = new StoreInRecordFragment();
        Bundle args = new Bundle();
        args.putInt("enterprise_id", enterprise_id);
        args.putInt("store_id", store_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rl_type_StoreInRecord) {
            // Both popups are anchored to the divider line mLine rather than to the tapped row.
            showWindow(windowType, mLine, listType, 1, mIvType);
        } else if (i == R.id.rl_status_StoreInRecord) {
            showWindow(windowStatus, mLine, listStatus, 2, mIvStatus);
        }
    }
}
