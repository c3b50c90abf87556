/*
 * Adapts an RxJava 1 Observer to a DataCallBack: each error is logged and passed to
 * netCallbackError, each non-null item is logged and passed to netCallbackOK, and completion is
 * ignored.
 */
package com.norsavia.customer.http.rxjava;

import com.norsavia.customer.utils.LogUtils;

import rx.Observer;

public class BaseObserver<T> implements Observer<T> {

    /**
     * Must be set by constructor or setter before events arrive; if null, the callback calls throw
     * NullPointerException.
     */
    private DataCallBack<T> dataCallBack;

    public BaseObserver(DataCallBack<T> dataCallBack) {
        super();
        this.dataCallBack = dataCallBack;
    }

    public void setDataCallBack(DataCallBack<T> dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.toString());
        if (e != null) {
            this.dataCallBack.netCallbackError(e);
        }
    }

    @Override
    public void onNext(T info) {
        LogUtils.e("dragon111" + info);
        // A null item is dropped without telling the callback.
        if (info != null) {
            this.dataCallBack.netCallbackOK(info);
        }
    }
}
