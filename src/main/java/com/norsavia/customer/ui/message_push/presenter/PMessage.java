/*
 * Presenter for the push-message screen that serves two requests with one callback. fetchRegister
 * loads the user's messages and deleteMessage removes one by id. Both build the request through
 * service() and run it in load(), which does the network call on the IO scheduler and delivers the
 * reply on the main thread to a BaseObserver that calls back into this object. Whether an id was
 * given at construction decides which view method gets the reply.
 */
package com.norsavia.customer.ui.message_push.presenter;

import android.util.Log;

import com.norsavia.customer.entity.MessageEntity;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.message_push.MessageService;
import com.norsavia.customer.ui.message_push.view.MessageShow;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Message list (username) and delete (username + id) presenter.
public class PMessage implements DataCallBack<MessageEntity> {
    MessageShow iShowData;
    String username;
    String id;

    public PMessage(MessageShow iShowData, String username) {
        this.iShowData = iShowData;
        this.username = username;
    }

    public PMessage(MessageShow iShowData, String username, String id) {
        this(iShowData, username);
        this.id = id;
    }

    public void fetchRegister() {
        load(service().getRegister(username));
    }

    public void deleteMessage() {
        load(service().deleteMessage(username, id));
    }

    private MessageService service() {
        return RetrofitManager.getInstance().getNetControl().create(MessageService.class);
    }

    private void load(Observable<MessageEntity> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageEntity>(this));
    }

    @Override
    public void netCallbackOK(MessageEntity entity) {
        // A null id marks the list instance, so the parsed entity goes to the view. The delete
        // instance only signals that it finished and does not pass the reply on.
        if (id == null) {
            iShowData.OnMessageShow(entity);
        } else {
            iShowData.OnMessageShow();
        }
    }

    @Override
    public void netCallbackError(Throwable throwable) {
        Log.e(getClass().getSimpleName(), throwable.toString());
    }
}
