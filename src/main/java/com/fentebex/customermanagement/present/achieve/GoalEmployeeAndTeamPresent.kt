/*
 * Fetches team detail data for the parameter map through getTeamDetailData on an IO thread and
 * delivers it on the main thread. A reply with code 0 passes the whole response to updaUi. An
 * error shows a fixed failure toast and calls UrlRequestFail. unsubscribe disposes the stored
 * subscription when one exists.
 */
package com.fentebex.customermanagement.present.achieve

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 目标绩效
 * 员工绩效和团队绩效
 */
class GoalEmployeeAndTeamPresent(private var mMap: Map<String, Any>, view: BaseContract.IView) : BaseContract.IPresent{


    private var Iview: BaseContract.IView? = view
    private var disposable : Disposable? = null


    override fun doUrlRequest() {
        disposable=NetworkRequest.getNetworkApi()
            .getTeamDetailData(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                // A nonzero code is ignored: no toast and no view callback, so the view gets no
                // signal.
                if (it.code ==0){
                    Iview?.updaUi(it)
                }
            }, Consumer{
                // The toast text is fixed and ignores the error's own message.
                ToastUtil.showToast("获取数据失败")
                Iview?.UrlRequestFail()
            })

    }

    override fun unsubscribe() {
        // apply runs only when disposable is non-null, so the !! inside cannot throw here.
        disposable?.apply {
            disposable!!.dispose()
        }

    }
}
