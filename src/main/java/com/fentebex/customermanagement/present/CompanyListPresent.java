/*
 * Loads the supplier list for one enterprise and passes it to the view. Through `doUrlRequest`,
 * the fetch runs on the IO scheduler and the result is handled on the main thread. Code 0 sends
 * the whole bean to `updaUi`. Any other code shows the server message, when present, and gives the
 * view no callback. Transport errors toast the exception text and call `UrlRequestFail`.
 * `unsubscribe` cancels a request still in flight, e.g. when the view goes away.
 */
package com.fentebex.customermanagement.present;

import android.widget.Toast;

import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyListPresent implements BaseContract.IPresent {

    BaseContract.IView IView;
    private Disposable disposable;
    /**
     * Fixed at construction; every `doUrlRequest` queries this same enterprise.
     */
    private int enterprise_id;


    public CompanyListPresent(BaseContract.IView IView, int enterprise_id) {
        this.enterprise_id = enterprise_id;
        this.IView = IView;
    }

    @Override
    public void doUrlRequest() {
        // Each call replaces `disposable`, so `unsubscribe` only cancels the most recent request.
        disposable = NetworkRequest.getNetworkApi().getSupplierListForBoss(enterprise_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierListForBossBean>() {
                               @Override
                               public void accept(SupplierListForBossBean supplierListForBossBean) throws Exception {
                                   // A non-zero code ends handling here; the view gets neither
                                   // `updaUi` nor `UrlRequestFail` and may stay in a loading
                                   // state.
                                   if (supplierListForBossBean.code != 0) {
                                       if (supplierListForBossBean.msg != null) {
                                           Toast.makeText(BaseApplication.getApplication(), supplierListForBossBean.msg, Toast.LENGTH_SHORT).show();

                                       }
                                       return;
                                   }
                                   IView.updaUi(supplierListForBossBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Shows the throwable's `toString`, i.e. its class name and
                                   // message.
                                   Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                                   IView.UrlRequestFail();
                               }
                           }
                );
    }

    @Override
    public void unsubscribe() {
        // Skips an already-disposed request, and does nothing before the first request.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
