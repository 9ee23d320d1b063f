/*
 * Backs a goods list screen, with three jobs. It loads the goods list using the mMap that the
 * caller fills, deletes goods and then reloads the list, and caches the series and classify lists
 * used for filtering. The two list getters return their cache at once and start a fetch only when
 * the id differs from the one last loaded, so the fetched data shows up on a later call. List
 * results reach the view through updaUi or UrlRequestFail.
 */
package com.fentebex.customermanagement.present

import android.os.Handler
import com.fentebex.customermanagement.contract.GoodsListContract
import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.model.GoodsSeriesListBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil

class GoodsListPresent(view: GoodsListContract.IView): GoodsListContract.IPresent {

    private var mListClassify = mutableListOf<GoodsClassifyListBean.DataBean.ListBean>()
    private var mListSeries = mutableListOf<GoodsSeriesListBean.DataBean.ListBean>()

    /**
     * These are the ids whose lists are cached now, and 0 means nothing has loaded yet. They
     * change only when a fetch succeeds, so after a failed fetch the next call with the same id
     * asks again.
     */
    private var mSeries_id: Int = 0
    private var mSupplier_id:Int = 0

    private var mView: GoodsListContract.IView = view

    private var mNetModel: NetModel = NetModel()

    /**
     * Query parameters for goodsList2. The caller fills them before doUrlRequest, and editList
     * reuses them for its reload.
     */
    var mMap: MutableMap<String, Any> = HashMap()


    override fun getSeriesList(supplier_id:Int): MutableList<GoodsSeriesListBean.DataBean.ListBean>{
        if (supplier_id == 0) {
            ToastUtil.showToast("请先选择所属品牌")
            return mListSeries
        }
        // Example: the cache holds supplier 3 and the call passes 5. The call returns the supplier
        // 3 list now, and that list is replaced when the response arrives.
        if (mSupplier_id != supplier_id){
            val map: MutableMap<String, Any> = HashMap<String, Any>().apply {
                put("supplier_id", supplier_id)
            }
            mNetModel.goodsSeriesList(map, object : NetModel.IGoodsSeriesSubScriber{
                override fun onSuccess(it: GoodsSeriesListBean) {
                    mListSeries = it.data.list

                    mSupplier_id = supplier_id
                }

                override fun onFail(it: Throwable) {
                }
            })
        }

        return mListSeries
    }


    override fun getClassifyList(series_id:Int): MutableList<GoodsClassifyListBean.DataBean.ListBean>{

        if (series_id == 0) {
            ToastUtil.showToast("请先选择商品系列")
            return mListClassify
        }

        if (mSeries_id != series_id) {

            val map: MutableMap<String, Any> = hashMapOf("series_id" to series_id)

            mNetModel.goodsClassifyList(map, object : NetModel.IGoodsClassifySubScriber{
                override fun onSuccess(bean: GoodsClassifyListBean) {
                    mListClassify = bean.data.list

                    mSeries_id = series_id
                }

                override fun onFail(it: Throwable) {
                }
            })
        }

        return mListClassify
    }

    override fun sortList() {

    }

    override fun editList(commodity_id: Int) {
        mNetModel.goodsDelete2(commodity_id, object : NetModel.IGoodsDelete2{
            override fun onSuccess(bean: NoDataResult) {

                // Waits 800 ms after a successful delete before reloading the list with the
                // current mMap.
                Handler().postDelayed( object : Runnable{
                    override fun run() {
                        doUrlRequest()
                    }
                }, 800)
            }

            override fun onFail(it: Throwable) {

            }
        })
    }


    override fun doUrlRequest(){

        mNetModel.goodsList2(mMap, object : NetModel.IGoodsListSubScriber{
            override fun onSuccess(bean: GoodsList2Bean) {
                mView.updaUi(bean)
            }

            override fun onFail(it: Throwable) {
                mView.UrlRequestFail()
            }

        })


    }


    override fun unsubscribe() {

    }

}
