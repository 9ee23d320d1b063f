/*
 * Deletes a record through the network API with the parameter map fixed at construction, and
 * handles the reply on the main thread. A zero response code posts an EventBusMsg for subscribers
 * elsewhere and then calls updaUi with null. Any other code only shows the server message as a
 * toast, and a transport error calls UrlRequestFail.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class DeleteRequestPresent constructor(
        private val mMap: Map<String, Any>,
        IView: BaseContract.IView
): BaseContract.IPresent{

    /**
     * Only the latest request is kept: each doUrlRequest replaces it, so unsubscribe can cancel
     * only that one.
     */
    private var disposable: Disposable? = null

    private var IView: BaseContract.IView? = IView

    override fun doUrlRequest(){

        disposable = NetworkRequest.getNetworkApi().deleteRequest(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        EventBus.getDefault().post(EventBusMsg(1004, null))

                        IView?.updaUi(null)
                    }
                    else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    IView?.UrlRequestFail()
                })


    }

    override fun unsubscribe() {
        disposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }

}
