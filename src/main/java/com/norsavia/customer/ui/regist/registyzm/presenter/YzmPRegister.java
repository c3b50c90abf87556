/*
 * Presenter linking a view to the model: the constructor stores the view, hands the phone number
 * to the model and wraps itself in a BaseObserver; fetchRegister then starts the request with that
 * observer, and successful data is forwarded to the view.
 */
package com.norsavia.customer.ui.regist.registyzm.presenter;

import com.norsavia.customer.entity.Phoneyzm;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.regist.registyzm.modle.ImpRegisterYzm;
import com.norsavia.customer.ui.regist.registyzm.view.YzmRegisterShow;

public class YzmPRegister implements DataCallBack<Phoneyzm> {
    ImpRegisterYzm impRegister = new ImpRegisterYzm();
    YzmRegisterShow yzmRegisterShow;
    BaseObserver<Phoneyzm> baseObserver;

    public YzmPRegister(YzmRegisterShow yzmRegisterShow, String gryhphone) {
        this.yzmRegisterShow = yzmRegisterShow;
        impRegister.setGryhphone(gryhphone);
        baseObserver = new BaseObserver<>(this);
    }

    /**
     * Every call passes the same observer instance, created once in the constructor.
     */
    public void fetchRegister() {
        if (impRegister != null) {
            impRegister.OnRegisterData(baseObserver);
        }
    }

    @Override
    public void netCallbackOK(Phoneyzm tData) {
        yzmRegisterShow.OnRegisterShow(tData);
    }

    @Override
    public void netCallbackError(Throwable throwable) {

    }
}
