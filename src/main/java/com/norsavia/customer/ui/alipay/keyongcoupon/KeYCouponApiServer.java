/*
 * Retrofit interface that posts a form with username, order number and id to the coupon endpoint
 * and emits the parsed KeyCouponentity through an RxJava Observable.
 */
package com.norsavia.customer.ui.alipay.keyongcoupon;

import com.norsavia.customer.entity.KeyCouponentity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface KeYCouponApiServer {
    @POST("wx/index.php?a=app_coupon_post")
    @FormUrlEncoded
    Observable<KeyCouponentity> getData(@Field("username") String username, @Field("ordernumber") String ordernumber, @Field("id") String id);
}
