/*
 * Fetches the contract list for an employee and contract type and hands it to the view.
 * `doUrlRequest` subscribes on the IO scheduler and observes on the main thread. The bean goes to
 * `updaUi` only when its code is 0. Other codes toast the server message, if any, and stop.
 * Transport failures toast the error and call `UrlRequestFail`. `unsubscribe` cancels the latest
 * request if it is still running.
 */
package com.fentebex.customermanagement.present;

import android.widget.Toast;

import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.contract.ContractListContract;
import com.fentebex.customermanagement.model.ContractListBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ContractListPresent implements ContractListContract.IPresent {

    /**
     * Both ids are fixed at construction and sent unchanged, in this order, as the two query
     * arguments of every request.
     */
    private int employee_id, contract_type;
    ContractListContract.IView IView;
    private Disposable disposable;


    public ContractListPresent(ContractListContract.IView IView, int employee_id, int contract_type) {
        this.contract_type = contract_type;
        this.employee_id = employee_id;
        this.IView = IView;
    }

    @Override
    public void doUrlRequest() {
        // Reassigning `disposable` on each call means only the newest request can later be
        // cancelled through `unsubscribe`.
        disposable = NetworkRequest.getNetworkApi().getContractListBean(employee_id, contract_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ContractListBean>() {
                               @Override
                               public void accept(ContractListBean contractListBean) throws Exception {
                                   // Server-side failure: the message is shown if the server sent
                                   // one, and the view gets no callback at all.
                                   if (contractListBean.code != 0) {
                                       if (contractListBean.msg != null) {
                                           Toast.makeText(BaseApplication.getApplication(), contractListBean.msg, Toast.LENGTH_SHORT).show();

                                       }
                                       return;
                                   }
                                   IView.updaUi(contractListBean);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The toast text comes from the throwable's `toString`, which
                                   // includes its class name and message.
                                   Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                                   IView.UrlRequestFail();
                               }
                           }
                );
    }

    @Override
    public void unsubscribe() {
        // Null until the first request; `isDisposed` avoids disposing a finished or
        // already-cancelled subscription twice.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}
