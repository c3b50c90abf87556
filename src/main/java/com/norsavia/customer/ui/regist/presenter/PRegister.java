/*
 * Presenter for registration. The constructor loads type, username, phone and password into an
 * ImpRegister model and wraps itself in a BaseObserver. fetchRegister then hands that observer to
 * the model to start the request. Results return through the DataCallBack methods: a success is
 * passed straight to the IRegisterShow view, and a failure becomes a toast.
 */
package com.norsavia.customer.ui.regist.presenter;

import android.content.Context;
import android.widget.Toast;

import com.norsavia.customer.application.NrbbusApplication;
import com.norsavia.customer.entity.RegisterEntity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.regist.modle.ImpRegister;
import com.norsavia.customer.ui.regist.view.IRegisterShow;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class PRegister implements DataCallBack<RegisterEntity> {
   ImpRegister impRegister;
   Context context;
   IRegisterShow iRegisterShow;
    BaseObserver<RegisterEntity> baseObserver;

    public PRegister(IRegisterShow iRegisterShow, String type, String username, String phone, String password) {
        impRegister= new ImpRegister();
       this.iRegisterShow=iRegisterShow;
        // Toasts use the application context, so they do not depend on a particular activity being
        // alive.
        this.context=NrbbusApplication.getInstance();
        impRegister.setType(type);
        impRegister.setUserName(username);
        impRegister.setPhone(phone);
        impRegister.setPassword(password);
        baseObserver = new BaseObserver<>(this);
    }
    public void fetchRegister() {
        if (impRegister != null){
            impRegister.OnRegisterData(baseObserver);
        }

    }

    @Override
    public void netCallbackOK(RegisterEntity registerEntity) {
      iRegisterShow.OnRegisterShow(registerEntity);
    }

    @Override
    public void netCallbackError(Throwable e) {
        // Timeouts and connection failures share one network message; any other error shows its
        // own message after the "错误" prefix.
        if (e instanceof SocketTimeoutException) {
            Toast.makeText(context, "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            //超时
        } else if (e instanceof ConnectException) {
            Toast.makeText(context,"网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            //连接错误
        } else {
            Toast.makeText(context,"错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
