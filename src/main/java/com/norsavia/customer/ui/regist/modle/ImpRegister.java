/*
 * Registration model. The four setters store the fields, and OnRegisterData passes them to
 * RegisterService.getRegister in the order type, user name, phone, password. It subscribes the
 * caller's observer, with the work on the IO thread and delivery on the main thread.
 */
package com.norsavia.customer.ui.regist.modle;

import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.ui.regist.view.RegisterService;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** Model half of the legacy registration: posts the fields set by PRegister through RegisterService. */
public class ImpRegister implements IRegister {
    private String type;
    private String userName;
    private String phone;
    private String password;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public void OnRegisterData(Observer observer) {
        // All four setters must run before this call, because any field left unset is passed as
        // null.
        RetrofitManager.getInstance().getNetControl()
                .create(RegisterService.class)
                .getRegister(type, userName, phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
