/*
 * Receives WeChat payment results. onCreate and onNewIntent pass each launching intent to the
 * WeChat API, which then calls onResp. A success code picks the success message and posts the
 * stored order and coupon ids to the order_pay endpoint. Pay-type responses show the chosen
 * message and finish at once. A later server reply with rescode 200 shows success again and calls
 * finish.
 */
package com.norsavia.customer.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Starts empty and is set only for the OK, COMM and user-cancel codes. Any other code keeps
     * the earlier value.
     */
    String result="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent reuses this instance, so it depends on onCreate having run first.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("wxpay","resp.getType() = 1111 ");
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("wxpay","resp.getType() = 2222");
        Log.e("wxpay","resp.getType() = "+resp.errCode);
        // The order request runs asynchronously, so the checks below still toast and finish
        // without waiting for the server.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK){
            result="支付成功";
            payorder();
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_COMM){
            result="微信支付错误，请清理微信缓存再试";
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
            result="支付失败，请重新支付";
        }

        // Only pay responses show the message and close the activity. Other response types leave
        // it open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
            finish();
        }else{
            if (result.equals("支付成功")){

            }
        }
    }

    public void payorder(){
        final RequestParams requestParams = new RequestParams("https://bus-operator.example/index.php/app/Order/order_pay");
        // Both ids are read from SpUtils storage. A missing key is sent as an empty string.
        requestParams.addBodyParameter("order_id", SpUtils.getInstance(this).getString("order_id",""));
        requestParams.addBodyParameter("coupon_id", SpUtils.getInstance(this).getString("coupon_id",""));
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData paySuccess = new Gson().fromJson(result,SuccessData.class);
                // Only rescode 200 shows the toast and finishes. Any other code leaves the
                // activity as it is.
                if (paySuccess.getRescode() == 200){
                    Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
