/*
 * Collects an invoice request for one order and posts it to the server. The order's money,
 * motorcade_id and order_id come from the launching Intent, and the title and address details come
 * back from two picker screens through onActivityResult with request codes 0 and 1. When
 * motorcade_id is non-empty, teamInfo also fetches a team record into the ll_2 panel. Two int
 * flags, titleType and deliveryType, are each flipped by a pair of rows. Together they decide
 * which panels are visible, what the confirm button checks, and which key set confirmFP sends; a
 * rescode of 200 closes the screen.
 */
package com.norsavia.customer.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.FPTeamBean;
import com.norsavia.customer.entity.SuccessData;
import com.norsavia.customer.utils.SpUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FapiaoActivity extends BaseActivity{

    // Views are bound by FapiaoActivity_ViewBinding
    TextView tv_qy;
    TextView tv_gr;
    TextView tv_taitou_arrow;
    TextView tv_taitou;
    TextView tv_shuihao;
    TextView tv_phone;
    TextView tv_account;
    TextView tv_money;
    TextView tv_detail_arrow;
    TextView tv_youji;
    TextView tv_ziqu;
    TextView tv_address_arrow;
    TextView tv_name;
    TextView tv_call;
    TextView tv_address;
    TextView tv_confirm;

    LinearLayout ll_qy;
    LinearLayout ll_gr;
    RelativeLayout rl_taitou;
    LinearLayout ll_detail;
    LinearLayout ll_youji;
    LinearLayout ll_ziqu;

    TextView tv_teamname;
    TextView tv_company_address;
    TextView tv_linkman_name;
    RelativeLayout rl_address;
    TextView tv_linkman_phone;

    LinearLayout ll_1;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_taitou;
    EditText et_taitou;
    EditText et_note;

    TextView tv_kpf;
    LinearLayout ll_xq;

    /**
     * Read once from Intent extras in onCreate and sent unchanged by confirmFP; a missing extra
     * stays null.
     */
    String motorcade_id;
    String money;
    String order_id;

    /**
     * Only 0 or 1, changed only by the ll_qy and ll_gr listeners. 0 shows ll_3, filled by the
     * title picker, and posts status "2"; 1 shows ll_taitou with the typed et_taitou and posts
     * status "1".
     */
    int titleType = 0;
    /**
     * Only 0 or 1, changed only by the ll_youji and ll_ziqu listeners. 0 shows ll_1, filled by the
     * address picker, and posts post "2"; 1 shows ll_2, filled by teamInfo, and posts post "1".
     */
    int deliveryType = 0;
    /**
     * Flips between 0 and 1 on each ll_detail tap to show or hide ll_xq.
     */
    int detailShown = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fapiao);
        initTitle(R.string.order1);
        initBack();
        // Must follow setContentView and come before any field access, because every view field is
        // null until the binding runs.
        ButterKnife.bind(this);
        // The five marker and arrow views draw their text in the font loaded from the app's
        // assets.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_qy.setTypeface(iconfont);
        tv_gr.setTypeface(iconfont);
        tv_taitou_arrow.setTypeface(iconfont);
        tv_detail_arrow.setTypeface(iconfont);
        tv_address_arrow.setTypeface(iconfont);

        motorcade_id=getIntent().getStringExtra("motorcade_id");
        money=getIntent().getStringExtra("money");
        order_id=getIntent().getStringExtra("order_id");
        // String concatenation turns a missing money extra into the text "￥null".
        tv_money.setText("￥"+money);

        rl_taitou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FapiaoActivity.this,TaitouListActivity.class);
                intent.putExtra("from",1);
                // Request code 0 routes the picker's reply to the title branch of
                // onActivityResult.
                startActivityForResult(intent,0);
            }
        });

        rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(FapiaoActivity.this,AddressListActivity.class);
                intent.putExtra("from",1);
                // Request code 1 routes the picker's reply to the address branch of
                // onActivityResult.
                startActivityForResult(intent,1);
            }
        });

        ll_qy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when switching away from titleType 1, so tapping the current choice again
                // changes nothing.
                if (titleType == 1) {
                    tv_qy.setText(R.string.select);
                    tv_gr.setText(R.string.noselect);
                    tv_qy.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_gr.setTextColor(getResources().getColor(R.color.gray_text));
                    titleType = 0;
                    // Showing ll_3 while hiding ll_taitou keeps exactly one title entry area on
                    // screen, matching which view confirmFP reads.
                    ll_3.setVisibility(View.VISIBLE);
                    ll_taitou.setVisibility(View.GONE);
                }
            }
        });

        ll_gr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard the other way: only a switch away from titleType 0 redraws.
                if (titleType == 0) {
                    tv_qy.setText(R.string.noselect);
                    tv_gr.setText(R.string.select);
                    tv_qy.setTextColor(getResources().getColor(R.color.gray_text));
                    tv_gr.setTextColor(getResources().getColor(R.color.colorPrimary));
                    titleType = 1;
                    ll_3.setVisibility(View.GONE);
                    ll_taitou.setVisibility(View.VISIBLE);
                }
            }
        });

        ll_youji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redraws only on a switch away from deliveryType 1, so repeat taps are no-ops.
                if (deliveryType == 1) {
                    ll_youji.setBackgroundResource(R.drawable.btn_bg_yellow);
                    tv_youji.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ll_ziqu.setBackgroundResource(R.drawable.btn_bg_gray3);
                    tv_ziqu.setTextColor(getResources().getColor(R.color.gray_text));
                    deliveryType = 0;
                    // As with the title pair, ll_1 and ll_2 are swapped so that the visible panel
                    // is the one whose fields confirmFP sends.
                    ll_1.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                }
            }
        });

        ll_ziqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Redraws only on a switch away from deliveryType 0.
                if (deliveryType == 0) {
                    ll_ziqu.setBackgroundResource(R.drawable.btn_bg_yellow);
                    tv_ziqu.setTextColor(getResources().getColor(R.color.colorPrimary));
                    ll_youji.setBackgroundResource(R.drawable.btn_bg_gray3);
                    tv_youji.setTextColor(getResources().getColor(R.color.gray_text));
                    deliveryType = 1;
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                }
            }
        });

        // Without a motorcade_id no team request is made, so the ll_2 fields keep whatever text
        // the layout gives them, and deliveryType 1 sends that text.
        if (!TextUtils.isEmpty(motorcade_id))
        teamInfo();

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked title is required only when titleType is 0, and the picked name only when
                // deliveryType is 0. With titleType 1 or deliveryType 1 nothing on that side is checked before
                // confirmFP.
                if (titleType==0&&TextUtils.isEmpty(tv_taitou.getText().toString().trim())) {
                    Toast.makeText(FapiaoActivity.this, "请选择抬头信息！", Toast.LENGTH_SHORT).show();
                }else if(deliveryType==0&&TextUtils.isEmpty(tv_name.getText().toString().trim())){
                    Toast.makeText(FapiaoActivity.this, "请选择收货地址！", Toast.LENGTH_SHORT).show();
                }else {
                    confirmFP();
                }
            }
        });

        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap shows ll_xq (0 to 1), the second hides it (1 to 0), and so on.
                if (detailShown==0){
                    ll_xq.setVisibility(View.VISIBLE);
                    detailShown=1;
                }else {
                    ll_xq.setVisibility(View.GONE);
                    detailShown=0;
                }
            }
        });

    }

    /**
     * Posts motorcade_id and, on rescode 200, fills the four ll_2 fields and tv_kpf from the
     * reply. tv_kpf gets the same user_name as tv_teamname. Any other rescode, an error or a
     * cancel leaves those views unchanged.
     */
    public void teamInfo() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Address/motorcade_address");
        params.addBodyParameter("motorcade_id", motorcade_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // dialog is a member inherited from BaseActivity and is dismissed before the reply
                // is parsed.
                dialog.dismiss();
                // Appending "" turns a null reply into the text "null" before parsing.
                FPTeamBean bean = new Gson().fromJson(s + "", FPTeamBean.class);
                if (bean.getRescode() == 200) {
                    tv_teamname.setText(bean.getData().getUser_name());
                    tv_company_address.setText(bean.getData().getAddress());
                    tv_linkman_name.setText(bean.getData().getLinkman());
                    tv_linkman_phone.setText(bean.getData().getLinkman_phone());
                    tv_kpf.setText(bean.getData().getUser_name());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the invoice with every value trimmed. titleType and deliveryType each pick one set of keys, and
     * the keys of the branch not taken are not sent at all.
     */
    public void confirmFP() {
        RequestParams params = new RequestParams("https://api.example/index.php/app/Invoice/invoice_add");
        // The user id is read under the key "userid", with "" passed as the fallback argument.
        params.addBodyParameter("user_id", SpUtils.getInstance(this).getString("userid",""));
        params.addBodyParameter("remark", et_note.getText().toString().trim());
        params.addBodyParameter("money", money);
        params.addBodyParameter("motorcade_id", motorcade_id);
        params.addBodyParameter("order_id", order_id);
        // Example: titleType 0 with deliveryType 1 sends the five common keys, then status "2"
        // with title, tax_number, company_address_phone and company_bank_num, then post "1" with
        // the four motorcade_* keys, which makes 15 keys in all.
        if (titleType == 0) {
            params.addBodyParameter("status", "2");
            params.addBodyParameter("title", tv_taitou.getText().toString().trim());
            params.addBodyParameter("tax_number", tv_shuihao.getText().toString().trim());
            params.addBodyParameter("company_address_phone",tv_phone.getText().toString().trim());
            params.addBodyParameter("company_bank_num",tv_account.getText().toString().trim());
        } else {
            params.addBodyParameter("status", "1");
            params.addBodyParameter("title", et_taitou.getText().toString().trim());
        }
        if (deliveryType == 0) {
            params.addBodyParameter("post", "2");
            params.addBodyParameter("linkman", tv_name.getText().toString().trim());
            params.addBodyParameter("phone", tv_call.getText().toString().trim());
            params.addBodyParameter("address", tv_address.getText().toString().trim());
        } else {
            params.addBodyParameter("post", "1");
            params.addBodyParameter("motorcade_name", tv_teamname.getText().toString().trim());
            params.addBodyParameter("motorcade_address", tv_company_address.getText().toString().trim());
            params.addBodyParameter("motorcade_linkname", tv_linkman_name.getText().toString().trim());
            params.addBodyParameter("motorcade_phone", tv_linkman_phone.getText().toString().trim());
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                SuccessData successData = new Gson().fromJson(s + "", SuccessData.class);
                // Only rescode 200 shows the toast and finishes. Any other rescode leaves the form
                // open with no message.
                if (successData.getRescode() == 200) {
                    Toast.makeText(FapiaoActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                dialog.dismiss();
                // The message shown is the Throwable's toString, that is, its class name plus any
                // message.
                Toast.makeText(FapiaoActivity.this, throwable.toString(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches run only on RESULT_OK, so a cancelled picker leaves the fields as they
        // were; in that case data is read without a null check. This branch fills the four ll_3
        // fields: tv_taitou is what confirm validates when titleType is 0, and all four are sent
        // by confirmFP.
        if (requestCode == 0&&resultCode==RESULT_OK){
            String taitou=data.getStringExtra("taitou");
            String shuihao=data.getStringExtra("shuihao");
            String account=data.getStringExtra("account");
            String phone=data.getStringExtra("phone");
            tv_taitou.setText(taitou);
            tv_shuihao.setText(shuihao);
            tv_account.setText(account);
            tv_phone.setText(phone);
        }
        // Fills the ll_1 fields. tv_name is the field the confirm button requires when
        // deliveryType is 0.
        if (requestCode == 1&&resultCode==RESULT_OK){
            String name=data.getStringExtra("name");
            String call=data.getStringExtra("call");
            String address=data.getStringExtra("address");
            tv_name.setText(name);
            tv_call.setText(call);
            tv_address.setText(address);
        }
    }
}
