/*
 * Shows a paged, searchable goods list for one enterprise and, in selection mode, lets the user
 * collect goods into mListSelect and hand them back to the calling activity. Every filter change
 * (search text, brand, series, classification) writes into the shared request map mMap, resets the
 * page to 1 and calls GoodsListPresent.doUrlRequest, and the presenter answers through updaUi or
 * UrlRequestFail. The mIsClear flag decides whether a response replaces or extends mList, and it
 * is false only while a load-more request is pending. Results from the add, edit and brand screens
 * arrive in onActivityResult, and an EventBus message with what 10029 also reloads page 1.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.GoodsClassifyListBean;
import com.fentebex.customermanagement.model.GoodsList2Bean;
import com.fentebex.customermanagement.model.GoodsSeriesListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.present.GoodsListPresent;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.GoodsEditWindow;
import com.fentebex.customermanagement.widgets.GoodsSelectedWindow;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表
 */
public class GoodsListFragment extends BaseVfourFragment implements GoodListAdapter.ClickItem, GoodsListContract.IView, GoodListAdapter.ClickAddGoods {

    /**
     * View fields are filled by GoodsListFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    TextView   titleTvTitle;
    ImageView  ivTitleAdd;
    EditText   etSearchTv;
    ImageView  ivClear;
    RecyclerView        mRv;
    TwinklingRefreshLayout mRf;
    /**
     * Confirmation bar, made visible in initView only when the fragment runs in selection mode.
     */
    View view_confirm;
    View line;

    TextView tv_brand_goods_list;
    TextView tv_series_goods_list;
    TextView tv_classification_goods_list;
    TextView tv_select;

    View        toolbar;


    /**
     * mPage is the page last requested, and mTotalPage comes from each response; load-more stops
     * once mPage reaches mTotalPage.
     */
    private int           mPage          = 1;
    private int           mTotalPage     = 1;
    private GoodListAdapter mAdapter;
    /**
     * True means the next response replaces mList. onLoadMore sets it to false so that page is
     * appended, and updaUi and UrlRequestFail set it back to true.
     */
    private boolean       mIsClear;
    private String        mKeyword;
    private Intent        mIntentToAdd;
    private List<GoodsList2Bean.DataBean.ListBean> mList;
    private GoodsListPresent mPresent;
    /**
     * Request parameters sent with every load: page and enterprise_id always, plus commodity_name,
     * supplier_id, series_id and classification_id once the user sets them.
     */
    private HashMap<String, Object> mMap;
    /**
     * 0 means no enterprise was passed in the arguments, so initView falls back to the logged-in
     * user's enterprise.
     */
    private int mEnterprise_id = 0;
    private String teamName;

    private MyPopupWindow mClassifyPopWindow;
    private MyPopupWindow mSeriesPopWindow;
    private List<String> mListClassifyStr = new ArrayList<>();
    private List<GoodsClassifyListBean.DataBean.ListBean> mListClassify = new ArrayList<>();

    private List<String> mListSeriesStr = new ArrayList<>();
    private List<GoodsSeriesListBean.DataBean.ListBean> mListSeries = new ArrayList<>();

    /**
     * Both ids stay 0 until a series or brand is chosen, and supplier_id 0 makes getSeriesList ask
     * the user to pick a brand first.
     */
    private int series_id;
    private int supplier_id;

    private BasePopupView mWindowEdit;
    private CenterListPopupView mWindowType;
    /**
     * Commodity id of the row whose action menu was opened last; the 删除 and 编辑 choices read it.
     */
    private int mCommodity_id_edit;
    private GoodsEditWindow editGoodsAsCustomWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    /**
     * Goods picked in selection mode. It is seeded from the edIds argument, and the edit window's
     * confirm replaces any entry with the same commodity_id.
     */
    private List<GoodsList2Bean.DataBean.ListBean> mListSelect = new ArrayList<>();

    /**
     * Selection-mode flag from the arguments; it controls the confirm bar, the edit popup and the
     * adapter's mode.
     */
    private boolean isCheckGoodsId = false;
    private BasePopupView mBottomWindow;
    GoodsSelectedWindow mGoodsSelectBottomWindow;
    /**
     * Created lazily on first use by the selected-goods window, to update the count 300 ms after a
     * removal.
     */
    private Handler mHandler;

