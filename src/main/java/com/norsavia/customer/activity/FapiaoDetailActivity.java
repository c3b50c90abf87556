/*
 * Displays one stored invoice, read-only, from a HistoryFapiaoBean.DataBean passed as the
 * Serializable extra "bean". Its layout reuses the same view ids as the invoice form. The status
 * and post values pick which title panel and which delivery panel are shown and filled. The only
 * interaction is tapping ll_detail, which shows and hides ll_xq.
 */
package com.norsavia.customer.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.HistoryFapiaoBean;

public class FapiaoDetailActivity extends BaseActivity {

    @BindView(R.id.tv_detail_arrow)
    TextView tv_detail_arrow;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_xq)
    LinearLayout ll_xq;
    @BindView(R.id.tv_kpf)
    TextView tv_kpf;
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * The fields are declared as TextView even though their ids suggest edit boxes; an EditText is
     * a TextView, so the bind works either way and the code only sets their text.
     */
    @BindView(R.id.et_taitou)
    TextView et_taitou;
    @BindView(R.id.et_note)
    TextView et_note;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_taitou)
    LinearLayout ll_taitou;
    @BindView(R.id.tv_taitou)
    TextView tv_taitou;
    @BindView(R.id.tv_shuihao)
    TextView tv_shuihao;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_teamname)
    TextView tv_teamname;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_linkman_name)
    TextView tv_linkman_name;
    @BindView(R.id.tv_linkman_phone)
    TextView tv_linkman_phone;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_call)
    TextView tv_call;
    @BindView(R.id.tv_address)
    TextView tv_address;

    int titleType = 0;
    int deliveryType = 0;
    int detailShown = 0;
    HistoryFapiaoBean.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fapiao_detail);
        initTitle(R.string.order1);
        initBack();
        ButterKnife.bind(this);

        // The "bean" extra must be present, since every line below calls methods on it.
        bean = (HistoryFapiaoBean.DataBean) getIntent().getSerializableExtra("bean");

        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tv_detail_arrow.setTypeface(iconfont);

        // Only the exact value "1" takes this branch; every other status, "2" included, shows the
        // ll_3 panel with the four tax and bank fields.
        if (bean.getStatus().equals("1")) {//个人
            tv_type.setText("个人/非企业单位");
            ll_taitou.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.GONE);
            et_taitou.setText(bean.getTitle());
        } else {
            tv_type.setText("企业单位");
            ll_taitou.setVisibility(View.GONE);
            ll_3.setVisibility(View.VISIBLE);
            tv_taitou.setText(bean.getTitle());
            tv_shuihao.setText(bean.getTax_number());
            tv_phone.setText(bean.getCompany_address_phone());
            tv_account.setText(bean.getCompany_bank_num());
        }
        tv_money.setText("￥" + bean.getMoney());
        et_note.setText(bean.getRemark());
        // tv_kpf shows the motorcade name whichever post branch runs below.
        tv_kpf.setText(bean.getMotorcade_name());
        // Only "1" takes this branch. In the else branch the visibility of ll_1 and ll_2 is left
        // unchanged, so they show as the layout sets them.
        if (bean.getPost().equals("1")) {//自取
            tv_type1.setText("自取");
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            tv_teamname.setText(bean.getMotorcade_name());
            tv_company_address.setText(bean.getMotorcade_address());
            tv_linkman_name.setText(bean.getMotorcade_linkman());
            tv_linkman_phone.setText(bean.getMotorcade_phone());
        } else {//邮寄
            tv_type1.setText("邮寄");
            tv_name.setText(bean.getLinkman());
            tv_call.setText(bean.getPhone());
            tv_address.setText(bean.getAddress());
        }

        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tap toggle as in the invoice form: 0 shows ll_xq and sets the flag to 1, and 1
                // hides it and sets the flag back to 0.
                if (detailShown == 0) {
                    ll_xq.setVisibility(View.VISIBLE);
                    detailShown = 1;
                } else {
                    ll_xq.setVisibility(View.GONE);
                    detailShown = 0;
                }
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
}
