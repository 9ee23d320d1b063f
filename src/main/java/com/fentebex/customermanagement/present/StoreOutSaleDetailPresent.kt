/*
 * Fetches an outbound sale detail from getOutStoreDetailBean with the parameter map given at
 * construction. It subscribes on io and observes on the main thread. A zero code sends the
 * response to updaUi, another code shows its message in a toast, and a failed call triggers
 * UrlRequestFail.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreOutSaleDetailPresent constructor(
        private val mMap: Map<String, Any>,
        Iview: BaseContract.IView
): BaseContract.IPresent{

    /**
     * Holds only the latest subscription. A second doUrlRequest overwrites it, which leaves the
     * first one out of unsubscribe's reach.
     */
    private var disposable: Disposable? = null

    private var Iview: BaseContract.IView? = Iview


    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi().getOutStoreDetailBean(mMap)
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

    override fun unsubscribe() {
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
