/*
 * Shows a paged stock list for the user's enterprise that can be filtered by brand (supplier),
 * series, classification and store. Every filter lives in the inherited mMap. Each selection
 * resets page to 1, writes its key into mMap and calls connectNet, which fetches the page and
 * replaces or appends to mList. Brand and store are chosen in OneStageNavigationActivity and come
 * back through onActivityResult. Series and classification are chosen from MyPopupWindow dropdowns
 * built by showWindow. Series come from getSeriesList for the current supplier_id, and
 * classifications come from GoodsListPresent for the current series_id.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StockListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.GoodsListContract
import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.model.GoodsSeriesListBean
import com.fentebex.customermanagement.model.StockListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.present.GoodsListPresent
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import java.util.LinkedList

/*
 *库存列表
 */
class StockListFragment : BaseListFragment(), GoodsListContract.IView {

    private lateinit var mAdapter : StockListAdapter

    /**
     * Rows gathered across pages, which connectNet either clears or appends to according to
     * mIsClear.
     */
    private lateinit var mList : MutableList<StockListBean.DataBean.ListBean>
    
    /**
     * One Intent is reused for both pickers, so extras put by one click stay on it for the next
     * launch.
     */
    private lateinit var mIntent : Intent

    /**
     * A value of 0 means no brand is chosen yet; getSeriesList checks for it.
     */
    private var supplier_id = 0

    /**
     * Set by a series pick and passed to getClassifyList.
     */
    private var series_id = 0

    private var store_id = 0

    /**
     * Popup labels kept in the same order as mListSeries, so a popup position i maps back to
     * mListSeries[i].
     */
    private var mListSeriesStr : MutableList<String> = ArrayList()

    /**
     * Labels kept index-aligned with mListClassify; emptying this list makes the next
     * classification click rebuild it.
     */
    private var mListClassifyStr : MutableList<String> = ArrayList()

    private var mListSeries : List<GoodsSeriesListBean.DataBean.ListBean> = ArrayList()

    private var mListClassify: MutableList<GoodsClassifyListBean.DataBean.ListBean> = ArrayList()

    private val mPresent = GoodsListPresent(this)

    private var mSeriesPopWindow : MyPopupWindow ? = null

    private var mClassifyPopWindow : MyPopupWindow ? = null

    override fun UrlRequestFail() {

    }

    override fun updaUi(data: Any?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_stock_list
    }

    /**
     * Seeds mMap with page and enterprise_id and creates mIntent, which the click handlers set up
     * in clickView depend on.
     */
    override fun initData(rootView: View?) {
        val titleTextView = view!!.findViewById<TextView>(R.id.title_tv_title)
        titleTextView.text = "库存查询"
        mIntent = Intent()
        mMap.put("page", mPage)
        mMap.put("enterprise_id", BaseVfourFragment.userInfo.enterprise_id)
        mList = LinkedList()
        mAdapter = StockListAdapter(activity!!)
        mRv.adapter = mAdapter
        clickView()
    }

    /**
     * Ends any running refresh or load-more animation before the request is sent.
     */
    override fun connectNet() {
        mRf.finishLoadmore()
        mRf.finishRefreshing()
        mNetModel.getStockListBean(mMap, object : NetModel.IStockListScriber{
            override fun onSuccess(bean: StockListBean) {
                if (bean.code == 0){
                    val data = bean.data
                    mTotalPage = data.totalPage
                    val list = data.list
                    // Setting mIsClear back to true makes the next response replace the list
                    // unless the flag is cleared before it arrives.
                    if (mIsClear) {
                        mList.clear()
                    }
                    mIsClear = true
                    mList.addAll(list)
                    mAdapter.setList(mList)
                }else {
                    ToastUtil.showToast(bean.msg)
                }
            }

            override fun onFail(throwable: Throwable) {
            }

        })
    }

