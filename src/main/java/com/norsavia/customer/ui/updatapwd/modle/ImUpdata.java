/*
 * Model that holds the phone number, new password and code for a password update and sends them
 * through UpdataService. Setters fill the fields before OnLoginData is called. The request runs on
 * the IO scheduler, and results are delivered to the observer on the Android main thread.
 */
package com.norsavia.customer.ui.updatapwd.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.updatapwd.UpdataService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImUpdata implements IUpdata {
    private String number;
    private String lc_password;
    private String code;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLc_password() {
        return lc_password;
    }

    public void setLc_password(String lc_password) {
        this.lc_password = lc_password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void OnLoginData(Observer observer) {
        RetrofitManager.getInstance().getNetControl()
                .create(UpdataService.class)
                .getRegister(getNumber(),getLc_password(),code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
