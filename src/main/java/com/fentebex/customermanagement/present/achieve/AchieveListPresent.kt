/*
 * Loads an achievement list, either personal or team, as chosen by the constructor flag.
 * doUrlRequest sends the parameter map to getAchieveListPerson or getAchieveListTeam on an IO
 * thread. The reply comes back on the main thread: code 0 hands the whole response to updaUi,
 * another code shows its msg as a toast, and an error calls UrlRequestFail. Both branches write to
 * the same disposable field, which unsubscribe disposes.
 */
package com.fentebex.customermanagement.present.achieve

import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AchieveListPresent(private var mMap: Map<String, Any>, view: BaseContract.IView,isPerson :Boolean) : BaseContract.IPresent{

    private var Iview: BaseContract.IView? = view
    private var disposable : Disposable? = null
    /**
     * Starts as true but init always overwrites it with the constructor argument, so the default
     * is never used.
     */
    private var mIsPerson = true

    init {
        mIsPerson = isPerson
    }


    /**
     * The choice is fixed at construction; to switch between person and team a new presenter is
     * needed.
     */
    override fun doUrlRequest() {
        if (mIsPerson){
            achievePerson()
        }else{
            achieveTeam()
        }
    }

    /**
     * The full response object, not just its data part, goes to the view, which must cast it.
     */
    private fun achievePerson() {
        disposable = NetworkRequest.getNetworkApi()
            .getAchieveListPerson(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                if (it.code == 0){
                    Iview?.updaUi(it)
                }else{
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer{
                Iview?.UrlRequestFail()
            })
    }

    /**
     * Same handling as achievePerson; only the API method differs.
     */
    private fun achieveTeam() {
        disposable = NetworkRequest.getNetworkApi()
            .getAchieveListTeam(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer{
                if (it.code == 0){
                    Iview?.updaUi(it)
                }else{
                    ToastUtil.showToast(it.msg)
                }
            }, Consumer{
                Iview?.UrlRequestFail()
            })
    }


    override fun unsubscribe() {
        // Disposes only the subscription stored last, and skips it when it is null or already
        // disposed.
        if (disposable?.isDisposed !=true){
            disposable?.dispose()
        }
    }
}
