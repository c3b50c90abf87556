/*
 * Retrofit interface for the daily sign-in call: it posts the username as a form field and emits
 * the server's QiandaoEntity reply through an rx Observable.
 */
package com.norsavia.customer.ui.qiandao;

import com.norsavia.customer.entity.QiandaoEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface QiandaoApiServer {

    @POST("wx/index.php?a=app_every_day_sign")
    @FormUrlEncoded
    Observable<QiandaoEntity> getData( @Field("username") String username);
}
