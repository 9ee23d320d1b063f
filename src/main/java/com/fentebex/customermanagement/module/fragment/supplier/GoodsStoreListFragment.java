/*
 * Shows one warehouse's goods as a paged, searchable list and either opens an item or, in picker
 * mode, returns the tapped item to the calling activity. initView reads the arguments written by
 * getInstance, wires the adapter, pull-to-refresh, search box and an edit popup, then makes the
 * first request. connectNet is the single loader behind every refresh, page step, search and
 * return from editing. Paging state lives in mPage, mTotalPage and mIsClear, and request
 * parameters build up in mMap, so a keyword set once stays on all later requests. View fields are
 * filled by the matching _ViewBinding class and must be bound before initView runs, since it
 * dereferences them.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.GoodListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.GoodsListContract;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.model.GoodsStoreListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.GoodsListPresent;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 供应商产品仓库列表
 */

public class GoodsStoreListFragment extends BaseVfourFragment implements GoodListAdapter.ClickItem {
    /**
     * Package-private so the binding class can assign it; it is null before binding and again
     * after unbind.
     */
    TwinklingRefreshLayout mRf;
    RecyclerView mRv;
    TextView titleTvTitle;
    View toolbar;
    EditText etSearchTv;
    ImageView ivClear;
    /**
     * One-based page number sent as "page"; load-more raises it and refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page count from the last successful response; starting at 1 means load-more is refused until
     * a response arrives.
     */
    private int mTotalPage = 1;
    private int mEnterprise_id = 0;
    private GoodsListPresent mPresent;
    /**
     * Backing list handed to the adapter through setData; pages are either appended to it or it is
     * cleared and refilled.
     */
    private List<GoodsList2Bean.DataBean.ListBean> mList;
    private GoodListAdapter mAdapter;
    //标记列表是否需要清空
    private boolean mIsClear;
    //搜索关键字
    private String mKeyword;
    private String teamName;
    /**
     * Request parameters kept across calls: page, store_id and enterprise_id are rewritten on each
     * load, while keyword stays until the text changes again.
     */
    private Map<String, Object> mMap;
    private CenterListPopupView mWindowType;


    private String store_name;//仓库名称
    private boolean isCheckGoodsId = false;//是否为商品选择模式
    private ArrayList<Integer> edIds = new ArrayList<>();//已添加的商品id
    //正在编辑的id
    private int mCommodity_id_edit;
    private int store_id;//仓库Id


