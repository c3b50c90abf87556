/*
 * Presenter for the password update. The constructor copies phone, password and code into an
 * ImUpdata and builds a BaseObserver with this presenter as its callback. fetchRegister then
 * starts the request. Replies go to the view's UpdataShow, while errors reach the view only as
 * UpdataError, without the Throwable.
 */
package com.norsavia.customer.ui.updatapwd.presenter;

import com.norsavia.customer.entity.LoginEntity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.updatapwd.modle.ImUpdata;
import com.norsavia.customer.ui.updatapwd.view.UpdataShow;

public class Pupdata implements DataCallBack<LoginEntity> {
    UpdataShow updataShow;
    BaseObserver<LoginEntity> baseObserver;
    ImUpdata imUpdata=new ImUpdata();

    public Pupdata(UpdataShow updataShow, String number, String pwd2, String code) {
        this.updataShow =updataShow;
        this.imUpdata.setNumber(number);
        this.imUpdata.setLc_password(pwd2);
        this.imUpdata.setCode(code);
        baseObserver=new BaseObserver<LoginEntity>(this);
    }
    public void fetchRegister(){
        if(imUpdata!=null){
            imUpdata.OnLoginData(baseObserver);
        }
    }
    @Override
    public void netCallbackOK(LoginEntity loginEntity) {
        updataShow.UpdataShow(loginEntity);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // The Throwable is dropped here, so the view can show only a generic error.
        updataShow.UpdataError();
    }
}
