/*
 * Declares a Retrofit form-encoded POST that sends the phone number as field gryhphone and emits
 * the parsed Phoneyzm response as an Observable.
 */
package com.norsavia.customer.ui.regist.registyzm;

import com.norsavia.customer.entity.Phoneyzm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegistService {

    @FormUrlEncoded
    @POST("wx/index.php?a=app_shoujiregist")
    Observable<Phoneyzm> getphoneyzm(@Field("gryhphone") String phone);
}
