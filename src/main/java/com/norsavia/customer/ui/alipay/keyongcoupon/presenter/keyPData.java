/*
 * Presenter for the coupon query. The constructor copies username, order number and id into an
 * ImpKeyLoadData and wraps itself in a BaseObserver. fetchData then starts the load with that
 * observer. Results return through the DataCallBack methods: a success is passed to the
 * KeyShowData view, and a failure is logged under the class name.
 */
package com.norsavia.customer.ui.alipay.keyongcoupon.presenter;

import android.util.Log;

import com.norsavia.customer.entity.KeyCouponentity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.alipay.keyongcoupon.modle.ImpKeyLoadData;
import com.norsavia.customer.ui.alipay.keyongcoupon.view.KeyShowData;

import java.net.UnknownHostException;

public class keyPData implements DataCallBack<KeyCouponentity> {
    ImpKeyLoadData impLoadData = new ImpKeyLoadData();
    KeyShowData iShowData;
    BaseObserver<KeyCouponentity> observer;

    public keyPData(KeyShowData idata,String username, String ordernumber, String id) {
        iShowData = idata;
        // This presenter is handed to BaseObserver as its DataCallBack, which ties the observer's
        // results to netCallbackOK and netCallbackError below.
        observer = new BaseObserver<KeyCouponentity>(this);
        // The request parameters must be set before fetchData runs, because KeyLoadData receives
        // only the observer.
        impLoadData.setUsername(username);
        impLoadData.setOrdernumber(ordernumber);
        impLoadData.setId(id);
    }


    // 开始加载数据
    public void fetchData() {
        if (impLoadData != null) {
            impLoadData.KeyLoadData(observer);
        }
    }


    @Override
    public void netCallbackOK(KeyCouponentity data) {
        // The entity goes to the view unchanged. No result code is checked at this step.
        iShowData.KeyShowData(data);
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), throwable.toString());

        if (throwable instanceof UnknownHostException) {
        } else {
        }
    }

}
