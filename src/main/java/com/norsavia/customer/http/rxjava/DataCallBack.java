/*
 * Receives a request's result in netCallbackOK, or its failure in netCallbackError.
 */
package com.norsavia.customer.http.rxjava;

public interface DataCallBack<T> {

    void netCallbackOK(T info);

    void netCallbackError(Throwable throwable);
}
