/*
 * Fetches the list of selectable years and reports them as strings to an optional listener.
 * `getYearData` runs the request on the IO scheduler and handles it on the main thread. On code 0
 * it refills `mYearList` and passes it to the listener. Other codes toast the server message, and
 * network errors toast a fixed failure text. No method cancels the request; the package-private
 * `disposable` is the only handle.
 */
package com.fentebex.customermanagement.present;

import com.fentebex.customermanagement.model.YearBean;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GetYearData {
    Disposable disposable;
    /**
     * One list instance is reused for every load and handed to the listener, so a kept reference
     * changes when the next load refills it.
     */
    private ArrayList<String> mYearList = new ArrayList<>();

    private GetYearDataImp getYearDataImp;

    public void getYearData() {
        disposable = NetworkRequest.getNetworkApi().getYearBean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<YearBean>() {
                    @Override
                    public void accept(YearBean yearBean) throws Exception {
                        // A non-zero code shows the server message and leaves `mYearList` as it
                        // was.
                        if (yearBean.code != 0) {
                            ToastUtil.showToast(yearBean.msg);
                            return;
                        }
                        List<YearBean.DataBean> dataBeanList = yearBean.data;
                        // Cleared before refilling, so repeated loads never duplicate years; e.g.
                        // two loads returning 3 years each leave exactly 3 entries.
                        mYearList.clear();
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            mYearList.add(dataBeanList.get(i).year);
                        }
                        // Without a listener the list is still refilled, but nobody is told.
                        if (getYearDataImp != null){
                            getYearDataImp.getYearSuccessListenner(mYearList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors reach only this toast; the listener gets no failure callback.
                        ToastUtil.showToast("时间加载失败");

                    }
                });

    }

    public void setOnGetYearSuccessListenner(GetYearDataImp getYearDataImp) {
        this.getYearDataImp = getYearDataImp;

    }

    public interface GetYearDataImp {
        void getYearSuccessListenner(ArrayList<String> yearList);
    }
}
