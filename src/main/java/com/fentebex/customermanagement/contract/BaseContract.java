/*
 * View and presenter callbacks: the presenter starts or cancels a request, and the view receives
 * an untyped result or a failure.
 */
package com.fentebex.customermanagement.contract;

public interface BaseContract {

    interface  IView{
     void  updaUi(Object o);
     void  UrlRequestFail();
    }

    interface  IPresent{
        void  doUrlRequest();

        void unsubscribe();
    }


}
