/*
 * Loads the sign-in record for a username. setUsername must be called first, because
 * QiandaojiluLoadData sends whatever username is stored. It then subscribes the given observer,
 * with the request on the IO scheduler and the result on the main thread.
 */
package com.norsavia.customer.ui.qiandao.jilu.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.qiandao.jilu.QiandaoriliApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpQiandaojiluLoadData implements QiandaojiluLoadData {

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void QiandaojiluLoadData(Observer observer) {
        RetrofitManager.getInstance().getNetControl()
                .create(QiandaoriliApiServer.class)
                .getData(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
