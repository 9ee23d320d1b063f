/*
 * Same view and presenter pair as BaseContract, except that the success callback receives a
 * ContractListBean.
 */
package com.fentebex.customermanagement.contract;

import com.fentebex.customermanagement.model.ContractListBean;

public interface ContractListContract {
    interface IView {
        void updaUi(ContractListBean o);
        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();

        void unsubscribe();
    }
}
