/*
 * Sends a request to hand an expense approval over to another employee. On success it notifies an
 * optional listener and shows a toast. The call runs on the IO scheduler and delivers its result
 * on the Android main thread; `disposable` is public, so the caller can cancel it.
 */
package com.fentebex.customermanagement.present;

import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApprovalTransmitPresent {
    private TransmitSuccess transmitSuccess;
    public Disposable disposable;

    /**
     * Puts the three ids into a parameter map under the exact keys the endpoint expects.
     */
    public void transmitApproval(int employee_id, int payment_id, int check_employee_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("employee_id", employee_id);
        map.put("payment_id", payment_id);
        map.put("check_employee_id", check_employee_id);
        // Goes through the `session_id` proxy, so it needs a stored session id and is subject to
        // the forced logout on code -2.
        disposable = NetworkRequest.getNetworkApi().getApppaymentExpensesTo(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Consumer<NoDataResult>() {

                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        // Only code 0 counts as success; any other code does nothing, with no
                        // toast and no callback.
                        if (noDataResult.code == 0) {
                            if (transmitSuccess != null) {
                                transmitSuccess.transmitSuccessListenner();
                            }
                            ToastUtil.showToast("转交成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parse errors show only a failure toast; the listener is never
                        // told.
                        ToastUtil.showToast("转交失败");
                    }
                });
    }

    /**
     * Optional; if left unset, a successful transfer still shows its toast.
     */
    public void setOnTransmitSuccessListenner(TransmitSuccess transmitSuccess) {
        this.transmitSuccess = transmitSuccess;
    }


    public interface TransmitSuccess {
        void transmitSuccessListenner();
    }
}