    fun clickView(){
        view!!.findViewById<RelativeLayout>(R.id.rl_brand_goods_list).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The brand picker is opened with type extra 333 and isChoose, using request code
                // 333.
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type",333)
                mIntent.putExtra("isChoose",true)
                startActivityForResult(mIntent,333)
            }
        })

        view!!.findViewById<RelativeLayout>(R.id.rl_series_goods_list).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The series request is asynchronous, so the labels below are built from whatever
                // mListSeries holds at the moment of the click.
                if (mListSeries.size == 0) {
                    getSeriesList()
                }
                mListSeriesStr.clear()
                for (i in 0 until mListSeries.size){
                    mListSeriesStr.add(mListSeries[i].series_name)
                }
                // Type 2 makes a pick in the popup update the series filter.
                showWindow(mSeriesPopWindow,mListSeriesStr,2)
            }
        })

        //所属分类
        view!!.findViewById<RelativeLayout>(R.id.rl_classification_goods_list).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The classification names are built once per chosen series. Later clicks reuse
                // them until another series is chosen.
                if (mListClassifyStr.size == 0) {
                    mListClassify = mPresent.getClassifyList(series_id)
                    for (i in 0 until mListClassify.size){
                        mListClassifyStr.add(mListClassify[i].classification_name)
                    }
                }
                // Type 3 makes a pick in the popup update the classification filter.
                showWindow(mClassifyPopWindow,mListClassifyStr,3)
            }
        })

        view!!.findViewById<TextView>(R.id.tv_store_goods_list).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                //选择仓库
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                // The store picker gets type 56 and the enterprise id and name, using request code
                // 184.
                mIntent.putExtra("type",56)
                mIntent.putExtra("mEnterprise_id",userInfo.enterprise_id)
                mIntent.putExtra("teamName",userInfo.enterprise_name)
                mIntent.putExtra("isCheckStoreId",true)
                startActivityForResult(mIntent,184)
            }
        })
    }

    /**
     * The store result is matched on resultCode 184, while the brand result is matched on
     * requestCode 333.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 184){
            if (data != null) {
                store_id = data.getIntExtra("store_id",0)
                // Going back to page 1 makes the filtered list start from its first page.
                mPage = 1
                mMap.put("page", mPage)
                val store_name: String = data.getStringExtra("store_name")
                view!!.findViewById<TextView>(R.id.tv_store_goods_list).text = store_name
                mMap.put("store_id",store_id)
                connectNet()
            }
        }else if (requestCode == 333) {
            if (data != null) {
                val inTExtra = data.getIntExtra("id", 0)
                // Example: if supplier_id is 5 and the picker returns id 7, series_id is removed
                // from mMap and the series label is reset; if it returns 5 again, the series
                // filter stays.
                if (inTExtra != supplier_id) {
                    mMap.remove("series_id")
                    view!!.findViewById<TextView>(R.id.tv_series_goods_list).text = "所属系列"
                }
                supplier_id = inTExtra
                mPage = 1
                mMap.put("page", mPage)
                mMap.put("supplier_id", supplier_id)
                connectNet()
                view!!.findViewById<TextView>(R.id.tv_brand_goods_list).text = data.getStringExtra("name")
                // Loads the series that belong to the newly chosen supplier.
                getSeriesList()
            }
        }
    }

    //获取系列數據
    private fun getSeriesList(){
        // The toast does not stop the function, so the request is still sent with supplier_id 0.
        if (supplier_id == 0){
            ToastUtil.showToast("请先选择所属品牌")
        }
        val reqMap = HashMap<String, Any>()
        reqMap.put("supplier_id", supplier_id)
        mNetModel.goodsSeriesList(reqMap, object : NetModel.IGoodsSeriesSubScriber{
            override fun onSuccess(bean: GoodsSeriesListBean) {
                // Replaces mListSeries as a whole, and the next series click builds its labels
                // from it.
                val list = bean.data.list
                mListSeries = list
            }

            override fun onFail(throwable: Throwable) {
            }

        })

    }

    /**
     * Uses the given window or, when it is null, builds one anchored at line_window whose listener
     * treats position i according to type.
     */
    private fun showWindow(window : MyPopupWindow ?, list : List<String>, type : Int){
        val mPopWindow = window ?: MyPopupWindow(activity, view!!.findViewById(R.id.line_window), list, object :MyPopupWindow.ChooseItemListener1{
            override fun choosedItem(i: Int) {
                if (type == 2){ //系列
                    mPage = 1
                    mMap.put("page",mPage)
                    // Example: picking position 2 stores mListSeries[2].series_id and loads that
                    // series' classifications. It then empties mListClassifyStr so the
                    // classification popup rebuilds its labels.
                    series_id = mListSeries[i].series_id
                    mListClassify = mPresent.getClassifyList(series_id)
                    mListClassifyStr.clear()
                    mMap.put("series_id",mListSeries[i].series_id)
                    connectNet()
                    view!!.findViewById<TextView>(R.id.tv_series_goods_list).text = list[i]
                }else if (type ==3){ //分类
                    mPage = 1
                    mMap.put("page",mPage)
                    // Position i indexes mListClassify, which must be the list the shown labels
                    // were built from.
                    mMap.put("classification_id",mListClassify[i].classification_id)
                    connectNet()
                    view!!.findViewById<TextView>(R.id.tv_classification_goods_list).text = list[i]
                }
            }

        })
        mPopWindow.showAsDropDown(view!!.findViewById(R.id.line_window))
    }
}
