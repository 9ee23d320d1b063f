/*
 * Saves one of four kinds of stock movement, chosen by a flag, using a parameter map set through
 * setArg. setArg must run before doUrlRequest, because until then the map is null and nothing is
 * sent. Each kind calls its own API endpoint and observes on the main thread. It passes the
 * response to the view, or calls UrlRequestFail on a transport error.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreInOrOutSavePresent(Iview: BaseContract.IView): BaseContract.IPresent{
    //保存 入出库操作
    private var mMap: Map<String, Any>? = null

    /**
     * Holds only the most recent request, so unsubscribe cancels only that one.
     */
    private var disposable: Disposable? = null

    private var Iview: BaseContract.IView? = Iview

    /**
     * Selects the endpoint: 1 is inStoreSave2, 2 is saveSaleReturn, 3 is purchaseReturnWarehousing
     * and 4 is outStoreSave. At 0 or any other value nothing is sent.
     */
    private var flag = 0

    override fun doUrlRequest() {
        if (mMap == null)
            return

        when(flag){
            //采购入库
            1 -> {
                saveCaigouStoreIn()
            }
            //销售退货
            2 -> {
                saveSaleReturn()
            }
            //采购退货出库
            3 -> {
                saveCaigouReturnStoreOut()
            }
            //销售出库
            4 -> {
                saveSale()
            }
        }
    }


    /**
     * Replaces both values for the next doUrlRequest but does not send a request itself.
     */
    fun setArg(mMap: Map<String, Any>, flag: Int){
        this.mMap = mMap
        this.flag = flag
    }

    //采购入库
    private fun saveCaigouStoreIn(){
        disposable = NetworkRequest.getNetworkApi().inStoreSave2(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    // Only this kind shows toasts: the server message here and a fixed failure
                    // text on error. As with the other kinds, the view gets the response whatever
                    // its code.
                    ToastUtil.showToast(it.msg)
                    Iview?.updaUi(it)

                },{
                    ToastUtil.showToast("操作失败")
                    Iview?.UrlRequestFail()
                })
    }
    //销售退货
    private fun saveSaleReturn() {
        disposable = NetworkRequest.getNetworkApi().saveSaleReturn(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    Iview?.updaUi(it)

                },{
                    Iview?.UrlRequestFail()
                })
    }
    //采购退货出库
    private fun saveCaigouReturnStoreOut() {
        disposable = NetworkRequest.getNetworkApi().purchaseReturnWarehousing(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    Iview?.updaUi(it)

                },{
                    Iview?.UrlRequestFail()
                })
    }

    //销售出库
    private fun saveSale() {
        disposable = NetworkRequest.getNetworkApi().outStoreSave(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    Iview?.updaUi(it)

                },{
                    Iview?.UrlRequestFail()
                })
    }


    override fun unsubscribe() {
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
