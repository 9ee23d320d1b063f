/*
 * Submits the parameter map through the API's UpdateWorkOverTime call, subscribing on an IO thread
 * and observing on the main thread. On code 0 it posts an EventBusMsg carrying 10032 and then
 * calls updaUi with no data. A nonzero code shows the server msg as a toast, and a transport or
 * parse error calls UrlRequestFail. The disposable from the latest request is what unsubscribe
 * releases.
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

class WorkOverTimePresent(private var mMap: Map<String, Any>, view: BaseContract.IView) : BaseContract.IPresent{

    private var IView: BaseContract.IView? = view
    private var disposable : Disposable? = null

    override fun doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi()
            .UpdateWorkOverTime(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                if (it.code == 0){
                    // Posted before the view update, so subscribers are notified first; no payload
                    // is attached.
                    EventBus.getDefault().post(EventBusMsg(10032,null))

                    IView?.updaUi(null)

                }else{
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer{
                IView?.UrlRequestFail()
            })
    }

    override fun unsubscribe() {
        // A null disposable makes isDisposed null, which is not true, and the ?. call then does
        // nothing.
        if (disposable?.isDisposed !=true){
            disposable?.dispose()
        }

    }
}
