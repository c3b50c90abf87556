/*
 * Presenter for the check-in history. It wraps itself in a BaseObserver, hands that observer to
 * ImpQiandaojiluLoadData along with the username, and forwards the result to the QiandaojiluShow
 * view. netCallbackOK passes the entity on unchecked, so the screens test rescode themselves.
 * Errors are logged, and only an unknown host also shows a toast.
 */
package com.norsavia.customer.ui.qiandao.jilu.presenter;

import android.content.Context;
import android.util.Log;

import com.norsavia.customer.application.NrbbusApplication;
import com.norsavia.customer.entity.QidadaojiluEntity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.qiandao.jilu.modle.ImpQiandaojiluLoadData;
import com.norsavia.customer.ui.qiandao.jilu.view.QiandaojiluShow;
import com.norsavia.customer.utils.ToastUtil;

import java.net.UnknownHostException;

public class QiandaojiluPData implements DataCallBack<QidadaojiluEntity> {
    Context context;
    QiandaojiluShow iShowData;
    BaseObserver<QidadaojiluEntity> observer;
    ImpQiandaojiluLoadData impLoadData = new ImpQiandaojiluLoadData();

    public QiandaojiluPData(QiandaojiluShow iShowData, String username) {
        this.iShowData = iShowData;
        // Toasts use the application context rather than the view.
        this.context = NrbbusApplication.getInstance();
        observer = new BaseObserver<>(this);
        // The username must be set here, before fetchData starts the load.
        impLoadData.setUsername(username);
    }

    public void fetchData() {
        if (impLoadData != null) {
            impLoadData.QiandaojiluLoadData(observer);
        }
    }

    @Override
    public void netCallbackOK(QidadaojiluEntity moudle) {
        iShowData.QiandaojiluShowData(moudle);
    }

    @Override
    public void netCallbackError(Throwable ex) {
        Log.e(getClass().getSimpleName(), ex.toString());
        // Other error types are only logged.
        if (ex instanceof UnknownHostException) {
            ToastUtil.show(context, "网络连接失败，请检查网络连接");
        }
    }
}
