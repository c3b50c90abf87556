/*
 * Retrofit interface for the coin and check-in history: it posts the username as a form field and
 * emits the reply as a QidadaojiluEntity Observable.
 */
package com.norsavia.customer.ui.qiandao.jilu;

import com.norsavia.customer.entity.QidadaojiluEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QiandaoriliApiServer {
    @POST("wx/index.php?a=app_cowbi_history")
    @FormUrlEncoded
    Observable<QidadaojiluEntity> getData(@Field("username") String username);
}
