/*
 * View and presenter pair whose success callback delivers two string lists at once; the presenter
 * starts or cancels the request.
 */
package com.fentebex.customermanagement.contract;

import java.util.List;

public interface CustomTypeContract {
    interface IView {
        void updaUi(List<String> object,List<String> transie);
        void UrlRequestFail();
    }

    interface IPresent {
        void doUrlRequest();

        void unsubscribe();
    }
}
