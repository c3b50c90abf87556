/*
 * Holds the three parameters of the coupon request and, when KeyLoadData is called, sends it
 * through the shared Retrofit service. The setters must be called first, because the request reads
 * the fields at call time; any field left unset stays null.
 */
package com.norsavia.customer.ui.alipay.keyongcoupon.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.alipay.keyongcoupon.KeYCouponApiServer;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpKeyLoadData implements KeyLoadData {

    private String username;
    private String ordernumber;
    private String id;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void KeyLoadData(Observer observer) {
        RetrofitManager.getInstance().getNetControl()
                .create(KeYCouponApiServer.class)
                .getData(username, ordernumber, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