    @Override
    public void initView(View view) {
        // Registration here is paired with unregister in onDestroyView, so onEvent only receives
        // messages while the view exists.
        EventBus.getDefault().register(this);
        mMap = new HashMap<>();
        mPresent = new GoodsListPresent(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEnterprise_id = arguments.getInt("mEnterprise_id");
            teamName = arguments.getString("teamName");
            isCheckGoodsId = arguments.getBoolean("isCheckGoodsId", false);
            // Selection mode needs a non-null edIds list, because addAll is called on it.
            // setWindowEdit only runs here, so mWindowEdit exists only in this mode.
            if (isCheckGoodsId){
                view_confirm.setVisibility(View.VISIBLE);
                List<GoodsList2Bean.DataBean.ListBean> edIds = (List<GoodsList2Bean.DataBean.ListBean>) arguments.getSerializable("edIds");
                mListSelect.addAll(edIds);
                tv_select.setText(mListSelect.size()+"");
                setWindowEdit();
            }
        }
        // Example: getInstance(0, null, ...) leaves mEnterprise_id at 0, so the id and name come
        // from userInfo.
        if (mEnterprise_id==0){
            mEnterprise_id = userInfo.getEnterprise_id();
            teamName = userInfo.getEnterprise_name();
        }
        // An empty team name falls back to the user's enterprise name even when an explicit id was
        // passed.
        if (TextUtils.isEmpty(teamName)){
            teamName = userInfo.getEnterprise_name();
        }
        mList = new ArrayList<>();
        titleTvTitle.setText(teamName+"商品列表");
        etSearchTv.setHint("搜索商品名称");
        mAdapter = new GoodListAdapter(this, isCheckGoodsId);
        mAdapter.setOnClickItemListener(this);
        mAdapter.setOnClickAddGoodsListener(this);
        ivTitleAdd.setVisibility(View.VISIBLE);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1. It does not touch mIsClear and relies on it
                // already being true, so the response replaces mList.
                super.onRefresh(refreshLayout);
                mPage = 1;
                mMap.put("page", mPage);
                mPresent.doUrlRequest();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3 and mPage 3, no request is sent; the toast shows and
                // the load-more indicator is closed by hand.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                // mPage is raised before the request. If it fails, UrlRequestFail lowers it again
                // because mIsClear is false.
                mIsClear = false;
                mPage++;
                mMap.put("page", mPage);
                mPresent.doUrlRequest();
            }
        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a page-1 request. Empty text removes commodity_name so
                // the list is no longer filtered by name.
                mKeyword = s.toString();
                mPage = 1;
                mMap.put("page", mPage);
                if (TextUtils.isEmpty(mKeyword)) {
                    mMap.remove("commodity_name");
                } else {
                    mMap.put("commodity_name", mKeyword);
                }
                mPresent.doUrlRequest();
                // The clear icon is shown only while the field has text, and it is toggled only
                // when that state changes.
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
        // Action menu for one row, dispatched by the item's text; 取消 matches neither branch and
        // just closes the menu.
        mWindowType = new XPopup.Builder(getContext()).asCenterList("",  new String[]{"删除","编辑","取消"},
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        if ("删除".equals(text)){
                            mPresent.editList(mCommodity_id_edit);
                        }else if ("编辑".equals(text)){
                            Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                            intent.putExtra("type", 307);
                            intent.putExtra("commodity_id", mCommodity_id_edit);
                            // Request code 34 makes onActivityResult reload page 1 after editing,
                            // as long as the screen returns an Intent.
                            startActivityForResult(intent, 34);
                        }
                    }

                });


        // The first load uses page 1 and the enterprise id. setMMap is called before the first
        // doUrlRequest so the presenter has the parameters.
        mMap.put("page", mPage);
        mMap.put("enterprise_id", mEnterprise_id);
        mPresent.setMMap(mMap);
        mPresent.doUrlRequest();

        //选择弹窗 确定
        clickComfirm(view);
    }

    /**
     * Builds the edit popup anchored below the toolbar. On confirm, the listener drops any
     * selected entry with the same commodity_id and appends the edited one. Example: [A(5), B(7)]
     * plus an edited A(5) gives [B, A'], and the count stays 2.
     */
    private void setWindowEdit() {
        //修改弹窗
        editGoodsAsCustomWindow = new GoodsEditWindow(getContext());
        mWindowEdit = new XPopup.Builder(getContext())
                .atView(toolbar)
                .asCustom(editGoodsAsCustomWindow);
        editGoodsAsCustomWindow.setOnComfirmEditListener(new GoodsEditWindow.ComfirmEditListener() {
            @Override
            public void onComfirmEditListener(GoodsList2Bean.DataBean.ListBean listBean) {
                //在list里面去除listBean.commodity_id 相同
                Iterator<GoodsList2Bean.DataBean.ListBean> iterator = mListSelect.iterator();
                while (iterator.hasNext()) {
                    GoodsList2Bean.DataBean.ListBean next = iterator.next();
                    if (next.commodity_id==listBean.commodity_id){
                        iterator.remove();
                    }
                }
                mListSelect.add(listBean);
                tv_select.setText(mListSelect.size() + "");
            }
        });
    }

    /**
     * Confirm returns the selection under the "list" extra with result code 36 and closes the host
     * activity. An empty selection only shows a toast.
     */
    private void clickComfirm(View view) {
        view.findViewById(R.id.tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListSelect.size()==0){
                    ToastUtil.showToast("没有选中一个商品");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable)mListSelect);
                getActivity().setResult(36,intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Click handler wired by GoodsListFragment_ViewBinding, which dispatches on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_select_num:
                // The bottom sheet of selected goods opens only when something is selected.
                if (mListSelect.size()==0){
                    return;
                }
                mGoodsSelectBottomWindow = new GoodsSelectedWindow(getContext(), mListSelect);
                //删除商品监听器
                mGoodsSelectBottomWindow.setOnDelectGoodsLisener(new GoodsSelectedWindow.ClickDelectGoodsLisener() {
                    @Override
                    public void onDelectGoodsLisener(int position) {
                        // Removes the entry by its position in the window. The count label and the
                        // auto-dismiss for an empty list run 300 ms later on mHandler.
                        mListSelect.remove(position);
                        ((GoodsSelectedWindow)mBottomWindow).refreshWindow();
                        if (mHandler==null){
                            mHandler = new Handler();
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_select.setText(mListSelect.size()+"");
                                if (mListSelect.size()==0){
                                    mBottomWindow.dismiss();
                                }
                            }
                        },300);
                    }
                });
                mBottomWindow = new XPopup.Builder(getContext())
                        .asCustom(mGoodsSelectBottomWindow);
                mBottomWindow.show();
                break;

            //添加修改产品
            case R.id.iv_title_add:
                // The add Intent is built once and reused. It carries type 307 without a
                // commodity_id, whereas the edit path in the row menu adds one.
                if (mIntentToAdd == null) {
                    mIntentToAdd = new Intent(getActivity(), OneStageNavigationActivity.class);
                    mIntentToAdd.putExtra("type", 307);
                }
                startActivityForResult(mIntentToAdd, 34);
                break;
            //返回
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            //清除内容
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            //选择品牌
            case R.id.rl_brand_goods_list:
                // Opens the brand picker in choose mode; its result comes back under request code
                // 333.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 333);
                intent.putExtra("isChoose", true);
                startActivityForResult(intent, 333);
                break;
            //选择产品系列 只能是是所属品牌获取
            case R.id.rl_series_goods_list:
                // getSeriesList fills mListSeries only when its network callback runs, so the
                // names below come from whatever mListSeries holds at this moment.
                if (mListSeries.size()==0){
                    getSeriesList();
                }
                mListSeriesStr.clear();
                for (int i = 0; i < mListSeries.size(); i++) {
                    mListSeriesStr.add(mListSeries.get(i).series_name);
                }
                showWindow(mSeriesPopWindow, mListSeriesStr, 2);
                break;
            //商品分类
            case R.id.rl_classification_goods_list:
                // Classification names are built only while mListClassifyStr is empty. Choosing a
                // series clears it, so the names are rebuilt for the new series_id.
                if (mListClassifyStr.size() == 0) {
                    mListClassify = mPresent.getClassifyList(series_id);
                    for (int i = 0; i < mListClassify.size(); i++) {
                        mListClassifyStr.add(mListClassify.get(i).classification_name);
                    }
                }
                showWindow(mClassifyPopWindow, mListClassifyStr, 3);
                break;
        }
    }

    /**
     * The argument keys written here are the ones initView reads back. edIds is stored as a
     * Serializable list and read only in selection mode.
     */
    public static GoodsListFragment getInstance(int id, String teamName, boolean isCheckGoodsId, List<GoodsList2Bean.DataBean.ListBean> edIds) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle b = new Bundle();
        b.putInt("mEnterprise_id", id);
        b.putString("teamName", teamName);
        b.putBoolean("isCheckGoodsId", isCheckGoodsId);
        b.putSerializable("edIds", (Serializable) edIds);
        fragment.setArguments(b);
        return fragment;
    }


    //获取产品系列列表
    private void getSeriesList() {
        // With no brand chosen, a toast is shown and the request is still sent with supplier_id 0.
        if (supplier_id == 0) {
            ToastUtil.showToast("请先选择所属品牌");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("supplier_id", supplier_id);
        mNetModel.goodsSeriesList(map, new NetModel.IGoodsSeriesSubScriber() {
            @Override
            public void onSuccess(GoodsSeriesListBean goodsSeriesListBean) {
                // Only code 0 replaces mListSeries, and a failure leaves the previous list in
                // place.
                if (goodsSeriesListBean.code == 0) {
                    mListSeries = goodsSeriesListBean.data.list;
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent are ignored whatever the resultCode.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 34://手动添加产品
                mPage = 1;
                mMap.put("page", mPage);
                mPresent.doUrlRequest();
                break;
            //品牌
            case 333:
                // The new id is compared before supplier_id is overwritten. Example: old 4 and new
                // 9 removes the series filter and resets the label, while choosing 4 again keeps
                // them.
                if (data.getIntExtra("id", 0) != supplier_id) {
                    mMap.remove("series_id");
                    tv_series_goods_list.setText("所属系列");
                }
                supplier_id = data.getIntExtra("id", 0);
                mPage = 1;
                mMap.put("page", mPage);
                mMap.put("supplier_id", supplier_id);
                mPresent.doUrlRequest();
                tv_brand_goods_list.setText(data.getStringExtra("name"));
                // Loads the series that belong to the newly chosen brand for the series drop-down.
                getSeriesList();
                break;
            case 307:
                mPage = 1;
                mMap.put("page", mPage);
                mPresent.doUrlRequest();
                break;

        }
    }


    @Override
    public void clickItemListener(int commodityId) {
         Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
         intent.putExtra("type", 310);
         intent.putExtra("commodity_id",commodityId);
        startActivity(intent);
    }

    @Override
    public void editItemListener(GoodsList2Bean.DataBean.ListBean listBean) {
        mCommodity_id_edit = listBean.commodity_id;
        mWindowType.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only message 10029 is handled, and it reloads page 1 with the current filters.
        if (msg.what == 10029) {
            mPage = 1;
            mMap.put("page", mPage);
            mPresent.doUrlRequest();
        }
    }

    //显示下拉框   类型2产品系列  3商品分类
    private void showWindow(MyPopupWindow window, List<String> listStr, int type) {
        final MyPopupWindow finalWindow = window;
        if (finalWindow == null) {
            window = new MyPopupWindow(getActivity(), line, listStr, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // A series choice sets series_id, loads that series' classifications from the
                    // presenter, clears the cached names and reloads page 1 with the series_id
                    // filter. Any exception, such as a bad position, is printed and the rest is
                    // skipped.
                    if (type == 2) {
                        try {
                            mPage = 1;
                            mMap.put("page", mPage);
                            //获取对应的分类
                            series_id = mListSeries.get(position).series_id;
                            mListClassify = mPresent.getClassifyList(series_id);
                            mListClassifyStr.clear();
                            mMap.put("series_id", mListSeries.get(position).series_id);
                            mPresent.doUrlRequest();
                            tv_series_goods_list.setText(listStr.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type == 3) {
                        // A classification choice adds classification_id and reloads page 1.
                        // Exceptions here are caught without any output.
                        try {
                            mPage = 1;
                            mMap.put("page", mPage);
                            mMap.put("classification_id", mListClassify.get(position).classification_id);
                            mPresent.doUrlRequest();
                            tv_classification_goods_list.setText(listStr.get(position));
                        } catch (Exception e) {

                        }

                    }
                }
            });
        }
        window.showAsDropDown(line);
    }

    @Override
    public void updaUi(Object o) {
        // Both indicators are finished because the response may answer either a refresh or a
        // load-more.
        GoodsList2Bean goodsListBean = (GoodsList2Bean) o;
        mRf.finishLoadmore();
        mRf.finishRefreshing();
        mTotalPage = goodsListBean.data.totalPage;
        List<GoodsList2Bean.DataBean.ListBean> mMlist = goodsListBean.data.list;
        // Example: after load-more to page 2, mIsClear is false, so page 2 is appended to page 1.
        // Resetting it to true makes the next filter reload replace the list.
        if (mIsClear) {
            mList.clear();
        }
        mIsClear = true;
        mList.addAll(mMlist);
        mAdapter.setData(mList);
    }

    @Override
    public void UrlRequestFail() {
        mRf.finishLoadmore();
        mRf.finishRefreshing();
        if (!mIsClear) {
            mIsClear = true;
            mPage--;
        }
    }

    @Override
    public void clickAddGoodsListener(GoodsList2Bean.DataBean.ListBean listBean) {
        mWindowEdit.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editGoodsAsCustomWindow.setWindowInfo(listBean);

            }
        }, 300);
    }
}
