/*
 * Presenter for the daily sign-in. fetchData sends the username through QiandaoApiServer, running
 * the request on the IO scheduler and delivering the reply on the main thread. BaseObserver routes
 * the result back here. A success goes straight to the view, while a failure is only logged under
 * this class's name, so the view gets no error callback.
 */
package com.norsavia.customer.ui.qiandao.presenter;

import android.util.Log;

import com.norsavia.customer.entity.QiandaoEntity;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.qiandao.QiandaoApiServer;
import com.norsavia.customer.ui.qiandao.view.QiandaoShow;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Daily sign-in presenter: posts the username and hands the reply to the view.
public class QiandaoPData implements DataCallBack<QiandaoEntity> {
    QiandaoShow iShowData;
    String username;

    public QiandaoPData(QiandaoShow iShowData, String username) {
        this.iShowData = iShowData;
        this.username = username;
    }

    public void fetchData() {
        RetrofitManager.getInstance().getNetControl()
                .create(QiandaoApiServer.class)
                .getData(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QiandaoEntity>(this));
    }

    @Override
    public void netCallbackOK(QiandaoEntity moudle) {
        iShowData.QiandaoShowData(moudle);
    }

    @Override
    public void netCallbackError(Throwable ex) {
        Log.e(getClass().getSimpleName(), ex.toString());
    }
}
