package com.norsavia.customer.ui.shop.buyaddress;

import com.norsavia.customer.entity.Phoneyzm;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface BuyApiServer {
    /**
     * Redeems a shop item with the user's coins, a form-encoded POST of the username and the item id.
     */
    @POST("wx/index.php?a=app_shop_add")
    @FormUrlEncoded
    Observable<Phoneyzm> getData(@Field("username") String username, @Field("shangpin_id") String id);
}
