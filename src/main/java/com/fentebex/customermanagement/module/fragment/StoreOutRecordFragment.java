/*
 * Shows a paged, pull-to-refresh list of outbound stock records for one enterprise and store,
 * filtered by a type and a status picked from two drop-down popups. All request parameters live in
 * mMap. initView seeds mMap from the arguments and the default filters, and connetNet sends it
 * with the current page and fills listRv through StoreInAdapter. Refresh, load-more and a filter
 * choice each set page (and load-more also isClear) before calling connetNet, and every response
 * or error stops both spinners of the refresh layout.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOutRecordFragment extends BaseVfourFragment implements View.OnClickListener {

    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    RelativeLayout mRlType;
    RelativeLayout mRlStatus;
    View mLine;
    ImageView mIvType;
    ImageView mIvStatus;
    TextView mTvType;
    TextView mTvStatus;

    /**
     * Query sent with every request: enterprise_id and store_id (only when arguments exist), type
     * as the label text itself, status as a numeric code, and page, which connetNet overwrites on
     * each call.
     */
    private Map<String ,Object> mMap;

    private List<String> listType;
    private List<String> listStatus;
    private List<InStoreListBean.DataBean.ListBean> listRv;
    private StoreInAdapter mAdapter;
    private MyPopupWindow windowType;
    private MyPopupWindow windowStatus;
    /**
     * page is the page last requested and totalPage the count from the last good response. Both
     * start at 1, so load-more is refused until a response reports more than one page.
     */
    private int page = 1;
    private int enterprise_id;
    private int store_id;
    /**
     * Flag given to the adapter on each successful load: 4 for the "销售" type, 3 for "采购退货".
     */
    private int mFlag;
    private int totalPage = 1;
    /**
     * Tells a response whether to replace listRv (true) or append to it (false). Only load-more
     * sets it false, and both handlers set it back to true, so refreshes and filter changes
     * replace the list. It starts false, but the first response lands in an empty list anyway.
     */
    private boolean isClear;

    @Override
    public void initView(View view) {
        mRlType.setOnClickListener(this);
        mRlStatus.setOnClickListener(this);
        mTvType.setText("销售");
        mTvStatus.setText("已出库");
        mMap = new HashMap<>();
        listType = new ArrayList<>();
        listType.add("销售");
        listType.add("采购退货");
        listStatus = new ArrayList<>();
        listStatus.add("待出库");
        listStatus.add("已出库");
        mAdapter = new StoreInAdapter(getActivity());
        listRv = new ArrayList<>();
        Bundle arguments = getArguments();
        // Without arguments the ids are left out of mMap rather than sent as 0.
        if (arguments != null){
            enterprise_id = arguments.getInt("enterprise_id");
            store_id = arguments.getInt("store_id");
            mMap.put("enterprise_id",enterprise_id);
            mMap.put("store_id",store_id);
        }
        // Defaults match the header labels set above: the "销售" type with mFlag 4, and status 4
        // shown as "已出库".
        mMap.put("type","销售");
        mMap.put("status",4);//已出库
        mFlag = 4;
        MyUtils.setRV(mRv,mRf,mAdapter,getActivity());
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3 and page 3, no request is sent and only a toast
                // appears. With page 2, page 3 is requested and its rows are appended.
                if (page >= totalPage){
                    Toast.makeText(getActivity(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                    mRf.finishLoadmore();
                }else {
                    isClear = false;
                    page++;
                    connetNet();
                }
            }
        });
        connetNet();

    }

    /**
     * Puts the current page into mMap and subscribes on the io scheduler, delivering on the main
     * thread. The Disposable overwrites the inherited disposable field.
     */
    private void connetNet() {
        mMap.put("page",page);
        disposable = NetworkRequest.getNetworkApi().getOutStoreListBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InStoreListBean>() {
                    @Override
                    public void accept(InStoreListBean bean) throws Exception {
                        // Only code 0 updates totalPage and the list. Any other code just shows
                        // the server message, if present, and leaves page as it was.
                        if (bean.code == 0){

                            totalPage = bean.data.totalPage;

                            List<InStoreListBean.DataBean.ListBean> list = bean.data.list;

                            // Clears first unless this response answers a load-more, then re-arms
                            // isClear for the next request.
                            if (isClear){
                                listRv.clear();
                            }
                            isClear = true;
                            listRv.addAll(list);
                            mAdapter.setFlag(mFlag);
                            mAdapter.setList(listRv);
                            mAdapter.notifyDataSetChanged();
                        }else {
                            if (bean.msg != null){
                                Toast.makeText(BaseApplication.getApplication(),bean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Both spinners are stopped whichever action started the request.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load-more rolls page back so a retry asks for the same page: a
                        // failure on page 3 returns page to 2. A failed refresh keeps page at 1.
                        if (!isClear && page > 1){
                            page--;
                        }
                        isClear = true;
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * Packs the two ids into the arguments Bundle under the keys initView reads back.
     */
    public static StoreOutRecordFragment getInstance(int enterprise_id,int store_id){
        StoreOutRecordFragment fragment = new StoreOutRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("enterprise_id",enterprise_id);
        bundle.putInt("store_id",store_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in_record;
    }

    @Override
    public void onClick(View v) {
        // Flag 1 marks the type list and flag 2 the status list, so the shared chooser callback
        // knows which parameter to change.
        switch (v.getId()){
            case R.id.rl_type_StoreInRecord:
                showWindow(windowType,mLine,listType,1,mIvType);
                break;
            case R.id.rl_status_StoreInRecord:
                showWindow(windowStatus,mLine,listStatus,2,mIvStatus);
                break;
            default:

        }
    }

    /**
     * Builds a MyPopupWindow over list when window is null. The chooser callback writes the pick
     * into mMap, updates the header text, resets page to 1 and reloads.
     */
    private void showWindow(MyPopupWindow window , View view , final List<String> list, final int flag , final ImageView imageView) {
        if (window == null){
            window = new MyPopupWindow(getActivity(), view, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    page = 1;
                    if (flag == 1){
                        mMap.put("type",list.get(position));
                        mTvType.setText(list.get(position));
                        // mFlag follows the type: choosing "采购退货" sets 3, which the adapter
                        // receives on the next successful load.
                        if ("销售".equals(list.get(position))){
                            mFlag = 4;
                        }else if ("采购退货".equals(list.get(position))){
                            mFlag = 3;
                        }
                    }else if (flag == 2){
                        // Status labels map to codes: "待出库" sends 2 and "已出库" sends 4.
                        if ("待出库".equals(list.get(position))){
                            mMap.put("status",2);
                            mTvStatus.setText("待出库");
                        }else if ("已出库".equals(list.get(position))){
                            mMap.put("status",4);
                            mTvStatus.setText("已出库");
                        }
                    }
                    connetNet();
                }
            });
        }

        // The arrow turns on show and again on dismiss, so each open and close leaves it where it
        // started.
        window.showAsDropDown(view);
        rotate(imageView);
        windowDismiss(window,imageView);
    }

    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        // setOnDismissListener replaces any earlier listener, so calling this on every show keeps
        // a single one.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    private void rotate(ImageView imageView) {
        // rotationBy is relative to the current angle, so two 180-degree turns of 100 ms each
        // bring the icon back.
        ViewCompat.animate(imageView)
                .rotationBy(180)
                .setDuration(100)
                .start();
    }

}
