/*
 * Presenter for redeeming a shop item. The constructor takes the view, the username and the item
 * id. fetchData sends the two strings through BuyApiServer, with the work on the IO thread and
 * delivery on the main thread. BaseObserver routes the result back here: a success passes the
 * Phoneyzm reply to the view unchanged, while a failure is only logged, so the view never hears of
 * it.
 */
package com.norsavia.customer.ui.shop.buyaddress.presenter;

import android.util.Log;

import com.norsavia.customer.entity.Phoneyzm;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.shop.buyaddress.BuyApiServer;
import com.norsavia.customer.ui.shop.buyaddress.view.BuyShowData;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Redeem presenter: posts the username and the item id and hands the reply to the view.
public class BuyPData implements DataCallBack<Phoneyzm> {
    BuyShowData iShowData;
    String username;
    String id;

    public BuyPData(BuyShowData iShowData, String username, String id) {
        this.iShowData = iShowData;
        this.username = username;
        this.id = id;
    }

    public void fetchData() {
        RetrofitManager.getInstance().getNetControl()
                .create(BuyApiServer.class)
                .getData(username, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Phoneyzm>(this));
    }

    @Override
    public void netCallbackOK(Phoneyzm phoneyzm) {
        iShowData.BuyShowData(phoneyzm);
    }

    @Override
    public void netCallbackError(Throwable ex) {
        Log.e(getClass().getSimpleName(), ex.toString());
    }
}
