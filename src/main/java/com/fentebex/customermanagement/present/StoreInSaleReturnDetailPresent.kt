/*
 * Fetches a single sale-return record from getSaleReturnInfo with the constructor's parameter map.
 * It runs on the io scheduler and delivers on the main thread. Only a zero response code reaches
 * updaUi, and otherwise the server message is shown as a toast.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreInSaleReturnDetailPresent constructor(
        private val mMap: Map<String, Any>,
        Iview: BaseContract.IView
): BaseContract.IPresent{

    /**
     * Reassigned on every doUrlRequest, so unsubscribe disposes only the latest call and stops its
     * callbacks from reaching the view.
     */
    private var disposable: Disposable? = null

    private var Iview: BaseContract.IView? = Iview


    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi().getSaleReturnInfo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.code == 0)
                        Iview?.updaUi(it)
                    else ToastUtil.showToast(it.msg)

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
