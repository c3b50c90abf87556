/*
 * Retrofit definition of a form-encoded POST that sends phone, password and code to the
 * password-edit endpoint and emits the reply as a LoginEntity.
 */
package com.norsavia.customer.ui.updatapwd;

import com.norsavia.customer.entity.LoginEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface UpdataService {
    @FormUrlEncoded
    @POST("https://service.example/index.php/app/Login/password_edit")
    Observable<LoginEntity> getRegister(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);
}
