/*
 * Fetches one purchase-return record from getPurchaseReturnInfo with the parameter map fixed at
 * construction. It subscribes on io and observes on the main thread. A zero code passes the
 * response to updaUi, any other code shows its message, and a network error calls UrlRequestFail.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreOutCaigouReturnDetaiPresent constructor(
        private val mMap: Map<String, Any>,
        Iview: BaseContract.IView
): BaseContract.IPresent{

    private var disposable: Disposable? = null

    private var Iview: BaseContract.IView? = Iview


    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi().getPurchaseReturnInfo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({
                    if (it.code == 0)
                        Iview?.updaUi(it)
                    else
                        ToastUtil.showToast(it.msg)
                },{
                    Iview?.UrlRequestFail()
                })
    }

    /**
     * Can be called before any request was made, because a null disposable is skipped.
     */
    override fun unsubscribe() {
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
