/*
 * Loads the shop data. The value stored by setA is the only argument to ShopService.getData.
 * ShopLoadData subscribes the caller's observer, with the work on the IO thread and delivery on
 * the main thread.
 */
package com.norsavia.customer.ui.shop.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.shop.ShopService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpShopLoadData implements ShopLoadData {

    private String a;

    public void setA(String a) {
        this.a = a;
    }

    @Override
    public void ShopLoadData(Observer observer) {
        RetrofitManager.getInstance().getNetControl()
                .create(ShopService.class)
                .getData(a)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
