/*
 * Keeps a phone number and sends it through the shared Retrofit client to YzmService, passing the
 * Phoneyzm result to the observer it is given.
 */
package com.norsavia.customer.ui.regist.registyzm.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.regist.registyzm.view.YzmService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImpRegisterYzm implements YzmRegister {

    private String gryhphone;

    public String getGryhphone() {
        return gryhphone;
    }

    public void setGryhphone(String gryhphone) {
        this.gryhphone = gryhphone;
    }

    @Override
    public void OnRegisterData(Observer observer) {
        // The network call runs on an IO thread and results reach the observer on the main thread;
        // the phone must be set first because it is read here.
        RetrofitManager.getInstance().getNetControl()
                .create(YzmService.class)
                .getphoneyzm(getGryhphone())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
