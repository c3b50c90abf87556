/*
 * Shows an order's contract page in a WebView and offers one action below it, chosen by the "flag"
 * extra. The page URL and the signing URL are both built from the base URL of the Retrofit client
 * held by RetrofitManager, while the signing request itself goes through xUtils. Signing posts the
 * order id and the stored user id, and closes the screen on a 200 reply.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.http.AppUrl;
import com.norsavia.customer.http.retrofit.RetrofitManager;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// Rental contract of an order: flag "1" signs online (app_e_sign), "2" offers the PDF to sign on paper.
public class ZuchexieyiActivity extends BaseActivity {
    /**
     * Read once in onCreate and used by the page URL, the download URL and the signing request.
     */
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zuchexieyi);
        initTitle(R.string.title_zuche);
        initBack();
        order_id = getIntent().getStringExtra("order_id");
        final String base = RetrofitManager.getInstance().getNetControl().baseUrl().toString();
        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The order id is appended with &, so AppUrl.QHT must already contain a query string.
        webView.loadUrl(base + AppUrl.QHT + "&order_id=" + order_id);
        ((TextView) findViewById(R.id.tv_price)).setText("合同金额：¥" + getIntent().getStringExtra("price"));
        TextView tv_sign = findViewById(R.id.tv_sign);
        // Only the exact string 1 enables online signing. Any other value, or a missing extra,
        // shows the tip and the download action instead.
        if ("1".equals(getIntent().getStringExtra("flag"))) {
            tv_sign.setText("确认签署");
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sign(base + AppUrl.QRQSHT);
                }
            });
        } else {
            findViewById(R.id.tv_tips).setVisibility(View.VISIBLE);
            tv_sign.setText("下载合同");
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_VIEW hands the PDF URL to whichever app on the device handles it;
                    // this screen stays open.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUrl.DOWNLOAD_URL + order_id + ".pdf")));
                }
            });
        }
    }

    public void sign(String url) {
        dialog.setMessage("正在签署").show();
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SuccessData bean = new Gson().fromJson("" + result, SuccessData.class);
                if (bean.getRescode() == 200) {
                    Toast.makeText(ZuchexieyiActivity.this, "签署成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ZuchexieyiActivity.this, bean.getResmsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(ZuchexieyiActivity.this, ex.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Closing the dialog here removes it after success, error or cancel alike,
                // including after finish() on success.
                dialog.dismiss();
            }
        });
    }
}
