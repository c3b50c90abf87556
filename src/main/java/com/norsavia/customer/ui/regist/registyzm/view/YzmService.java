/*
 * Declares a form-encoded POST to an absolute URL, which overrides the Retrofit base URL, sending
 * field phone and emitting Phoneyzm.
 */
package com.norsavia.customer.ui.regist.registyzm.view;

import com.norsavia.customer.entity.Phoneyzm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface YzmService {

    @FormUrlEncoded
    @POST("https://api.example/index.php/app/Login/verification")
    Observable<Phoneyzm> getphoneyzm(@Field("phone") String phone);
}
