/*
 * Shows one complaint's content, submission time and result, read from a serialized
 * TousuListBean.DataBean passed under the "tousu" extra.
 */
package com.norsavia.customer.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsavia.customer.R;
import com.norsavia.customer.base.BaseActivity;
import com.norsavia.customer.entity.TousuListBean;

public class TousuDetailActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_result)
    TextView tv_result;
    TousuListBean.DataBean dataBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tousudetail);
        ButterKnife.bind(this);
        initTitle(R.string.tousudetail);
        initBack();
         // The cast relies on the sender putting a DataBean under "tousu", as TousuListActivity
         // does; without that extra dataBean is null before the setText calls.
         dataBean= (TousuListBean.DataBean) getIntent().getSerializableExtra("tousu");
        tv_content.setText(dataBean.getContent());
        tv_time.setText(dataBean.getAdd_time());
        tv_result.setText(dataBean.getResult());
    }
}
