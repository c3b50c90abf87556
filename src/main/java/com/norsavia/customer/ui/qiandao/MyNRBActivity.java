package com.norsavia.customer.ui.qiandao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.QiandaoEntity;
import com.norsavia.customer.entity.QidadaojiluEntity;
import com.norsavia.customer.ui.qiandao.jilu.QiandaoJilu;
import com.norsavia.customer.ui.qiandao.jilu.presenter.QiandaojiluPData;
import com.norsavia.customer.ui.qiandao.jilu.view.QiandaojiluShow;
import com.norsavia.customer.ui.qiandao.mingxi.NrbMingXi;
import com.norsavia.customer.ui.qiandao.presenter.QiandaoPData;
import com.norsavia.customer.ui.qiandao.view.QiandaoShow;
import com.norsavia.customer.ui.shop.NRShopActivity;
import com.norsavia.customer.utils.SpUtils;
import com.norsavia.customer.utils.ToastUtil;

/**
 * Shows the sign-in day count and coin total: QiandaoShowData takes the sign-in result and
 * QiandaojiluShowData the history.
 */
public class MyNRBActivity extends BaseActivity implements QiandaoShow,QiandaojiluShow {
    TextView day_qiandao;
    TextView qiandao_tv;
    RelativeLayout addnrb;
    TextView nrb_num;
    TextView nrbadd;
    TextView jilu;
    TextView mingxi;
    TextView nrshangcheng;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mynrbsystem_layout);
        // Binding has to come first: every view field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColorTransformEnable(false).keyboardEnable(false).init();
        initBack();
        initTitle(R.string.nrb);
        // History is loaded on open so the day count and total appear before any tap.
        new QiandaojiluPData(this, SpUtils.getInstance(this).getString("username","")).fetchData();
        qiandao_tv.setAlpha(1f);
        qiandao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QiandaoPData(MyNRBActivity.this, SpUtils.getInstance(MyNRBActivity.this).getString("username","")).fetchData();
                // The overlay is shown at once, without waiting for a response. A failed sign-in
                // hides it again in QiandaoShowData.
                addnrb.setVisibility(View.VISIBLE);
                addnrb.startAnimation(AnimationUtils.loadAnimation(MyNRBActivity.this,R.anim.qiandao));
                // Hide the sign-in animation once it has played
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addnrb.setVisibility(View.GONE);
                    }
                },800);
            }
        });
        mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyNRBActivity.this, NrbMingXi.class);
                startActivity(intent);
            }
        });
        nrshangcheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyNRBActivity.this, NRShopActivity.class);
                startActivity(intent);
            }
        });
        jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyNRBActivity.this, QiandaoJilu.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sign-in result. On 200 the server message becomes the overlay text and the history is
     * reloaded. Otherwise the text is
     * cleared, the overlay hidden and the message shown as a toast.
     */
    @Override
    public void QiandaoShowData(QiandaoEntity moudle) {
        if (moudle.getRescode()==200){
            nrbadd.setText(moudle.getResmsg());
            // History is fetched again once the sign-in is answered, so the counters pick up the
            // new sign-in.
            new QiandaojiluPData(this, SpUtils.getInstance(this).getString("username","")).fetchData();
        }else {
            nrbadd.setText("");
            addnrb.setVisibility(View.GONE);
            ToastUtil.show(this, moudle.getResmsg());
        }

    }

    /**
     * History result. 200 fills the counters and 0 hides the overlay. Any other code leaves every
     * view as it was.
     */
    @Override
    public void QiandaojiluShowData(QidadaojiluEntity moudle) {
        if (moudle.getRescode()==200){
            day_qiandao.setText(moudle.getList().getSign_number());
            nrb_num.setText(moudle.getList().getCowbi());
        }
        if (moudle.getRescode()==0){
            addnrb.setVisibility(View.GONE);
        }

    }

}
