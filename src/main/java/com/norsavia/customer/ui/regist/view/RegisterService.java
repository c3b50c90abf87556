/*
 * Declares a form-encoded POST relative to the Retrofit base URL, sending type, username, phone
 * and password fields and emitting a RegisterEntity Observable.
 */
package com.norsavia.customer.ui.regist.view;

import com.norsavia.customer.entity.RegisterEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterService {

    @FormUrlEncoded
    @POST("wx/index.php?a=app_user_reg")
    Observable<RegisterEntity> getRegister(@Field("type") String type, @Field("username") String username, @Field("phone") String phone, @Field("password") String password);
}
