package com.norsavia.customer.ui.updatapwd.presenter;

import com.norsavia.customer.entity.LoginEntity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.updatapwd.modle.ImUpdata;
import com.norsavia.customer.ui.updatapwd.view.UpdataShow;

public class Pupdata implements DataCallBack<LoginEntity> {
    UpdataShow iRegisterShow;
    BaseObserver<LoginEntity> baseObserver;
    ImUpdata impLogin=new ImUpdata();

    public Pupdata(UpdataShow iRegisterShow, String number, String pwd2, String code) {
        this.iRegisterShow =iRegisterShow;
        this.impLogin.setNumber(number);
        this.impLogin.setLc_password(pwd2);
        this.impLogin.setCode(code);
        baseObserver=new BaseObserver<LoginEntity>(this);
    }
    public void fetchRegister(){
        if(impLogin!=null){
            impLogin.OnLoginData(baseObserver);
        }
    }
    @Override
    public void netCallbackOK(LoginEntity loginEntity) {
        iRegisterShow.UpdataShow(loginEntity);
    }

    @Override
    public void netCallbackError(Throwable e) {
        iRegisterShow.UpdataError();
    }
}
