package com.norsavia.customer.http;

import android.os.Handler;
import android.os.Message;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts to url through xUtils. On success the handler gets a message with the given what and obj = the
 * response string. On any error it gets an empty message with what = -1.
 */
public class AsyncHttpPost {

    private String url = "";
    private RequestParams params = new RequestParams();
    private Handler handler;

    private int what;

    public AsyncHttpPost(String url, RequestParams params, Handler handler, int what) {
        this.url = url;
        this.params = params;
        this.handler = handler;
        this.what = what;
    }

    public void post() {

        params.setUri(url);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // what is how one Handler tells requests apart. It should not be -1, since that
                // value marks an error.
                Message message = handler.obtainMessage(what,result);
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handler.sendEmptyMessage(-1);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
