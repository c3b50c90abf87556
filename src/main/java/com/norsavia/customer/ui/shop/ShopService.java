/*
 * Retrofit interface for the shop listing request. getData posts x as a form-encoded field and
 * emits the parsed ShopEntity through an RxJava Observable.
 */
package com.norsavia.customer.ui.shop;

import com.norsavia.customer.entity.ShopEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ShopService {
    @FormUrlEncoded
    @POST("wx/index.php?a=app_shangping")
    Observable<ShopEntity> getData(@Field("")String x);

}
