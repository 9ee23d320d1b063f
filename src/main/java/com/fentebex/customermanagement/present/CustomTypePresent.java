/*
 * Loads the customer-type options and gives the view two lists: display names and their matching
 * values. `doUrlRequest` fetches on the IO scheduler and, on the main thread, copies each entry's
 * name and value into the presenter's lists before calling `updaUi`. A non-zero code toasts the
 * server message and stops. A transport error only toasts and gives the view no callback.
 * `unsubscribe` disposes the latest request.
 */
package com.fentebex.customermanagement.present;

import android.widget.Toast;

import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.contract.CustomTypeContract;
import com.fentebex.customermanagement.model.CustomTypeBean;
import com.fentebex.customermanagement.network.NetworkRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomTypePresent implements CustomTypeContract.IPresent {
    /**
     * Parallel to `customTypeValue`: index i in both lists comes from the same data entry, so a
     * selected position maps straight to its value.
     */
    private List<String> customType = new ArrayList<>();
    private List<String> customTypeValue = new ArrayList<>();
    CustomTypeContract.IView IView;


    public CustomTypePresent(CustomTypeContract.IView IView) {
        this.IView = IView;
    }

    /**
     * Package-private and replaced on each `doUrlRequest`; only the latest request can be
     * cancelled.
     */
    Disposable disposable;

    @Override
    public void doUrlRequest() {
        disposable = NetworkRequest.getNetworkApi().getCustomType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomTypeBean>() {
                               @Override
                               public void accept(CustomTypeBean customTypeBean) throws Exception {
                                   if (customTypeBean.code != 0) {
                                       if (customTypeBean.msg != null) {
                                           Toast.makeText(BaseApplication.getApplication(), customTypeBean.msg, Toast.LENGTH_SHORT).show();

                                       }
                                       return;
                                   }
                                   // Adds name and value together for each entry, in server order,
                                   // which keeps the two lists the same length and aligned.
                                   for (int i = 0; i < customTypeBean.data.size(); i++) {
                                       String name = customTypeBean.data.get(i).name;
                                       String value = customTypeBean.data.get(i).value;
                                       customType.add(name);
                                       customTypeValue.add(value);
                                   }
                                   // Passes the presenter's own list objects, not copies, so the
                                   // view sees the same instances the presenter holds.
                                   IView.updaUi(customType, customTypeValue);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Unlike other paths, failure here only toasts; the view is
                                   // never told, so it should not wait for a callback.
                                   Toast.makeText(BaseApplication.getApplication(), throwable + "", Toast.LENGTH_SHORT).show();
                               }
                           }
                );
    }

    @Override
    public void unsubscribe() {
        if (disposable != null) {
            // Disposing an already-disposed `Disposable` has no effect in RxJava, so no
            // `isDisposed` check is needed.
            disposable.dispose();
        }
    }
}
