/*
 * Retrofit interface for the message screen. One form POST fetches a user's pushed messages and
 * another deletes one message by id. Both calls emit a MessageEntity through an RxJava Observable.
 */
package com.norsavia.customer.ui.message_push;

import com.norsavia.customer.entity.MessageEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageService {

    // 获取消息列表
    @POST("wx/index.php?a=app_push_list")
    @FormUrlEncoded
    Observable<MessageEntity> getRegister(@Field("username") String username);


    // 删除消息
    @POST("wx/index.php?a=app_push_delete")
    @FormUrlEncoded
    Observable<MessageEntity> deleteMessage(@Field("username") String username,@Field("id") String id);
}
