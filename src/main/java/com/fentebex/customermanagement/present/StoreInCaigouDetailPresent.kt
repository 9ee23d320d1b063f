/*
 * Loads one detail record from inStoreDetail2 with the parameter map given at construction. It
 * subscribes on the io scheduler and observes on the main thread. A zero code hands the whole
 * response to updaUi, any other code shows its message as a toast, and a transport error calls
 * UrlRequestFail. unsubscribe cancels the latest request.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StoreInCaigouDetailPresent constructor(
        private val mMap: Map<String, Any>,
        Iview: BaseContract.IView
): BaseContract.IPresent{

    private var disposable: Disposable? = null

    private var Iview: BaseContract.IView? = Iview


    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi().inStoreDetail2(mMap)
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
