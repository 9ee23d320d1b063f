/*
 * Sends the parameter map to the API's ApiUpdateAdjustRest call on an IO thread and handles the
 * reply on the main thread. A reply with code 0 posts an EventBusMsg with 10033 and then calls
 * updaUi(null) on the view. Any other code shows the reply's msg as a toast, and a stream error
 * calls UrlRequestFail. unsubscribe disposes the subscription that the last doUrlRequest stored.
 */
package com.fentebex.customermanagement.present

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class TiaoxiuTimePresent(private var mMap: Map<String, Any>, view: BaseContract.IView) : BaseContract.IPresent{

    private var Iview: BaseContract.IView? = view
    private var disposable : Disposable? = null

    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi()
            .ApiUpdateAdjustRest(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                if (it.code == 0){
                    // The event goes out before the view is told, so EventBus subscribers on this
                    // thread react before updaUi runs.
                    EventBus.getDefault().post(EventBusMsg(10033,null))

                    Iview?.updaUi(null)

                }else{
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer{
                Iview?.UrlRequestFail()
            })
    }

    override fun unsubscribe() {
        // With no request made yet, disposable is null, so the check passes and the ?. call does
        // nothing.
        if (disposable?.isDisposed !=true){
            disposable?.dispose()
        }

    }
}