    @Override
    public void initView(View view) {
        // The presenter's view callbacks are empty; this screen's list changes only through
        // connectNet.
        mPresent = new GoodsListPresent(new GoodsListContract.IView() {
            @Override
            public void updaUi(Object o) {

            }

            @Override
            public void UrlRequestFail() {

            }
        });
        // Default enterprise from the logged-in user; an arguments Bundle overrides it, giving 0
        // if the key is absent.
        mEnterprise_id = userInfo.getEnterprise_id();
        mMap = new HashMap<>();
        // Arguments come from getInstance; the keys read here must match the ones it writes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEnterprise_id = arguments.getInt("mEnterprise_id");
            store_id = arguments.getInt("store_id");
            teamName = arguments.getString("teamName");
            store_name = arguments.getString("store_name");
            isCheckGoodsId = arguments.getBoolean("isCheckGoodsId", false);
            boolean hide_title = arguments.getBoolean("hide_title", false);
            if (hide_title) {
                toolbar.setVisibility(View.GONE);
            }
            // getIntegerArrayList returns null when the key is absent or null was stored, so an
            // empty list is substituted.
            edIds = arguments.getIntegerArrayList("edIds");
            if (edIds == null) {
                edIds = new ArrayList<>();
            }

        }
        // Falls back to the user's own enterprise name when no team name was passed or it was
        // empty.
        if (TextUtils.isEmpty(teamName)) {
            teamName = userInfo.getEnterprise_name();
        }
        mList = new ArrayList<>();
        // A null store_name is concatenated as the text "null" before the suffix.
        titleTvTitle.setText(store_name + "商品列表");
        etSearchTv.setHint("搜索商品名称");
        mAdapter = new GoodListAdapter(this, isCheckGoodsId);
        mAdapter.setOnClickItemListener(this);
        // As a picker the row's "+" hands the goods back with result 36, as the forms read it.
        mAdapter.setOnClickAddGoodsListener(new GoodListAdapter.ClickAddGoods() {
            @Override
            public void clickAddGoodsListener(GoodsList2Bean.DataBean.ListBean itemRootBean) {
                // Copies five fields from the list row into a GoodsStoreListBean row, the type
                // placed in the result Intent under "entity".
                GoodsStoreListBean.DataBean.ListBean entity = new GoodsStoreListBean.DataBean.ListBean();
                entity.store_commodity_id = itemRootBean.store_commodity_id;
                entity.commodity_id = itemRootBean.commodity_id;
                entity.commodity_name = itemRootBean.commodity_name;
                entity.commodity_spec = itemRootBean.commodity_spec;
                entity.sum = itemRootBean.sum;
                getActivity().setResult(36, new Intent().putExtra("entity", entity));
                // Finishing right after setResult delivers the result to the activity that started
                // this one.
                getActivity().finish();
            }
        });
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout mProgressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(mProgressLayout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1; mIsClear is already true after any successful load,
                // so the response replaces the list.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 3 no request is made and only the footer is
                // closed, which must happen here since no response will close it.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                // Clearing the flag makes the next successful response append the new page instead
                // of replacing the list.
                mIsClear = false;
                mPage++;
                connectNet();
            }
        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change starts a new request with the current mMap, so the keyword
                // also rides on later refresh and load-more calls.
                mKeyword = s.toString();
                mMap.put("keyword", mKeyword);
                connectNet();
                // The clear icon is toggled only when the text moves between empty and non-empty.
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
            public void afterTextChanged(Editable s) {

            }
        });
        // Initial load, with no keyword yet in mMap.
        connectNet();
        //点击编辑的弹窗响应
        mWindowType = new XPopup.Builder(getContext()).asCenterList("", new String[]{"删除", "编辑", "取消"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Both actions use mCommodity_id_edit, set by editItemListener just before
                        // the popup is shown; "取消" matches no branch and does nothing further.
                        if ("删除".equals(text)) {
                            mPresent.editList(mCommodity_id_edit);
                        } else if ("编辑".equals(text)) {
                            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                            // Request code 34 is the one onActivityResult checks to reload after
                            // editing.
                            intent.putExtra("type", 307);
                            intent.putExtra("commodity_id", mCommodity_id_edit);
                            startActivityForResult(intent, 34);
                        }
                    }
                });

    }

    //请求数据
    private void connectNet() {
        // These three keys are written on every call, so mMap always carries the current page and
        // store alongside any keyword.
        mMap.put("page", mPage);
        mMap.put("store_id", store_id);
        mMap.put("enterprise_id", userInfo.getEnterprise_id());
        // The request runs on an io thread and the result is handled on the main thread, where
        // views and the list can be touched; the field holds only the newest subscription.
        disposable = NetworkRequest.getNetworkApi().getGoodsStoreList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsList2Bean>() {
                               @Override
                               public void accept(GoodsList2Bean data) throws Exception {
                                   // Code 0 means success; any other code shows the server
                                   // message when one is present and closes the indicators.
                                   if (data.code == 0) {
                                       mTotalPage = data.data.totalPage;
                                       List<GoodsList2Bean.DataBean.ListBean> list = data.data.list;
                                       // Example: a refresh or first load replaces the list, while
                                       // a load-more of 20 rows onto 20 gives 40.
                                       if (mIsClear) {
                                           mList.clear();
                                       }
                                       // Resetting to true means only a load-more, which clears
                                       // the flag beforehand, ever appends.
                                       mIsClear = true;
                                       mList.addAll(list);
                                       // The adapter receives the same list object each time and
                                       // is redrawn in full.
                                       mAdapter.setData(mList);
                                       mAdapter.notifyDataSetChanged();
                                   } else {
                                       if (data.msg != null) ToastUtil.showToast(data.msg);
                                   }
                                   // Both indicators are closed whichever action started the
                                   // request, so neither stays open.
                                   mRf.finishLoadmore();
                                   mRf.finishRefreshing();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showToast("加载数据失败");
                                // A failed load-more is rolled back, for example from page 3 to 2,
                                // and the flag is restored as it is after a success.
                                if (!mIsClear && mPage > 1) {
                                    mPage--;
                                    mIsClear = true;
                                }
                                mRf.finishLoadmore();
                                mRf.finishRefreshing();
                            }
                        });
    }

    /**
     * Click target for the binding class: emptying the text fires the watcher, which reloads with
     * an empty keyword and hides the icon. Clicks on the search field are also routed here but
     * match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 创建实例
     *
     * @param enterprise_id  企业id
     * @param isCheckGoodsId 是否为商品选择模式
     * @param edIds          已添加的商品Ids
     */
    public static GoodsStoreListFragment getInstance(int enterprise_id, String teamName, boolean isCheckGoodsId,
                                                     ArrayList<Integer> edIds, int store_id, String store_name, boolean hide_title) {
        // Packs every parameter into arguments so they survive fragment recreation; initView reads
        // them back under the same keys.
        GoodsStoreListFragment fragment = new GoodsStoreListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("mEnterprise_id", enterprise_id);
        mBundle.putInt("store_id", store_id);
        mBundle.putString("teamName", teamName);
        mBundle.putString("store_name", store_name);
        mBundle.putBoolean("isCheckGoodsId", isCheckGoodsId);
        mBundle.putBoolean("hide_title", hide_title);
        mBundle.putIntegerArrayList("edIds", edIds);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With result data, resultCode 34 reloads from page 1. Without data, request 34 or 307
        // also reloads from page 1.
        if (data != null) {
            //添加新品或编辑列表
            if (resultCode == 34) {
                try {//添加成功或编辑成功或删除成功后重新拉取数据
                    mPage = 1;
                    connectNet();
                } catch (Exception e) {
                }
            }
        } else {
            if (requestCode == 34 || requestCode == 307) {
                mPage = 1;
                connectNet();
            }
        }
    }

    //查看详情
    @Override
    public void clickItemListener(int commodity_id) {
        // Type 310 with the commodity id opens the detail view; it is started without a request
        // code, so returning triggers no reload.
        Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        intent.putExtra("type", 310);
        intent.putExtra("commodity_id", commodity_id);
        startActivity(intent);
    }

    //编辑
    @Override
    public void editItemListener(GoodsList2Bean.DataBean.ListBean listBean) {
        // The id is kept in a field because the shared popup's callback reads it later; the last
        // row tapped is the one deleted or edited.
        mCommodity_id_edit = listBean.commodity_id;
        mWindowType.show();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the binding class looks up, or binding throws.
        return R.layout.fragment_goods_store_list;
    }
}
