/*
 * Reads the order and its amounts from the Intent, shows the price to pay, and asks keyPData for
 * the coupons usable on this order; they come back through KeyShowData. Picking a coupon in the
 * dialog stores its id and subtracts its amount from price, and picking the first entry clears
 * both. The pay button saves the order id and coupon id to preferences, then sends the payment
 * request.
 */
package com.norsavia.customer.ui.alipay;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.KeyCouponentity;
import com.norsavia.customer.ui.alipay.keyongcoupon.presenter.keyPData;
import com.norsavia.customer.ui.alipay.keyongcoupon.view.KeyShowData;
import com.norsavia.customer.utils.SpUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

// Deposit payment: amounts, a usable coupon, then WeChat Pay (answered in WXPayEntryActivity).
public class AlipayActivity extends BaseActivity implements KeyShowData {
    TextView alipay_money;
    RadioButton zfb;
    RadioButton wx;
    TextView tv_next;
    RadioGroup radioGroup;
    TextView tv_baojia;
    TextView tv_dingjin;
    TextView tv_weikuan;
    TextView tv_fp;
    TextView tv_money;
    TextView tv_zong;
    RelativeLayout rl_hongbao;
    TextView tv_num;
    TextView tv_yhq;
    RelativeLayout rl_img;

    /**
     * coupon_id is "" when no coupon is chosen, and that empty value is what pay stores.
     */
    String order_id, ordernumber, price, coupon_id = "";
    /**
     * Stays null until the coupon reply arrives; both readers treat null like an empty list.
     */
    List<KeyCouponentity.ListBean> coupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alipay_layout);
        ButterKnife.bind(this);
        initTitle(R.string.title_pay);
        initBack();
        order_id = getIntent().getStringExtra("order_id");
        ordernumber = getIntent().getStringExtra("ordernumber");
        // price must be a decimal string, because showPay parses it with Float.parseFloat.
        price = getIntent().getStringExtra("price");
        tv_baojia.setText("¥" + getIntent().getStringExtra("baojia"));
        tv_dingjin.setText("¥" + getIntent().getStringExtra("dingjin"));
        tv_weikuan.setText("¥" + getIntent().getStringExtra("weikuan"));
        tv_fp.setText("¥" + getIntent().getStringExtra("fp"));
        tv_money.setText("¥" + getIntent().getStringExtra("money"));
        showPay(0);
        // The coupon lookup is keyed by the stored username, the order number and the order id.
        new keyPData(this, SpUtils.getInstance(this).getString("username", ""), ordernumber, order_id).fetchData();
        rl_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCoupon();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void showPay(float discount) {
        // The total is floored at zero and shown to two decimal places. For example, price 100
        // with a 120 coupon shows 0.00, and 99.5 minus 10 shows 89.50.
        String pay = String.format("%.2f", Math.max(0, Float.parseFloat(price) - discount));
        alipay_money.setText("¥" + pay);
        tv_zong.setText("合计：¥" + pay);
    }

    @Override
    public void KeyShowData(KeyCouponentity data) {
        coupons = data.getList();
        tv_num.setText(coupons == null || coupons.isEmpty() ? "暂无可用" : coupons.size() + "张可用");
    }

    private void selectCoupon() {
        if (coupons == null || coupons.isEmpty()) {
            Toast.makeText(this, "暂无可用优惠券", Toast.LENGTH_SHORT).show();
            return;
        }
        // Entry 0 is the no-coupon choice, so coupon i sits at entry i + 1 and which - 1 maps back
        // to it.
        String[] items = new String[coupons.size() + 1];
        items[0] = "不使用优惠券";
        for (int i = 0; i < coupons.size(); i++) {
            items[i + 1] = coupons.get(i).getTitle() + "  -¥" + coupons.get(i).getMoney();
        }
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (which == 0) {
                    tv_yhq.setText("优惠券");
                    coupon_id = "";
                    showPay(0);
                } else {
                    KeyCouponentity.ListBean bean = coupons.get(which - 1);
                    tv_yhq.setText(bean.getTitle());
                    coupon_id = bean.getId();
                    // The coupon amount must parse as a float. The discount always starts from the
                    // original price, never from an earlier discounted total.
                    showPay(Float.parseFloat(bean.getMoney()));
                }
            }
        }).show();
    }

    // WXPayEntryActivity reads the order and the chosen coupon back from the "order_id" and "coupon_id" preferences when WeChat answers.
    private void pay() {
        SpUtils.getInstance(this).putString("order_id", order_id);
        SpUtils.getInstance(this).putString("coupon_id", coupon_id);
        // The preferences above are written before sendReq, so they are already in place when the
        // payment reply is handled.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.prepayId = ordernumber;
        req.packageValue = "Sign=WXPay";
        api.sendReq(req);
    }
}
